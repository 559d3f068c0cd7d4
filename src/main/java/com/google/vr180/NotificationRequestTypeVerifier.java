/*
 * Accepts a NotificationRequestType wire number only when forNumber maps it to a constant, and
 * serves one shared verifier through internalGetVerifier.
 */
package com.google.vr180;

import com.google.protobuf.Internal.EnumVerifier;

final class NotificationRequestTypeVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new NotificationRequestTypeVerifier();

    private NotificationRequestTypeVerifier() {
    }

    @Override // com.google.protobuf.Internal.EnumVerifier
    public final boolean isInRange(int number) {
        // For example, 2 yields CLEAR_NOTIFICATIONS and passes, while 3 yields null and fails.
        return CameraNotificationApi.NotificationRequest.NotificationRequestType.forNumber(number) != null;
    }
}
