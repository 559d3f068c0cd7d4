/*
 * Holds the chosen YouTube Live account and shows it in an avatar image view. The constructor
 * takes Settings from InstanceMap and builds a CameraTypeHelper with a DownloadTaskFactory that
 * refers back to this selector. Callers set the account with updateSelectedAccount and then
 * refresh the view with updateSelectedAccountAvatar. Both methods work through the shared name and
 * URL fields.
 */
package com.google.vr.wally.eva.youtube;

import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.people.model.Owner;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.pairing.CameraTypeHelper;
import com.google.vr.wally.eva.settings.Settings;
import com.google.vr.wally.eva.transfer.DownloadTaskFactory;

/**
 * Manages the selection of the user account used to do a YouTube Live stream.
 */
public final class YtLiveAccountSelector {
  public AbstractDataBuffer alternateAccounts;
  public final ImageView userAccountAvatar;
  /**
   * Field initializers run before the constructor body, so this exists by the time it is handed to
   * peopleApiController.
   */
  private DownloadTaskFactory peopleApiListener = new DownloadTaskFactory(this);
  public final CameraTypeHelper peopleApiController;
  public String selectedAccountAvatarUrl;
  public String selectedAccountName;
  public final Settings settings;
  public final AppCompatActivity activity;

  public YtLiveAccountSelector(final AppCompatActivity activity, ImageView userAccountAvatar) {
    this.activity = activity;
    this.userAccountAvatar = userAccountAvatar;
    settings = InstanceMap.get(Settings.class);
    peopleApiController = new CameraTypeHelper(activity, peopleApiListener);
  }

  public final void updateSelectedAccount(Owner owner) {
    selectedAccountName = owner.getAccountName();
    selectedAccountAvatarUrl = owner.getAvatarUrl();
  }

  public final void updateSelectedAccountAvatar() {
    // Uses the name and URL last set; before any updateSelectedAccount call, both are null.
    ClockSkewProvider$Unknown.setAccountAvatar(activity, selectedAccountAvatarUrl, userAccountAvatar);
    userAccountAvatar.setContentDescription(activity.getString(R.string.avatar_description,
        selectedAccountName));
  }
}
