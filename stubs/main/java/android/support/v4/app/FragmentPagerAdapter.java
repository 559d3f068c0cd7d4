package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's FragmentPagerAdapter: each page is a fragment added to the
 * pager's container, detached when the page goes away and attached again when it returns.
 */
public abstract class FragmentPagerAdapter extends PagerAdapter {
  private final android.app.FragmentManager fm;
  private android.app.FragmentTransaction transaction;
  private android.app.Fragment primary;

  public FragmentPagerAdapter(FragmentManager fm) {
    this.fm = fm.fm;
  }

  public abstract Fragment getItem(int position);

  public long getItemId(int position) {
    return position;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // Nothing here checks that the container has an id, unlike the library's startUpdate, which
    // throws IllegalStateException; the tag would then be built from View.NO_ID.
    String name = "android:switcher:" + container.getId() + ":" + getItemId(position);
    android.app.Fragment fragment = fm.findFragmentByTag(name);
    if (fragment != null) {
      transaction().attach(fragment);
    } else {
      fragment = getItem(position);
      transaction().add(container.getId(), fragment, name);
    }
    if (fragment != primary) {
      fragment.setMenuVisibility(false);
      fragment.setUserVisibleHint(false);
    }
    return fragment;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    transaction().detach((android.app.Fragment) object);
  }

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object) {
    android.app.Fragment fragment = (android.app.Fragment) object;
    if (fragment != primary) {
      if (primary != null) {
        primary.setMenuVisibility(false);
        primary.setUserVisibleHint(false);
      }
      fragment.setMenuVisibility(true);
      fragment.setUserVisibleHint(true);
      primary = fragment;
    }
  }

  @Override
  public void finishUpdate(ViewGroup container) {
    if (transaction != null) {
      transaction.commitNowAllowingStateLoss();
      transaction = null;
    }
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return ((android.app.Fragment) object).getView() == view;
  }

  private android.app.FragmentTransaction transaction() {
    if (transaction == null) {
      transaction = fm.beginTransaction();
    }
    return transaction;
  }
}
