/*
 * Consumes camera status updates and redraws a battery icon from them. The icon is picked by
 * charging state and percentage, and it is tinted with the low-battery color when the warning
 * level is not OK. When a text view was given, its percentage text, color and spoken description
 * are set too. The warning level comes from the status, unless the manufacturer named in the
 * camera's capabilities has a fixed percentage threshold in the override table.
 */
package com.google.vr.wally.eva.gallery;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSortedMap;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr180.CameraApi$CameraCapabilities;
import com.google.vr180.CameraApi$CameraStatus;
import com.google.vr180.CameraApi$CameraStatus.BatteryStatus;
import com.google.vr180.CameraApi$CameraStatus.BatteryStatus.BatteryWarningLevel;

import io.reactivex.functions.Consumer;

/** Updates the battery icon and the optional battery level text from the camera status. */
public final class BatteryIconManager implements Consumer {
  // Battery percentage per camera manufacturer below which the battery is shown as low.
  // The values in this map override the camera's warning levels.
  private static final ImmutableMap<String, Integer> WARNING_OVERRIDE_LEVEL =
      ImmutableMap.of("Lenovo", 20);

  /**
   * Keys are lower bounds looked up with floorEntry, so a charging battery at 55% maps to key 50,
   * anything below 30% uses the lowest charging icon, and 100 or more shows the full icon.
   */
  private static final ImmutableSortedMap<Integer, Integer> CHARGING_LEVEL_ICONS =
      ImmutableSortedMap.<Integer, Integer>naturalOrder()
          .put(0, R.drawable.quantum_ic_battery_charging_20_grey600_24)
          .put(30, R.drawable.quantum_ic_battery_charging_30_grey600_24)
          .put(50, R.drawable.quantum_ic_battery_charging_50_grey600_24)
          .put(60, R.drawable.quantum_ic_battery_charging_60_grey600_24)
          .put(80, R.drawable.quantum_ic_battery_charging_80_grey600_24)
          .put(90, R.drawable.quantum_ic_battery_charging_90_grey600_24)
          .put(100, R.drawable.quantum_ic_battery_charging_full_grey600_24)
          .build();

  /**
   * The same lookup for a battery that is not charging: 15% falls to key 0 and shows the alert
   * icon, as does anything up to 19%.
   */
  private static final ImmutableSortedMap<Integer, Integer> BATTERY_LEVEL_ICONS =
      ImmutableSortedMap.<Integer, Integer>naturalOrder()
          .put(0, R.drawable.quantum_ic_battery_alert_grey600_24)
          .put(20, R.drawable.quantum_ic_battery_20_grey600_24)
          .put(30, R.drawable.quantum_ic_battery_30_grey600_24)
          .put(50, R.drawable.quantum_ic_battery_50_grey600_24)
          .put(60, R.drawable.quantum_ic_battery_60_grey600_24)
          .put(80, R.drawable.quantum_ic_battery_80_grey600_24)
          .put(90, R.drawable.quantum_ic_battery_90_grey600_24)
          .put(100, R.drawable.quantum_ic_battery_full_grey600_24)
          .build();

  private final Camera camera;
  private final ImageView batteryLevelIcon;
  private final int defaultColor;
  @Nullable private final TextView batteryLevelTextView;

