/*
 * Loads the raw bytes of a media item from its URI. Remote URIs go through the shared remote file
 * fetcher, and other URIs are read directly. A one-way cancel flag, also passed to the direct
 * reads, turns requests into null results once cancelAll has run.
 */
package com.google.vr.wally.eva.viewer;

import android.content.Context;
import android.net.Uri;

import com.google.vr.photos.core.NativeMedia;
import com.google.vr.photos.core.NativeMediaDataProvider;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.RemoteFileFetcher;
import com.google.vr.wally.eva.wifi.WifiNoopPolicy;
import com.google.vr180.common.logging.Log;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An EVA implementation of a {@link NativeMediaDataProvider}.
 *
 * <p>Remote URIs are fetched with the {@link RemoteFileFetcher}, other URIs are read directly.
 */
public final class EvaMediaDataProvider implements NativeMediaDataProvider {
  private final AtomicBoolean canceled = new AtomicBoolean(false);
  private final Context context;

  public EvaMediaDataProvider(Context context) {
    // Keeps the application context instead of the given one, so the provider does not hold a
    // shorter-lived context.
    this.context = context.getApplicationContext();
  }

  @Override
  public final byte[] getMediaData(NativeMedia nativeMedia) {
    // Once canceled, returns null without reading the identifier; the flag is never reset, so a
    // provider stays canceled.
    return canceled.get() ? null : getMediaData(nativeMedia.getIdentifier(Uri.class));
  }

  /** Same as above, but can be called without a {@link NativeMedia}. */
  public final byte[] getMediaData(Uri uri) {
    if (uri == null) {
      Log.e("EvaMediaDataProvider", "Given nativeMedia without URI identifier!");
      return null;
    }
    Log.d(
        "EvaMediaDataProvider",
        "getMediaData" + uri);
    if (ClockSkewProvider$Unknown.isRemoteUri(uri)) {
      try {
        return InstanceMap.get(RemoteFileFetcher.class).fetchFile(uri);
      } catch (IOException | IllegalArgumentException e) {
        Log.e("EvaMediaDataProvider", "Unable to fetch remote media.", e);
        return null;
      }
    } else {
      return WifiNoopPolicy.getDataAtUri(context, uri, canceled);
    }
  }

  @Override
  public final void cancelAll() {
    canceled.set(true);
  }
}
