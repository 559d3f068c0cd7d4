/*
 * Turns a warning dialog about an unplayable video size into a Completable. Subscribing builds and
 * shows the dialog, titled with the formatted frame size and the video mode label. Continue
 * completes the emitter, while the Cancel button and dismissing the dialog both fail it with
 * CancelRecordingException. Each subscription opens a new dialog, so resubscribing prompts again.
 */
package com.google.vr.wally.eva.capture;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.google.vr.wally.eva.common.WifiStateCheck;
import com.google.vr180.CameraApi$FrameSize;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

final class UnplayableModePromptOnSubscribe implements CompletableOnSubscribe {
  private final CameraApi$FrameSize size;
  private final UnplayableModePrompt prompt;

  UnplayableModePromptOnSubscribe(UnplayableModePrompt unplayableModePrompt,
      CameraApi$FrameSize frameSize) {
    prompt = unplayableModePrompt;
    size = frameSize;
  }

  @Override
  public final void subscribe(final CompletableEmitter emitter) {
    // Local alias used for the builder's context and strings below.
    UnplayableModePrompt prompt = this.prompt;
    new AlertDialog.Builder(prompt.activity, com.google.vr.eva.R.style.AlertDialogStyle)
        .setTitle(WifiStateCheck.formatFrameSize(size) + " "
            + prompt.activity.getString(com.google.vr.eva.R.string.capture_video_mode))
        .setMessage(com.google.vr.eva.R.string.mode_not_playable_warning)
        .setNegativeButton(
            android.R.string.cancel,
            new DialogInterface.OnClickListener() {
              @Override
              public final void onClick(DialogInterface dialog, int whichButton) {
                // Signals an error rather than completing, so a chain waiting on this Completable
                // does not go on to record.
                emitter.onError(new UnplayableModePrompt.CancelRecordingException());
              }
            })
        .setPositiveButton(
            com.google.vr.eva.R.string.action_continue,
            new DialogInterface.OnClickListener() {
              @Override
              public final void onClick(DialogInterface dialog, int whichButton) {
                // The only path that completes the emitter and lets the operation continue.
                emitter.onComplete();
              }
            })
        .setOnCancelListener(
            new DialogInterface.OnCancelListener() {
              @Override
              public final void onCancel(DialogInterface dialog) {
                // Back presses and outside taps are treated the same as the Cancel button.
                emitter.onError(new UnplayableModePrompt.CancelRecordingException());
              }
            })
        .create()
        .show();
  }
}
