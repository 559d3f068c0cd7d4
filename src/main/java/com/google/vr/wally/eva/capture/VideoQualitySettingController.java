/*
 * Builds the video-quality picker for the capture settings bar and turns a picked quality into a
 * camera capture mode. setCapabilities stores the camera's capabilities, and each
 * onCaptureModeChange rebuilds the options from them, so capabilities must be set first or the
 * list comes out empty. For the active capture type it keeps one best playable video mode per
 * quality, shows those qualities highest first in a RecyclerView, and marks the quality of the new
 * capture mode. A click closes the options bar, sends a capture mode built for that quality
 * through the OptionsBarManager, and updates the bar's button.
 */
package com.google.vr.wally.eva.capture;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.common.collect.ImmutableMap;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraApiClient$DaydreamCameraException;
import com.google.vr.wally.eva.common.WifiStateCheck;
import com.google.vr.wally.eva.youtube.YtLiveManager;
import com.google.vr180.CameraApi$CameraCapabilities;
import com.google.vr180.CameraApi$CaptureMode;
import com.google.vr180.CameraApi$CaptureMode.CaptureType;
import com.google.vr180.CameraApi$VideoMode;
import com.google.vr180.common.logging.Log;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A UI component for configuring video capture quality
 */
final class VideoQualitySettingController implements OptionsBarManager.OptionController {
  /**
   * Starts as the empty default instance, so the supported and live mode lists read from it are
   * empty until setCapabilities is called.
   */
  public CameraApi$CameraCapabilities capabilities;
  private final CompositeDisposable subscriptions = new CompositeDisposable();
  /**
   * Kept so a live quality change can reuse the rest of the last configured live mode.
   */
  public CameraApi$CaptureMode lastCaptureMode;
  private final ImageView qualityButton;
  /**
   * Replaced with a new adapter on every capture mode change; starts empty so
   * updateSelectedQuality finds no selection before the first change.
   */
  private OptionAdapter<VideoQualityLevel> adapter;
  private final Context context;
  /**
   * Rebuilt on each capture mode change; holds only qualities for which chooseBestModeOfQuality
   * found a mode.
   */
  private Map<VideoQualityLevel, CameraApi$VideoMode> qualityModeMap;
  public final OptionsBarManager optionsBarManager;
  private final RecyclerView optionsLayout;

  private static final ImmutableMap<VideoQualityLevel, Integer> QUALITY_ICONS =
      new ImmutableMap.Builder<VideoQualityLevel, Integer>()
          .put(VideoQualityLevel.QUALITY_HD, R.drawable.quantum_ic_hd_white_24)
          .put(VideoQualityLevel.QUALITY_QHD, R.drawable.quantum_ic_2k_plus_white_24)
          .put(VideoQualityLevel.QUALITY_4K, R.drawable.quantum_ic_4k_white_24)
          .put(VideoQualityLevel.QUALITY_6K, R.drawable.quantum_ic_6k_white_24)
          .build();

  private static final ImmutableMap<VideoQualityLevel, Integer> QUALITY_DESCRIPTIONS =
      new ImmutableMap.Builder<VideoQualityLevel, Integer>()
          .put(VideoQualityLevel.QUALITY_HD, R.string.video_quality_hd)
          .put(VideoQualityLevel.QUALITY_QHD, R.string.video_quality_qhd)
          .put(VideoQualityLevel.QUALITY_4K, R.string.video_quality_4k)
          .put(VideoQualityLevel.QUALITY_6K, R.string.video_quality_6k)
          .build();

  public VideoQualitySettingController(OptionsBarManager optionsBarManager, View settingsBar) {
    this.capabilities = CameraApi$CameraCapabilities.getDefaultInstance();
    this.lastCaptureMode = CameraApi$CaptureMode.getDefaultInstance();
    this.optionsBarManager = optionsBarManager;
    this.adapter = new OptionAdapter<>(Collections.<OptionMode<VideoQualityLevel>>emptyList());
    this.qualityButton = (ImageView) settingsBar.findViewById(R.id.video_quality_button);
    this.optionsLayout = (RecyclerView) settingsBar.findViewById(R.id.video_quality_options);
    this.context = settingsBar.getContext();
  }

