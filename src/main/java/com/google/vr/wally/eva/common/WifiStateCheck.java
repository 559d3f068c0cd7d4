package com.google.vr.wally.eva.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Point;
import android.support.constraint.solver.SolverVariable$Type;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.vr.eva.R;
import com.google.vr.wally.eva.MainActivity;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraManager;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr180.CameraApi$CameraStatus;
import com.google.vr180.CameraApi$FrameSize;
import com.google.vr180.CameraApi$ProjectionType;
import com.google.vr180.CameraApi$VideoMode;
import com.google.vr180.common.logging.Log;

import io.reactivex.Observable;

import java.lang.reflect.Method;

/** Various util functions related to UI behaviour. */
public class WifiStateCheck {

  /**
   * 5000000 bytes is 5 MB in decimal units. Free space below this counts as too little.
   */
  private static final long MIN_REQUIRED_SD_STORAGE_BYTES = 5000000L;

  /**
   * The layout direction is cached once. The paging helpers below do not see later configuration
   * changes.
   */
  public WifiStateCheck(ViewPager viewPager, boolean rtlLayout) {
    this.viewPager = viewPager;
    this.isRtl = rtlLayout;
  }

  /**
   * The byte argument is ignored; this overload only delegates.
   */
  public WifiStateCheck(ViewPager viewPager, boolean rtlLayout, byte unused) {
    this(viewPager, rtlLayout);
  }

  public final ViewPager viewPager;
  public final boolean isRtl;

  /**
   * For example, a 3840 by 2160 frame gives "3840 x 2160".
   */
  public static String formatFrameSize(CameraApi$FrameSize frameSize) {
    return frameSize.getFrameWidth() + " x " + frameSize.getFrameHeight();
  }

  /**
   * The frame rate is appended only at 59 fps or above, and "(E)" only when the projection is
   * explicitly equirect. For example, 1920x1080 at 60 fps equirect gives "1920 x 1080 @ 60fps
   * (E)", and at 30 fps gives "1920 x 1080".
   */
  public static String formatVideoMode(CameraApi$VideoMode mode) {
    String fpsStr = "";
    if (mode.getFramesPerSecond() >= 59) {
      fpsStr = " @ " + mode.getFramesPerSecond() + "fps";
    }
    String projectionStr = "";
    if (mode.hasProjectionType()
        && mode.getProjectionType() == CameraApi$ProjectionType.EQUIRECT) {
      projectionStr = " (E)";
    }
    return formatFrameSize(mode.getFrameSize()) + fpsStr + projectionStr;
  }

  /**
   * Gets system property from key. Returns the value, or {@code null} if the property could not be
   * read.
   */
  public static String getProperty(String key) {
    // Java system properties are checked first, then Android's SystemProperties via reflection.
    String value = System.getProperty(key);

    if (value != null) {
      return value;
    }

    // SystemProperties is reached by reflection. Any failure to find or invoke it is logged and
    // yields null rather than throwing.
    try {
      Class<?> c = Class.forName("android.os.SystemProperties");
      Method get = c.getDeclaredMethod("get", String.class);
      value = (String) (get.invoke(null, key));
      return value;
    } catch (Exception e) {
      Log.e("SystemUtil", "Unable to getprop ", e);
      return null;
    }
  }

  /**
   * Finishes the pairing flow by launching the main activity with all of the same intent extras
   * that were used to start the current activity, and then finishing the current activity.
   */
  public static void finishPairingFlow(final Activity currentActivity) {
    Intent startIntent = new Intent(currentActivity, MainActivity.class);
    startIntent.putExtras(currentActivity.getIntent());
    startIntent.setAction(currentActivity.getIntent().getAction());
    currentActivity.startActivity(startIntent);
    currentActivity.finish();
  }

  /** Returns true if layout direction is right-to-left, as cached at object creation. */
  public boolean isRtlLayout() {
    return isRtl;
  }

  /**
   * Branch order matters. A missing card with zero total space is reported before the space
   * checks. ERROR always reaches its own branch because the earlier branches require MISSING or
   * OK.
   */
  public static int getStorageState(CameraApi$CameraStatus.StorageStatus storageStatus) {
    CameraApi$CameraStatus.StorageStatus.SdCardStatus sdCardStatus = storageStatus.getCardStatus();
    // True when the camera flags low space or free space is under 5000000 bytes; either alone is
    // enough.
    boolean haveEnoughSpace = storageStatus.getFreeSpaceBelowErrorThreshold()
        || storageStatus.getFreeSpace() < MIN_REQUIRED_SD_STORAGE_BYTES;
    if (sdCardStatus == CameraApi$CameraStatus.StorageStatus.SdCardStatus.MISSING
        && storageStatus.getTotalSpace() == 0) {
      return SolverVariable$Type.SD_CARD_NEEDED;
    } else if (sdCardStatus == CameraApi$CameraStatus.StorageStatus.SdCardStatus.MISSING
        && haveEnoughSpace) {
      return SolverVariable$Type.CAMERA_STORAGE_FULL;
    } else if (sdCardStatus == CameraApi$CameraStatus.StorageStatus.SdCardStatus.OK
        && haveEnoughSpace) {
      return SolverVariable$Type.SD_CARD_FULL;
    } else if (sdCardStatus == CameraApi$CameraStatus.StorageStatus.SdCardStatus.ERROR) {
      return SolverVariable$Type.SD_CARD_ERROR;
    }
    // Every other combination maps to OK, including an OK card with space above the threshold.
    return SolverVariable$Type.OK;
  }

