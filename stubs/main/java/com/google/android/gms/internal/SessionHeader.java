package com.google.android.gms.internal;

/**
 * Stand-in for Play services' measurement upload header, which an UploadBatch carries. The code
 * here reads nothing of it, so it holds nothing.
 */
final class SessionHeader {
}
