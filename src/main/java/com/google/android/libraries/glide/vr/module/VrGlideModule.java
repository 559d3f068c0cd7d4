/*
 * Adds Glide decoders that turn a ParcelFileDescriptor source into a Bitmap or a BitmapDrawable
 * with VrVideoBitmapDecoder, both using Glide's shared bitmap pool.
 */
package com.google.android.libraries.glide.vr.module;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableDecoder;
import com.bumptech.glide.module.LibraryGlideModule;
import com.google.android.libraries.glide.vr.VrVideoBitmapDecoder;

/**
 * Module for integrating Glide with VR-applicable functionality.
 */
public final class VrGlideModule extends LibraryGlideModule {

  @Override
  public final void registerComponents(Context context, Glide glide, Registry registry) {
    BitmapPool bitmapPool = glide.getBitmapPool();
    // Prepend places these ahead of decoders already registered for the same source and resource
    // types, so they are tried first; the drawable route wraps its own decoder instance with the
    // app resources.
    registry
        .prepend(ParcelFileDescriptor.class, Bitmap.class, new VrVideoBitmapDecoder(context, bitmapPool))
        .prepend(ParcelFileDescriptor.class, BitmapDrawable.class,
            new BitmapDrawableDecoder<>(context.getResources(), new VrVideoBitmapDecoder(context, bitmapPool)));
  }
}
