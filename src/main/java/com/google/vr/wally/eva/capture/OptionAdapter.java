package com.google.vr.wally.eva.capture;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.vr.eva.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

/**
 * A generic RecyclerView adapter that binds {@link OptionMode<T>} to a RecyclerView.
 */
public final class OptionAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Emits the data of a clicked option. A PublishSubject reaches only subscribers present at click
   * time, so earlier clicks are not replayed.
   */
  public final PublishSubject<T> optionClickSubject = PublishSubject.create();
  /**
   * Holds the latest selected mode, so a row that subscribes while binding gets the current
   * selection at once.
   */
  public final BehaviorSubject<OptionMode<T>> selectedModeSubject = BehaviorSubject.create();

  /**
   * A list of supported options of relevant type.
   */
  private final List<OptionMode<T>> supportedOptions;

  /**
   * View holder for a single option button.
   */
  private static final class ModeViewHolder extends RecyclerView.ViewHolder {
    private final OptionAdapter adapter;
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * Null until the holder is first bound.
     */
    @Nullable
    private OptionMode mode;

    private final ImageView iconView;
    private final TextView descriptionView;

    private ModeViewHolder(OptionAdapter adapter, View itemView) {
      super(itemView);
      this.adapter = adapter;
      itemView.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Clicks that arrive before the first bind emit nothing.
              if (mode != null) {
                adapter.optionClickSubject.onNext(mode.data());
              }
            }
          });
      iconView = (ImageView) itemView.findViewById(R.id.option_icon);
      descriptionView = (TextView) itemView.findViewById(R.id.option_desc);
    }
  }

  public OptionAdapter(List<OptionMode<T>> supportedOptions) {
    this.supportedOptions = supportedOptions;
  }

  /**
   * Static helper method for setting up the FlexboxLayout properties of the RecyclerView.
   *
   * @param recyclerView The RecyclerView to configure.
   * @param optionCount The number of options the RecyclerView will contain as items.
   */
  public static void configureFlexLayout(RecyclerView recyclerView, int optionCount) {
    FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(recyclerView.getContext());

    // If there are less than 4 modes, spread the buttons across the screen's width.
    if (optionCount < 4) {
      // Example: 3 options are spread with equal space around each. 4 or more are packed from the
      // start of the line.
      flexboxLayoutManager.setJustifyContent(JustifyContent.SPACE_AROUND);
    } else {
      flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
    }
    // Items line up at the top of each flex line.
    flexboxLayoutManager.setAlignItems(AlignItems.FLEX_START);
    recyclerView.setLayoutManager(flexboxLayoutManager);
  }

  @Override
  public int getItemCount() {
    return supportedOptions.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because the RecyclerView adds the item view itself.
    View v =
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.capture_option_button, parent, false);
    return new ModeViewHolder(this, v);
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
    // The cast holds because onCreateViewHolder only ever creates ModeViewHolder.
    final ModeViewHolder holder = (ModeViewHolder) viewHolder;
    OptionMode<T> mode = supportedOptions.get(position);
    // Stored on the holder so the click listener and the selection check follow whatever option
    // this row was last bound to.
    holder.mode = mode;
    holder.iconView.setImageResource(mode.iconResource());
    holder.iconView.setContentDescription(mode.iconContentDescription().orNull());
    holder.descriptionView.setText(mode.textDescription());

    // BehaviorSubject replays the latest selection on subscribe, so the row's selected state is
    // set during bind. These subscriptions are cleared in onViewRecycled.
    holder.subscriptions.add(
        holder.adapter.selectedModeSubject.subscribe(
            new Consumer<OptionMode<T>>() {
              @Override
              public void accept(OptionMode<T> selectedMode) throws Exception {
                // Uses OptionMode equality, so a row is selected only when every property matches,
                // not just data().
                holder.itemView.setSelected(holder.mode.equals(selectedMode));
              }
            }));
  }

  /**
   * Clears subscriptions from row if the row is being recycled so that we don't leak and keep
   * around the subscriptions longer than necessary.
   */
  @Override
  public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
    super.onViewRecycled(viewHolder);

    final ModeViewHolder holder = (ModeViewHolder) viewHolder;
    // clear() rather than dispose() keeps the CompositeDisposable usable when the holder is bound
    // again.
    holder.subscriptions.clear();
  }

  /**
   * Sets the selected mode based on the data value given. Note that equals is used for equality, so
   * make sure the data class you are using has equals defined and it works as you intend it.
   */
  public void setSelectedMode(T data) {
    // The first option whose data matches wins. If none matches, nothing is emitted and the
    // previous selection stays.
    for (OptionMode<T> supportedOption : supportedOptions) {
      // data() is never null because setData rejects null. A null argument therefore matches no
      // option under the usual equals contract.
      if (supportedOption.data().equals(data)) {
        selectedModeSubject.onNext(supportedOption);
        return;
      }
    }
  }

  /**
   * {@link BehaviorSubject} used in setSelectedMode will let us save the last selected value and
   * let subscribers know new one. This returns the last selected OptionMode<T> since
   * BehaviorSubject caches and emits the latest item.
   */
  public OptionMode<T> getSelectedOption() {
    // Returns null until a selection has been emitted.
    return selectedModeSubject.getValue();
  }
}
