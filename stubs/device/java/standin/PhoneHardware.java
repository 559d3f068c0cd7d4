// Stand-in for the phone's own hardware that the viewers and the animation maker use, through
// Robolectric's shadows: head-tracking sensors and an H.264 video encoder.
package standin;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowSensor;

/** Installs the gyroscope and accelerometer and an "video/avc" encoder into the phone. */
public final class PhoneHardware {
  /** The largest frame the encoder takes: a 720x720 YUV 4:2:0 frame. */
  private static final int FRAME_BYTES = 720 * 720 * 3 / 2;

  private PhoneHardware() {}

  /**
   * The avc encoder installed here copies each frame unchanged, unlike a real H.264 encoder, which
   * compresses it into a much shorter sample.
   */
  public static void install(Context context) {
    SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    Shadows.shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
    Shadows.shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    // The encoder's output is its input: a frame in, an equally long sample out.
    ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(
        FRAME_BYTES, FRAME_BYTES, (in, out) -> out.put(in)));
  }
}
