package com.google.android.libraries.material.animation;

import android.support.v4.util.SimpleArrayMap;

import com.google.android.libraries.material.animation.ChoreographerCompat.FrameCallback;
import com.google.android.libraries.material.animation.Spring.SpringListener;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A simple animator that drives the Spring solver using a FrameCallback.
 */
public final class SpringAnimator {
  public final CopyOnWriteArrayList<Spring> springs;

  // Notified when a spring is set in motion. It marks the spring active again and schedules a
  // frame if this animator is started.
  private final SpringListener listener = new SpringListener() {
    @Override
    public final void onActivated(Spring spring) {
      // Only springs passed to the constructor carry this listener, and each has a map entry, so
      // get never returns null here. numActive counts the entries set to true.
      if (isActiveMap.get(spring)) {
        return;
      }
      isActiveMap.put(spring, true);
      numActive++;
      maybeSchedule();
    }
  };

  private final FrameCallback frameCallback = new FrameCallback() {
    // The argument is in nanoseconds, but lastTime is in milliseconds.
    @Override
    public final void doFrame(long frameTimeNanos) {
      long frameTimeMillis = frameTimeNanos / 1000000;
      // Cleared first so maybeSchedule at the end can post the next frame.
      isScheduled = false;

      // The first frame after start sees zero elapsed time.
      if (lastTime == -1L) {
        lastTime = frameTimeMillis;
      }

      // Find how long has elapsed since the last pass and convert to seconds.
      double ellapsedMillis = frameTimeMillis - lastTime;
      double lastTimeDeltaSeconds = ellapsedMillis / 1000.0;
      lastTime = frameTimeMillis;

      // No frame is posted while nothing is active, so the next activation finds lastTime stale;
      // the clamp below limits that jump.
      if (numActive == 0) {
        return;
      }

      double deltaTime = lastTimeDeltaSeconds;
      // After a 500 ms gap only 64 ms, i.e. 64 substeps, are simulated.
      if (deltaTime > 0.064) {
        // Advance the springs by at most 64 ms per frame.
        deltaTime = 0.064;
      }

      for (Spring springCandidate : springs) {
        // check if springCandidate is active, which is false
        // if isActiveMap doesn't contain springCandidate as a key.
        Boolean isActiveObj = isActiveMap.get(springCandidate);
        boolean isActive = (isActiveObj == null || !isActiveObj) ? false : true;
        if (!isActive) {
          continue;
        }

        boolean isAtRest = springCandidate.isAtRest();
        // Resting both now and after the last frame deactivates the spring with no listener calls.
        if (isAtRest && springCandidate.wasAtRest) {
          // Still at rest, so this spring needs no more frames.
          isActiveMap.put(springCandidate, false);
          numActive--;
          continue;
        }

        // Fixed 1 ms substeps; leftover time stays in solverTime for the next frame, e.g. 16.5 ms
        // runs 16 steps and carries 0.5 ms.
        double substepSeconds = 0.001;
        Spring spring = springCandidate;
        spring.solverTime += deltaTime;

        double c = spring.currentPosition;
        double d = spring.currentVelocity;
        double work = spring.workPosition;
        double c2 = spring.previousPosition;
        double d2 = spring.previousVelocity;
        while (spring.solverTime >= substepSeconds) {
          spring.solverTime -= substepSeconds;

          // Runge-Kutta 4th order step of the position and velocity.
          double velocity = d;
          double a1 = spring.tension * (spring.endValue - c) - spring.friction * velocity;
          double v2 = velocity + a1 * substepSeconds * 0.5;
          double a2 = spring.tension * (spring.endValue - (velocity * substepSeconds * 0.5 + c))
              - spring.friction * v2;
          double v3 = velocity + a2 * substepSeconds * 0.5;
          double a3 = spring.tension * (spring.endValue - (v2 * substepSeconds * 0.5 + c))
              - spring.friction * v3;
          work = v3 * substepSeconds + c;
          double v4 = a3 * substepSeconds + velocity;
          c2 = c;
          double a4 = spring.tension * (spring.endValue - work) - spring.friction * v4;
          c = c2 + (velocity + (v2 + v3) * 2.0 + v4) / 6.0 * substepSeconds;
          double d6 = (a1 + (a2 + a3) * 2.0 + a4) / 6.0 * substepSeconds + velocity;

          if (spring.clampOvershoot && spring.isOvershooting(c, spring.tension, spring.startValue, spring.endValue)) {
            // Dropping the remaining time ends the loop after this step.
            spring.solverTime = 0;
          }
          d2 = d;
          d = d6;
        }

        spring.workPosition = work;
        spring.currentPosition = c;
        spring.currentVelocity = d;
        spring.previousPosition = c2;
        spring.previousVelocity = d2;

        // Interpolate the remaining solver time between the previous and current state.
        if (spring.solverTime > 0) {
          // solverTime is below one substep here, e.g. 0.5 ms gives fraction 0.5, halfway between
          // previous and current state. The remainder is still carried forward.
          double interpolationFraction = spring.solverTime / substepSeconds;
          spring.currentPosition = spring.currentPosition * interpolationFraction
              + spring.previousPosition * (1 - interpolationFraction);
          spring.currentVelocity = spring.currentVelocity * interpolationFraction
              + spring.previousVelocity * (1 - interpolationFraction);
        }

        // check if overshooting
        boolean isOvershooting = (spring.clampOvershoot && spring.isOvershooting(
            spring.currentPosition, spring.tension, spring.startValue, spring.endValue));

        // Snap to the end value once overshooting or at rest.
        if (isOvershooting || spring.isAtRest()) {
          // With tension the spring lands exactly on its target; without, the target moves to
          // where the spring stopped.
          if (spring.tension > 0) {
            spring.startValue = spring.endValue;
            spring.currentPosition = spring.endValue;
          } else {
            spring.endValue = spring.currentPosition;
            spring.startValue = spring.endValue;
          }
          spring.currentVelocity = 0;
          spring.solverTime = 0;
          isAtRest = true;
        }

        // Check if newly rested or not at rest anymore.
        // Old complement to rested.
        boolean wasAtRest = spring.wasAtRest;
        // Listeners hear onMovementStart on the first frame after rest, and onUpdate before onRest
        // within one frame.
        spring.wasAtRest = isAtRest;

        for (SpringListener listener : spring.listeners) {
          // Make callbacks to listeners.
          if (wasAtRest) {
            listener.onMovementStart();
          }

          listener.onUpdate(spring.currentPosition);

          if (isAtRest) {
            // Call out to let them know that the spring has come to rest.
            listener.onRest();
          }
        }

        if (!isAtRest) {
          continue;
        }

        // A spring that came to rest stops counting toward frames; onActivated marks it active
        // again.
        isActiveMap.put(springCandidate, false);
        numActive--;
      }

      // A new frame is posted only while started and some spring is still active.
      maybeSchedule();
    }
  };

