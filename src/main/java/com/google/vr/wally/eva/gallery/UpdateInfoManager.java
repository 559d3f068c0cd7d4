/*
 * Shows a card that reflects the camera's over-the-air update state and lets the user act on it.
 * The constructor binds the card's views and a dismiss listener, builds a fader keyed by
 * CardVisiblity, and then subscribes to the update manager's state subject on the main thread.
 * Each state goes through handleOtaUpdateStateChange, which either hides the card or fills its
 * title, icon, body and button for that state. A dismissal latches the card hidden, and dispose
 * stops the subscription and hides the card.
 */
package com.google.vr.wally.eva.gallery;

import android.app.Activity;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.collect.ImmutableSetMultimap;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraUpdateManager;
import com.google.vr.wally.eva.camera.UpdateApprovalRunnable;
import com.google.vr.wally.eva.common.BackgroundExecutorProvider;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.analytics.EventUtil;
import com.google.vr.wally.eva.wifi.CameraWifiSetupActivity;
import com.google.vr180.CameraApi$CameraCapabilities;
import com.google.vr180.CameraApi$CameraStatus;

import android.support.v7.app.AlertDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * A card to display update availability/status and allow the user to initiate the update process.
 */
public final class UpdateInfoManager implements Disposable {
  public final Activity activity;
  public final CameraUpdateManager cameraUpdateManager;
  private final Disposable updateStateSubscription;
  private final TextView title;
  private final TextView body;
  private final Button button;
  private final ImageView updateIcon;
  public final EventUtil cardFader;
  /**
   * Set only by the dismiss button; once true, handleOtaUpdateStateChange ignores every later
   * state, including the one that dispose sends.
   */
  public boolean dismissed;
  
  public UpdateInfoManager(final Camera camera, View updateInfoView, Activity activity) {
    this.activity = activity;
    title = (TextView) updateInfoView.findViewById(R.id.text_view_title);
    body = (TextView) updateInfoView.findViewById(R.id.text_view_body);
    button = (Button) updateInfoView.findViewById(R.id.button_action);
    updateIcon = (ImageView) updateInfoView.findViewById(R.id.update_icon);
    // The listener reads cardFader, which is assigned below; this works because a click can only
    // arrive after the constructor has finished.
    updateInfoView.findViewById(R.id.dismiss_action).setOnClickListener(
        v -> {
          dismissed = true;
          UpdateInfoManager.this.cardFader.setState(CardVisiblity.GONE);
        });

    cardFader =
        new EventUtil(
            new ImmutableSetMultimap.Builder<CardVisiblity, View>()
                .put(CardVisiblity.VISIBLE, updateInfoView)
                .build(),
            CardVisiblity.GONE,
            300);

    cameraUpdateManager = camera.getUpdateManager();
    // Subscribed last so all views and the fader exist before the first state is handled; the
    // handler touches views, so emissions are moved to the main thread.
    updateStateSubscription =
        cameraUpdateManager
            .updateStateSubject
            .observeOn(
                AndroidSchedulers.mainThread())
            .subscribe(this::handleOtaUpdateStateChange);
  }

  @Override
  public boolean isDisposed() {
    return updateStateSubscription.isDisposed();
  }

  @Override
  public void dispose() {
    // The subscription is cut first so that no later emission can show the card again after it has
    // been hidden.
    updateStateSubscription.dispose();
    // Hide the card.
    handleOtaUpdateStateChange(CameraUpdateManager.UpdateState.STATE_NO_UPDATE);
  }

