package com.google.android.gms.common.internal.safeparcel;

/** Stand-in for the same SafeParcelable base under its short name, used by the in-tree classes. */
public abstract class zza extends AbstractSafeParcelable {}
