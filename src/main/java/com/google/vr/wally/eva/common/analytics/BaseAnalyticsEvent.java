/*
 * Collects the fields of one Eva analytics event in a mutable VREvent builder and hands it to the
 * AnalyticsEventLogger found in InstanceMap. Each payload constructor first delegates to the
 * type-only constructor to fix the event type, then attaches its sub-message to the Eva message.
 * The update methods later change single fields of that sub-message, so they must run before
 * finish.
 */
package com.google.vr.wally.eva.common.analytics;

import android.net.Uri;

import com.google.common.logging.Vr$VREvent;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;
import com.google.vr.wally.eva.common.InstanceMap;

/**
 * Represents a single analytics event. Tracks data for the event and hands it to the
 * {@link AnalyticsEventLogger} when finished.
 */
public class BaseAnalyticsEvent {
  /**
   * Public, so callers can add fields directly. Protobuf messages are immutable, so each Eva
   * change copies the Eva message with toBuilder, edits it and sets it back.
   */
  public final Vr$VREvent.Builder
      event =
          EventUtil.create();

  /**
   * Fixed at construction; no update method alters it.
   */
  private final Vr$VREvent.EventType eventType;

  public BaseAnalyticsEvent(Uri itemUri) {
    // The delete sub-message carries the source that EventUtil derives from the item URI.
    this(Vr$VREvent.EventType.EVA_DELETE);
    event
        .setEva(
            event.getEva().toBuilder()
                .setDelete(
                    Vr$VREvent.Eva.Delete
                        .newBuilder()
                        .setSource(
                            EventUtil.getUriSource(itemUri))));
  }

  public BaseAnalyticsEvent(Vr$VREvent.EventType eventType) {
    this.eventType = eventType;
  }

  /**
   * Both timings start at 0, so they are present even if the matching update method is never
   * called.
   */
  public BaseAnalyticsEvent(Vr$VREvent.Eva.WigglegramGeneration.Status generationStatus) {
    this(Vr$VREvent.EventType.EVA_WIGGLEGRAM_GENERATED);

    Vr$VREvent.Eva.WigglegramGeneration wigglegramGeneration =
        (Vr$VREvent.Eva.WigglegramGeneration)
            ((MessageLite.Builder)
                    Vr$VREvent.Eva.WigglegramGeneration
                        .newBuilder()
                        .setGenerationStatus(
                            generationStatus)
                        .setCorrespondenceMs(0L)
                        .setRenderAndEncodeMs(0L))
                .build();

    event
        .setEva(
            event.getEva().toBuilder()
                .setWigglegramGeneration(
                    wigglegramGeneration));
  }

  public BaseAnalyticsEvent(
      Vr$VREvent.Eva.Share.ShareType shareType, Vr$VREvent.Eva.Share.ShareApp shareApp) {
    this(Vr$VREvent.EventType.EVA_SHARE);
    Vr$VREvent.Eva.Share share =
        (Vr$VREvent.Eva.Share)
            ((MessageLite.Builder)
                    Vr$VREvent.Eva.Share
                        .newBuilder()
                        .setShareType(
                            shareType)
                        .setShareApp(
                            shareApp))
                .build();
    event
        .setEva(
            event.getEva().toBuilder()
                .setShare(
                    share));
  }

  public BaseAnalyticsEvent(
      Vr$VREvent.Eva.ExportMedia.Type exportMediaType,
      Vr$VREvent.Eva.ExportMedia.Action exportMediaAction,
      Vr$VREvent.Eva.ExportMedia.FailureType exportMediaFailureType) {
    // The failure type can be overwritten later through updateExportMediaFailureType.
    this(Vr$VREvent.EventType.EVA_EXPORT_MEDIA);
    Vr$VREvent.Eva.ExportMedia exportMedia =
        (Vr$VREvent.Eva.ExportMedia)
            ((MessageLite.Builder)
                    Vr$VREvent.Eva.ExportMedia
                        .newBuilder()
                        .setExportMediaType(
                            exportMediaType)
                        .setExportMediaAction(
                            exportMediaAction)
                        .setExportMediaFailureType(
                            exportMediaFailureType))
                .build();
    event
        .setEva(
            event.getEva().toBuilder()
                .setExportMedia(
                    exportMedia));
  }

  public void finish() {
    // The logger is looked up when the event finishes, not when it is constructed. It receives the
    // stored type with the builder returned by EventUtil.finish.
    InstanceMap.get(AnalyticsEventLogger.class)
        .log(
            eventType,
            EventUtil.finish(
                event));
  }

  public void updateGenerationStatus(Vr$VREvent.Eva.WigglegramGeneration.Status generationStatus) {
    // Copies the current wigglegram sub-message with one field changed and writes it back, leaving
    // other Eva fields intact. If none was set, protobuf returns the default instance, so the
    // sub-message is created.
    event
        .setEva(
            event.getEva().toBuilder()
                .setWigglegramGeneration(
                    event.getEva().getWigglegramGeneration().toBuilder()
                        .setGenerationStatus(
                            generationStatus)));
  }

  /**
   * The value is stored as given, e.g. 350 becomes correspondenceMs 350.
   */
  public void updateCorrespondenceTime(long correspondenceTime) {
    event
        .setEva(
            event.getEva().toBuilder()
                .setWigglegramGeneration(
                    event.getEva().getWigglegramGeneration().toBuilder()
                        .setCorrespondenceMs(
                            correspondenceTime)));
  }

  /**
   * On an event not built by the export constructor, this creates an export-media sub-message with
   * only this field set.
   */
  public void updateExportMediaFailureType(Vr$VREvent.Eva.ExportMedia.FailureType type) {
    event
        .setEva(
            event.getEva().toBuilder()
                .setExportMedia(
                    event.getEva().getExportMedia().toBuilder()
                        .setExportMediaFailureType(
                            type)));
  }

  /**
   * Both timings live in the same sub-message, so setting one keeps the other.
   */
  public void updateRenderAndEncodeTime(long renderAndEncodeTime) {
    event
        .setEva(
            event.getEva().toBuilder()
                .setWigglegramGeneration(
                    event.getEva().getWigglegramGeneration().toBuilder()
                        .setRenderAndEncodeMs(
                            renderAndEncodeTime)));
  }

}
