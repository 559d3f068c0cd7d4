/*
 * Binds one MediaStore cursor row to a gallery tile. bind turns the row into a media object, fills
 * the duration label and its spoken text, shows the label only for videos, and hands this holder
 * to a background thumbnail task. Clicks, filename, timestamp and media-object lookups then read
 * the fields bind left behind, and clearExistingMedia resets them before each new binding. Methods
 * that touch this state are synchronized on the holder, so calls from another thread, such as the
 * thumbnail task, see one whole binding rather than a half-updated one.
 */
package com.google.vr.wally.eva.gallery;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.vr.eva.R;
import com.google.vr.wally.EvaInternal;
import com.google.vr.wally.eva.FlatViewerActivity;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr.wally.eva.common.BackgroundExecutorProvider;
import com.google.vr.wally.eva.common.DurationFormat;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.gallery.selection.SelectionManager;
import com.google.vr.wally.eva.wifi.WifiNoopPolicy;
import com.google.vr180.CameraApi$Media;
import com.google.vr180.common.media.MediaStoreUtil;

import org.joda.time.Duration;
import org.joda.time.Period;

/** ViewHolder class for the MediaStore thumbnails. */
public final class LocalContentViewHolder extends BaseContentViewHolder {

  private final Context context;
  private final LocalThumbnailLoader thumbnailLoader;
  private final TextView durationTextView;
  private final View itemImageView;
  private final View durationLayout;

  private int currentPosition;
  private CameraApi$Media currentMedia;
  private EvaInternal.MediaObject currentMediaObject;
  private Uri contentUri;
  private EvaInternal.MultiSelectId currentMediaId;

  public LocalContentViewHolder(
      Context context,
      View itemView,
      LocalThumbnailLoader thumbnailLoader,
      SelectionManager selectionManager) {
    super(context, itemView, selectionManager);
    this.context = context;
    this.thumbnailLoader = thumbnailLoader;

    itemImageView = itemView.findViewById(R.id.local_media_item_image);
    durationTextView = (TextView) itemView.findViewById(R.id.local_media_item_duration);
    durationLayout = itemView.findViewById(R.id.local_media_item_duration_layout);
  }

  @Override
  public final synchronized void bind(Cursor cursor, EvaInternal.MultiSelectId mediaId) {
    // The early return works because clearExistingMedia nulls currentMediaId, so only an unchanged
    // id skips the reload. mediaId itself must be non-null, since equals is called on it.
    if (mediaId.equals(currentMediaId)) {
      // Avoid double-binding the same item.
      return;
    }
    // Clearing first also nulls currentMediaId, so a row that fails the media check below still
    // leaves no earlier item's media reachable.
    clearExistingMedia();

    this.currentPosition = cursor.getPosition();
    this.currentMediaId = mediaId;
    this.currentMediaObject = LocalContentMediaCollectionProvider.toMediaObject(cursor);
    this.contentUri = Uri.parse(currentMediaObject.getUri());

    // A row without media keeps its id but drops the object and URI. currentMedia stays null, so
    // clicks are ignored, the filename is "" and the timestamp is 0, and a rebind with the same id
    // still returns early.
    if (!currentMediaObject.hasMedia()) {
      currentMediaObject = null;
      contentUri = null;
      return;
    }
    CameraApi$Media media = currentMediaObject.getMedia();
    this.currentMedia = media;
    itemImageView.setContentDescription(ClockSkewProvider$Unknown.getDescription(context, media));

    // Duration.toPeriod splits milliseconds into time fields: for example, 90500 ms becomes 1
    // minute, 30 seconds and 500 millis before formatting.
    Period duration = Duration.millis(media.getDuration()).toPeriod();
    durationTextView.setText(DurationFormat.formatElapsedRecordingTime(duration));
    durationTextView.setContentDescription(
        DurationFormat.formatElapsedRecordingTimeTalkback(context, duration));
    if (WifiNoopPolicy.isVideo(media)) {
      durationLayout.setVisibility(View.VISIBLE);
    } else {
      // INVISIBLE keeps the layout space the label takes, unlike GONE.
      durationLayout.setVisibility(View.INVISIBLE);
    }
    // Load the thumbnail in the background.
    new LoadLocalThumbnailTask(thumbnailLoader.context, thumbnailLoader.cacheDir, this)
        .executeOnExecutor(InstanceMap.get(BackgroundExecutorProvider.class).executor);
  }

  @Override
  public final synchronized void onItemClick() {
    // A click before any bind, or on a row without media, does nothing.
    if (currentMedia == null) {
      return;
    }
    Intent intent = new Intent(context, FlatViewerActivity.class);
    intent.setDataAndType(
        contentUri, MediaStoreUtil.getMimeType(getMediaFilename()));
    // The position is the cursor row recorded at bind time, not the adapter position at click
    // time.
    intent.putExtra("CONTENT_POSITION", currentPosition);
    context.startActivity(intent);
  }

  @Override
  public final synchronized String getMediaFilename() {
    // Returning "" when unbound means the MIME lookup and the thumbnail cache key are never given
    // null.
    return currentMedia == null ? "" : currentMedia.getFilename();
  }

  @Override
  public final String getThumbnailCacheFilename() {
    // This method is not synchronized itself, but it reads the filename through a synchronized
    // getter.
    return ClockSkewProvider$Unknown.getThumbnailCacheKeyForLocalFile(getMediaFilename());
  }

  @Override
  public final synchronized long getTimestamp() {
    return currentMedia == null ? 0 : currentMedia.getTimestamp();
  }

  @Override
  public final EvaInternal.MediaObject getMediaObject() {
    return getCurrentMediaObject();
  }

  private final synchronized EvaInternal.MediaObject getCurrentMediaObject() {
    return currentMediaObject;
  }

  @Override
  protected final synchronized void clearExistingMedia() {
    // currentMediaObject is not reset here. bind overwrites it on every new id.
    super.clearExistingMedia();
    durationTextView.setText("");
    currentMedia = null;
    currentMediaId = null;
    contentUri = null;
  }
}
