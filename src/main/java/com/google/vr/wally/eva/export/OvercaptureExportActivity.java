/*
 * Lets the user frame a crop region over media rendered in a GL surface view and export that
 * region as a JPEG, then either share it or return a view intent to the caller. onCreate loads the
 * media named by the launching intent and wires the aspect-ratio popup and portrait toggle, which
 * both reshape the crop view through updateAspectRatio. The save button picks a unique output
 * file, sizes the photo and scales the crop rectangle, then queues a GlPhotoExporter on the
 * surface view. Export completion is handled on the main thread, and the subscriptions that carry
 * it are disposed in onDestroy.
 */
package com.google.vr.wally.eva.export;

import android.graphics.Point;
import android.graphics.Rect;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.google.common.logging.Vr$VREvent;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr.wally.eva.common.analytics.BaseAnalyticsEvent;
import com.google.vr.wally.eva.communication.bluetooth.BluetoothApiEndpointFactory;
import com.google.vr.wally.eva.flatviewer.FlatViewerSurfaceView;
import com.google.vr.wally.eva.flatviewer.GlPhotoExporter;
import com.google.vr180.common.logging.Log;
import com.google.vr180.common.media.MediaStoreUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;

/** Activity for controlling export of an overcapture asset. */
public class OvercaptureExportActivity extends AppCompatActivity {
  /** A class for user to specify crop region. */
  public CropRegionView cropRegionView;
  /** A surface view for rendering the asset. */
  public FlatViewerSurfaceView glSurfaceView;

  private View portraitToggle;

  /**
   * Holds every export subscription so that onDestroy can cancel them together.
   */
  public final CompositeDisposable subscriptions = new CompositeDisposable();

  /** The landscape-appropriate aspect ratio. */
  public float landscapeAspectRatio = 1.0f;

  /** Whether the current aspect ratio is portrait. */
  public boolean isPortrait = false;

  /** Returns true if the "Share" button was pressed instead of "Save" when launching. */
  final boolean isShare() {
    // The share or save mode is read from the launching intent each time, so the button label,
    // output directory, analytics action and completion path always agree.
    Intent startIntent = getIntent();

    // A missing extra makes getStringExtra return null, and calling equals on the literal turns
    // that into false (save mode) instead of throwing.
    return "com.google.vr.wally.eva.wigglegram_launcher_share"
        .equals(startIntent.getStringExtra("EXTRA_WIGGLEGRAM_LAUNCHER"));
  }

  /**
   * Handles the logical changes necessary to change aspect ratio / orientation.
   *
   * <p>Should be called when those attributes change.
   */
  final void updateAspectRatio() {
    // At 1:1, swapping orientation gives the same ratio, so the toggle is disabled; isPortrait
    // keeps its value for when a non-square ratio is picked again.
    portraitToggle.setEnabled(landscapeAspectRatio != 1.0f);

    // Portrait uses the inverse ratio, for example 16:9 gives 16/9 ≈ 1.78 in landscape and 9/16 =
    // 0.5625 in portrait.
    cropRegionView.aspectRatio = isPortrait ? 1.0f / landscapeAspectRatio : landscapeAspectRatio;
    // Forces the crop view to redraw with the new ratio.
    cropRegionView.invalidate();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.overcapture_export_activity);

    Toolbar toolbar = findViewById(R.id.overcapture_export_toolbar);
    // Overwrite any preset label with an empty string.
    toolbar.setTitle("");
    setSupportActionBar(toolbar);
    ActionBar actionBar = getDelegate().getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setHomeAsUpIndicator(R.drawable.quantum_ic_close_white_24);
    actionBar.setHomeButtonEnabled(true);
    actionBar.setDisplayShowTitleEnabled(false);

    glSurfaceView = (FlatViewerSurfaceView) findViewById(R.id.render_surface);
    // The launching intent also identifies the source file name used for the export name below.
    glSurfaceView.loadMedia(getIntent());

