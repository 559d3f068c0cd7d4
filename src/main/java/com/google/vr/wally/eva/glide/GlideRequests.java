/*
 * Acts as Eva's Glide request manager: it hands out GlideRequest builders and makes sure any
 * request options stored on it are GlideOptions, converting other options by applying them onto a
 * fresh GlideOptions.
 */
package com.google.vr.wally.eva.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * The {@link com.bumptech.glide.RequestManager} to use for all Glide Requests in Eva.
 *
 * <p>See {@link EvaAppGlideModule} for more information.
 */
public final class GlideRequests extends RequestManager {
  @Override
  public final RequestBuilder as(Class resourceClass) {
    // Typed builders are created here, so builders from this manager are GlideRequest instances
    // tied to its Glide and context.
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  @Override
  public final RequestBuilder asBitmap() {
    // The cast only succeeds if the superclass builds this builder through the overridden as().
    return (GlideRequest) super.asBitmap();
  }

  public GlideRequests(
          Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  /** Makes sure the stored request options are always {@link GlideOptions}. */
  @Override
  protected final void setRequestOptions$51666RRD5TH7ARBGEHIM6Q1FCTM6IP355TP6ASBLCLPN8BQICLONAPBJEH7N0T39DTN76EP9AO______0(BaseRequestOptions toSet) {
    if (toSet instanceof GlideOptions) {
      super.setRequestOptions$51666RRD5TH7ARBGEHIM6Q1FCTM6IP355TP6ASBLCLPN8BQICLONAPBJEH7N0T39DTN76EP9AO______0(toSet);
    } else {
      // Foreign options are copied by applying them onto an empty GlideOptions, so their settings
      // survive while the stored type changes.
      super.setRequestOptions$51666RRD5TH7ARBGEHIM6Q1FCTM6IP355TP6ASBLCLPN8BQICLONAPBJEH7N0T39DTN76EP9AO______0(
              (GlideOptions) new GlideOptions().apply(toSet));
    }
  }
}
