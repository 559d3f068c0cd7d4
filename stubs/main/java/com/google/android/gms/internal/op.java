package com.google.android.gms.internal;

/** Stand-in for Play services' Phenotype API object made when the Phenotype class loads; it holds nothing. */
public final class op {}
