/*
 * Stream filter that lets tab events through only while the manager's ignoreTabSelectionEvents
 * flag is false.
 */
package com.google.vr.wally.eva.capture;

import io.reactivex.functions.Predicate;

final class IgnoreTabEventsPredicate implements Predicate {
    private final CaptureControlsManager manager;

    IgnoreTabEventsPredicate(CaptureControlsManager captureControlsManager) {
        this.manager = captureControlsManager;
    }

    public final boolean test(Object obj) {
        // XOR with true negates the flag: true gives false, so the event is dropped.
        return this.manager.ignoreTabSelectionEvents ^ true;
    }
}
