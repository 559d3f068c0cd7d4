package com.google.vr.wally.eva.capture;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.vr.eva.R;
import com.google.vr180.CameraApi$CameraCapabilities;
import com.google.vr180.CameraApi$CaptureMode;
import com.jakewharton.rxbinding2.widget.RxSeekBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import org.joda.time.Duration;

/**
 * Sets up the UI around the exposure slider using RxJava built into Android UI controls.
 */
public final class ExposureController implements OptionsBarManager.OptionController {

  /**
   * Number of milliseconds to wait between slider updates.
   */
  private static final Duration EXPOSURE_DEBOUNCE = Duration.millis(500);

  /**
   * Displays the exposure value as "+2.0" or "-0.5" and similar.
   */
  private static final DecimalFormat exposureFormat = new DecimalFormat("+0.0;-0.0");

  private final CompositeDisposable subscriptions = new CompositeDisposable();

  public final OptionsBarManager optionsBarManager;

  private final ImageView exposureButton;
  private final SeekBar exposureSlider;
  private final TextView exposureValueText;

  private boolean supported;

  // Constructor copies UI elements and sets up subscriptions for
  // event listening.
  public ExposureController(OptionsBarManager optionsBarManager, View settingsBar) {
    this.optionsBarManager = optionsBarManager;

    exposureButton = settingsBar.findViewById(R.id.exposure_button);
    exposureSlider = settingsBar.findViewById(R.id.exposure_slider);
    exposureValueText = settingsBar.findViewById(R.id.exposure_adjustment_value);

    // publish().refCount() shares one slider listener between the two subscriptions below.
    Observable<Integer> sliderValueChanges =
        RxSeekBar.userChanges(exposureSlider).publish().refCount();

    // Wait to update changes to the camera until the user is finished with the slider value they
    // want.
    subscriptions.add(
        sliderValueChanges
            .skip(1)
            .debounce(EXPOSURE_DEBOUNCE.getMillis(), TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                slider -> {
                  // skip(1) drops the first value, and the rest reach the camera only after the
                  // slider has been still for 500 ms.
                  float newExposure = convertSliderValueToExposure(slider);
                  optionsBarManager.applySetting(
                      camera ->
                          camera.getApiClient()
                              .setCaptureMode(
                                  CameraApi$CaptureMode.newBuilder()
                                      .setExposureValueAdjustment(newExposure)
                                      .build()));
                }));

    // The text follows every slider value at once, without skip or debounce, so it can run ahead
    // of the camera.
    subscriptions.add(
        sliderValueChanges
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(slider -> updateExposureDisplay(convertSliderValueToExposure(slider))));
  }

  @Override
  public void setCapabilities(CameraApi$CameraCapabilities capabilities) {
    // Until this is called, supported is false and no button is offered.
    supported = capabilities.getSupportsExposureValueAdjustment();
  }

  @Override
  public void onCaptureModeChange(CameraApi$CaptureMode captureMode) {
    float exposure = captureMode.getExposureValueAdjustment();
    updateExposureDisplay(exposure);
    // This is the inverse of convertSliderValueToExposure. For example, +0.5 gives (0.5 + 2.0) /
    // 0.01 = 250. The cast truncates rather than rounds.
    exposureSlider.setProgress((int) ((exposure - -2.0F) / 0.01F));
  }

  @Override
  public View getOptionButton() {
    return supported ? exposureButton : null;
  }

  /**
   * Updates the text next to the slider that shows the user the exposure value
   * they're setting.
   *
   * @param exposureAdjustmentValue The exposure value to display.
   */
  void updateExposureDisplay(float exposureAdjustmentValue) {
    // The pattern always shows a sign and one decimal. For example, 1 gives "+1.0" and 0 gives
    // "+0.0".
    exposureValueText.setText(exposureFormat.format(exposureAdjustmentValue));
  }

  /**
   * Takes the integer value of the slider and translates it into the exposure
   * value range we support.
   *
   * @param sliderValue The raw value from the slider.
   */
  static float convertSliderValueToExposure(Integer sliderValue) {
    // Each slider step is 0.01 EV starting at -2.0. For example, 0 gives -2.0, 200 gives 0.0, and
    // 250 gives +0.5.
    return -2.0F + sliderValue * 0.01F;
  }

}
