/*
 * Base view holder for a gallery item that shows a thumbnail, a selection check mark and a
 * load-failed marker. Clicks and long clicks go through the shared SelectionManager: in
 * multiselect mode a tap toggles this holder's selection, otherwise the subclass handles it in
 * onItemClick, and a long press starts selection mode and selects the item. The manager reports
 * back through updateMultiSelectState, while the thumbnail loader calls getThumbnailSize,
 * setThumbnail and fadeInThumbnail. Subclasses fill the cell from a cursor row in bind, and
 * clearExistingMedia returns the cell to a blank state.
 */
package com.google.vr.wally.eva.gallery;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.ImageView;

import com.google.vr.eva.R;
import com.google.vr.wally.EvaInternal;
import com.google.vr.wally.eva.common.WifiStateCheck;
import com.google.vr.wally.eva.gallery.selection.MultiSelectRecyclerViewHolder;
import com.google.vr.wally.eva.gallery.selection.SelectionManager;

/** A suitably abstract {@link RecyclerView.ViewHolder Content Holder}. */
public abstract class BaseContentViewHolder extends RecyclerView.ViewHolder implements LoadThumbnailTask.ThumbnailTarget, MultiSelectRecyclerViewHolder<EvaInternal.MediaObject> {

  public final SelectionManager selectionManager;

  public final ImageView imageView;

  private final Context context;
  private final View checkView;
  private final View loadFailedView;
  private final ImageFadeAnimation fadeIn;

  public BaseContentViewHolder(Context context, View view, SelectionManager selectionManager) {
    super(view);
    this.context = context;
    this.selectionManager = selectionManager;
    // Creates the animation and view for fading local gallery items once they have finished loading.
    this.imageView = (ImageView) view.findViewById(R.id.local_media_item_image);
    this.checkView = view.findViewById(R.id.local_media_check);
    this.loadFailedView = view.findViewById(R.id.load_failed);
    View fadeImageView = (ImageView) view.findViewById(R.id.local_media_item_fade_image);
    this.fadeIn = new ImageFadeAnimation(imageView, (ImageView) fadeImageView);
    // When in multiselect mode a click on an item toggles its selection.
    // When outside of multiselect mode clicking on a filmstrip item opens the media in the viewer.
    view.setOnClickListener((v) -> {
      if (selectionManager.multiSelectModeActive) {
        selectionManager.toggleSelection(this);
      } else {
        this.onItemClick();
      }
    });
    // Shifting into multiselect mode by long click on an item, then selecting it.
    view.setOnLongClickListener((v) -> {
      selectionManager.startSelectionMode();
      selectionManager.selectItem(this);
      this.imageView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
      // Returning true consumes the long press, so the click listener does not also run and toggle
      // the just-selected item back off.
      return true;
    });
  }

  protected abstract void onItemClick();

  protected void clearExistingMedia() {
    // Cancels any running fade before the image is cleared; the load-failed marker is hidden here
    // because setThumbnail only ever shows it.
    this.fadeIn.cancel();
    this.imageView.setImageBitmap(null);
    this.imageView.setColorFilter(null);
    this.checkView.setVisibility(View.GONE);
    this.loadFailedView.setVisibility(View.GONE);
  }

  @Override
  public final void updateMultiSelectState(boolean multiSelectModeActive, boolean selected, boolean animated) {
    // Outside multiselect mode the check is hidden and any tint removed, whatever the selected
    // flag says.
    if (!multiSelectModeActive) {
      checkView.setVisibility(View.GONE);
      imageView.setColorFilter(null);
    } else {
      if (selected) {
        checkView.setBackgroundResource(R.drawable.quantum_ic_check_circle_white_24);
        // Selected items get the tint filter and a spoken description; unselected ones show an
        // empty circle and have no description.
        WifiStateCheck.setColorFilter(imageView, 1.0f, 0.55f);
        this.checkView.setContentDescription(this.context.getString(R.string.selected_description));
      } else {
        checkView.setBackgroundResource(R.drawable.quantum_ic_radio_button_unchecked_white_24);
        imageView.setColorFilter(null);
        this.checkView.setContentDescription(null);
      }
      checkView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public final Point getThumbnailSize() {
    Resources resources = this.context.getResources();
    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
    int width = displayMetrics.widthPixels;
    // Thumbnails are requested at the full display width and half that height, so a
    // 1080-pixel-wide screen asks for 1080 x 540.
    return new Point(width, width / 2);
  }

  @Override
  public final void setThumbnailLoadingPlaceholder() {}

  @Override
  public final void setThumbnail(Bitmap bitmap) {
    imageView.setImageBitmap(bitmap);
    // A null bitmap means loading failed: the image is cleared and the failure marker is shown.
    if (bitmap == null) {
      loadFailedView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public final void fadeInThumbnail(Bitmap bitmap) {
    this.fadeIn.start(bitmap);
  }

  public abstract void bind(Cursor cursor, EvaInternal.MultiSelectId multiSelectId);
}