  public final SimpleArrayMap<Spring, Boolean> isActiveMap;

  public int numActive;
  private boolean isStarted;
  public boolean isScheduled;
  public long lastTime;

  public SpringAnimator(Spring... springs) {
    this.springs = new CopyOnWriteArrayList<>(springs);
    isActiveMap = new SimpleArrayMap<Spring, Boolean>(springs.length);
    // Every spring starts active, so start runs frames right away.
    numActive = springs.length;

    for (int i = 0; i < springs.length; ++i) {
      springs[i].addListener(listener);
      isActiveMap.put(springs[i], true);
    }
  }

  /**
   * Start the doFrame frameCallbacks.
   */
  public final void start() {
    // Repeated calls do nothing. lastTime -1 makes the first frame's elapsed time zero.
    if (isStarted) {
      return;
    }
    isStarted = true;
    lastTime = -1L;

    maybeSchedule();
  }

  /**
   * Stop the doFrame frameCallbacks.
   */
  public final void stop() {
    if (!isStarted) {
      return;
    }

    // Active flags are kept, so start resumes the same springs. Must run on the thread that called
    // start, where the callback was posted.
    if (isScheduled) {
      isScheduled = false;
      ChoreographerCompat.getInstance().removeFrameCallback(frameCallback);
    }
    isStarted = false;
  }

  final void maybeSchedule() {
    // At most one frame callback is pending at a time.
    if (isScheduled || !isStarted || numActive == 0) {
      return;
    }
    isScheduled = true;
    ChoreographerCompat.getInstance().postFrameCallback(frameCallback);
  }
}
