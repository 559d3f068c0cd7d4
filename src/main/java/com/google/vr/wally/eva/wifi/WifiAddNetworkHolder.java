package com.google.vr.wally.eva.wifi;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.vr.eva.R;
import com.google.vr180.CameraPairingApi$CameraId;

/** ViewHolder for the item that adds a new network */
public final class WifiAddNetworkHolder extends RecyclerView.ViewHolder {
  /** Text view with network's SSID */
  public final TextView ssid;

  /** Text view showing the connection status */
  public final TextView connectionStatus;

  /** Image view for the network icon */
  public final ImageView networkIcon;

  /** Image to be used for adding a new network */
  public final Drawable addIcon;

  /** This view */
  public final View view;

  /**
   * Child views are looked up once here. The casts require the layout's ids to be a TextView and
   * an ImageView, or construction throws ClassCastException.
   */
  public WifiAddNetworkHolder(final View view) {
    super(view);
    this.ssid = (TextView) view.findViewById(R.id.ssid);
    this.connectionStatus = (TextView) view.findViewById(R.id.connection_status);
    this.networkIcon = (ImageView) view.findViewById(R.id.network_icon);
    this.addIcon = ContextCompat.getDrawable(view.getContext(), R.drawable.quantum_ic_add_grey600_24);
    this.view = view;
  }

  /**
   * Static entry point for the click listener. It starts the camera wifi setup screen for the
   * given camera id from the given activity.
   */
  final static void startWifiSetupFromClick(AppCompatActivity activity, CameraPairingApi$CameraId id) {
    CameraWifiSetupActivity.startWifiSetup(activity, id);
  }
}
