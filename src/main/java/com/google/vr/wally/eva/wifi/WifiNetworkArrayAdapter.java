/*
 * Adapts WifiNetwork entries for a drop-down widget. Each row is filled from the wifi_network_row
 * layout with the SSID and a signal icon chosen from the signal level and security. Drop-down rows
 * reuse getView, add padding and set the icon again.
 */
package com.google.vr.wally.eva.wifi;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.vr.eva.R;

/**
 * Extends ArrayAdapter to display wifi networks.
 */
public final class WifiNetworkArrayAdapter extends ArrayAdapter<WifiNetwork> {

  public WifiNetworkArrayAdapter(Context context) {
    super(context, R.layout.wifi_network_row);
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    View view = getView(position, convertView, parent);

    // Add some padding to the drop-down views.
    Resources resources = getContext().getResources();
    int rowPadding = resources.getDimensionPixelSize(R.dimen.wifi_row_padding);
    int rowPaddingHorizontal =
        resources.getDimensionPixelSize(R.dimen.wifi_row_padding_horizontal);
    view.setPadding(rowPaddingHorizontal, rowPadding, rowPaddingHorizontal, rowPadding);

    WifiNetwork item = getItem(position);
    ImageView signalView = view.findViewById(R.id.signalStrength);
    // getSignalImage returns 0 for an rssi of 0 or for an unexpected bar count, and 0 clears the
    // icon instead of being passed to setImageResource.
    int imageDrawable = WifiNetwork.getSignalImage(item.signalLevel, item.authType.isSecure);
    if (imageDrawable == 0) {
      signalView.setImageDrawable(null);
    } else {
      signalView.setImageResource(imageDrawable);
    }
    return view;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view = convertView;
    // A recycled view is reused only if it has an ssid view; otherwise a new row is inflated
    // without being attached, because the adapter view attaches it itself.
    if (view == null || view.findViewById(R.id.ssid) == null) {
      LayoutInflater inflater = LayoutInflater.from(getContext());
      view = inflater.inflate(R.layout.wifi_network_row, parent, false);
    }
    WifiNetwork item = getItem(position);
    TextView textView = view.findViewById(R.id.ssid);
    textView.setText(item.ssid);

    ImageView signalView = view.findViewById(R.id.signalStrength);
    // Example: an rssi of -50 falls in the top of four levels, so bar count 3 picks the four-bar
    // icon, with a lock when the auth type is secure.
    int imageDrawable = WifiNetwork.getSignalImage(item.signalLevel, item.authType.isSecure);
    if (imageDrawable == 0) {
      signalView.setImageDrawable(null);
    } else {
      signalView.setImageResource(imageDrawable);
    }

    int contentDescription = WifiNetwork.getSignalContentDescription(item.signalLevel);
    signalView.setContentDescription(getContext().getString(contentDescription));

    return view;
  }
}