  /**
   * Performs an animated transition from the current view to the next view. The next view slides
   * in from the end direction of the layout while the current view slides out.
   */
  public static void slideFromEndDirection(View currentView, View nextView, View parentView) {
    Context context = parentView.getContext();
    Animation animIn;
    Animation animOut;

    // This reads the direction from the current configuration rather than the cached field, so
    // this static helper needs no instance.
    boolean isRtl = context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    if (isRtl) {
      animIn = AnimationUtils.loadAnimation(parentView.getContext(), R.anim.slide_in_left);
      animOut = AnimationUtils.loadAnimation(parentView.getContext(), R.anim.slide_out_right);
    } else {
      animIn = AnimationUtils.loadAnimation(parentView.getContext(), R.anim.slide_in_right);
      animOut = AnimationUtils.loadAnimation(parentView.getContext(), R.anim.slide_out_left);
    }

    // The listener is attached to the incoming animation, so its callbacks follow the slide-in
    // timing.
    animIn.setAnimationListener(new TransitionHelper$1(currentView, parentView));

    // The next view is made visible before its animation starts so the slide-in is drawn.
    nextView.setVisibility(View.VISIBLE);
    nextView.startAnimation(animIn);
    currentView.startAnimation(animOut);
  }

  /**
   * Applies a color filter to the provided view that multiplies its RGB values by {@code multiply}.
   * The saturation is always kept at 1.0 (normal color); the {@code saturation} argument is not
   * applied.
   */
  public static void setColorFilter(ImageView view, float saturation, float multiply) {
    // This scales R, G and B by multiply and leaves alpha unchanged; for example, 0.5 halves each
    // channel.
    ColorMatrix divideMatrix = new ColorMatrix();
    divideMatrix.setScale(multiply, multiply, multiply, 1);

    ColorMatrix normalMatrix = new ColorMatrix();
    // Saturation 1 is the identity, so the combined matrix equals the scale matrix.
    normalMatrix.setSaturation(1);
    normalMatrix.postConcat(divideMatrix);

    view.setColorFilter(new ColorMatrixColorFilter(normalMatrix));
  }

  public int getCurrentPosition() {
    return viewPager.getCurrentItem();
  }

  public static void setActiveCamera(Camera camera) {
    InstanceMap.get(CameraManager.class).setActiveCamera(camera);
  }

  /**
   * In RTL the first logical page is the last adapter index. For example, with 4 pages start is 3
   * and end is 0.
   */
  public int getStartPosition() {
    return isRtl ? viewPager.getAdapter().getCount() - 1 : 0;
  }

  public int getEndPosition() {
    return isRtl ? 0 : viewPager.getAdapter().getCount() - 1;
  }

  /**
   * Moves the viewpager forwards one item.
   * If we are in RTL mode, that means scrolling to the left. Otherwise, scrolling to the right.
   * @param animate Whether to animate the view change.
   */
  public void moveToNextPage(boolean animate) {
    // The target index is not range-checked here; ViewPager clamps it to the adapter's range.
    int direction = isRtl ? -1 : 1;
    viewPager.setCurrentItem(viewPager.getCurrentItem() + direction, animate);
    // This lets accessibility services announce the new page.
    viewPager.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
  }

  /**
   * If the current fragment can be gone back from, and isn't the first fragment available, go
   * back. Takes into account the swipe direction based on if this is a RTL layout. Returns true if
   * we successfully moved to the previous page. If there was no previous page, or the current
   * fragment disallowed move, returns false.
   */
  public boolean moveToPreviousPage() {

    // Going back is the opposite of forward, so in RTL the index increases.
    int direction = isRtl ? -1 : 1;
    int currentPosition = viewPager.getCurrentItem();

    ViewPagerAdapter adapter = (ViewPagerAdapter) viewPager.getAdapter();
    // The adapter must be a ViewPagerAdapter and its items ViewPagerFragments, or these casts
    // throw ClassCastException.
    if (currentPosition != getStartPosition()
        && ((ViewPagerFragment) adapter.getItem(currentPosition)).canGoBack()) {
      viewPager.setCurrentItem(currentPosition - direction, true);
      viewPager.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
      return true;
    }
    return false;
  }

  /**
   * Finds the navigation bar height.
   *
   * @return The height of the navigation bar, or 0 if the dimension is not defined.
   */
  public static int getNavigationBarHeight(Context context) {
    Resources resources = context.getResources();

    // This looks up the platform's own dimen by name; getIdentifier returns 0 when it is not
    // defined.
    int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
    if (id > 0) {
      return resources.getDimensionPixelSize(id);
    }
    return 0;
  }

