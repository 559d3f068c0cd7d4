/*
 * Runs the VR viewer screen on the Lullaby framework through its lifecycle. onCreate sets full
 * screen brightness and creates the video and media providers, which
 * onBeforeNativeVrAppInitialized then registers in the registry along with the config. Once the
 * native app is initialized, UI entities are created and the next/previous buttons are wired both
 * ways: the navigator's availability streams enable or disable the buttons, and button clicks move
 * the position by one. The navigator is built later on the main thread, so navigation checks it
 * for null. One analytics event covers each stretch between resume and pause, and each navigation.
 * All subscriptions are collected in one CompositeDisposable that onDestroy disposes.
 */
package com.google.vr.wally.eva.viewer;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import com.google.common.logging.Vr$VREvent;
import com.google.vr.internal.lullaby.BaseEntity;
import com.google.vr.internal.lullaby.Dispatcher;
import com.google.vr.internal.lullaby.Event;
import com.google.vr.internal.lullaby.LullabyActivity;
import com.google.vr.internal.lullaby.Registry;
import com.google.vr.ndk.base.GvrApi;
import com.google.vr.photos.core.CoreRegistrationHelper;
import com.google.vr.photos.video.VideoRegistrationHelper;
import com.google.vr.photos.viewer.ViewerRegistrationHelper;
import com.google.vr180.common.logging.Log;

import io.reactivex.disposables.CompositeDisposable;

public abstract class ViewerBaseActivity extends LullabyActivity {
    private EvaMediaDataProvider mediaDataProvider;
    /**
     * Null until the task posted in onNativeVrAppInitialized runs.
     */
    public ViewerNavigator viewerNavigator;
    private EvaVideoProvider videoProvider;
    private ViewAnalyticsEvent viewerAnalyticsEvent;
    /**
     * Shared with the navigator, which adds its media collection provider here, so onDestroy
     * disposes that provider as well.
     */
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // A screenBrightness of 1.0f asks for full brightness while this window is shown.
        attributes.screenBrightness = 1.0f;
        getWindow().setAttributes(attributes);
        this.videoProvider = new EvaVideoProvider(getApplicationContext(), false, false);
        this.mediaDataProvider = new EvaMediaDataProvider(getApplicationContext());
        // The close button simply finishes the activity.
        setOnCloseButtonListener(this::finish);
    }

    @Override
    public final void onBeforeNativeVrAppInitialized(long nativeAppRef) {
        super.onBeforeNativeVrAppInitialized(nativeAppRef);
        Registry registry = getRegistry();
        // Relies on onCreate having created both providers before native initialization starts.
        VideoRegistrationHelper.register(registry, this.videoProvider);
        CoreRegistrationHelper.register(registry, this.mediaDataProvider);
        ViewerRegistrationHelper.registerAndroidStringLocalizer(registry);
        setConfig(EvaConfigGenerator.generateConfig());
    }

    @Override
    public final void onNativeVrAppInitialized(long nativeAppRef) {
        super.onNativeVrAppInitialized(nativeAppRef);
        Registry registry = getRegistry();
        // The controller and laser entities are created only on a Daydream viewer.
        BaseEntity.create(registry, "load_failed_toast_trigger");
        if (isCurrentViewerTypeDaydream()) {
            BaseEntity.create(registry, "generic-controller");
            BaseEntity.create(registry, "laser");
        }
        new Dispatcher(registry).send(new Event("vr_photos::viewer::EnableUIEvent"));
        // Posted to the main looper, so the navigator does not exist yet when the click
        // subscriptions below are made, and navigateByDelta must tolerate a null navigator.
        this.mainHandler.post(() -> {
            this.viewerNavigator = new ViewerNavigator(this, getRegistry(), this.subscriptions);
            // BehaviorSubjects replay their latest value, so each subscriber at once receives the
            // current enabled state and sends the matching enable or disable event.
            this.subscriptions.add(this.viewerNavigator.hasNextMedia.subscribe(hasNext -> {
                Registry registry2 = getRegistry();
                new Dispatcher(registry2).send(hasNext ? new Event("vr_photos::viewer::NextButtonEnableEvent") : new Event("vr_photos::viewer::NextButtonDisableEvent"));
            }));
            this.subscriptions.add(this.viewerNavigator.hasPreviousMedia.subscribe(hasPrevious -> {
                Registry registry2 = getRegistry();
                new Dispatcher(registry2).send(hasPrevious ? new Event("vr_photos::viewer::PreviousButtonEnableEvent") : new Event("vr_photos::viewer::PreviousButtonDisableEvent"));
            }));
        });
        // Next moves by +1 and previous moves by -1 from the current position.
        this.subscriptions.add(EvaViewerHelper.connectGlobalEvent(registry, "vr_photos::viewer::NextButtonClickEvent").subscribe(event -> navigateByDelta(1)));
        this.subscriptions.add(EvaViewerHelper.connectGlobalEvent(registry, "vr_photos::viewer::PreviousButtonClickEvent").subscribe(event -> navigateByDelta(-1)));
        // Loads the media named by the intent that started the activity.
        EvaViewerHelper.loadMediaFromIntent(getRegistry(), getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new event is created on every resume, so its stopwatch counts only time spent in the
        // foreground, and onPause closes it.
        this.viewerAnalyticsEvent = createAnalyticsEvent();
    }

    @Override
    protected void onPause() {
        this.viewerAnalyticsEvent.finish();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the button and navigator subscriptions that would otherwise keep sending
        // events to the registry after destruction.
        this.subscriptions.dispose();
        super.onDestroy();
    }

    // Moves to a neighbouring media item and starts a new analytics event for it.
    final void navigateByDelta(int delta) {
        ViewerNavigator viewerNavigator = this.viewerNavigator;
        // Clicks that arrive before the posted navigator task has run are logged and ignored.
        if (viewerNavigator == null) {
            Log.e("ViewerBaseActivity", "ViewerNavigator not initialized.");
            return;
        }
        // For example, at position 3 with delta -1 this requests position 2, and bounds are left
        // to the navigator and the button states.
        viewerNavigator.navigateToPosition(viewerNavigator.getCurrentPosition() + delta);
        // Closes the event for the item being left, and the new event reads getIntent(), which
        // navigateToPosition replaces only when its intent arrives.
        this.viewerAnalyticsEvent.finish();
        this.viewerAnalyticsEvent = createAnalyticsEvent();
    }

    private final boolean isCurrentViewerTypeDaydream() {
        GvrApi gvrApi = this.gvrLayout.getGvrApi();
        // Returns false when no GvrApi is available, so the Cardboard view type is used and no
        // controller entities are created.
        return gvrApi != null && gvrApi.getViewerType() == 1;
    }

    private final ViewAnalyticsEvent createAnalyticsEvent() {
        Vr$VREvent.Eva.View.ViewType viewType;
        if (isCurrentViewerTypeDaydream()) {
            viewType = Vr$VREvent.Eva.View.ViewType.DAYDREAM;
        } else {
            viewType = Vr$VREvent.Eva.View.ViewType.CARDBOARD;
        }
        return new ViewAnalyticsEvent(viewType, getIntent());
    }
}
