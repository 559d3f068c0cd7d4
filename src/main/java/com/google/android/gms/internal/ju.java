/*
 * Callback subclass whose handler for transaction code 1 throws NoSuchMethodError; every other
 * callback keeps the behavior inherited from is.
 */
package com.google.android.gms.internal;

public final class ju extends is {
    @Override
    public final void zza$514KOOBECHP6UQB45TNN6BQ2ELN68R357D662RJ4E9NMIP1FDTPIUGJLDPI6OP9R55B0____0() {
        throw new NoSuchMethodError();
    }
}
