package com.google.vr.wally.eva.pairing;

import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.camera.CameraManager;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.WifiStateCheck;
import com.google.vr.wally.eva.settings.CameraRenameDialog;
import com.google.vr180.CameraPairingApi.CameraId;
import com.google.vr180.common.logging.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/** Handles a successful bluetooth pairing attempt. */
public final class BluetoothSuccessFragment extends PairingPagerFragment {
  public CameraId cameraId;
  public final CameraManager cameraManager = InstanceMap.get(CameraManager.class);
  private TextView successDescriptionView;

  private final CompositeDisposable subscriptions = new CompositeDisposable();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    try {
      // If parsing fails, cameraId stays null and no name subscription is made.
      cameraId = CameraId.parseFrom(getArguments().getByteArray("CameraPublicKeyId"));
      // Each later rename re-renders the description. The subscription is cleared in onDestroy.
      subscriptions.add(
          cameraManager
              .getCamera(cameraId)
              .getNameObservable()
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(this::onCameraRenamed));
    } catch (InvalidProtocolBufferException e) {
      Log.e("BluetoothSuccessFragment", "Unable to parse camera id");
    }
  }

  @Override
  public void onDestroy() {
    subscriptions.clear();
    super.onDestroy();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.pairing_flow_bluetooth_success, container, false);
    successDescriptionView = rootView.findViewById(R.id.pairing_flow_bluetooth_success_desc);

    // Appends the first free number from 2 upward. If the default name and name+"2" are both
    // taken, the camera gets name+"3".
    String cameraName = getString(R.string.default_camera_name);
    if (!cameraManager.isCameraNameUnique(cameraName, cameraId)) {
      int i = 2;
      while (!cameraManager.isCameraNameUnique(cameraName + i, cameraId)) {
        i++;
      }
      cameraName += i;
    }
    cameraManager.getCamera(cameraId).setName(cameraName);

    // Called directly so the text is filled in as soon as the view exists.
    onCameraRenamed(cameraName);
    return rootView;
  }

  @Override
  public boolean canGoBack() {
    return false;
  }

  @Override
  public void onFragmentSelected(Button leftButton, Button rightButton) {
    super.onFragmentSelected(leftButton, rightButton);
    if (getActivity() == null) return;
    leftButton.setVisibility(View.GONE);
    rightButton.setText(R.string.action_oobe_finish);
    rightButton.setAllCaps(true);
    rightButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // The active camera is set before the flow finishes.
            WifiStateCheck.setActiveCamera(cameraManager.getCamera(cameraId));
            WifiStateCheck.finishPairingFlow(getActivity());
          }
        });
    rightButton.setVisibility(View.VISIBLE);
  }

  void onCameraRenamed(String name) {
    final Runnable renameCallback =
        () -> {
          CameraRenameDialog.createRenameDialog(cameraId).show(getFragmentManager(), "CameraRenameDialog");
        };

    CharSequence renameText = requireContext().getResources().getText(R.string.pairing_flow_bluetooth_success_rename);
    SpannableString spannable = new SpannableString(renameText);
    // The span covers the whole rename phrase, so any tap on it opens the dialog.
    spannable.setSpan(
        new ClickableSpan() {
          @Override
          public void onClick(View widget) {
            renameCallback.run();
          }

          @Override
          public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(true);
          }
        },
        0,
        spannable.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    // Only when more than one camera exists is the name shown with a rename link. The first camera
    // gets fixed text instead.
    if (cameraManager.getCamerasCount() > 1) {
      successDescriptionView.setText(
          TextUtils.concat(
              Html.fromHtml(requireContext().getResources().getString(R.string.pairing_flow_bluetooth_success_desc, name)),
              " ",
              spannable));
    } else {
      successDescriptionView.setText(R.string.pairing_flow_bluetooth_success_desc_first_camera);
    }
    // Without LinkMovementMethod the ClickableSpan receives no taps.
    successDescriptionView.setMovementMethod(LinkMovementMethod.getInstance());
  }
}