  void handleOtaUpdateStateChange(CameraUpdateManager.UpdateState updateState) {
    // Once the user dismisses the card it stays hidden.
    if (dismissed) {
      return;
    }
    // Each visible case rewrites the title, icon, body and button listener, because the same views
    // are reused as the state moves from one case to another.
    switch (updateState) {
      case STATE_NO_UPDATE:
      case STATE_UPDATE_FEATURE_UNAVAILABLE:
        cardFader.setState(CardVisiblity.GONE);
        break;
      case STATE_UPDATE_AVAILABLE_PENDING_APPROVAL:
        cardFader.setState(CardVisiblity.VISIBLE);
        configForPendingApproval();
        break;
      case STATE_UPDATE_UNKNOWN_NEEDS_WIFI:
        cardFader.setState(CardVisiblity.VISIBLE);
        Resources resources = activity.getResources();
        title.setText(resources.getString(R.string.update_needs_wifi_title));
        updateIcon.setImageResource(R.drawable.quantum_ic_wifi_off_grey600_24);
        // Capabilities may not be known yet; in that case null is passed as the manufacturer
        // format argument rather than failing.
        CameraApi$CameraCapabilities cameraCapabilities =
            cameraUpdateManager.camera.getCameraCapabilities();
        body.setText(
            resources.getString(
                R.string.update_needs_wifi_body,
                cameraCapabilities != null ? cameraCapabilities.getManufacturerName() : null));
        button.setText(resources.getString(R.string.update_needs_wifi_action));
        button.setOnClickListener(
            v ->
                CameraWifiSetupActivity.startWifiSetup(
                    this.activity, cameraUpdateManager.camera.getId()));
        break;
      case STATE_UPDATE_AVAILABLE_LOW_BATTERY:
        cardFader.setState(CardVisiblity.VISIBLE);
        // Order matters: configForPendingApproval installs the approve listener and the next call
        // replaces it, so in the low-battery state the button only opens the dialog, whose OK
        // button does nothing beyond closing it.
        configForPendingApproval();
        button.setOnClickListener(
            v ->
                new AlertDialog.Builder(activity)
                    .setTitle(R.string.update_low_battery_title)
                    .setMessage(R.string.update_critical_battery_body)
                    .setCancelable(true)
                    .setPositiveButton(android.R.string.ok, (dialog, id) -> {})
                    .create()
                    .show());
        break;
      default:
        Log.e("UpdateInfoViewHolder", "Unknown update state!");
        break;
    }
  }

  private void configForPendingApproval() {
    Resources resources = activity.getResources();
    title.setText(resources.getString(R.string.update_needs_approval_title));
    updateIcon.setImageResource(R.drawable.quantum_ic_system_update_alt_grey600_24);
    body.setText(resources.getString(R.string.update_needs_approval_body));
    button.setText(resources.getString(R.string.update_needs_approval_action));
    // On click the state is computed again from the camera's cached status rather than taken from
    // when the card was drawn; if it is no longer pending approval, the click only logs.
    button.setOnClickListener(
        v -> {
          CameraUpdateManager cameraUpdateManager = this.cameraUpdateManager;
          CameraApi$CameraStatus cachedCameraStatus =
              cameraUpdateManager.camera.getCachedCameraStatus();
          if (cameraUpdateManager.getUpdateState(cachedCameraStatus)
              != CameraUpdateManager.UpdateState.STATE_UPDATE_AVAILABLE_PENDING_APPROVAL) {
            com.google.vr180.common.logging.Log.e(
                "CameraUpdateManager", "Invalid camera status when approving OTA update");
            return;
          }
          String bestImage =
              cachedCameraStatus.getUpdateStatus().getAvailableUpdateVersion();
          // The version is stored on the manager before the approval runnable is queued on the
          // shared background executor; refreshUpdateState is then called straight away without
          // waiting for that runnable.
          cameraUpdateManager.desiredUpdateVersion = bestImage;
          InstanceMap.get(BackgroundExecutorProvider.class)
              .executor
              .execute(new UpdateApprovalRunnable(cameraUpdateManager, bestImage));
          cameraUpdateManager.refreshUpdateState();
        });
  }

  /**
   * Only VISIBLE has the card view attached in the fader's multimap; GONE has none and is also the
   * fader's initial state.
   */
  enum CardVisiblity {
    GONE,
    VISIBLE;
  }
}
