package com.google.vr.wally.eva.pairing;

import com.google.common.base.Preconditions;
import com.google.common.base.Stopwatch;
import com.google.common.logging.Vr.VREvent.EventType;
import com.google.common.logging.Vr.VREvent.Eva;
import com.google.common.logging.Vr.VREvent.Eva.Pairing;
import com.google.vr.wally.eva.common.analytics.BaseAnalyticsEvent;

import java.util.concurrent.TimeUnit;

/** Utility class for logging Analytics events during EvA pairing flow. */
public final class PairingAnalyticsEvent extends BaseAnalyticsEvent {
  public final Stopwatch scanStopwatch;
  private final Stopwatch pairingStopwatch;

  public PairingAnalyticsEvent() {
    super(EventType.EVA_PAIRING);
    this.scanStopwatch = Stopwatch.createUnstarted();
    pairingStopwatch = Stopwatch.createUnstarted();
    Eva eva = event.getEva();
    Eva.Builder evaBuilder = eva.toBuilder().setPairing(Pairing.getDefaultInstance());
    event.setEva(evaBuilder);
  }

  public void start() {
    // Start time in milliseconds.
    event.setDurationMs(System.nanoTime() / 1000000L);
    Eva eva = event.getEva();
    // Resets pairing to its default so an outcome from an earlier run is cleared.
    Eva.Builder evaBuilder = eva.toBuilder().setPairing(Pairing.getDefaultInstance());
    event.setEva(evaBuilder);
    pairingStopwatch.reset();
    pairingStopwatch.start();
  }

  @Override
  public void finish() {
    // A missing or UNKNOWN outcome counts as a user cancel. It is recorded before the elapsed time
    // is written.
    if (!event
            .getEva()
            .getPairing()
            .hasOutcome()
        || event
                .getEva()
                .getPairing()
                .getOutcome()
            == Pairing.Outcome.UNKNOWN_PAIRING_OUTCOME) {
      logCancel();
    }

    Eva eva = event.getEva();
    Pairing pairing = event.getEva().getPairing();
    Pairing.Builder pairingBuilder =
        pairing.toBuilder().setPairingFlowTimeMs(pairingStopwatch.elapsed(TimeUnit.MILLISECONDS));
    Eva.Builder evaBuilder = eva.toBuilder().setPairing(pairingBuilder);
    event.setEva(evaBuilder);

    super.finish();
  }

  public void logCancel() {
    Preconditions.checkNotNull(event);
    // Only FAILURE is kept. Any other outcome, or none at all, becomes USER_CANCEL.
    if (!event
            .getEva()
            .getPairing()
            .hasOutcome()
        || event
                .getEva()
                .getPairing()
                .getOutcome()
            != Pairing.Outcome.FAILURE) {
      event.setEva(
          event
              .getEva()
              .toBuilder()
              .setPairing(
                  event
                      .getEva()
                      .getPairing()
                      .toBuilder()
                      .setOutcome(Pairing.Outcome.USER_CANCEL)));
    }
  }
}
