package com.google.vr.wally.eva.common;

import android.net.Uri;

import java.io.IOException;

/** Fetches remote files. */
public interface RemoteFileFetcher {

  /** Returns the remote file found at {@code uri}. */
  byte[] fetchFile(Uri uri) throws IOException;

  /** Returns a block of the file found at {@code uri}. */
  byte[] fetchFileBlock(Uri uri, long blockNumber) throws IOException;
}
