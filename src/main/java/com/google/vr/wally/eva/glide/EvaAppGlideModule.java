/*
 * Supplies the app's Glide module; it registers no extra components, so Glide keeps its default
 * loaders and decoders.
 */
package com.google.vr.wally.eva.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;

/** An empty Glide module for Eva. */
public class EvaAppGlideModule extends AppGlideModule {
  @Override
  public final void registerComponents(Context context, Glide glide, Registry registry) {}  // no-op
}
