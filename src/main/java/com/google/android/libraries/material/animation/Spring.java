package com.google.android.libraries.material.animation;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Library class for spring-physics based reactive motion. This has zero external dependencies on the
 * Android SDK.
 */
public final class Spring {
  // Whether or not the spring was at rest after the last update.
  public boolean wasAtRest = true;

  // Maximum speed at which it's considered to be at rest.
  private double maxRestingSpeed = 0.005;

  // Maximum distance from the end value that is considered to be at rest.
  private double maxRestingDistance = 0.005;

  // Whether or not the spring should clamp if it overshoots.
  public boolean clampOvershoot = false;

  // This is used by the real time solver to solve the spring.
  // This is the amount of solver time remaining that we still have to process.
  public double solverTime = 0.0;

  // The listeners that are registered for update and activation events.
  public final CopyOnWriteArrayList<SpringListener> listeners =
      new CopyOnWriteArrayList<SpringListener>();

  // Spring related properties.

  // The current position of the spring.
  public double currentPosition;

  // The previous position of the spring.
  public double previousPosition;

  // The current velocity of the spring.
  public double currentVelocity;

  // The previous velocity of the spring.
  public double previousVelocity;

  // The end value of the spring.
  public double endValue;

  // The starting value of the spring.
  public double startValue;

  // Spring tension or stiffness.
  public double tension;

  // Spring friction.
  public double friction;

  // Work Position.
  public double workPosition;

  /**
   * Spring Listener is the interface implemented by all classes that wish
   * to be alerted of Spring state changes.
   */
  public static class SpringListener {
    // Called whenever the spring comes to rest.
    public void onRest() {
    }

    // Called whenever the spring becomes active.
    public void onActivated(Spring spring) {
    }

    // Called whenever the spring is no longer at rest.
    public void onMovementStart() {
    }

    // Called whenever the spring's position changes.
    public void onUpdate(double spring) {
    }
  }

  /**
   * Creates a new Spring with the given tension and friction.
   */
  public Spring(double tension, double friction) {
    this.tension = tension;
    this.friction = friction;
  }

  /**
   * Add a new listener to the Spring.
   */
  public final Spring addListener(SpringListener newListener) {
    // Duplicates are not filtered; a listener added twice is notified twice. Returns this for
    // chaining.
    listeners.add(newListener);
    return this;
  }

  /**
   * @return whether this spring is overshooting. endValue is the target value of the spring.
   */
  static boolean isOvershooting(
      double currentPosition, double tension, double startValue, double endValue) {
    // Zero or negative tension never overshoots. Direction comes from startValue: moving upward,
    // overshoot means past endValue; otherwise, including startValue equal to endValue, it means
    // below endValue.
    return tension > 0
        && (startValue < endValue ? currentPosition > endValue : currentPosition < endValue);
  }

  public final Spring setValue(double currentPos) {
    // Setting the same position is a no-op and notifies nobody.
    if (currentPos == currentPosition) {
      return this;
    }
    currentPosition = currentPos;
    // Moving startValue here makes later overshoot checks measure from the new position.
    startValue = currentPos;
    for (SpringListener listener : listeners) {
      listener.onActivated(this);
      listener.onUpdate(currentPos);
    }
    return this;
  }

  /**
   * Sets the end value for this spring.
   */
  public final Spring setEndValue(double newEndValue) {
    // An unchanged target sends no activation, so an idle spring stays idle.
    if (endValue == newEndValue) {
      return this;
    }
    endValue = newEndValue;
    // The overshoot direction is taken from where the spring is when the target changes.
    startValue = currentPosition;
    for (SpringListener listener : listeners) {
      listener.onActivated(this);
    }

    return this;
  }

  /**
   * Checks if this spring is at rest at its end value. This is determined
   * by the current velocity and displacement of the spring compared to a
   * configured epsilon.
   */
  public final boolean isAtRest() {
    // With zero tension nothing pulls toward endValue, so only the speed decides rest.
    return Math.abs(currentVelocity) <= maxRestingSpeed
        && (Math.abs(endValue - currentPosition) <= maxRestingDistance || tension == 0);
  }
}
