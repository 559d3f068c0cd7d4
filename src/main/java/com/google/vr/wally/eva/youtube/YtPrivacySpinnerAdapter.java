/*
 * Supplies the views for the privacy spinner from a list of PrivacySpinnerItem entries. getView
 * and getDropDownView both go through createView, which builds the collapsed view with an icon and
 * title and the dropdown row with an added subtitle. It also tints the dropdown row whose position
 * equals selectedIndex.
 */
package com.google.vr.wally.eva.youtube;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.vr.eva.R;

import java.util.List;

public final class YtPrivacySpinnerAdapter extends ArrayAdapter<PrivacySpinnerItem> {

  private static final int LAYOUT_ID = R.layout.yt_live_privacy_spinner_item;
  private static final int DROPDOWN_LAYOUT_ID = R.layout.yt_live_privacy_dropdown_spinner_item;

  private final List<PrivacySpinnerItem> items;
  private final LayoutInflater inflater;
  private Context context;
  /**
   * Set from outside by the owning fragment's selection listener; -1 means no selection and
   * matches no position.
   */
  public int selectedIndex = -1;

  public YtPrivacySpinnerAdapter(Context context, List<PrivacySpinnerItem> items) {
    super(context, LAYOUT_ID, items);
    this.context = context;
    this.items = items;
    this.inflater = LayoutInflater.from(context);
  }

  /**
   * Reuses convertView when one is given and otherwise inflates the layout matching isDropdown;
   * the subtitle lookup only happens for dropdown rows, so the collapsed layout need not contain
   * that view.
   */
  private View createView(int position, View convertView, boolean isDropdown) {
    PrivacySpinnerItem item = items.get(position);
    View view = convertView;
    if (view == null) {
      view = inflater.inflate(isDropdown ? DROPDOWN_LAYOUT_ID : LAYOUT_ID, null);
    }
    ImageView iconView = view.findViewById(R.id.privacy_spinner_icon);
    TextView titleView = view.findViewById(R.id.privacy_spinner_title);
    iconView.setImageResource(item.iconResId);
    titleView.setText(item.title);
    if (isDropdown) {
      TextView subtitleView =
          ((TextView) (view.findViewById(R.id.privacy_spinner_subtitle)));
      subtitleView.setText(item.subtitle);
      if (position == this.selectedIndex) {
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.yt_live_privacy_selection_color));
      }
    }
    return view;
  }

  @Override
  public View getView(int position, View view, ViewGroup parent) {
    return createView(position, view, false);
  }

  @Override
  public View getDropDownView(int position, View view, ViewGroup parent) {
    return createView(position, view, true);
  }
}