    cropRegionView = findViewById(R.id.crop_region);

    findViewById(R.id.aspect_ratio)
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                PopupMenu popup = new PopupMenu(OvercaptureExportActivity.this, view);
                Menu popupMenu = popup.getMenu();
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.aspect_ratio_popup_menu, popupMenu);
                popup.setOnMenuItemClickListener(
                    new PopupMenu.OnMenuItemClickListener() {
                      @Override
                      public boolean onMenuItemClick(MenuItem menuItem) {
                        if (menuItem.getItemId() == R.id.aspect_ratio_1_1) {
                          landscapeAspectRatio = 1.0f;
                        } else if (menuItem.getItemId() == R.id.aspect_ratio_4_3) {
                          landscapeAspectRatio = 4.0f / 3.0f;
                        } else if (menuItem.getItemId() == R.id.aspect_ratio_16_9) {
                          landscapeAspectRatio = 16.0f / 9.0f;
                        }
                        // Any other menu item leaves the ratio unchanged but still refreshes the
                        // views.
                        updateAspectRatio();
                        return true;
                      }
                    });
                popup.show();
              }
            });

    portraitToggle = findViewById(R.id.landscape_portrait_toggle);
    portraitToggle.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            isPortrait = !isPortrait;
            updateAspectRatio();
          }
        });

    Button saveButton = findViewById(R.id.save_button);
    saveButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Share exports go to a cache directory, while saves go to the regular 2D export
            // directory.
            File exportDir = isShare() ? ClockSkewProvider$Unknown.get2dExportCacheDir(getApplicationContext()) : ClockSkewProvider$Unknown.get2dExportDir();
            String srcFile = BluetoothApiEndpointFactory.getInputFilename(getApplicationContext(), getIntent());
            // Strips the seven-character ".vr.jpg" suffix, so "IMG_1.vr.jpg" becomes "IMG_1" and
            // exports as "IMG_1.jpg".
            if (srcFile.endsWith(".vr.jpg")) {
              srcFile = srcFile.substring(0, srcFile.length() - 7);
            }
            String exportName = String.valueOf(srcFile).concat(".jpg");
            File exportFile = new File(exportDir, exportName);
            int i = 1;
            // Appends a counter until the name is free, for example "IMG_1.jpg", then
            // "IMG_1_1.jpg", then "IMG_1_2.jpg", so an existing export is never overwritten.
            while (exportFile.exists()) {
              exportName = srcFile + "_" + i + ".jpg";
              exportFile = new File(exportDir, exportName);
              ++i;
            }
            final File outputFile = exportFile;
            // Width is the larger of the on-screen width and the frame-grab width, and height
            // keeps the view's proportions. For example, a 1080x1920 view with a 2160 frame-grab
            // width gives 2160x3840.
            int targetWidth = Math.max(glSurfaceView.getWidth(), glSurfaceView.getFrameGrabWidth());
            Point photoSize = new Point(targetWidth, (int) (glSurfaceView.getHeight() * (targetWidth / (double) glSurfaceView.getWidth())));
            // Keep the photo within the GL max texture size, falling back to 2048 when unknown.
            int[] result = new int[1];
            GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, result, 0);
            int maxTextureSize = result[0] == 0 ? 2048 : result[0];
            // The longer side is clamped to the limit and the other side is scaled to match. With
            // a 2048 limit, 2160x3840 becomes 1152x2048.
            if (photoSize.x >= maxTextureSize || photoSize.y >= maxTextureSize) {
              if (photoSize.x > photoSize.y) {
                photoSize = new Point(maxTextureSize, (photoSize.y * maxTextureSize) / photoSize.x);
              } else {
                photoSize = new Point((photoSize.x * maxTextureSize) / photoSize.y, maxTextureSize);
              }
            }
            // The crop rectangle is in view pixels, so it is scaled by the photo-to-view width
            // ratio. In the example above that ratio is 1152/1080 ≈ 1.067.
            double scale = photoSize.x / (double) glSurfaceView.getWidth();
            Rect region = cropRegionView.getActiveRegion();
            // Rect fields are ints, so each compound multiply truncates the scaled value back to
            // an int.
            region.top *= scale;
            region.bottom *= scale;
            region.left *= scale;
            region.right *= scale;
            final GlPhotoExporter exporter = new GlPhotoExporter(outputFile, photoSize.x, photoSize.y, region, 90);
            OvercaptureExportActivity overcaptureExportActivity = OvercaptureExportActivity.this;
            // Queues the exporter on the surface view, and the result arrives through
            // exporter.exportCompleteSubject.
            overcaptureExportActivity.glSurfaceView.photoExporters.add(exporter);
            // observeOn moves the callbacks onto the main thread, because they touch views, start
            // activities and finish this one.
            overcaptureExportActivity.subscriptions.add(exporter.exportCompleteSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
              @Override
              public void run() {
                final OvercaptureExportActivity activity = OvercaptureExportActivity.this;
                // Registers the new file with the media store so that it can be found and resolved
                // to a content URI.
                MediaStoreUtil.updateFile(activity, outputFile);
                // Records a 2D photo export event, tagged as a share or a save to match the launch
                // mode.
                new BaseAnalyticsEvent(Vr$VREvent.Eva.ExportMedia.Type.EXPORT_MEDIA_TYPE_2D_PHOTO,
                    isShare() ? Vr$VREvent.Eva.ExportMedia.Action.EXPORT_MEDIA_ACTION_SHARE
                        : Vr$VREvent.Eva.ExportMedia.Action.EXPORT_MEDIA_ACTION_SAVE,
                    Vr$VREvent.Eva.ExportMedia.FailureType.EXPORT_MEDIA_FAILED_UNKNOWN).finish();
                if (isShare()) {
                  Context context = getApplicationContext();
                  // The authority string must match a FileProvider declared for the app, otherwise
                  // getUriForFile cannot resolve the cache file.
                  Uri contentUri = FileProvider.getUriForFile(context, "com.google.vr.wally.eva.FileProvider", outputFile);
                  Intent shareIntent = new Intent("android.intent.action.SEND");
                  shareIntent.setType("image/jpeg");
                  shareIntent.putExtra("android.intent.extra.STREAM", contentUri);
                  // The activity stays open after sharing, so the user can export again.
                  startActivity(Intent.createChooser(shareIntent, ""));
                } else {
                  Context context = OvercaptureExportActivity.this;
                  // Viewing uses the media store content URI of the saved file, not a FileProvider
                  // URI.
                  Uri videoUri = MediaStoreUtil.getFileContentUri(context, outputFile.getPath());
                  Intent openIntent = new Intent("android.intent.action.VIEW");
                  openIntent.setDataAndType(videoUri, "image/jpeg");
                  openIntent.putExtra("snackbar_title", activity.getString(R.string.export_save_snackbar));
                  // The caller receives the view intent and the snackbar title.
                  activity.setResult(RESULT_OK, openIntent);
                  activity.finish();
                }
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) {
                Log.e("OvercaptureExportActivity", "Export failure", throwable);
                Context context = OvercaptureExportActivity.this;
                // On failure the activity stays open, so the user can retry the export.
                Toast.makeText(context, context.getString(R.string.export_photo_failure), 0).show();
              }
            }));
          }
        });
    // In share mode the same button triggers the export flow, so only its label changes.
    if (isShare()) {
      saveButton.setText(R.string.action_share);
    }

    // The initial call disables the toggle for the default 1:1 ratio and gives the crop view a
    // matching shape.
    updateAspectRatio();
  }

  @Override
  public void onDestroy() {
    // Disposing stops any pending export callback from finishing or starting activities after this
    // one is destroyed.
    subscriptions.dispose();
    super.onDestroy();
  }
}
