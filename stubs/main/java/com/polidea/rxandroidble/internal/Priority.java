package com.polidea.rxandroidble.internal;

/** Stand-in for RxAndroidBle v1's Priority: an operation's place in the radio queue (higher runs first). */
public final class Priority {
  /**
   * Only NORMAL exists in this stub; RxAndroidBle also defines HIGH and LOW.
   */
  public static final Priority NORMAL = new Priority(50);

  public final int priority;

  private Priority(int priority) {
    this.priority = priority;
  }
}
