package com.google.android.gms.people.model;

/**
 * Represents Account Owner
 */
public interface Owner {
    /* Returns account name of the owner. */
    String getAccountName();

    /* Gets the avatar URL for this owner. */
    String getAvatarUrl();

    /*
     * Returns whether this account is a Dasher account, as an int.
     */
    int isDasherAccount();
}
