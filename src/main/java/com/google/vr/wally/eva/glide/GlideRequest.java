/*
 * Wraps Glide's request builder for Eva so every chained call returns a GlideRequest: each
 * override forwards to the superclass and casts the result. Instances are made only inside this
 * package, by GlideRequests.as, which passes its Glide instance, itself as manager, the resource
 * class to transcode to, and its context. Load calls choose the model; option calls such as crop,
 * cache and size settings configure the request before it runs.
 */
package com.google.vr.wally.eva.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

/**
 * The {@link com.bumptech.glide.RequestBuilder} to use for all Glide Requests in Eva.
 *
 * <p>See {@link EvaAppGlideModule} for more information.
 */
public final class GlideRequest<TranscodeType> extends RequestBuilder implements Cloneable {
  @Override
  public final RequestBuilder addListener(RequestListener listener) {
    // The cast assumes the superclass returns this builder; any other class would make the call
    // throw ClassCastException.
    return (GlideRequest) super.addListener(listener);
  }

  @Override
  public final RequestBuilder apply(BaseRequestOptions options) {
    return (GlideRequest) super.apply(options);
  }

  /**
   * These option methods are declared to return BaseRequestOptions, so callers see the wider type
   * even though the object is a GlideRequest; casting back is needed to keep chaining builder-only
   * calls such as load.
   */
  @Override
  public final BaseRequestOptions circleCrop() {
    return (GlideRequest) super.circleCrop();
  }

  @Override
  public final RequestBuilder clone() {
    // Cloning lets one configured request serve as a template; the copy must still be a
    // GlideRequest for this cast to hold.
    return (GlideRequest) super.clone();
  }

  @Override
  public final BaseRequestOptions decode(Class clazz) {
    return (GlideRequest) super.decode(clazz);
  }

  @Override
  public final BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
    return (GlideRequest) super.diskCacheStrategy(strategy);
  }

  @Override
  public final BaseRequestOptions downsample(DownsampleStrategy strategy) {
    return (GlideRequest) super.downsample(strategy);
  }

  /**
   * The File, String and Object load overloads are separate, so the argument's static type picks
   * which superclass method runs.
   */
  @Override
  public final RequestBuilder load(File file) {
    return (GlideRequest) super.load(file);
  }

  @Override
  public final RequestBuilder load(Object model) {
    return (GlideRequest) super.load(model);
  }

  @Override
  public final RequestBuilder load(String string) {
    return (GlideRequest) super.load(string);
  }

  @Override
  public final BaseRequestOptions optionalCenterCrop() {
    return (GlideRequest) super.optionalCenterCrop();
  }

  @Override
  public final BaseRequestOptions optionalCenterInside() {
    return (GlideRequest) super.optionalCenterInside();
  }

  @Override
  public final BaseRequestOptions optionalFitCenter() {
    return (GlideRequest) super.optionalFitCenter();
  }

  @Override
  public final BaseRequestOptions override(int width, int height) {
    return (GlideRequest) super.override(width, height);
  }

  @Override
  public final BaseRequestOptions priority(Priority priority) {
    return (GlideRequest) super.priority(priority);
  }

  @Override
  public final BaseRequestOptions set(Option option, Object value) {
    return (GlideRequest) super.set(option, value);
  }

  @Override
  public final BaseRequestOptions signature(Key key) {
    return (GlideRequest) super.signature(key);
  }

  @Override
  public final BaseRequestOptions skipMemoryCache(boolean skip) {
    return (GlideRequest) super.skipMemoryCache(skip);
  }

  @Override
  public final BaseRequestOptions transform(Transformation transformation) {
    return (GlideRequest) super.transform(transformation);
  }

  @Override
  public final BaseRequestOptions useAnimationPool(boolean flag) {
    return (GlideRequest) super.useAnimationPool(flag);
  }

  /**
   * Package-private so only code in this package, such as GlideRequests, can construct requests.
   */
  GlideRequest(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }
}
