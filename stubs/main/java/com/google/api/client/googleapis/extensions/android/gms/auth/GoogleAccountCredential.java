package com.google.api.client.googleapis.extensions.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;

/**
 * Stand-in for the Google API client's GoogleAccountCredential: the OAuth 2 credential of one of
 * the device's Google accounts (AccountManager accounts of type "com.google"; under Robolectric a
 * test or the Phone adds one with ShadowAccountManager.addAccount). getToken() is what the
 * stand-in API clients ask before each call: it fails ("not signed in") while no account is
 * selected or the selected one is not on the device. The scopes are not checked.
 */
public class GoogleAccountCredential {
  private static final String ACCOUNT_TYPE = "com.google";
  private final Context context;
  private Account selectedAccount;

  private GoogleAccountCredential(Context context) {
    this.context = context.getApplicationContext();
  }

  public static GoogleAccountCredential usingOAuth2(Context context, Collection<String> scopes) {
    return new GoogleAccountCredential(context);
  }

  public final GoogleAccountCredential setSelectedAccount(Account selectedAccount) {
    this.selectedAccount = selectedAccount;
    return this;
  }

  public final String getSelectedAccountName() {
    return selectedAccount == null ? null : selectedAccount.name;
  }

  /** The platform's account picker, limited to Google accounts. */
  public final Intent newChooseAccountIntent() {
    return AccountManager.newChooseAccountIntent(selectedAccount, null,
        new String[] {ACCOUNT_TYPE}, null, null, null, null);
  }

  public String getToken() throws IOException {
    if (selectedAccount == null || !Arrays.asList(
        AccountManager.get(context).getAccountsByType(ACCOUNT_TYPE)).contains(selectedAccount)) {
      throw new IOException("Not signed in: " + getSelectedAccountName());
    }
    // Unlike the Google API client, which gets an OAuth token for the scopes from Play services,
    // this stub returns a fixed string built from the account name: an account named x gives
    // token-x.
    return "token-" + selectedAccount.name;
  }
}
