/*
 * Provides Eva's request-options type for Glide: a subclass whose every override calls the
 * matching superclass method and casts the result back to GlideOptions, so chained option calls
 * keep this type. GlideRequests relies on it by converting any options it is given into a
 * GlideOptions. Nothing is stored here; all state lives in the superclass.
 */
package com.google.vr.wally.eva.glide;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * The {@link com.bumptech.glide.request.RequestOptions} to use for all Glide Loads in Eva.
 *
 * <p>See {@link EvaAppGlideModule} for more information.
 */
public final class GlideOptions extends BaseRequestOptions implements Cloneable {
  @Override
  public final BaseRequestOptions apply(BaseRequestOptions options) {
    // The cast throws ClassCastException if the superclass returns an object of another class, so
    // each override assumes the superclass hands back this instance or a copy of it.
    return (GlideOptions) super.apply(options);
  }

  @Override
  public final BaseRequestOptions autoClone() {
    return (GlideOptions) super.autoClone();
  }

  @Override
  public final BaseRequestOptions circleCrop() {
    return (GlideOptions) super.circleCrop();
  }

  @Override
  public final BaseRequestOptions clone() {
    // A copy made through Object.clone keeps the runtime class, which is what lets this cast
    // succeed on the copy.
    return (GlideOptions) super.clone();
  }

  @Override
  public final BaseRequestOptions decode(Class clazz) {
    return (GlideOptions) super.decode(clazz);
  }

  @Override
  public final BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
    return (GlideOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  public final BaseRequestOptions downsample(DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  @Override
  public final BaseRequestOptions lock() {
    return (GlideOptions) super.lock();
  }

  @Override
  public final BaseRequestOptions optionalCenterCrop() {
    return (GlideOptions) super.optionalCenterCrop();
  }

  @Override
  public final BaseRequestOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  @Override
  public final BaseRequestOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }

  @Override
  public final BaseRequestOptions override(int width, int height) {
    return (GlideOptions) super.override(width, height);
  }

  @Override
  public final BaseRequestOptions priority(Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  @Override
  public final BaseRequestOptions set(Option option, Object value) {
    // Option and the value are raw types here, so nothing at compile time ties the value to the
    // option's declared type.
    return (GlideOptions) super.set(option, value);
  }

  @Override
  public final BaseRequestOptions signature(Key key) {
    return (GlideOptions) super.signature(key);
  }

  @Override
  public final BaseRequestOptions skipMemoryCache(boolean skip) {
    return (GlideOptions) super.skipMemoryCache(skip);
  }

  @Override
  public final BaseRequestOptions transform(Transformation transformation) {
    return (GlideOptions) super.transform(transformation);
  }

  @Override
  public final BaseRequestOptions useAnimationPool(boolean flag) {
    return (GlideOptions) super.useAnimationPool(flag);
  }

  /**
   * Public no-arg constructor lets GlideRequests create an empty instance and then apply foreign
   * options onto it.
   */
  public GlideOptions() {
    super();
  }
}
