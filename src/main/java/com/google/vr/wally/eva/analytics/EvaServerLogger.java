/*
 * Builds, once in the constructor, a VREvent Application message naming the host app by package
 * name, plus its label and version name when the package manager returns them. Each annotator from
 * createAppLogAnnotator copies that same stored message onto every VREvent builder it is given, so
 * all annotated events carry identical application data.
 */
package com.google.vr.wally.eva.analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.common.logging.Vr$VREvent;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;
import com.google.vr.libraries.logging.ServerLogger;
import com.google.vr.wally.eva.common.analytics.AnalyticsEventLogger;

/** Server logger implementation that uses {@code Vr} proto types. */
public final class EvaServerLogger extends ServerLogger implements AnalyticsEventLogger {
  /**
   * Built once in the constructor and never reassigned; shared by every annotator this logger
   * creates.
   */
  public final Vr$VREvent.Application vrEventApplication;

  public EvaServerLogger(Context context) {
    super(context);
    Vr$VREvent.Application.Builder applicationBuilder =
        Vr$VREvent.Application.newBuilder()
            .setPackageName(
                context.getPackageName());
    PackageManager pm = context.getPackageManager();
    // If getApplicationInfo throws, neither name nor version is set; if only getPackageInfo
    // throws, the name is kept but the version is missing. In both cases the package name survives
    // and the failure is only logged.
    try {
      ApplicationInfo info =
          pm.getApplicationInfo(context.getPackageName(), /* flags= */ 0);
      CharSequence label = pm.getApplicationLabel(info);
      if (label != null) {
        applicationBuilder.setName(
            label.toString());
      }

      PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0 /* flags */);
      String version = packageInfo.versionName;
      if (version != null) {
        applicationBuilder.setVersion(
            version);
      }
    } catch (PackageManager.NameNotFoundException nnfe) {
      Log.w("EvaServerLogger", "Couldn't get application/package info from package manager", nnfe);
    }
    vrEventApplication =
        (Vr$VREvent.Application) (GeneratedMessageLite) ((MessageLite.Builder) applicationBuilder).build();
  }

  @Override
  public final ServerLogger.LogAnnotator createAppLogAnnotator() {
    return new ServerLogger.LogAnnotator() {
      @Override
      @SuppressWarnings("unchecked")
      public void annotate(Vr$VREvent.Builder logEventBuilder) {
        logEventBuilder.setApplication(
            vrEventApplication);
      }
    };
  }
}
