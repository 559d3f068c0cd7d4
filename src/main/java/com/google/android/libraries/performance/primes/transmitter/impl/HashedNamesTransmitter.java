/*
 * Strips possibly identifying strings from a SystemHealthMetric and logs what remains to Clearcut.
 * send(metric) copies the metric into a builder and uses ensureNoPiiName with the three adapters
 * to replace event, battery-diff and span names with hashes. It also replaces directory and RPC
 * paths with hashes of each path segment, then serializes the result and passes the bytes to
 * send(bytes, namespace). That method looks up the account name and gets, or lazily creates under
 * lock, one logger per namespace. It logs asynchronously, and handleResult reports the outcome;
 * the anonymous flag chooses the logger kind and whether an account is attached.
 */
package com.google.android.libraries.performance.primes.transmitter.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.libraries.gcoreclient.clearcut.GcoreClearcutLogEventBuilder;
import com.google.android.libraries.gcoreclient.clearcut.GcoreClearcutLogger;
import com.google.android.libraries.gcoreclient.clearcut.GcoreClearcutLoggerFactory;
import com.google.android.libraries.gcoreclient.common.api.GcoreResult;
import com.google.android.libraries.gcoreclient.common.api.GcoreResultCallback;
import com.google.android.libraries.performance.primes.Hashing;
import com.google.common.base.Preconditions;
import com.google.android.libraries.performance.primes.transmitter.AccountProvider;
import com.google.android.libraries.performance.primes.transmitter.MetricTransmitter;
import com.google.protobuf.MessageLite;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import logs.proto.wireless.performance.mobile.BatteryMetric$BatteryStatsDiff;
import logs.proto.wireless.performance.mobile.BatteryMetric$BatteryUsageMetric;
import logs.proto.wireless.performance.mobile.NetworkMetric$NetworkEventUsage;
import logs.proto.wireless.performance.mobile.NetworkMetric$NetworkUsageMetric;
import logs.proto.wireless.performance.mobile.PrimesTraceOuterClass$PrimesTrace;
import logs.proto.wireless.performance.mobile.PrimesTraceOuterClass$Span;
import logs.proto.wireless.performance.mobile.SystemHealthProto$PackageMetric;
import logs.proto.wireless.performance.mobile.SystemHealthProto$SystemHealthMetric;

/**
 * Sends System Health Metrics to Clearcut with some of the strings that might contain
 * Personal Identifiable Information (PII) replaced with hashed strings.
 */
public class HashedNamesTransmitter implements MetricTransmitter {
  /**
   * Shared, stateless adapters that let the generic ensureNoPiiName work on each message type's
   * own name fields.
   */
  private static final HashedNamesTransmitter$MetricNameAccess<SystemHealthProto$SystemHealthMetric.Builder>
      SHM_METRIC_NAME_ACCESS = new HashedNamesTransmitter$1();

  private static final HashedNamesTransmitter$MetricNameAccess<BatteryMetric$BatteryStatsDiff.Builder>
      BATTERY_METRIC_NAME_ACCESS = new HashedNamesTransmitter$2();

  private static final HashedNamesTransmitter$MetricNameAccess<PrimesTraceOuterClass$Span.Builder>
      SPAN_METRIC_NAME_ACCESS = new HashedNamesTransmitter$3();

  public GcoreClearcutLoggerFactory clearcutLoggerFactory;
  public Context context;
  public AccountProvider accountProvider;
  public boolean anonymous;
  /**
   * Cache holding one logger per namespace, filled by getClearcutLogger on first use.
   */
  public Map<String, GcoreClearcutLogger> clearcutLoggers;
  // Guards lazy creation of the entries in clearcutLoggers.
  public Object lock;
  /**
   * Namespace that sendHashedEvent uses for every metric.
   */
  public String logSource;

  public GcoreResultCallback<GcoreResult> resultCallback;

  /**
   * Leaves every field null or false; send and getClearcutLogger need lock, clearcutLoggers, the
   * factory and resultCallback set before they run.
   */
  public HashedNamesTransmitter() {}

  @Deprecated
  public HashedNamesTransmitter(Context context, GcoreClearcutLoggerFactory clearcutLoggerFactory,
      String namespace) {
    // Delegates with AccountProvider.NOOP_PROVIDER and non-anonymous logging.
    this(context, clearcutLoggerFactory, namespace, AccountProvider.NOOP_PROVIDER, false);
  }