  @Override
  public void setCapabilities(CameraApi$CameraCapabilities capabilities) {
    this.capabilities = capabilities;
  }

  @Override
  public void onCaptureModeChange(final CameraApi$CaptureMode newCaptureMode) {
    this.lastCaptureMode = newCaptureMode;

    // Photo or any other type that is neither video nor live gives an empty list here, and then an
    // empty option list.
    List<CameraApi$VideoMode> availableModes = getAvailableVideoModes(this.capabilities,
        this.optionsBarManager.activeCaptureType);
    Set<VideoQualityLevel> availableQualities = VideoQualityLevel.getVideoQualityLevels(
        availableModes);
    qualityModeMap = new EnumMap<>(VideoQualityLevel.class);
    for (VideoQualityLevel quality : availableQualities) {
      CameraApi$VideoMode bestMode = chooseBestModeOfQuality(availableModes, quality);
      if (bestMode != null) {
        qualityModeMap.put(quality, bestMode);
      }
    }
    List<OptionMode<VideoQualityLevel>> options = new ArrayList<>();
    // EnumMap walks its keys in VideoQualityLevel declaration order, so the list is built in that
    // order before the reversal below.
    for (VideoQualityLevel quality : qualityModeMap.keySet()) {
      final CameraApi$VideoMode videoMode = qualityModeMap.get(quality);
      options.add(OptionMode.<VideoQualityLevel>builder()
          .setData(quality)
          .setIconResource(QUALITY_ICONS.get(quality))
          .setIconContentDescription(context.getString(QUALITY_DESCRIPTIONS.get(quality)))
          .setTextDescription(WifiStateCheck.formatFrameSize(videoMode.getFrameSize()))
          .build());
    }
    // Show the highest quality selection at the top for video modes. Modes are
    // sorted in ascending order, so reverse.
    Collections.reverse(options);
    adapter = new OptionAdapter<>(options);
    // Disposes the subscription to the previous adapter's click subject, so only the adapter built
    // here can trigger camera updates.
    subscriptions.clear();
    subscriptions.add(adapter.optionClickSubject.subscribe(new Consumer<VideoQualityLevel>() {
      @Override
      public void accept(final VideoQualityLevel selectedQuality) {
        optionsBarManager.closeOptionsBar();
        optionsBarManager.applySetting(new OptionsBarManager.CameraUpdateRunnable() {
          @Override
          public void run(Camera camera) throws CameraApiClient$DaydreamCameraException, IOException {
            // The mode is looked up again from the current capabilities and capture type when the
            // runnable runs, not taken from qualityModeMap.
            CameraApi$CaptureMode captureMode = getCaptureModeForCaptureTypeAndQuality(
                optionsBarManager.activeCaptureType, selectedQuality);
            // Null only for capture types other than video and live; a video or live quality with
            // no matching mode still yields the default capture mode, which is sent.
            if (captureMode != null) {
              camera.getApiClient().setCaptureMode(captureMode);
            }
          }
        });
        // The button shows the new choice as soon as the runnable is handed to applySetting,
        // without waiting for the camera to accept it.
        updateSelectedQuality(selectedQuality);
      }
    }));
    optionsLayout.setAdapter(adapter);
    OptionAdapter.configureFlexLayout(optionsLayout, options.size());
    // If the current mode's quality has no option in the new adapter, updateSelectedQuality logs a
    // warning and leaves the button as it was.
    updateSelectedQuality(getDefaultQuality(newCaptureMode));
  }

