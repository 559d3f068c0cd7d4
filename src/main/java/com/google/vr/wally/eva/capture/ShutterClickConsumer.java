/*
 * Forwards each emitted value to captureState.shutterClicked and ignores the value itself.
 */
package com.google.vr.wally.eva.capture;

import io.reactivex.functions.Consumer;

final class ShutterClickConsumer implements Consumer {
    private final CaptureState captureState;

    ShutterClickConsumer(CaptureState captureState) {
        this.captureState = captureState;
    }

    public final void accept(Object obj) {
        this.captureState.shutterClicked();
    }
}