  /**
   * @param accountProvider Used to attribute the telemetry.
   */
  HashedNamesTransmitter(
      Context context,
      GcoreClearcutLoggerFactory clearcutLoggerFactory,
      String namespace,
      AccountProvider accountProvider,
      boolean anonymous) {
    lock = new Object();
    clearcutLoggers = Collections.synchronizedMap(new HashMap<>());
    resultCallback = HashedNamesTransmitter::handleResult;
    // Keeps the application context rather than a possibly shorter-lived one; a null context
    // throws here.
    this.context = context.getApplicationContext();
    // A null factory, namespace or provider fails at construction rather than at the first send.
    this.clearcutLoggerFactory = Preconditions.checkNotNull(clearcutLoggerFactory);
    this.logSource = Preconditions.checkNotNull(namespace);
    this.accountProvider = Preconditions.checkNotNull(accountProvider);
    this.anonymous = anonymous;
  }

  /**
   * Serializes the already scrubbed metric and logs it under the configured log source.
   */
  protected void sendHashedEvent(SystemHealthProto$SystemHealthMetric metric) {
    byte[] bytes = metric.toByteArray();
    send(bytes, logSource);
  }

  void send(byte[] messageBytes, String namespace) {

    // Stays null if the provider throws, so the event is still logged, only without an account.
    String accountName = null;

    try {
      accountName = accountProvider.getAccountName();
    } catch (Exception e) {
      Log.d(
          "ClearcutTransmitter",
          String.format(
              "Failed to get Account Name, falling back to Zwieback logging, exception: %s", e));
    } finally {
      // Placed in finally so the event is built and logged even when the account lookup failed;
      // exceptions from the logger itself propagate to the caller.
      GcoreClearcutLogEventBuilder eventBuilder =
          getClearcutLogger(namespace).newEvent(messageBytes);
      // Anonymous loggers get no account; otherwise the name, which may be null, is attached to
      // the event.
      if (!anonymous) {
        eventBuilder.setUploadAccountName(accountName);
      }
      // send returns before the upload completes; the result only reaches handleResult, which logs
      // it.
      eventBuilder.logAsync().setResultCallback(resultCallback);
    }
  }

  /**
   * Example: with an empty constant name and custom name "Foo", the hashed name becomes
   * Hashing.hash("Foo"). With a constant name set, the hash is cleared instead. In both cases the
   * custom name is then cleared, so a raw custom name is never sent.
   */
  private static <T extends MessageLite.Builder> void ensureNoPiiName(
      HashedNamesTransmitter$MetricNameAccess<T> message, T messageBuilder) {
    // Make sure that the names of these fields do not contain PII by replacing them with
    // hashes if they are given to us as strings.
    // And NOT sending the custom string names.
    if (TextUtils.isEmpty(message.getConstantName(messageBuilder))) {
      message.setHashedName(messageBuilder, Hashing.hash(message.getCustomName(messageBuilder)));
    } else {
      // If the constant name is set, this is the name we send, so clear the hash.
      message.setHashedName(messageBuilder, null);
    }
    message.setCustomName(messageBuilder, null); // Always clear the custom string.
  }

  GcoreClearcutLogger getClearcutLogger(String namespace) {
    // Holding lock makes check-then-create atomic, so concurrent sends for one namespace create
    // only one logger; the synchronized map alone would not stop two creations.
    synchronized (lock) {
      if (clearcutLoggers.get(namespace) == null) {
        // The account is passed as null here because it is attached to each event in send instead.
        GcoreClearcutLogger logger =
            anonymous
                ? clearcutLoggerFactory.getAnonymousGcoreClearcutLogger(context, namespace)
                : clearcutLoggerFactory.getGcoreClearcutLogger(context, namespace, /*account=*/ null);
        clearcutLoggers.put(namespace, logger);
      }
      return clearcutLoggers.get(namespace);
    }
  }