  /** Returns the video modes that can be chosen for the given capture type. */
  private static List<CameraApi$VideoMode> getAvailableVideoModes(CameraApi$CameraCapabilities capabilities,
      CaptureType captureType) {
    switch (captureType) {
      case VIDEO:
        return capabilities.getSupportedVideoModesList();
      case LIVE:
        return YtLiveManager.filterYoutubeSupportedModes(capabilities.getSupportedLiveModesList());
      default:
        return Collections.emptyList();
    }
  }

  @Override
  public View getOptionButton() {
    // Returns the button only for video and live; in photo mode there is no button to offer.
    if (optionsBarManager.activeCaptureType != CaptureType.PHOTO) {
      return qualityButton;
    }
    return null;
  }

  void updateSelectedQuality(VideoQualityLevel selectedQuality) {
    adapter.setSelectedMode(selectedQuality);
    // setSelectedMode leaves no selection when the quality has no option, for example a null
    // quality or one with no playable mode.
    if (adapter.getSelectedOption() == null) {
      Log.w("VideoQualitySettingController", "Option not in adapter:" + selectedQuality);
      return;
    }
    this.qualityButton.setImageResource(adapter.getSelectedOption().iconResource());
    // A missing icon description becomes an empty string, so the text is just a space followed by
    // the generic options label.
    this.qualityButton.setContentDescription(adapter.getSelectedOption().iconContentDescription()
        .or("") + " " + context.getString(R.string.quality_options_desc));
  }

  private CameraApi$CaptureMode getCaptureModeForCaptureTypeAndQuality(CaptureType captureType,
      VideoQualityLevel quality) {
    switch (captureType) {
      case VIDEO: {
        CameraApi$VideoMode videoMode = chooseBestModeOfQuality(capabilities.getSupportedVideoModesList(),
            quality);
        return videoMode == null
            ? CameraApi$CaptureMode.getDefaultInstance()
            : CameraApi$CaptureMode.newBuilder().setConfiguredVideoMode(videoMode).build();
      }
      case LIVE: {
        // Filtered the same way as in getAvailableVideoModes, so a quality listed for live maps
        // back to the same mode set.
        List<CameraApi$VideoMode> availableModes = YtLiveManager.filterYoutubeSupportedModes(
            capabilities.getSupportedLiveModesList());
        CameraApi$VideoMode videoMode = chooseBestModeOfQuality(availableModes, quality);
        if (videoMode == null) {
          return CameraApi$CaptureMode.getDefaultInstance();
        }
        // Keep the rest of the last configured live mode and only replace its video mode.
        return CameraApi$CaptureMode.newBuilder()
            .setConfiguredLiveMode(lastCaptureMode.getConfiguredLiveMode().toBuilder()
                .setVideoMode(videoMode).build())
            .build();
      }
      default:
        return null;
    }
  }

  static CameraApi$VideoMode chooseBestModeOfQuality(List<CameraApi$VideoMode> modesList,
      VideoQualityLevel quality) {
    // Narrows to modes of the requested quality, then to playable ones; if none remain the caller
    // gets null.
    List<CameraApi$VideoMode> candidates = PlayableModeHelper.filterPlayableModes(
        VideoQualityLevel.filterVideoModesForQuality(modesList, quality));
    // Picks the largest candidate by VideoModeComparator; on ties Collections.max keeps the first
    // maximal element in list order.
    return candidates.isEmpty() ? null : Collections.max(candidates, new VideoModeComparator());
  }

  private VideoQualityLevel getDefaultQuality(CameraApi$CaptureMode selectedMode) {
    // Reads the quality from the mode that matches the active capture type; other types fall back
    // to 4K.
    switch (this.optionsBarManager.activeCaptureType) {
      case LIVE:
        return VideoQualityLevel.classifyVideoMode(
            selectedMode.getConfiguredLiveMode().getVideoMode());
      case VIDEO:
        return VideoQualityLevel.classifyVideoMode(selectedMode.getConfiguredVideoMode());
      default:
        return VideoQualityLevel.QUALITY_4K;
    }
  }
}
