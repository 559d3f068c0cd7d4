package com.google.vr.wally.eva.common;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

/**
 * The equivalent of {@link ActivityResultDispatcher} but for permission requests. Use:
 *
 * <ul>
 *   <li>An Activity or Fragment that requests a permission from the user should forward the result
 *       to this class via {@link #dispatchPermissionResult}.
 *   <li>A Fragment that wants permission for anything in its lifetime can subscribe to {@link
 *       #permissionResultsObservable} in its {@code Fragment#onCreate} method and inspect permission
 *       results for the permissions that it needs. The fragment may then respond accordingly, such
 *       as requesting a permission again, informing the user of such a message if necessary.
 * </ul>
 */
public class PermissionRequestResultDispatcher implements Disposable {
    private final Disposable lifecycleSubscription;
    public final Context context;
    public boolean hasStoragePermission;

    /**
     * Subscribers receive only results dispatched after they subscribe.
     */
    public final PublishSubject<PermissionResult> permissionResultsObservable =
            PublishSubject.create();

    public PermissionRequestResultDispatcher(Context context) {
        this.context = context;
        // InstanceMap.get throws unless an AppLifecycleState was registered before this
        // constructor runs.
        lifecycleSubscription = InstanceMap.get(AppLifecycleState.class).appIsForegroundSubject.subscribe(x -> {
            // Reports a granted result once storage permission is found on a lifecycle change.
            if(!hasStoragePermission && ClockSkewProvider$Unknown.hasStoragePermission(context)) {
                // Set before dispatching, so this grant is reported at most once per instance.
                hasStoragePermission = true;
                // A synthetic result with request code 0, no permission names and a single granted
                // entry, so checkResult passes.
                dispatchPermissionResult(0, new String[0], new int[] {PackageManager.PERMISSION_GRANTED});
            }
        });
    }

    public final void dispatchPermissionResult(
            int requestCode, String[] permissions, int[] grantResults) {
        permissionResultsObservable.onNext(new PermissionResult(requestCode, permissions, grantResults));
    }

    @Override
    public final void dispose() {
        lifecycleSubscription.dispose();
    }

    @Override
    public final boolean isDisposed() {
        // Reflects only the lifecycle subscription; the results subject is never completed.
        return lifecycleSubscription.isDisposed();
    }
    /**
     * Details of the result of a permission that was completed. Represents the equivalent of the
     * typical {@code onRequestPermissionsResult} method that takes its parameters directly.
     */
    public static final class PermissionResult {
        public final int requestCode;
        /**
         * The permissions array is not stored; only the grant codes are kept.
         */
        private final int[] grantResults;

        PermissionResult(int requestCode, String[] permissions, int[] grantResults) {
            this.requestCode = requestCode;
            this.grantResults = grantResults;
        }

        /**
         * A single non-granted entry fails the whole result. For example, {GRANTED, DENIED}
         * throws.
         */
        public final void checkResult() throws PermissionDeniedException {
            // If the request is cancelled, the result arrays are empty.
            if (grantResults.length == 0) {
                throw new PermissionDeniedException();
            }
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    throw new PermissionDeniedException();
                }
            }
        }
    }

    /** Thrown when the user denies a permission. */
    public static final class PermissionDeniedException extends Exception {}
}
