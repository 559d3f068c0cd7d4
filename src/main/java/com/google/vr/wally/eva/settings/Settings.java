package com.google.vr.wally.eva.settings;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.android.gms.people.model.Owner;
import com.google.vr.wally.EvaInternal;
import com.google.vr.wally.eva.wifi.WifiNoopPolicy;

/**
 * Gives access to some values from shared preferences that are used to control the operation of
 * various parts of the application.
 */
public class Settings {
  /**
   * All defaults are null, so the getters return null when nothing has been stored.
   */
  private static final String YOUTUBE_ACCOUNT_AVATAR_URL_DEFAULT = null;
  private static final String YOUTUBE_ACCOUNT_NAME_DEFAULT = null;
  private static final String PHOTOS_REFRESH_TOKEN_DEFAULT = null;
  public Context context;

  public Settings(Context context) {
    this.context = context;
  }

  /** Gets the name of default youtube live account */
  public final String getYoutubeDefaultAccountName() {
    return PreferenceManager.getDefaultSharedPreferences(context).getString(
        "youtubeAccountName", YOUTUBE_ACCOUNT_NAME_DEFAULT);
  }

  /** Gets the avatar url of default youtube live account */
  public final String getYoutubeDefaultAccountAvatarUrl() {
    return PreferenceManager.getDefaultSharedPreferences(context).getString(
        "youtubeAccountAvatarUrl", YOUTUBE_ACCOUNT_AVATAR_URL_DEFAULT);
  }

  /** Sets default youtube live account */
  public final void setYoutubeDefaultAccount(Owner account) {
    // A null account clears both values, since putString with null removes the key.
    if (account != null) {
      setYoutubeDefaultAccount(account.getAccountName(), account.getAvatarUrl());
    } else {
      setYoutubeDefaultAccount(null, null);
    }
  }

  /** Sets default youtube live account using name and avatar url */
  public final void setYoutubeDefaultAccount(String name, String avatarUrl) {
    // Name and avatar URL are written in one edit so they change together.
    PreferenceManager.getDefaultSharedPreferences(context)
        .edit()
        .putString("youtubeAccountName", name)
        .putString("youtubeAccountAvatarUrl", avatarUrl)
        .apply();
  }

  /** Sets default youtube broadcast */
  public final void setYoutubeBroadcast(EvaInternal.YtLiveSetupResponse info) {
    WifiNoopPolicy.writeProtoSetting(context, "youtubeBroadcast", info);
  }

  /** Gets current youtube broadcast */
  public final EvaInternal.YtLiveSetupResponse getYoutubeBroadcast() {
    // defaultValue is null, so callers must handle a missing broadcast.
    return WifiNoopPolicy.readProtoSetting(
        context,
        "Settings",
        "youtubeBroadcast",
        EvaInternal.YtLiveSetupResponse.parser(),
        /* defaultValue= */  null);
  }

  /** Clears youtube broadcast preferences */
  public final void clearYoutubeBroadcast() {
    // The key "youtubeBroadcast" must stay the same here, in hasYoutubeBroadcast and in the read
    // and write above.
    PreferenceManager.getDefaultSharedPreferences(context).edit().remove("youtubeBroadcast").apply();
  }

  /** True if a Youtube broadcast is stored. False otherwise. */
  public final boolean hasYoutubeBroadcast() {
    // Checks only that the key exists, not that its value parses.
    return PreferenceManager.getDefaultSharedPreferences(context).contains("youtubeBroadcast");
  }
}
