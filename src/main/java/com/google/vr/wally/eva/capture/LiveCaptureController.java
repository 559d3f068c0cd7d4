package com.google.vr.wally.eva.capture;

import android.content.Intent;

import io.reactivex.disposables.Disposable;

/** Interface governing the high level behavior of live camera capture modes. */
public interface LiveCaptureController extends Disposable {

  /**
   * Forwards other activity results to the capture controller.
   *
   * @param requestCode The request code originally supplied to startActivityForResult(), allowing
   *     you to identify who this result came from.
   * @param resultCode The integer result code returned by the child activity through its
   *     setResult().
   * @param data An Intent, which can return result data to the caller (various data can be
   *     attached to Intent "extras").
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data);

  /**
   * Carries out any necessary cleanup before the fragment's view is destroyed.
   */
  public void onDestroyView();

  /** Forwards the back button event to the capture controller. */
  public void onBackPressed();

  /** Grants the controller the option to restart any state they wish when resumed. */
  public void onResume();
}
