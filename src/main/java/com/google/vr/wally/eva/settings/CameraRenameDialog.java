/*
 * Shows a dialog for renaming one paired camera, which it identifies by a serialized camera ID in
 * the fragment arguments. Create it through createRenameDialog, because onCreateDialog parses that
 * ID back and reads the camera's current name from CameraManager. Every text change runs
 * onNameTextChanged, which updates the length label and enables the save button only for a
 * non-empty name that CameraManager reports as unique. onStart repeats that check once the
 * dialog's buttons exist. Saving, through the button or the keyboard action, writes the text back
 * as the camera's name.
 */
package com.google.vr.wally.eva.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.camera.CameraManager;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr180.CameraPairingApi$CameraId;
import com.jakewharton.rxbinding2.widget.RxTextView;

/** The camera rename dialog. */
public final class CameraRenameDialog extends DialogFragment {
  public final CameraManager cameraManager = InstanceMap.<CameraManager>get(CameraManager.class);

  public EditText nameEditText;

  private TextView errorTextView;

  private TextView lengthTextView;

  public CameraPairingApi$CameraId cameraId;

  public AlertDialog dialog;

  /**
   * The ID is stored as protobuf bytes so it survives fragment recreation through the arguments
   * Bundle.
   */
  public static CameraRenameDialog createRenameDialog(CameraPairingApi$CameraId cameraId) {
    CameraRenameDialog dialog = new CameraRenameDialog();
    Bundle arguments = new Bundle();
    arguments.putByteArray("cameraId", cameraId.toByteArray());
    dialog.setArguments(arguments);
    return dialog;
  }

  /**
   * textChanges emits the current text as soon as it is subscribed, before dialog is assigned, so
   * early calls are ignored and onStart makes the first real check.
   */
  final void onNameTextChanged(CharSequence text) {
    if (dialog == null) {
      return;
    }

    // Fills the label template with the current length and the 32-character cap; for example, a
    // 10-character name supplies 10 and 32 as the template's two values.
    lengthTextView.setText(
        TextUtils.expandTemplate(
            getString(R.string.camera_rename_length_label), Integer.toString(text.length()), Integer.toString(32)));

    Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);

    // The uniqueness check comes before the empty check, so when both fail the not-unique message
    // is the one shown.
    if (!cameraManager.isCameraNameUnique(text, cameraId)) {
      positiveButton.setEnabled(false);
      errorTextView.setText(R.string.camera_rename_error_not_unique);
    } else if (text.length() == 0) {
      positiveButton.setEnabled(false);
      errorTextView.setText(R.string.camera_rename_error_empty);
    } else {
      positiveButton.setEnabled(true);
      errorTextView.setText("");
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // AlertDialog creates its buttons only when it is shown, which super.onStart does, so this is
    // the first point at which getButton can return the positive button to enable or disable.
    onNameTextChanged(nameEditText.getText());
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {

    try {
      // A malformed or missing ID argument makes the dialog fail with a RuntimeException instead
      // of opening without a camera.
      cameraId = CameraPairingApi$CameraId.parseFrom(getArguments().getByteArray("cameraId"));
    } catch (InvalidProtocolBufferException e) {
      throw new RuntimeException(e);
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogStyle);
    builder.setTitle(R.string.camera_name_field_label);

    LayoutInflater inflater = getActivity().getLayoutInflater();
    View dialogView = inflater.inflate(R.layout.name_camera_dialog, null);

    errorTextView = (TextView) dialogView.findViewById(R.id.camera_rename_error);
    lengthTextView = (TextView) dialogView.findViewById(R.id.camera_length_label);
    nameEditText = (EditText) dialogView.findViewById(R.id.camera_name_edit);

    nameEditText.setText(cameraManager.getCamera(cameraId).getName());
    // Limits typed text to the same 32-character cap that the length label reports.
    nameEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(32)});

    RxTextView.textChanges(nameEditText).subscribe(this::onNameTextChanged);

    builder.setView(dialogView);
    // With cancelling turned off, the back key and outside touches do not close the dialog, so it
    // closes only by saving.
    builder.setCancelable(false);
    builder.setPositiveButton(
        R.string.camera_name_button,
        (dia, whichButton) -> {
          cameraManager.getCamera(cameraId).setName(nameEditText.getText().toString());
        });

    dialog = builder.create();
    dialog.setCanceledOnTouchOutside(false);

    int integer = requireContext().getResources().getInteger(R.integer.finish_naming_ime_id);

    nameEditText.setOnEditorActionListener(
        (textView, id, keyEvent) -> {
          // Either the configured finish-naming action or IME_ACTION_NEXT saves the current text
          // and closes the dialog when the positive button is enabled.
          if (id == integer || id == EditorInfo.IME_ACTION_NEXT) {
            // When the name is invalid, the action is consumed and the dialog stays open, just as
            // the save button is disabled.
            if (!dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled()) {
              return true;
            }
            cameraManager.getCamera(cameraId).setName(nameEditText.getText().toString());
            dialog.dismiss();
            return true;
          } else {
            return false;
          }
        });
    dialog.getWindow().setSoftInputMode(20);
    return dialog;
  }
}
