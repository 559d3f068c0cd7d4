/*
 * Checks whether an adapter has items on each full onChanged notification, toggling the
 * empty-state view and publishing the result.
 */
package com.google.vr.wally.eva.gallery;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.reactivex.subjects.BehaviorSubject;

/** An RecyclerView.AdapterDataObserver that shows an empty state view when the given RecyclerView.Adapter is empty. */
public final class AdapterEmptyStateObserver extends RecyclerView.AdapterDataObserver {

  /**
   * A BehaviorSubject replays the latest empty flag to new subscribers; it holds no value until
   * the first onChanged.
   */
  public final BehaviorSubject<Boolean> emptyStateObservable = BehaviorSubject.create();

  private final View emptyStateView;
  private final RecyclerView.Adapter<?> adapter;

  public AdapterEmptyStateObserver(RecyclerView.Adapter<?> adapter, View emptyStateView) {
    this.emptyStateView = emptyStateView;
    this.adapter = adapter;
  }

  @Override
  public final void onChanged() {
    // Only onChanged is overridden, so item-range notifications leave the view and the flag as
    // they were.
    if (this.adapter.getItemCount() > 0) {
      emptyStateView.setVisibility(View.GONE);
      emptyStateObservable.onNext(false);
    } else {
      emptyStateView.setVisibility(View.VISIBLE);
      emptyStateObservable.onNext(true);
    }
  }
}
