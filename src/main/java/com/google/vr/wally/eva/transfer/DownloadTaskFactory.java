/*
 * Builds download task protos and, bound to one YtLiveAccountSelector, handles the People API
 * owner lookup for it. onSuccess stores the owners as alternate accounts, picks or restores the
 * default YouTube account, refreshes the avatar and wires the avatar click to showAccountChooser;
 * onFailure only logs and stops the lookup controller. showAccountChooser lists the alternate
 * accounts and selects the owner at the clicked position.
 */
package com.google.vr.wally.eva.transfer;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.people.model.Owner;
import com.google.common.collect.Lists;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr.wally.eva.gms.AccountArrayAdapter;
import com.google.vr.wally.eva.pairing.CameraTypeHelper;
import com.google.vr.wally.eva.youtube.YtLiveAccountSelector;
import com.google.vr180.CameraApi$Media;
import com.google.vr180.CameraPairingApi$CameraId;
import com.google.vr180.EvaTasks$DownloadTask;
import com.google.vr180.common.logging.Log;

/**
 * Creates {@link EvaTasks$DownloadTask} protos and handles the account lookup results for a
 * {@link YtLiveAccountSelector}.
 */
public class DownloadTaskFactory {
  private static final String TAG = "YtLiveAccountSelector";

  public static EvaTasks$DownloadTask createTask(
      CameraPairingApi$CameraId camera, CameraApi$Media media) {
    // Both paths are derived from the media item only; the camera contributes just its public key.
    String tempFilePath = ClockSkewProvider$Unknown.getDownloadTempFilePath(media);
    String destinationFilePath = ClockSkewProvider$Unknown.getDownloadPath(media);

    return EvaTasks$DownloadTask.newBuilder()
        .setCameraPublicKey(camera.getPublicKey())
        .setSourceMedia(media)
        .setTempFilePath(tempFilePath)
        .setDestinationFilePath(destinationFilePath)
        .build();
  }

  public void showAccountChooser(AbstractDataBuffer owners) {
    AlertDialog.Builder builder = new AlertDialog.Builder(accountSelector.activity);
    builder.setAdapter(
            new AccountArrayAdapter(
                    accountSelector.activity.getApplicationContext(),
                    Lists.newArrayList(accountSelector.alternateAccounts)),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        // The clicked index is used directly on owners, which matches the adapter
                        // order because onSuccess sets alternateAccounts to this same buffer
                        // before wiring the chooser.
                        accountSelector.updateSelectedAccount(owners.get(which));
                    }})
            .show();
    }

  public void onFailure(String tag) {
    Log.e(TAG, tag);
    accountSelector.peopleApiController.onStop();
  }

  public void onSuccess(AbstractDataBuffer owners) {
    if(accountSelector.activity.isDestroyed()) {
      // Don't show the account selector once the activity is destroyed.
      return;
    }
    if (owners != null && owners.getCount() != 0) {
      accountSelector.alternateAccounts = owners;
      // Without a saved default, one owner is chosen by CameraTypeHelper.parseOwners, persisted as
      // the default and selected; with one saved, the stored name and avatar URL are copied back
      // without calling updateSelectedAccount.
      if (accountSelector.settings.getYoutubeDefaultAccountName() == null) {
        Owner owner = CameraTypeHelper.parseOwners(owners);
        accountSelector.settings.setYoutubeDefaultAccount(owner);
        accountSelector.updateSelectedAccount(owner);
      } else {
        accountSelector.selectedAccountName = accountSelector.settings.getYoutubeDefaultAccountName();
        accountSelector.selectedAccountAvatarUrl = accountSelector.settings.getYoutubeDefaultAccountAvatarUrl();
      }
      // Update Avatar Image
        accountSelector.updateSelectedAccountAvatar();
        // Set a click listener on user-image to open alternate account list
        accountSelector.userAccountAvatar.setOnClickListener(
            view -> {
              showAccountChooser(owners);
            });
      // The controller is stopped only after a non-empty result; a null or empty buffer just logs.
      accountSelector.peopleApiController.onStop();
    } else {
      Log.i(TAG, "No user accounts found on the device.");
    }
  }

  public final YtLiveAccountSelector accountSelector;
  public DownloadTaskFactory(final YtLiveAccountSelector accountSelector) {
    this.accountSelector = accountSelector;
  }
}
