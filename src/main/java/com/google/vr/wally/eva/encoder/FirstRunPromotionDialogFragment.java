package com.google.vr.wally.eva.encoder;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.google.vr.eva.R;

/**
 * Shown once on the home screen after the first photo is downloaded: points the user at the
 * animation and 2D copy exports behind a photo's filter button.
 */
public class FirstRunPromotionDialogFragment extends DialogFragment {
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return new AlertDialog.Builder(getActivity())
        .setTitle(R.string.first_run_promotion_title)
        .setMessage(R.string.first_run_promotion_message)
        .setPositiveButton(android.R.string.ok, null)
        .create();
  }
}
