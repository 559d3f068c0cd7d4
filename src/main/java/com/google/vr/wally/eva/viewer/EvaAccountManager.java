/*
 * Satisfies the native account manager interface with no accounts: both lookups return null and
 * switching accounts does nothing.
 */
package com.google.vr.wally.eva.viewer;

import com.google.vr.photos.io.NativeAccountManager;

import java.util.List;

final class EvaAccountManager implements NativeAccountManager {
  @Override
  public final List<NativeAccountManager.Account> getAccounts() {
    return null;
  }

  @Override
  public final NativeAccountManager.Account getAccount(int id) {
    return null;
  }

  @Override
  public final void switchToAccount(NativeAccountManager.Account account) {}
}
