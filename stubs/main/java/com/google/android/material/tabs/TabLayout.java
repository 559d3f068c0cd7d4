package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for material's TabLayout: a row of text tabs, one of which may be selected by a tap or
 * by {@link Tab#select}; selection listeners hear of every change.
 */
public class TabLayout extends LinearLayout {
  private final List<Tab> tabs = new ArrayList<>();
  private final List<OnTabSelectedListener> listeners = new ArrayList<>();
  private Tab selected;

  public TabLayout(Context context) {
    this(context, null);
  }

  public TabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
  }

  public Tab newTab() {
    return new Tab(this);
  }

  public void addTab(Tab tab, boolean setSelected) {
    tabs.add(tab);
    addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    if (setSelected) {
      tab.select();
    }
  }

  public void removeAllTabs() {
    tabs.clear();
    removeAllViews();
    selected = null;
  }

  public int getTabCount() {
    return tabs.size();
  }

  public Tab getTabAt(int index) {
    return index < 0 || index >= tabs.size() ? null : tabs.get(index);
  }

  public int getSelectedTabPosition() {
    return selected == null ? -1 : tabs.indexOf(selected);
  }

  public void addOnTabSelectedListener(OnTabSelectedListener listener) {
    listeners.add(listener);
  }

  public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
    listeners.remove(listener);
  }

  void select(Tab tab) {
    Tab old = selected;
    selected = tab;
    // Material's TabLayout tells every listener of the unselect before it tells any of the select,
    // and it changes the selection only after the unselect; here each listener hears both in turn,
    // so getSelectedTabPosition already gives the new tab during onTabUnselected.
    for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
      if (old == tab) {
        listener.onTabReselected(tab);
      } else {
        if (old != null) {
          listener.onTabUnselected(old);
        }
        listener.onTabSelected(tab);
      }
    }
    for (Tab t : tabs) {
      t.view.setSelected(t == tab);
    }
  }

  /** One tab: its text, description and a tag for the caller. */
  public static class Tab {
    private final TabLayout parent;
    final TextView view;
    private Object tag;

    Tab(TabLayout parent) {
      this.parent = parent;
      view = new TextView(parent.getContext());
      view.setGravity(Gravity.CENTER);
      view.setOnClickListener(v -> select());
    }

    public Tab setText(CharSequence text) {
      view.setText(text);
      return this;
    }

    public Tab setText(int resId) {
      return setText(view.getResources().getText(resId));
    }

    public Tab setContentDescription(int resId) {
      view.setContentDescription(view.getResources().getText(resId));
      return this;
    }

    public Tab setTag(Object tag) {
      this.tag = tag;
      return this;
    }

    public Object getTag() {
      return tag;
    }

    public void select() {
      parent.select(this);
    }
  }

  /** Told when a tab is selected, unselected or selected again. */
  public interface OnTabSelectedListener {
    void onTabSelected(Tab tab);

    void onTabUnselected(Tab tab);

    void onTabReselected(Tab tab);
  }
}
