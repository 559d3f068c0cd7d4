/*
 * Closes the options bar on the shared manager each time the stream emits, whatever value arrives.
 */
package com.google.vr.wally.eva.capture;

import io.reactivex.functions.Consumer;

final class CloseOptionsBarConsumer implements Consumer {
    private final CaptureControlsManager manager;

    CloseOptionsBarConsumer(CaptureControlsManager captureControlsManager) {
        this.manager = captureControlsManager;
    }

    public final void accept(Object obj) {
        this.manager.optionsBarManager.closeOptionsBar();
    }
}
