/*
 * Runs the pairing flow as a sequence of pages in a ViewPager whose paging is driven by a
 * WifiStateCheck helper rather than by swiping. The skip and next buttons belong to the activity
 * but act on whichever page is current: each click first calls that page's handler, then finishes
 * the flow or advances. Every page selection hands both buttons to the selected page so it can
 * relabel or hide them. The analytics event and the camera type scanner are tied to
 * onStart/onStop, and the adapter's scanner subscription is disposed in onDestroy.
 */
package com.google.vr.wally.eva.pairing;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.google.vr.eva.R;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.ViewPagerFragment;
import com.google.vr.wally.eva.common.WifiStateCheck;

/**
 * Hosts the pages of the pairing flow in a non-swipeable ViewPager, with skip and next buttons
 * that are forwarded to the currently selected page.
 */
public class PairingFlowActivity extends AppCompatActivity {

  private Button skipButton;
  private Button nextButton;
  public PairingFlowPagerAdapter pagerAdapter;
  public ViewPager viewPager;
  public WifiStateCheck pairingFlowHelper;
  public PairingAnalyticsEvent pairingEvent;
  private BluetoothCameraTypeScanner cameraTypeScanner;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Looked up once here and kept so onStop can stop the scan the adapter started.
    cameraTypeScanner = InstanceMap.get(BluetoothCameraTypeScanner.class);

    pairingEvent = new PairingAnalyticsEvent();

    setContentView(R.layout.pairing_flow_activity);
    viewPager = findViewById(R.id.pairing_flow_pager);

    // The RTL flag comes from the current configuration's layout direction, so page order can
    // follow the locale.
    pairingFlowHelper =
        new WifiStateCheck(
            viewPager,
            getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL,
            (byte) 0);
    pairingFlowHelper.enableSwipe(false);

    // The adapter receives the same helper and analytics event, so pages it adds later move
    // through the same pager and log to the same event.
    pagerAdapter =
        new PairingFlowPagerAdapter(
            getApplicationContext(), getSupportFragmentManager(), pairingFlowHelper, pairingEvent);

    viewPager.setAdapter(pagerAdapter);
    viewPager.setAccessibilityDelegate(new ViewPagerAccessibilityDelegate());

    skipButton = findViewById(R.id.pairing_flow_skip_button);
    nextButton = findViewById(R.id.pairing_flow_next_button);

    // Order matters: the cancel is logged and the page handles the skip before the flow is
    // finished; StartupFragment's handler exits the process, so finishPairingFlow is not reached
    // for that page.
    skipButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            pairingEvent.logCancel();
            ((ViewPagerFragment) pagerAdapter.getItem(viewPager.getCurrentItem())).onSkipClick();
            WifiStateCheck.finishPairingFlow(PairingFlowActivity.this);
          }
        });

    // The page's onNextClick runs before the pager advances, so, for example, StartupFragment
    // stores acceptance before the next page is shown.
    nextButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            ((ViewPagerFragment) pagerAdapter.getItem(viewPager.getCurrentItem())).onNextClick();
            pairingFlowHelper.moveToNextPage(true);
          }
        });

    viewPager.setOnPageChangeListener(
        new ViewPager.OnPageChangeListener() {
          @Override
          public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

          @Override
          public void onPageScrollStateChanged(int state) {}

          @Override
          public void onPageSelected(int position) {
            onPairingPageSelected(position);
          }
        });

    // Set current item to valid start position and initialize fragment.
    viewPager.setCurrentItem(pairingFlowHelper.getStartPosition(), true);
    // Called directly because ViewPager does not notify onPageSelected when the start position
    // equals the item already shown, which would leave the buttons unconfigured.
    onPairingPageSelected(pairingFlowHelper.getStartPosition());
  }

  @Override
  public void onDestroy() {
    // Stops the scanner callback from adding pages or touching spinner views after the activity is
    // gone.
    pagerAdapter.subscriptions.dispose();
    super.onDestroy();
  }

  @Override
  public final void onAttachFragment(Fragment fragment) {
    if (viewPager == null) {
      // Fragments can be attached before the pager is set up in onCreate(); the selected page is
      // initialized there instead.
      return;
    }

    // Only the page currently shown reconfigures the shared buttons; other attached pages are
    // ignored.
    if (fragment.equals(pagerAdapter.getItem(viewPager.getCurrentItem()))) {
      onPairingPageSelected(viewPager.getCurrentItem());
    }
  }

  @Override
  public void onBackPressed() {
    // On the start page back leaves the activity; on any later page it steps back one page
    // instead.
    if (pairingFlowHelper.getCurrentPosition() == pairingFlowHelper.getStartPosition()) {
      super.onBackPressed();
    } else {
      pairingFlowHelper.moveToPreviousPage();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Paired with finish() in onStop, so each visible session opens and closes the event once.
    pairingEvent.start();
  }

  @Override
  public void onStop() {
    pairingEvent.finish();
    cameraTypeScanner.stopScanning();
    super.onStop();
  }

  /**
   * Every page the adapter returns must be a ViewPagerFragment, or this cast and both button
   * listeners fail.
   */
  final void onPairingPageSelected(int position) {
    ((ViewPagerFragment) pagerAdapter.getItem(position)).onFragmentSelected(skipButton, nextButton);
  }

  /** Keeps accessibility services from treating the pager as scrollable. */
  static final class ViewPagerAccessibilityDelegate extends View.AccessibilityDelegate {
    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
      super.onInitializeAccessibilityNodeInfo(host, info);
      info.setScrollable(false);
      info.setEnabled(true);
      // Replacing the class name stops services from reporting the view as a ViewPager.
      info.setClassName("SingleCameraAccessibilityDelegate");
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
      super.onInitializeAccessibilityEvent(host, event);
      // Events are marked non-scrollable as well, matching the node info above.
      event.setScrollable(false);
    }
  }
}
