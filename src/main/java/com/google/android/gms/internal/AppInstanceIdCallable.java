/*
 * Callable that looks up the zzcql record for one package through the service's zzzr and returns
 * that record's app instance id.
 */
package com.google.android.gms.internal;

import java.util.concurrent.Callable;

final class AppInstanceIdCallable implements Callable {
    private zzcsp service;
    private String packageName;

    AppInstanceIdCallable(final zzcsp service, final String packageName) {
        this.service = service;
        this.packageName = packageName;
    }

    @Override
    public final Object call() throws Exception {
        final zzcql appInstance = this.service.zzzr().zzdW(this.packageName);
        // If there is no record for the package, a message is logged and null is returned instead
        // of an exception being thrown, so callers must handle a null result.
        if (appInstance == null) {
            this.service.zzzx().zzbQg.log("App info was null when attempting to get app instance id");
            return null;
        }
        return appInstance.getAppInstanceId();
    }
}
