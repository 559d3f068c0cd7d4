/*
 * Groups five public long counters into one mutable holder with no logic of its own.
 */
package com.google.android.gms.internal;

public final class CounterSnapshot {
   public long counterM;
   public long counterN;
   public long counterO;
   public long counterL;
   public long counterP;
}
