package com.google.android.gms.internal;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataHolders;
import com.google.android.gms.common.internal.zzq;
import com.google.android.gms.people.Graph$LoadOwnersOptions;
import com.google.android.gms.people.People$ReleasableResult;

/**
 * Stand-in for Play services' People client. The owners are the device's Google accounts; an
 * account outside gmail.com / googlemail.com counts as a Dasher (managed) account. There are no
 * avatars.
 */
public final class iy implements Api.zze {
  private final Context context;

  /**
   * Only the context is kept; the looper, callbacks, failure listener, client id and settings are
   * dropped, so no connection callback ever fires here, unlike the Play services client, which
   * reports its connection through them.
   */
  public iy(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks callbacks,
      GoogleApiClient.OnConnectionFailedListener failedListener, String clientId, zzq settings) {
    this.context = context;
  }

  /** The status a People callback reports: its code, and the resolution a bundle may carry. */
  static Status zzb(int code, android.os.Bundle bundle) {
    return new Status(code, null, bundle == null ? null : (android.app.PendingIntent) bundle.getParcelable("pendingIntent"));
  }

  /** Loads the owners. */
  public People$ReleasableResult loadOwners(Graph$LoadOwnersOptions options) {
    Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
    Object[][] rows = new Object[accounts.length][];
    for (int i = 0; i < accounts.length; i++) {
      String name = accounts[i].name;
      String domain = name.substring(name.indexOf('@') + 1).toLowerCase(java.util.Locale.US);
      boolean dasher = !domain.equals("gmail.com") && !domain.equals("googlemail.com");
      rows[i] = new Object[] {name, null, dasher ? 1 : 0};
    }
    return new km(Status.zzaNW, new AbstractDataBuffer<>(
        DataHolders.of(new String[] {"account_name", "avatar", "is_dasher"}, rows, 0)));
  }
}
