/*
 * Pairs the account from a sign-in attempt with its Status. getStatus returns the Status given to
 * the constructor, and both fields are public, so callers can replace them.
 */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * 登入结果
  */
public final class GoogleSignInResult implements Result {
    /**
     * 登入后的status
     */
    public Status mStatus;

    /**
     * 登入的帐户
     */
    public GoogleSignInAccount account;

    public GoogleSignInResult(GoogleSignInAccount googleSignInAccount, Status status) {
        this.account = googleSignInAccount;
        this.mStatus = status;
    }

    @Override
    public final Status getStatus() {
        return this.mStatus;
    }
}
