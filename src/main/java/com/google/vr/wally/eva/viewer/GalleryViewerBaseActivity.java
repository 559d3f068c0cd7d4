/*
 * Base activity for a Lullaby-driven VR gallery viewer that wires local media providers into the
 * native app and keeps it informed about media and camera changes. onCreate builds the video,
 * media-data and media providers. onBeforeNativeVrAppInitialized registers them with the registry
 * and creates the dispatcher and connection owner. onNativeVrAppInitialized then uses both to show
 * a media item named by the launch intent and to connect global event handlers, so it depends on
 * that earlier step. Stream subscriptions and the media provider share one CompositeDisposable,
 * which onDestroy disposes before disconnecting every callback, while onResume and onPause bracket
 * a view-time analytics event.
 */
package com.google.vr.wally.eva.viewer;

import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.util.LongSparseArray;
import android.view.WindowManager;

import com.google.android.apps.vr.common.utils.SomeArgs;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.logging.Vr$VREvent;
import com.google.vr.internal.lullaby.Dispatcher;
import com.google.vr.internal.lullaby.Event;
import com.google.vr.internal.lullaby.LullabyActivity;
import com.google.vr.internal.lullaby.Registry;
import com.google.vr.photos.core.CoreRegistrationHelper;
import com.google.vr.photos.core.NativeMedia;
import com.google.vr.photos.gallery.GalleryEventHelper;
import com.google.vr.photos.gallery.TabDefinition;
import com.google.vr.photos.io.IORegistrationHelper;
import com.google.vr.photos.io.NativeThumbnailProvider;
import com.google.vr.photos.video.VideoRegistrationHelper;
import com.google.vr.photos.video.exoprovider.RunnableEventHandler;
import com.google.vr.photos.viewer.ViewerRegistrationHelper;
import com.google.vr.vrcore.library.api.VrCoreLoader;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.Camera$WifiConnectionState;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.MediaCollectionProvider;
import com.google.vr.wally.eva.common.Platforms;
import com.google.vr.wally.eva.camera.CameraManager;
import com.google.vr.wally.eva.wifi.WifiNoopPolicy;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public abstract class GalleryViewerBaseActivity extends LullabyActivity {
  // Event logger tracking how long the viewer was in the foreground.
  public ViewAnalyticsEvent viewEventLogger;

  /**
   * When non-null, each onResume wraps it in a fresh ViewAnalyticsEvent; left null, no view time
   * is logged.
   */
  public Vr$VREvent.Eva.View viewEvent;

  /**
   * Created in onCreate and registered with the native registry in onBeforeNativeVrAppInitialized.
   */
  private EvaVideoProvider videoProvider;
  private EvaMediaDataProvider mediaDataProvider;

  /**
   * Also added to subscriptions, so it is disposed in onDestroy together with the stream
   * subscriptions.
   */
  public EvaMediaProvider mediaProvider;

  /**
   * Null until onBeforeNativeVrAppInitialized runs, which is why onDestroy checks it before
   * disconnecting.
   */
  public Dispatcher dispatcher;

  /**
   * Groups every global connection made in onNativeVrAppInitialized so onDestroy can drop them
   * together; its lock guards the destroyed flag and the wait below.
   */
  private Dispatcher.Owner connectionsOwner;

  public final CompositeDisposable subscriptions = new CompositeDisposable();

  @Override
  protected void onDestroy() {
    // Disconnect observables tied to the Activity.
    subscriptions.dispose();

    // Disconnect lullaby connections from callbacks.
    Dispatcher dispatcher = this.dispatcher;
    // Read into locals once so the null checks and the disconnect work on the same pair.
    Dispatcher.Owner connectionsOwner = this.connectionsOwner;
    // Both stay null if the native app never reached onBeforeNativeVrAppInitialized, leaving
    // nothing to disconnect.
    if (dispatcher != null && connectionsOwner != null) {
      synchronized (connectionsOwner.lock) {
        // An owner already marked destroyed has no connections left to remove.
        if (!connectionsOwner.destroyed) {
          if (Looper.myLooper() != Looper.getMainLooper()) {
            // Hand the disconnect over to the main thread and wait until every callback is
            // disconnected.
            SomeArgs args = SomeArgs.obtain();
            args.arg1 = dispatcher;
            args.arg2 = connectionsOwner;
            Message message = Message.obtain(Dispatcher.mainThreadHandler, 3, args);
            // The message carries the dispatcher and owner in args; sending it at the front of the
            // queue keeps it from waiting behind pending main-thread work.
            Dispatcher.mainThreadHandler.sendMessageAtFrontOfQueue(message);

            // Snapshot every callback across all entities into one flat array, counting first to
            // size it; two entities with 3 and 2 callbacks give an array of 5.
            int entityCount = connectionsOwner.entityEventCallbacks.size();
            int callbackCount = 0;
            for (int i = 0; i < entityCount; i++) {
              callbackCount += connectionsOwner.entityEventCallbacks.valueAt(i).size();
            }
            Dispatcher.EventCallback[] callbacks = new Dispatcher.EventCallback[callbackCount];
            int next = 0;
            for (int i = 0; i < entityCount; i++) {
              LongSparseArray<Dispatcher.EventCallback> entityCallbacks =
                  connectionsOwner.entityEventCallbacks.valueAt(i);
              int entityCallbackCount = entityCallbacks.size();
              for (int j = 0; j < entityCallbackCount; j++) {
                callbacks[next++] = entityCallbacks.valueAt(j);
              }
            }

            // Blocks until every snapshotted callback reports disconnected, rechecking after each
            // wake on the owner's lock; wait releases the lock so the main thread can do the
            // disconnecting. With zero callbacks the loop exits at once.
            while (true) {
              boolean allDisconnected = true;
              for (int i = 0; i < callbackCount; i++) {
                if (!callbacks[i].disconnected) {
                  allDisconnected = false;
                  break;
                }
              }
              if (allDisconnected) {
                break;
              }
              try {
                connectionsOwner.lock.wait();
              } catch (InterruptedException e) {
                // Restores the interrupt flag; the loop keeps waiting either way.
                Thread.currentThread().interrupt();
              }
            }
          } else {
            // Already on the main thread, so the disconnect runs directly with no message or
            // waiting.
            dispatcher.mainThreadDisconnectAll(connectionsOwner);
          }
        }
      }
    }

    // Continue cleaning up the Activity.
    super.onDestroy();
  }

  /**
   * True only when the VR gallery feature is callable on this platform.
   */
  public static boolean galleryEnabled() {
    return Platforms.FEATURE_VR_GALLERY.isCallable();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    WindowManager.LayoutParams params = getWindow().getAttributes();
    // Sets full window brightness, 1f being the top of the 0 to 1 range, while this window is
    // shown.
    params.screenBrightness = 1f;
    getWindow().setAttributes(params);

    videoProvider = new EvaVideoProvider(getApplicationContext(), false, false);
    mediaDataProvider = new EvaMediaDataProvider(getApplicationContext());
    mediaProvider = new EvaMediaProvider(this);
    subscriptions.add(mediaProvider);

    // The close button simply finishes the activity.
    setOnCloseButtonListener(this::finish);
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Start tracking view time now that we are in the foreground.
    if (viewEvent != null) {
      viewEventLogger = new ViewAnalyticsEvent(viewEvent);
    }
  }

  /**
   * Finds the first tab whose query equals the given string and asks the gallery to switch to it
   * by index; with tabs queried local, remote, a query of remote sends tab_index 1. A query
   * matching no tab sends nothing.
   */
  final void selectTabForQuery(String query) {
    int index = Iterables.indexOf(mediaProvider.getTabs(), tab -> tab.query().equals(query));
    if (index == -1) {
      // Tab not found.
      return;
    }
    Event selectEvent = new Event("vr_photos::gallery::ChangeTabEvent");
    selectEvent.set("tab_index", index);
    dispatcher.send(selectEvent);
  }

  @Override
  public final void onNativeVrAppInitialized(long nativeAppRef) {
    super.onNativeVrAppInitialized(nativeAppRef);
    // If the activity was started with a data URI and type, immediately attempt to show the
    // selected media item.
    boolean mediaRequested = false;
    Uri userIdentifier = getIntent().getData();
    String mimeType = getIntent().getType();
    NativeMedia selectedMedia = null;
    // Both the data URI and the MIME type are required; the MIME type only chooses VIDEO or PHOTO
    // through WifiNoopPolicy.isVideo.
    if (userIdentifier != null && mimeType != null) {
      selectedMedia =
          NativeMedia.builder()
              .setIdentifier(userIdentifier)
              .setCategory(
                  WifiNoopPolicy.isVideo(mimeType)
                      ? NativeMedia.Category.VIDEO
                      : NativeMedia.Category.PHOTO)
              .build();
    }

    if (selectedMedia != null) {
      mediaRequested = true;
      // The query string comes from the intent through the registered collection factory, goes
      // into the show event and selects the matching tab; missing position and count extras
      // default to 0.
      String queryString = InstanceMap.get(MediaCollectionProvider.Factory.class).getQueryString(getIntent());
      GalleryEventHelper.sendShowMediaEvent(dispatcher, selectedMedia, queryString,
          getIntent().getIntExtra("CONTENT_POSITION", 0),
          getIntent().getIntExtra("TOTAL_MEDIA_COUNT", 0));
      selectTabForQuery(queryString);
    }

    // The VrCoreLoader runs on each media-view start and is handed whether a media item was
    // requested at launch.
    dispatcher.connectGlobal(
        connectionsOwner,
        "vr_photos::gallery::OnMediaViewStartedEvent",
        new RunnableEventHandler(
            new VrCoreLoader(this, mediaRequested)));

    // Once the UI exists, publish the tabs and keep it informed about media and camera changes.
    dispatcher.connectGlobal(
        connectionsOwner,
        "vr_photos::gallery::OnUiCreatedEvent",
        new RunnableEventHandler(
            () -> {
              // Tabs are published only once the UI exists, so the later tab selection has a list
              // to index into.
              GalleryEventHelper.sendUpdateTabsEvent(
                  dispatcher,
                  Iterables.toArray(mediaProvider.getTabs(), TabDefinition.class));

              String initialTabQuery = getIntent().getStringExtra("INITIAL_TAB_QUERY");
              if (initialTabQuery != null) {
                selectTabForQuery(initialTabQuery);
              }

              // Merges every media collection's stream into one and, for each emission, tells the
              // UI that the collection with that query string changed.
              subscriptions.add(
                  Flowable.merge(Lists.transform(
                      mediaProvider.mediaCollections,
                      MediaCollectionObservableMapper.INSTANCE))
                      .subscribe(
                          collection -> {
                            String queryString =
                                ((MediaCollectionProvider) collection).getQueryString();
                            Event updateEvent =
                                new Event("vr_photos::gallery::NotifyMediaChangedEvent");
                            updateEvent.set("query", queryString);
                            dispatcher.send(updateEvent);
                          }));

                          // Follows the active camera: switchMap keeps only the latest camera's
                          // Wi-Fi state, an absent camera counts as DISCONNECTED, and LATEST keeps
                          // only the newest camera change under backpressure.
                          subscriptions
                              .add(InstanceMap.get(CameraManager.class)
                                  .activeCameraObservable
                                  .toFlowable(BackpressureStrategy.LATEST)
                                  .switchMap(
                                      activeCamera ->
                                          activeCamera.isPresent()
                                              ? activeCamera.get().getWifiConnectionState()
                                              : Flowable.just(
                                                  Camera$WifiConnectionState.DISCONNECTED))
                                  .observeOn(
                                      AndroidSchedulers.mainThread())
                                  .subscribe(
                                      connectedState -> {
                                        // Only CONNECTED marks remote content available; every
                                        // other state, including no camera, marks it unavailable.
                                        boolean isAvailable =
                                            connectedState
                                                == Camera$WifiConnectionState.CONNECTED;

                                        // A new Dispatcher over the same registry is built for
                                        // each emission.
                                        Dispatcher cameraMetaDispatcher = new Dispatcher(getRegistry());

                                        String unavailabilityTitle =
                                            lullabyStringFromMessageId(com.google.vr.eva.R.string.camera_content_unavailable_title);
                                        String unavailabilityBody =
                                            lullabyStringFromMessageId(com.google.vr.eva.R.string.camera_content_unavailable_body);

                                        Event event = new Event("vr_photos::gallery::QueryAvailabilityEvent");

                                        // Availability is always reported for the remote query,
                                        // with the localized title and body explaining why it may
                                        // be missing.
                                        event.set("query", "remote");
                                        event.set("is_available", isAvailable);

                                        if (unavailabilityTitle != null) event.set("explanation_title", unavailabilityTitle);
                                        if (unavailabilityBody != null) event.set("explanation_body", unavailabilityBody);

                                        cameraMetaDispatcher.send(event);
                                      }));
                                        }));
  }

  @Override
  protected void onPause() {
    // Finish tracking view time now that we are in the background.
    if (viewEventLogger != null) {
      // Ends the current view-time event and clears it so the next onResume starts a new one.
      viewEventLogger.finish();
      viewEventLogger = null;
    }

    super.onPause();
  }

  @Override
  public final void onBeforeNativeVrAppInitialized(long nativeAppRef) {
    super.onBeforeNativeVrAppInitialized(nativeAppRef);

    // Providers must be registered before the native app starts; the dispatcher and owner are also
    // created here so they exist when onNativeVrAppInitialized runs.
    Registry registry = getRegistry();
    VideoRegistrationHelper.register(registry, videoProvider);
    CoreRegistrationHelper.register(registry, mediaDataProvider);
    ViewerRegistrationHelper.registerAndroidStringLocalizer(registry);
    IORegistrationHelper.registerUncached(registry, mediaProvider);
    IORegistrationHelper.register(registry, new EvaAvatarProvider());
    IORegistrationHelper.register(registry, InstanceMap.get(NativeThumbnailProvider.class));
    IORegistrationHelper.register(registry, new EvaAccountManager());

    // The generated config is applied after the registrations and before the dispatcher is built.
    setConfig(EvaConfigGenerator.generateConfig());

    dispatcher = new Dispatcher(registry);
    connectionsOwner = new Dispatcher.Owner();
  }

  /**
   * Prefixes the localized text with a single quote, so Hello becomes 'Hello; the builder capacity
   * is the text length plus that one character.
   */
  final String lullabyStringFromMessageId(int messageId) {
    String localizedString = getResources().getString(messageId);
    return new StringBuilder(String.valueOf(localizedString).length() + 1)
        .append('\'')
        .append(localizedString)
        .toString();
  }
}
