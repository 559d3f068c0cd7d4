/*
 * Adapter for the camera spinner that lists each paired camera plus one trailing entry that starts
 * pairing, so the count is cameras.size() + 1 and stays at 1 when no cameras are paired. The
 * closed spinner shows the name of the selected camera. Drop-down rows use the "new item" layout
 * for the last position and the camera name for the others. CameraSpinnerController replaces the
 * cameras list and calls notifyDataSetChanged.
 */
package com.google.vr.wally.eva.gallery;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.vr.eva.R;
import com.google.vr.wally.eva.camera.Camera;

import java.util.ArrayList;
import java.util.List;

final class CameraNamesArrayAdapter extends BaseAdapter {
  private final CameraSpinnerController controller;

  /**
   * Replaced wholesale by the controller on each camera-set change rather than edited in place.
   */
  public List<Camera> cameras = new ArrayList<>();

  CameraNamesArrayAdapter(final CameraSpinnerController controller) {
    this.controller = controller;
  }

  @Override
  public int getCount() {
    return cameras.size() + 1;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());

    TextView textView =
        (TextView) inflater.inflate(R.layout.camera_selector_item, parent, false /* attachToRoot */);
    // position is ignored; the closed view always shows the spinner's selection, so parent must be
    // a Spinner, and selecting the trailing entry shows an empty name.
    final int selectedItem = ((Spinner) parent).getSelectedItemPosition();
    if (selectedItem != Spinner.INVALID_POSITION) {
      textView.setText(getCameraName(selectedItem));
    }
    return textView;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public Object getItem(int position) {
    // The trailing pairing entry has no camera, so it yields null.
    return position < cameras.size() ? cameras.get(position) : null;
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());

    View view;
    if (position == getCount() - 1) {
      view =
          inflater.inflate(
              R.layout.camera_list_spinner_new_item, parent, false /* attachToRoot */);
    } else {
      view =
          inflater.inflate(R.layout.camera_list_spinner_item, parent, false /* attachToRoot */);
      ((TextView) view).setText(getCameraName(position));
    }

    Resources resources = this.controller.context.getResources();
    int padding = resources.getDimensionPixelOffset(R.dimen.camera_tray_popup_padding);

    // Only the outer rows get vertical padding: with 3 cameras the count is 4, so row 0 gets top
    // padding and row 3 bottom padding; with no cameras, row 0 is also the last row and gets both.
    view.setPadding(
        view.getPaddingLeft(),
        (position == 0) ? padding : 0,
        view.getPaddingRight(),
        (position == getCount() - 1) ? padding : 0);

    return view;
  }

  private String getCameraName(int position) {
    return position < cameras.size() ? cameras.get(position).getName() : "";
  }
}
