/*
 * Holds the capture screen's shutter button, mode tabs, settings bar, back button and options bar
 * manager, so the consumers in this package can read and change them. They also share the
 * ignoreTabSelectionEvents flag and collect camera subscriptions.
 */
package com.google.vr.wally.eva.capture;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import io.reactivex.disposables.CompositeDisposable;

/** Manages the capture mode UI. */
public final class CaptureControlsManager {

  public final ShutterButton shutterButton;
  public final TabLayout modeTabs;
  public final View settingsBar;
  /**
   * May be null; RecordingStateConsumer checks it before use.
   */
  public final View recordingBackButton;

  /**
   * Set only while CaptureTypeConsumer selects tabs itself, so IgnoreTabEventsPredicate drops
   * those selections.
   */
  public boolean ignoreTabSelectionEvents;
  public OptionsBarManager optionsBarManager;

  // Contains subscriptions to events attached to the current camera.
  public final CompositeDisposable cameraSubscriptions = new CompositeDisposable();

  public CaptureControlsManager(
      ShutterButton shutterButton, TabLayout modeTabs, View settingsBar, View recordingBackButton,
      OptionsBarManager optionsBarManager) {
    this.shutterButton = shutterButton;
    this.modeTabs = modeTabs;
    this.settingsBar = settingsBar;
    this.recordingBackButton = recordingBackButton;
    this.optionsBarManager = optionsBarManager;
  }
}
