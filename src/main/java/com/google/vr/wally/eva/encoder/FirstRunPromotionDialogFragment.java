/*
 * Builds a one-button alert dialog with the app's dialog style and a fixed message; OK has no
 * listener, so tapping it only dismisses the dialog.
 */
package com.google.vr.wally.eva.encoder;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.google.vr.eva.R;

/**
 * Shown once by MainActivity after the first photo is downloaded: points to the flat viewer's
 * 2D copy and animation.
 */
public class FirstRunPromotionDialogFragment extends DialogFragment {
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The dialog is built in onCreateDialog, so the fragment can build it again after a
    // configuration change.
    return new AlertDialog.Builder(getActivity(), R.style.AlertDialogStyle)
        .setMessage(R.string.firstrunflow_photofilter)
        .setPositiveButton(android.R.string.ok, null)
        .create();
  }
}