  /**
   * Transmits the metric to Clearcut with the names that might contain PII replaced by their
   * hashes.
   */
  @Override
  public final void send(SystemHealthProto$SystemHealthMetric metric) {
    // Works on a builder copy, so the caller's immutable metric is left unchanged.
    SystemHealthProto$SystemHealthMetric.Builder metricBuilder = metric.toBuilder();
    ensureNoPiiName(SHM_METRIC_NAME_ACCESS, metricBuilder);

    // The diff is edited on its own builder and written back through a rebuilt usage metric,
    // because a nested message read from a builder cannot be changed in place.
    if (metricBuilder.hasBatteryUsageMetric()
        && metricBuilder.getBatteryUsageMetric().hasBatteryStatsDiff()) {
      BatteryMetric$BatteryStatsDiff.Builder diff =
          metricBuilder.getBatteryUsageMetric().getBatteryStatsDiff().toBuilder();
      ensureNoPiiName(BATTERY_METRIC_NAME_ACCESS, diff);

      BatteryMetric$BatteryUsageMetric.Builder usageBuilder =
          metricBuilder.getBatteryUsageMetric().toBuilder().setBatteryStatsDiff(diff);

      metricBuilder.setBatteryUsageMetric(usageBuilder);
    }

    if (metricBuilder.hasPackageMetric() && metricBuilder.getPackageMetric().getDirStatsCount() != 0) {
      SystemHealthProto$PackageMetric.Builder packageMetricBuilder =
          metricBuilder.getPackageMetric().toBuilder();

      // Each entry is rebuilt and stored back at index i, keeping the order of directory stats.
      for (int i = 0; i < packageMetricBuilder.getDirStatsCount(); i++) {
        SystemHealthProto$PackageMetric.DirStats.Builder dirStatsBuilder =
            packageMetricBuilder.getDirStats(i).toBuilder();
        // An empty path adds no hashes and keeps any existing hashed path; a non-empty one
        // replaces the old hashes. For example, "/data/app/x" splits into data, app and x, and
        // yields three hashes in that order.
        if (!TextUtils.isEmpty(dirStatsBuilder.getDirPath())) {
          dirStatsBuilder.clearHashedDirPath();
          for (String path : splitTokens(dirStatsBuilder.getDirPath())) {
            dirStatsBuilder.addHashedDirPath(Hashing.hash(path));
          }
        }
        // The plain path is cleared in every case, so the raw string is never sent.
        dirStatsBuilder.clearDirPath();

        packageMetricBuilder.setDirStats(i, dirStatsBuilder);
      }

      metricBuilder.setPackageMetric(packageMetricBuilder);
    }

    if (metricBuilder.hasNetworkUsageMetric()
        && metricBuilder.getNetworkUsageMetric().getNetworkEventUsageCount() != 0) {
      NetworkMetric$NetworkUsageMetric.Builder network =
          metricBuilder.getNetworkUsageMetric().toBuilder();
      for (int i = 0; i < network.getNetworkEventUsageCount(); i++) {
        NetworkMetric$NetworkEventUsage.Builder event = network.getNetworkEventUsage(i).toBuilder();
        if (!TextUtils.isEmpty(event.getRpcPath())) {
          event.clearHashedRpcPath();
          // Tokens are hashed into an array first and then appended in token order, giving the
          // same result as the directory-path loop.
          String[] tokens = splitTokens(event.getRpcPath());
          long[] hashes = new long[tokens.length];
          int j = 0;
          for (String token : tokens) {
            hashes[j++] = Hashing.hash(token);
          }
          for (long hash : hashes) {
            event.addHashedRpcPath(hash);
          }
        }
        // The raw RPC path is removed whether or not hashes were added.
        event.clearRpcPath();
        network.setNetworkEventUsage(i, event);
      }
      metricBuilder.setNetworkUsageMetric(network);
    }

    if (metricBuilder.hasPrimesTrace() && metricBuilder.getPrimesTrace().getSpansCount() != 0) {
      PrimesTraceOuterClass$PrimesTrace.Builder primesTrace =
          metricBuilder.getPrimesTrace().toBuilder();

      for (int i = 0; i < primesTrace.getSpansCount(); i++) {
        PrimesTraceOuterClass$Span.Builder span = primesTrace.getSpans(i).toBuilder();
        // Each span gets the same constant-name-or-hash handling as the top-level event name.
        ensureNoPiiName(SPAN_METRIC_NAME_ACCESS, span);
        primesTrace.setSpans(i, span);
      }

      metricBuilder.setPrimesTrace(primesTrace);
    }

    // Sent only after every section has been scrubbed, as one serialized message.
    sendHashedEvent(metricBuilder.build());
  }

  /**
   * Only logs the outcome; a failed upload is not retried or reported to callers.
   */
  static void handleResult(GcoreResult status) {
    Log.v("ClearcutTransmitter", String.format("handleResult, success: %b", status.isSuccess()));
    if (!status.isSuccess()) {
      Log.d("ClearcutTransmitter", "Clearcut logging failed");
    }
  }

  /**
   * Splits the given string on each run of "/"s while ignoring possible leading "/"s.
   */
  private static String[] splitTokens(String str) {
    // Example: "//a//b/" loses its leading slashes and becomes "a//b/", then splits into a and b,
    // because split drops trailing empty strings. A path of only "/" yields one empty token.
    return str.replaceFirst("^/+", "").split("/+");
  }
}