  /**
   * Returns an Observable that can watch for WiFi enablement transitions. Note that this only looks
   * at WiFi, not the overall connectivity state (wired/mobile network might exist although Wi-Fi is
   * disabled).
   */
  public static Observable<Boolean> wifiEnabledObservable(Context context) {
    // Each WiFi state broadcast maps to true while enabling or enabled, false otherwise.
    return ClockSkewProvider$Unknown.create(context, new IntentFilter("android.net.wifi.WIFI_STATE_CHANGED"))
        .map(WifiEnabledFunction.instance);
  }

  public void enableSwipe(boolean shouldBeEnabled) {
    if (shouldBeEnabled) {
      // Clearing the listener restores ViewPager's default touch handling.
      viewPager.setOnTouchListener(null);
    } else {
      // Swiping is disabled by installing this touch listener in place of the default handling.
      viewPager.setOnTouchListener(
          (view, event) -> {
            viewPager.setCurrentItem(viewPager.getCurrentItem());
            return true;
          });
    }
  }

  /**
   * Finds the view with the provided id in the activity, and replaces it with the view with the
   * same id from a fresh inflation of the provided layout, if available.
   */
  public static void recreateView(Activity activity, int baseLayoutId, int viewId) {
    // The layout is inflated detached; only the child with viewId is moved into the activity.
    View inflatedView =
        activity.getLayoutInflater().inflate(baseLayoutId, /* root= */ null, /* attachToRoot= */ false);

    View oldView = activity.findViewById(viewId);
    View newView = inflatedView.findViewById(viewId);

    replaceViews(oldView, newView);
  }

  /** Replaces a view with another view, if both views exist and the old view has a parent. */
  public static void replaceViews(View oldView, View newView) {
    if (oldView == null || newView == null) {
      return;
    }

    ViewGroup parentViewGroup = ((ViewGroup) oldView.getParent());
    if (parentViewGroup == null) {
      return;
    }

    // A view can have only one parent, so the new view is detached from the inflated tree first.
    ViewGroup newViewParent = ((ViewGroup) newView.getParent());
    if (newViewParent != null) {
      newViewParent.removeView(newView);
    }

    // The index is taken before removal so the new view keeps the old view's position among its
    // siblings.
    int index = parentViewGroup.indexOfChild(oldView);
    parentViewGroup.removeView(oldView);
    parentViewGroup.addView(newView, index);
  }

  /** Hides the status bar. The status bar can be made visible again by a swipe. */
  public static void hideStatusBar(AppCompatActivity activity) {
    // LAYOUT_STABLE and LAYOUT_FULLSCREEN lay content out as if the bar were hidden, so toggling
    // it does not resize the content.
    activity
        .getWindow()
        .getDecorView()
        .setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
  }

  public static void showStatusBar(AppCompatActivity activity) {
    // These are the same layout flags as hideStatusBar, so content does not jump when the bar
    // reappears.
    activity
        .getWindow()
        .getDecorView()
        .setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
  }

  /**
   * Hides the status bar and navigation button until a user swipes them to the foreground (due to
   * SYSTEM_UI_FLAG_IMMERSIVE_STICKY).
   */
  public static void hideSystemUi(AppCompatActivity activity) {
    activity
        .getWindow()
        .getDecorView()
        .setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
  }

  /**
   * This keeps the layout flags of hideSystemUi and drops only the hiding flags, so content does
   * not shift.
   */
  public static void showSystemUi(AppCompatActivity activity) {
    activity
        .getWindow()
        .getDecorView()
        .setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
  }

  public static void hideKeyboard(final View anyView) {
    InputMethodManager imm =
        (InputMethodManager) anyView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    // The window token is used, so any view attached to the same window works.
    imm.hideSoftInputFromWindow(anyView.getWindowToken(), 0);
  }

  /** Hides the keyboard as soon as the focus is moved away from the edit text. */
  public static void hideKeyboardOnFocusLost(EditText editText) {
    editText.setOnFocusChangeListener(
        new FocusChangeKeyboardHider());
  }

  /**
   * Returns the on-screen location of the {@code view}'s top left corner, offset by half of the
   * view's width and height.
   */
  public static Point getLocationOfView(View view) {
    // For example, a 100x40 view at (200, 300) gives (150, 280).
    int[] topLeftLocationOnScreen = new int[2];
    view.getLocationOnScreen(topLeftLocationOnScreen);
    int x = topLeftLocationOnScreen[0] - (view.getWidth() / 2);
    int y = topLeftLocationOnScreen[1] - (view.getHeight() / 2);
    return new Point(x, y);
  }

  /** Recursively sets a view and all of its children to enabled or disabled. */
  public static void setEnabledRecursive(View v, boolean enabled) {
    // Focusability follows the enabled state so disabled views cannot take focus. Recursion depth
    // equals the view tree depth.
    v.setEnabled(enabled);
    v.setFocusable(enabled);
    if (v instanceof ViewGroup) {
      final ViewGroup vg = (ViewGroup) v;
      for (int i = 0; i < vg.getChildCount(); i++) {
        setEnabledRecursive(vg.getChildAt(i), enabled);
      }
    }
  }
}
