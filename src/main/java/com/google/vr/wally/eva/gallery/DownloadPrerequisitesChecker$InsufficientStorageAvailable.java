/*
 * A checked marker exception with no fields, meaning the selection exceeds the free storage.
 */
package com.google.vr.wally.eva.gallery;

public final class DownloadPrerequisitesChecker$InsufficientStorageAvailable extends Exception {
}
