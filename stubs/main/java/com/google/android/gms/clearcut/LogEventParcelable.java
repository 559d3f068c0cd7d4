package com.google.android.gms.clearcut;

import com.google.android.gms.clearcut.internal.PlayLoggerContext;
import com.google.android.gms.internal.bsi;
import com.google.android.gms.phenotype.ExperimentTokens;

/** Stand-in for Play services' LogEventParcelable: one log event with its logger's context. */
public final class LogEventParcelable {
  public final PlayLoggerContext playLoggerContext;
  public final bsi logEvent;

  public LogEventParcelable(PlayLoggerContext context, bsi logEvent,
      ClearcutLogger$MessageProducer extensionProducer, ClearcutLogger$MessageProducer clientVisualElements,
      int[] testCodes, String[] mendelPackages, int[] experimentIds, byte[][] experimentTokens,
      ExperimentTokens[] phenotypeTokens, boolean addPhenotypeExperimentTokens) {
    this.playLoggerContext = context;
    this.logEvent = logEvent;
  }
}