  @Override
  public final void accept(Object cameraStatus) throws Exception {
    CameraApi$CameraStatus status = (CameraApi$CameraStatus) cameraStatus;
    // A null status is ignored and leaves the icon and text as they were.
    if (cameraStatus != null) {
      BatteryStatus batteryStatus = status.getBatteryStatus();
      // Sets battery icon.
      BatteryStatus.ChargingState chargingState = batteryStatus.getChargingState();
      int iconResource;
      // An unknown charging state shows the unknown icon whatever the percentage says.
      if (chargingState == BatteryStatus.ChargingState.BATTERY_STATUS_UNKNOWN) {
        iconResource = R.drawable.quantum_ic_battery_unknown_grey600_24;
      } else {
        // Clamping to zero keeps floorEntry from returning null for a negative percentage, since
        // both maps start at key 0.
        int percentage = Math.max(0, batteryStatus.getBatteryPercentage());
        iconResource = isChargingOrFull(chargingState)
            ? CHARGING_LEVEL_ICONS.floorEntry(percentage).getValue()
            : BATTERY_LEVEL_ICONS.floorEntry(percentage).getValue();
      }
      this.batteryLevelIcon.setImageResource(iconResource);
      String contentDescription;
      // Sets battery level and color.
      int batteryPercentage = batteryStatus.getBatteryPercentage();
      CameraApi$CameraCapabilities cap = this.camera.getCameraCapabilities();
      // Get content description.
      Context context = this.batteryLevelIcon.getContext();
      BatteryWarningLevel warningLevel;
      // The camera's own warning counts unless its manufacturer has an override. For example, a
      // Lenovo camera is LOW below 20% whatever it reports.
      if (cap == null || !WARNING_OVERRIDE_LEVEL.containsKey(cap.getManufacturerName())) {
        warningLevel = batteryStatus.getWarningLevel();
      } else {
        // This branch is reached only when the manufacturer is in the table. With a threshold of
        // 20, a battery at 19% gives LOW and one at 20% gives OK, whatever level the camera
        // reported.
        Integer warningLevelOverride = cap != null ? WARNING_OVERRIDE_LEVEL.get(cap.getManufacturerName()) : null;
        if (warningLevelOverride != null && batteryStatus.getBatteryPercentage() < warningLevelOverride.intValue()) {
          warningLevel = BatteryWarningLevel.LOW;
        } else {
          warningLevel = BatteryWarningLevel.OK;
        }
      }
      int color;
      // Any level other than OK, not just LOW, takes the low-battery color, which is applied to
      // both the icon and the text.
      if (warningLevel != BatteryWarningLevel.OK) {
        color = ContextCompat.getColor(context, R.color.battery_low);
      } else {
        color = defaultColor;
      }
      this.batteryLevelIcon.setColorFilter(color);
      // Only the text view gets a content description; the icon's description is not set here.
      if (this.batteryLevelTextView != null) {
        TextView textView = this.batteryLevelTextView;
        textView.setText(textView.getContext().getString(R.string.camera_info_battery_percent, Integer.valueOf(batteryPercentage)));
        // The charging wording is used for both the charging and the full states.
        if (isChargingOrFull(batteryStatus.getChargingState())) {
          contentDescription = context.getString(R.string.camera_info_battery_description_charging, Integer.valueOf(batteryPercentage));
        } else {
          contentDescription = context.getString(R.string.camera_info_battery_description, Integer.valueOf(batteryPercentage));
        }
        this.batteryLevelTextView.setContentDescription(contentDescription);
        this.batteryLevelTextView.setTextColor(color);
      }
    }
  }

  public BatteryIconManager(final Camera camera, final ImageView batteryLevelIcon, final TextView batteryLevelTextView, final int defaultColor) {
    this.camera = camera;
    this.batteryLevelIcon = batteryLevelIcon;
    this.batteryLevelTextView = batteryLevelTextView;
    this.defaultColor = defaultColor;
  }

  /**
   * Icon-only variant: with no text view, only the icon and its tint are updated.
   */
  public BatteryIconManager(final Camera camera, final ImageView batteryLevelIcon, final int defaultColor) {
    this.camera = camera;
    this.batteryLevelIcon = batteryLevelIcon;
    this.defaultColor = defaultColor;
    this.batteryLevelTextView = null;
  }

  /**
   * Charging and full both count, so a full battery uses the charging icon set and the charging
   * description.
   */
  private static boolean isChargingOrFull(BatteryStatus.ChargingState chargingState) {
    return chargingState == BatteryStatus.ChargingState.BATTERY_STATUS_CHARGING || chargingState == BatteryStatus.ChargingState.BATTERY_STATUS_FULL;
  }
}
