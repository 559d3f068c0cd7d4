package com.google.android.gms.common.internal;

import android.os.IInterface;

/** Stand-in for Play services' account accessor interface (IAccountAccessor), on either side of a binder. */
public interface zzam extends IInterface {}
