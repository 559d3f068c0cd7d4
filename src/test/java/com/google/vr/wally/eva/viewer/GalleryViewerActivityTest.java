/*
 * Opens GalleryViewerActivity on the newer of two downloaded photos and inspects what it hands the
 * VR engine, read through ViewerEngine.of on the activity's registry. The test waits until the
 * thumbnail provider is set, then uses a Dispatcher on the same registry to send the UI-created
 * event and capture the tabs update. It then checks the local collection's count and order and
 * that media data equals the downloaded file's bytes. Last, it checks that thumbnails come back at
 * the requested size when asked for from another thread.
 */
package com.google.vr.wally.eva.viewer;

import static com.google.vr.wally.eva.DownloadedMedia.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import com.google.vr.eva.R;
import com.google.vr.internal.lullaby.Dispatcher;
import com.google.vr.internal.lullaby.Event;
import com.google.vr.photos.core.NativeMedia;
import com.google.vr.photos.gallery.TabDefinition;
import com.google.vr.photos.io.NativeMediaProvider.NativeQueryOptions;
import com.google.vr.wally.eva.DownloadedMedia;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.ViewerEngine;

/** What the VR gallery hands its engine: the app's tabs, media, media bytes, thumbnails, player. */
@RunWith(RobolectricTestRunner.class)
public class GalleryViewerActivityTest {
  @Test
  public void engineGetsTheDownloadedMediaThroughTheAppsProviders() throws Exception {
    DownloadedMedia media = new DownloadedMedia();
    // The second argument orders the photos: the query below expects the one given 2_000_000L
    // first.
    Uri older = media.photo("IMG_1.vr.jpg", 1_000_000L);
    Uri newer = media.photo("IMG_2.vr.jpg", 2_000_000L);
    // The extras place the opened photo at position 0 of 2.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryViewerActivity.class)
        .setDataAndType(newer, "image/jpeg").putExtra("CONTENT_POSITION", 0).putExtra("TOTAL_MEDIA_COUNT", 2);
    GalleryViewerActivity gallery =
        Robolectric.buildActivity(GalleryViewerActivity.class, intent).setup().get();
    // Polled because the registry and its providers are filled in after setup returns; the
    // thumbnail provider is the one waited on.
    waitFor(() -> gallery.getRegistry() != null && ViewerEngine.of(gallery.getRegistry()).thumbnails != null);
    ViewerEngine engine = ViewerEngine.of(gallery.getRegistry());
    assertTrue(engine.video instanceof EvaVideoProvider);

    // The engine's UI comes up and is given one tab per collection.
    AtomicReference<TabDefinition[]> tabs = new AtomicReference<>();
    Dispatcher dispatcher = new Dispatcher(gallery.getRegistry());
    // The listener is connected before OnUiCreatedEvent is sent, so the tabs reply cannot be
    // missed.
    dispatcher.connectGlobal(new Dispatcher.Owner(), "vr_photos::gallery::UpdateTabsEvent",
        event -> tabs.set((TabDefinition[]) event.values.get("tabs")));
    dispatcher.send(new Event("vr_photos::gallery::OnUiCreatedEvent"));
    waitFor(() -> tabs.get() != null);
    assertEquals("local", tabs.get()[0].query());
    // The label is expected as a single quote followed by the local media string.
    assertEquals("'" + gallery.getString(R.string.local_media_label), tabs.get()[0].label());

    waitFor(() -> engine.media.getMediaCount("local") == 2);
    // Reads the whole local collection; the newer photo must come first.
    List<NativeMedia> items = engine.media.loadMedia("local", new NativeQueryOptions(-1, 0));
    assertEquals(newer, items.get(0).getIdentifier(Uri.class));
    assertEquals(older, items.get(1).getIdentifier(Uri.class));
    assertEquals(NativeMedia.Category.PHOTO, items.get(1).category);
    // The older photo must load as a PHOTO, 400 wide.
    assertEquals(400, items.get(1).width);

    File file = new File(ClockSkewProvider$Unknown.getDownloadDir(), "IMG_1.vr.jpg");
    assertArrayEquals(Files.readAllBytes(file.toPath()), engine.data.getMediaData(items.get(1)));

    // The engine asks for thumbnails off the main thread and waits for them.
    AtomicReference<Bitmap> thumbnail = new AtomicReference<>();
    // Runs getThumbnail on its own thread because the engine calls it off the main thread and it
    // waits for the bitmap; the test thread stays free to poll.
    new Thread(() -> thumbnail.set(engine.thumbnails.getThumbnail(items.get(1), 100, 50))).start();
    waitFor(() -> thumbnail.get() != null);
    // The bitmap must have exactly the requested 100 by 50 size.
    assertEquals(100, thumbnail.get().getWidth());
    assertEquals(50, thumbnail.get().getHeight());
  }
}
