/*
 * Collects one log event and sends it once. The constructor copies the parent logger's source,
 * account and id settings and stamps the event with wall-clock time, elapsed time and time-zone
 * offset. logAsync packs these into a LogEventParcelable and hands it to the logger's API only if
 * the logger's sampler allows it.
 */
package com.google.android.gms.clearcut;

import com.google.android.gms.clearcut.internal.PlayLoggerContext;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.bsi;
import com.google.android.gms.phenotype.ExperimentTokens;

import java.util.ArrayList;
import java.util.TimeZone;

public final class ClearcutLogger$LogEventBuilder {
    public ClearcutLogger zzaLI;
    private int logSource;
    private String logSourceName;
    public String uploadAccountName;
    private String loggingId;
    private int qosTier;
    private ArrayList<Integer> zzaLC;
    private ArrayList<String> zzaLD;
    private ArrayList<Integer> zzaLE;
    private ArrayList<ExperimentTokens> zzaLF;
    private ArrayList<byte[]> zzaLG;
    private boolean addPhenotypeExperimentTokens;
    public final bsi logEvent;
    private final ClearcutLogger$MessageProducer extensionProducer;
    private boolean zzaLH;

    ClearcutLogger$LogEventBuilder(ClearcutLogger clearcutLogger, byte[] bytes) {
        this(clearcutLogger, bytes, null);
    }

    /**
     * Every list field starts null and experiment tokens are requested by default; later
     * reassignments on the parent logger do not reach the values copied here.
     */
    private ClearcutLogger$LogEventBuilder(ClearcutLogger clearcutLogger, byte[] bytes, ClearcutLogger$MessageProducer messageProducer) {
        this.zzaLI = clearcutLogger;
        this.logSource = this.zzaLI.logSource;
        this.logSourceName = this.zzaLI.logSourceName;
        this.uploadAccountName = this.zzaLI.uploadAccountName;
        this.loggingId = this.zzaLI.loggingId;
        this.qosTier = ClearcutLogger.getQosTier(this.zzaLI);
        this.zzaLC = null;
        this.zzaLD = null;
        this.zzaLE = null;
        this.zzaLF = null;
        this.zzaLG = null;
        this.addPhenotypeExperimentTokens = true;
        this.logEvent = new bsi();
        this.zzaLH = false;
        this.uploadAccountName = clearcutLogger.uploadAccountName;
        this.loggingId = clearcutLogger.loggingId;
        this.logEvent.KX = clearcutLogger.zzaLz.currentTimeMillis();
        this.logEvent.KY = clearcutLogger.zzaLz.elapsedRealtime();
        ClearcutLogger$TimeZoneOffsetProvider provider = clearcutLogger.zzaLA;
        long eventTime = this.logEvent.KX;
        // Offset of the default time zone at the event time, in seconds.
        this.logEvent.Li = TimeZone.getDefault().getOffset(eventTime) / 1000;
        // A null payload is not copied, leaving Ld untouched.
        if (bytes != null) {
            this.logEvent.Ld = bytes;
        }
        this.extensionProducer = null;
    }

    @Deprecated
    public final PendingResult<Status> logAsync() {
        if (this.zzaLH) {
            throw new IllegalStateException("do not reuse LogEventBuilder");
        }
        // The flag is set before the sampler is asked, so a builder whose event was sampled out
        // cannot be sent again either.
        this.zzaLH = true;
        LogEventParcelable logEventParcelable = new LogEventParcelable(new PlayLoggerContext(this.zzaLI.packageName, this.zzaLI.packageVersionCode, this.logSource, this.logSourceName, this.uploadAccountName, this.loggingId, ClearcutLogger.zzh(this.zzaLI), this.qosTier), this.logEvent, this.extensionProducer, null, ClearcutLogger.toIntArray(null), null, ClearcutLogger.toIntArray(null), null, null, this.addPhenotypeExperimentTokens);
        PlayLoggerContext playLoggerContext = logEventParcelable.playLoggerContext;
        if (this.zzaLI.zzaLB.shouldLog(playLoggerContext.logSourceName, playLoggerContext.logSource)) {
            return this.zzaLI.zzaLy.logEvent(logEventParcelable);
        }
        // A dropped event still yields an already-completed result carrying Status.zzaNW rather
        // than null.
        return com.google.android.gms.ads.identifier.zzd.immediatePendingResult(Status.zzaNW);
    }
}
