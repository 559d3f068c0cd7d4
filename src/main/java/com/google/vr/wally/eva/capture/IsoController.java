/*
 * Binds the ISO slider to the camera's ISO level, using the slider position as an index into the
 * supported ISO list from the capabilities. User slider changes are shared by two subscribers. One
 * updates the label at once, and the other waits for a quiet period before sending the chosen
 * level through OptionsBarManager.applySetting. setCapabilities has to run first, because both the
 * index mapping and the slider range depend on that list. The option button is offered only while
 * the list is non-empty.
 */
package com.google.vr.wally.eva.capture;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.vr.eva.R;
import com.google.vr180.CameraApi$CameraCapabilities;
import com.google.vr180.CameraApi$CaptureMode;
import com.google.vr180.common.logging.Log;
import com.jakewharton.rxbinding2.widget.RxSeekBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.Duration;

/** Sets up the UI around the ISO slider using RxJava built into Android UI controls. */
public final class IsoController implements OptionsBarManager.OptionController {

  /**
   * The slider must rest this long before its value is sent to the camera.
   */
  private static final Duration DEBOUNCE = Duration.millis(500);

  private final CompositeDisposable subscriptions = new CompositeDisposable();

  public final OptionsBarManager optionsBarManager;

  private final ImageView isoButton;
  private final SeekBar isoSlider;
  private final TextView isoValueText;

  // List of supported ISO values.
  private List<Integer> supportedIsoLevels = Arrays.asList();

  // Constructor copies UI elements and sets up subscriptions for event listening.
  public IsoController(OptionsBarManager optionsBarManager, View settingsBar) {
    this.optionsBarManager = optionsBarManager;

    isoButton = settingsBar.findViewById(R.id.iso_button);
    isoSlider = settingsBar.findViewById(R.id.iso_slider);
    isoValueText = settingsBar.findViewById(R.id.iso_value);

    // publish().refCount() lets both subscribers share one slider listener.
    Observable<Integer> sliderValueChanges =
        RxSeekBar.userChanges(isoSlider).publish().refCount();

    // The first emission is skipped, so subscribing alone never sends an ISO level to the camera.
    // Only the last value after 500 ms of quiet is applied.
    subscriptions.add(
        sliderValueChanges
            .skip(1)
            .debounce(DEBOUNCE.getMillis(), TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                slider -> {
                  // The index is turned into an ISO value on the main thread, using the supported
                  // list as it stands at that moment.
                  int iso = getIsoValue(slider);
                  optionsBarManager.applySetting(camera -> camera.getApiClient().setIsoLevel(iso));
                }));

    // The label follows every change without debouncing, so it shows the value before the camera
    // receives it.
    subscriptions.add(
        sliderValueChanges
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(slider -> updateIsoValue(getIsoValue(slider))));
  }

  @Override
  public void setCapabilities(CameraApi$CameraCapabilities capabilities) {
    // This replaces the list that earlier slider indices were mapped against.
    supportedIsoLevels = capabilities.getSupportedIsoLevelsList();
    if (!supportedIsoLevels.isEmpty()) {
      // The maximum is size - 1, so progress covers exactly the valid indices. For the list [0,
      // 100, 200, 400] the maximum is 3. An empty list leaves the slider range unchanged.
      isoSlider.setMax(supportedIsoLevels.size() - 1);
    }
  }

  @Override
  public void onCaptureModeChange(CameraApi$CaptureMode captureMode) {
    int iso = captureMode.getIsoLevel();
    updateIsoValue(iso);
    // An ISO level missing from the list is logged and the slider is shown at index 0, while the
    // label keeps the camera's real value.
    int index = supportedIsoLevels.indexOf(iso);
    if (index == -1) {
      Log.w("IsoController", "Camera ISO level not in supported list = " + iso);
      index = 0;
    }
    isoSlider.setProgress(index);
  }

  @Override
  public View getOptionButton() {
    // The button is hidden until the capabilities list at least one ISO level.
    return supportedIsoLevels.isEmpty() ? null : isoButton;
  }

  /**
   * Updates the text next to the slider that shows the user the ISO value they're setting.
   *
   * @param isoValue The ISO value to display.
   */
  void updateIsoValue(int isoValue) {
    // Zero is shown as the auto string and not as a number.
    if (isoValue == 0) {
      isoValueText.setText(R.string.camera_settings_iso_auto);
    } else {
      isoValueText.setText(Integer.toString(isoValue));
    }
  }

  /** Gets the ISO value for the given slider index. */
  int getIsoValue(int sliderIndex) {
    // An index at or past the list's end gives 0, which the label shows as auto. With an empty
    // list, every slider position gives 0.
    if (sliderIndex < supportedIsoLevels.size()) {
      return supportedIsoLevels.get(sliderIndex);
    } else {
      return 0;
    }
  }
}
