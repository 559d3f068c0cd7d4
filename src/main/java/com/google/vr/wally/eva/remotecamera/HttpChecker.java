package com.google.vr.wally.eva.remotecamera;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.people.People$ReleasableResult;
import com.google.vr.wally.eva.pairing.CameraTypeHelper;

/** Hands the loaded account owners, or the failure's status text, to the helper's listener. */
public final class HttpChecker implements ResultCallback<People$ReleasableResult> {
  private final CameraTypeHelper helper;

  public HttpChecker(CameraTypeHelper helper) {
    this.helper = helper;
  }

  @Override
  public void onResult(People$ReleasableResult result) {
    if (result.getStatus().isSuccess()) {
      helper.listener.onSuccess(result.getOwners());
    } else {
      helper.listener.onFailure(result.getStatus().toString());
    }
  }
}
