package com.google.vr.photos.io;

import java.util.List;

/**
 * An interface for account management.
 */
public interface NativeAccountManager {

  /**
   * An account with its identifier, display name and avatar URL.
   */
  public static class Account {
    /**
     * All fields are final and set once in the constructor. displayName and avatarUrl are not
     * checked and may be null.
     */
    public final int id;
    public final String displayName;
    public final String avatarUrl;

    public Account(int id, String displayName, String avatarUrl) {
      this.id = id;
      this.displayName = displayName;
      this.avatarUrl = avatarUrl;
    }
  }

  /**
   * Retrieves an account by id.
   * @param id The account identifier.
   * @return The requested account.
   */
  Account getAccount(int id);

  /**
   * @return The list of accounts.
   */
  List<Account> getAccounts();

  /**
   * Switches to the requested account.
   * @param account The destination account.
   */
  void switchToAccount(Account account);
}
