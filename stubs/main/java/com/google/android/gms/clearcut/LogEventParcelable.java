package com.google.android.gms.clearcut;

import com.google.android.gms.clearcut.internal.PlayLoggerContext;
import com.google.android.gms.internal.bsi;
import com.google.android.gms.phenotype.ExperimentTokens;

/** Stand-in for Play services' LogEventParcelable: one log event with its logger's context. */
public final class LogEventParcelable {
  public final PlayLoggerContext playLoggerContext;
  public final bsi logEvent;
  /** The event's bytes, when it came as a parcel. */
  public final byte[] logEventBytes;

  /** An event read from its parcel form. */
  public LogEventParcelable(PlayLoggerContext context, byte[] logEventBytes, int[] testCodes,
      String[] mendelPackages, int[] experimentIds, byte[][] experimentTokens,
      boolean addPhenotypeExperimentTokens, ExperimentTokens[] phenotypeTokens) {
    // Test codes, experiment ids and tokens are dropped here, unlike Play services, which keeps
    // them on the event.
    this.playLoggerContext = context;
    this.logEvent = null;
    this.logEventBytes = logEventBytes;
  }

  public LogEventParcelable(PlayLoggerContext context, bsi logEvent,
      ClearcutLogger$MessageProducer extensionProducer, ClearcutLogger$MessageProducer clientVisualElements,
      int[] testCodes, String[] mendelPackages, int[] experimentIds, byte[][] experimentTokens,
      ExperimentTokens[] phenotypeTokens, boolean addPhenotypeExperimentTokens) {
    // Producers, test codes and experiment data are ignored in this stub; Play services keeps them
    // with the event.
    this.playLoggerContext = context;
    this.logEvent = logEvent;
    this.logEventBytes = null;
  }
}
