/*
 * Result callback for loading account owners: it casts the result to a releasable people result
 * and hands the owners to the controller's listener on success, or the status text on failure.
 */
package com.google.vr.wally.eva.gms;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.people.People$ReleasableResult;

/**
 * Forwards the result of loading the account owners to the controller's listener.
 */
final class PeopleApiController$2 implements ResultCallback<Result> {
    private final PeopleApiController controller;

    @Override
    public final void onResult(Result result) {
        People$ReleasableResult ownersResult = (People$ReleasableResult) result;
        if (ownersResult.getStatus().isSuccess()) {
            controller.listener.onSuccess(ownersResult.getOwners());
        } else {
            // The status text becomes the error message that the listener logs.
            controller.listener.onFailure(ownersResult.getStatus().toString());
        }
    }

    PeopleApiController$2(PeopleApiController controller) {
        this.controller = controller;
    }
}
