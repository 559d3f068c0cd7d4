/*
 * Receives the outcome of loading account owners and updates the YtLiveAccountSelector it holds.
 * On success it stores the owners as alternate accounts, picks and saves a default account when
 * settings hold none or else restores the saved name and avatar URL, refreshes the avatar, wires
 * the avatar click to a lambda, and stops the controller. The long-named method builds a dialog
 * listing the stored alternate accounts. On failure it logs the reason and stops the controller.
 */
package com.google.vr.wally.eva.gms;

import android.app.AlertDialog;
import android.content.Context;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataBuffer;
import com.google.android.gms.people.model.Owner;
import com.google.vr180.common.logging.Log;
import com.google.vr.wally.eva.youtube.YtLiveAccountSelector;
import com.google.vr.wally.eva.youtube.YtLiveAccountSelector$1$$Lambda$0;
import com.google.vr.wally.eva.youtube.YtLiveAccountSelector$1$1;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps relevant callbacks for the People API.
 */
public class PeopleApiController$PeopleApiControllerListener {
    public final YtLiveAccountSelector selector;

    /**
     * Shows a dialog listing the alternate accounts to pick from.
     */
    public void _lambda$onSuccess$0$YtLiveAccountSelector$1$51666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFE1IMUS3CCKNMQRR4CLM2UJRNDPIN4GJLCPJ6ASHR9HGMSP3IDTKM8BRMD5INEBQMD5INEEP9AO______0$51666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFE1IMUS3CCKNMQRR4CLM2UJRNDPIN4GJLCPJ6ASHR55B0____0(DataBuffer<Owner> owners) {
        // Lists selector.alternateAccounts, set by onSuccess, while the owners argument goes to
        // the item click handler.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.selector.activity);
        Context applicationContext = this.selector.activity.getApplicationContext();
        DataBuffer<Owner> accounts = this.selector.alternateAccounts;
        List<Owner> list = new ArrayList<>();
        // The data buffer is copied because AccountArrayAdapter takes a List.
        for (Owner account : accounts) {
            list.add(account);
        }
        builder.setAdapter(new AccountArrayAdapter(applicationContext, list), new YtLiveAccountSelector$1$1(this, owners)).show();
    }

    /**
     * Called if there happens to be an error while attempting to load the user's app accounts.
     *
     * @param errorReason - String describing the reason for the error.
     */
    public void onFailure(String errorReason) {
        Log.e("YtLiveAccountSelector", errorReason);
        // Stopping drops the client and disconnects a connected or connecting client.
        this.selector.peopleApiController.onStop();
    }

    /**
     * Called when the {@link PeopleApiController} obtains a list of user accounts.
     */
    public void onSuccess(DataBuffer<Owner> result) {
        // Results for a destroyed activity are ignored entirely, and the controller is not stopped
        // on that path.
        if (!this.selector.activity.isDestroyed()) {
            // With no accounts nothing is stored and the controller is left as it is.
            if (result == null || result.getCount() == 0) {
                Log.i("YtLiveAccountSelector", "No user accounts found on the device.");
            } else {
                this.selector.alternateAccounts = (AbstractDataBuffer) result;

                Owner owner;
                if (this.selector.settings.getYoutubeDefaultAccountName() == null) {
                    if (result == null || result.getCount() <= 0) {
                        owner = null;
                    } else {
                        // Prefer the first dasher account, otherwise fall back to the first account.
                        owner = null;
                        for (Owner dasherAccount : result) {
                            // isDasherAccount returns an int here, and 1 marks such an account.
                            if (dasherAccount.isDasherAccount() == 1) {
                                owner = dasherAccount;
                                break;
                            }
                        }
                        if (owner == null) {
                            owner = (Owner) result.get(0);
                        }
                    }
                    // Saving the pick makes later loads take the else branch and reuse it.
                    this.selector.settings.setYoutubeDefaultAccount(owner);
                    this.selector.updateSelectedAccount(owner);
                } else {
                    // A saved default takes priority over the freshly loaded list.
                    this.selector.selectedAccountName = this.selector.settings.getYoutubeDefaultAccountName();
                    this.selector.selectedAccountAvatarUrl = this.selector.settings.getYoutubeDefaultAccountAvatarUrl();
                }
                this.selector.updateSelectedAccountAvatar();
                // The click lambda gets this listener and the loaded owners.
                this.selector.userAccountAvatar.setOnClickListener(new YtLiveAccountSelector$1$$Lambda$0(this, result));
                this.selector.peopleApiController.onStop();
            }
        }
    }

    public PeopleApiController$PeopleApiControllerListener(YtLiveAccountSelector ytLiveAccountSelector) {
        this.selector = ytLiveAccountSelector;
    }
}
