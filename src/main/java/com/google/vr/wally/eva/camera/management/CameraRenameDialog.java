/*
 * Shows a dialog for renaming a paired camera and checks the name as the user types.
 * createRenameDialog stores the camera id as protobuf bytes in the fragment arguments, and
 * onCreateDialog parses it back, builds the view, and subscribes onNameTextChanged to text edits.
 * onNameTextChanged enables the positive button only for a non-empty name that no other camera
 * uses. Both the button and the keyboard's finish action save the name through CameraManager.
 */
package com.google.vr.wally.eva.camera.management;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.constraint.solver.SolverVariable$Type;
import android.support.v4.app.DialogFragment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.exoplayer2.audio.DefaultAudioSink$InvalidAudioTrackTimestampException;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Protobuf;
import com.google.vr.eva.R;
import com.google.vr.wally.DaydreamCameraPairing$CameraId;
import com.google.vr.wally.eva.camera.CameraManager;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.wifi.InternetConnectionPolicy;

public final class CameraRenameDialog extends DialogFragment {
  public final CameraManager cameraManager = InstanceMap.get(CameraManager.class);
  public DaydreamCameraPairing$CameraId cameraId;
  public AlertDialog dialog;

  private TextView errorTextView;
  private TextView lengthTextView;
  public EditText nameEditText;

  @Override
  public final Dialog onCreateDialog$51662RJ4E9NMIP1FDTPIUGJLDPI6OP9R55662RJ4E9NMIP1FC5O70BQ4D5GMORR77C______0() {
    try {
      Bundle bundle = mArguments;
      // The id comes back from the bytes that createRenameDialog wrote, parsed partially and then
      // checked for required fields below.
      byte[] array = bundle.getByteArray("cameraId");
      GeneratedMessageLite message = GeneratedMessageLite.parsePartialFrom(
              DaydreamCameraPairing$CameraId.DEFAULT_INSTANCE,
              array);
      if (message != null) {
        // Use the memoized initialization state if known, otherwise compute and memoize it.
        byte memoizedIsInitialized = (Byte) message.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(SolverVariable$Type.GET_MEMOIZED_IS_INITIALIZED$9HHMUR9FCTNMUPRCCKNN0SJFEHNM4TB65T3MARJ5E9GN8PB49LIN6SR1CTIKOQBKCKI4QPBKD1NM8L3F95N7CRRBCKTG____0);
        boolean isInitialized;
        // The message caches its initialization check as a byte: 1 means initialized, 0 means not,
        // and any other value means not yet computed, so the schema is asked and the result
        // stored.
        if (memoizedIsInitialized == 1) {
          isInitialized = true;
        } else if (memoizedIsInitialized == 0) {
          isInitialized = false;
        } else {
          isInitialized = Protobuf.INSTANCE.schemaFor(message).isInitialized(message);
          message.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(SolverVariable$Type.SET_MEMOIZED_IS_INITIALIZED$9HHMUR9FCTNMUPRCCKNN0SJFEHNM4TB65T3MARJ5E9GN8PB49LIN6SR1CTIKOQBKCKI4QPBKD1NM8L3F95N7CRRBCKTG____0);
        }
        if (!isInitialized) {
          throw new DefaultAudioSink$InvalidAudioTrackTimestampException()
              .asInvalidProtocolBufferException();
        }
      }
      cameraId = (DaydreamCameraPairing$CameraId) message;
    } catch (InvalidProtocolBufferException e) {
      // A missing or invalid camera id cannot be recovered from, so creating the dialog fails with
      // an unchecked exception.
      throw new RuntimeException(e);
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogStyle);
    builder.setTitle(R.string.camera_name_field_label);
    View view = getActivity().getLayoutInflater().inflate(
        R.layout.name_camera_dialog,
        null);
    errorTextView = (TextView) view.findViewById(R.id.camera_rename_error);
    lengthTextView = (TextView) view.findViewById(R.id.camera_length_label);
    nameEditText = (EditText) view.findViewById(R.id.camera_name_edit);
    nameEditText.setText(cameraManager.getCamera(cameraId).getName());
    nameEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(32)});
    // Emissions that arrive before the dialog field is set at the assignment below are ignored by
    // onNameTextChanged's null check, which is why onStart validates once more.
    InternetConnectionPolicy.textChanges(nameEditText).subscribe(this::onNameTextChanged);
    builder.setView(view);
    // With both cancel paths off, the back key and outside taps do not close the dialog; it closes
    // only through the positive button or the editor action.
    builder.setCancelable(false);
    builder.setPositiveButton(R.string.camera_name_button, new DialogInterface.OnClickListener() {
      public final void onClick(DialogInterface di, int i) {
        // The text is read when the button is clicked, so it is always the name that was last
        // validated.
        cameraManager.getCamera(cameraId).setName(nameEditText.getText().toString());
      }
    });
    AlertDialog d = builder.create();
    dialog = d;
    d.setCanceledOnTouchOutside(false);
    final int finishNamingActionId = getResources().getInteger(R.integer.finish_naming_ime_id);
    nameEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean z = actionId == finishNamingActionId || actionId == 5;
        // The keyboard action follows the same check as the button, so an empty or duplicate name
        // is never saved this way. It still returns true for a matching action, which consumes it
        // without closing the dialog.
        if (z && dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled()) {
          cameraManager.getCamera(cameraId).setName(nameEditText.getText().toString());
          dialog.dismiss();
        }
        return z;
      }
    });
    dialog.getWindow().setSoftInputMode(20);
    return dialog;
  }

  public static CameraRenameDialog createRenameDialog(DaydreamCameraPairing$CameraId cameraId) {
    CameraRenameDialog dialog = new CameraRenameDialog();
    Bundle args = new Bundle();
    args.putByteArray("cameraId", cameraId.toByteArray());
    dialog.setArguments(args);
    return dialog;
  }

  @Override
  public final void onStart() {
    // super.onStart shows the dialog, after which getButton returns the real button, so the first
    // check must come after it.
    super.onStart();
    onNameTextChanged(nameEditText.getText());
  }

  final void onNameTextChanged(CharSequence text) {
    // The length label fills the template with the current and maximum length; for example, typing
    // "Kitchen" gives 7 and 32, matching the 32-character input filter.
    if (dialog != null) {
      lengthTextView.setText(TextUtils.expandTemplate(
          getString(R.string.camera_rename_length_label),
          Integer.toString(text.length()),
          Integer.toString(32)));

      Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
      // Uniqueness is checked first, so a name that clashes with another camera shows the
      // not-unique error even when other rules would also fail.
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
  }
}
