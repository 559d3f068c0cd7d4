package com.google.android.gms.people;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.animation.Interpolator;

import com.google.android.libraries.fastjoda.FastDateTimeZones$FastDateTimeZoneProvider;
import com.google.android.libraries.fastjoda.TimeZoneChangedReceiver;
import com.google.android.libraries.material.animation.MaterialInterpolators;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Autocomplete {

    /**
     * Skips over given number of bytes from the provided input {@code stream}. When
     * {@link InputStream#skip} makes no progress, single bytes are read instead until the end of
     * the stream is reached.
     *
     * @param stream
     *         the {@link InputStream} to skip. Must not be {code null}.
     * @param length
     *         the number of bytes to be skipped
     * @return {@code true} if the specified number of bytes were skipped; otherwise {@code false}.
     * @throws IOException
     *         if reading from the stream fails.
     */
    public static boolean skipBytes(InputStream stream, long length) throws IOException {
        // A zero or negative length counts as fully skipped and never touches the stream.
        long toSkip = length;
        if (toSkip <= 0) {
            return true;
        }

        while (toSkip > 0) {
            // skip may return 0 before the end of the stream, so a value of 0 is no proof that the
            // stream is exhausted.
            long skipped = stream.skip(toSkip);
            if (skipped > 0) {
                toSkip -= skipped;
            } else {
                // Reading one byte tells an exhausted stream (-1) apart from one that only refused
                // to skip.
                int c = stream.read();
                if (c == -1) {
                    break;
                } else {
                    --toSkip;
                }
            }
        }

        // Reaching end of stream first leaves toSkip above 0, so the result is false. Example:
        // skipping 10 from a 6-byte stream returns false.
        return toSkip == 0;
    }

    /**
     * Returns the fast-out-slow-in material interpolator.
     */
    public static Interpolator fastOutSlowIn() {
        return MaterialInterpolators.Interpolators.fastOutSlowIn;
    }

    /**
     * With one value given, ObjectAnimator animates from the property's current value to 1f. Grow
     * and shrink share interpolator and 500 ms duration, so keep them in step.
     */
    public static ObjectAnimator createGrowAnimator(Object target, String propertyName) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, propertyName, 1f);
        animator.setInterpolator(Autocomplete.fastOutSlowIn());
        animator.setDuration(500L);
        return animator;
    }

    public static ObjectAnimator createShrinkAnimator(Object target, String propertyName) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, propertyName, 0f);
        animator.setInterpolator(Autocomplete.fastOutSlowIn());
        animator.setDuration(500L);
        return animator;
    }

    /**
     * Returns if the animator is disabled or the device is in power save mode.
     */
    public static boolean isAnimatorDisabled(Context context) {
        // True means callers should not animate: either animators are off, or the device is in
        // power save mode.
        boolean disabled;
        // Android O supports disabling animators.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            disabled = !ValueAnimator.areAnimatorsEnabled();
        } else {
            // Below O there is no animator switch, so a duration scale of exactly 0 counts as
            // disabled. Any nonzero scale, however small, counts as enabled.
            disabled = getAnimatorDurationScale(context) == 0.0f;
        }
        if (disabled) {
            // Short circuit the computation if the animator is disabled.
            return true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Devices in power save mode are treated as having animators disabled.
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // isPowerSaveMode exists only from Lollipop, hence the version check above.
            return pm.isPowerSaveMode();
        } else {
            // Before Lollipop there is no power save check, so enabled animators are reported as
            // usable.
            return false;
        }
    }

    /**
     * Returns the global animator duration scale, or 1 if it is not set.
     */
    public static float getAnimatorDurationScale(Context context) {
        // A missing setting yields 1, the normal speed, so the caller sees animators as enabled.
        return Settings.Global.getFloat(context.getContentResolver(),
                                        Settings.Global.ANIMATOR_DURATION_SCALE, 1);
    }

    /**
     * Reads four bytes from the {@code stream} and interprets them as a big-endian int.
     *
     * @param stream
     *         the {@link InputStream} to read from
     * @return the int value of the four bytes read
     */
    public static int readInt(InputStream stream) throws IOException {
        // readBytes throws unless all 4 bytes arrive, so a short stream never yields a partial
        // int. Example: bytes 00 00 01 02 give 258.
        byte[] dst = new byte[4];
        readBytes(stream, dst);
        ByteBuffer buffer = ByteBuffer.wrap(dst).order(ByteOrder.BIG_ENDIAN);
        return buffer.getInt();
    }

    /**
     * Reads eight bytes from the {@code stream} and interprets them as a big-endian long.
     *
     * @param stream
     *         the InputStream to read from
     * @return the long value of the eight bytes read
     */

    public static long readLong(InputStream stream) throws IOException {
        // Same as readInt with 8 bytes; a short stream throws instead of returning a partial long.
        byte[] dst = new byte[8];
        readBytes(stream, dst);
        ByteBuffer buffer = ByteBuffer.wrap(dst).order(ByteOrder.BIG_ENDIAN);
        return buffer.getLong();
    }


    /**
     * Reads up to {@code buffer.length} bytes from the provided input {@code stream}. This method
     * tries to read as many bytes as it can to fill the specified {@code buffer}. That is - it will
     * block until the requested number of bytes are read, the end of the stream is detected or an
     * exception is thrown.
     *
     * @param stream
     *         the {@link InputStream} to read from. Must not be {code null}.
     * @param buffer
     *         the array to read bytes into. Must not be {@code null}.
     * @throws IOException
     *         if a problem occurs during reading from the stream or the stream ends before the
     *         buffer is filled.
     */
    public static void readBytes(InputStream stream, byte[] buffer) throws IOException {
        int offset = 0;
        int toRead = buffer.length;

        while (toRead > 0) {
            // read may return fewer bytes than asked for, so the offset advances and the loop asks
            // for the rest.
            int read = stream.read(buffer, offset, toRead);
            if (read == -1) {
                break;
            }
            offset += read;
            toRead -= read;
        }

        // A zero-length buffer never enters the loop and passes. A short stream throws even though
        // the bytes already read stay in the buffer.
        if (toRead != 0) {
            int expected = buffer.length;
            // 48 is only an initial capacity; longer messages still fit.
            StringBuilder builder = new StringBuilder(48);
            builder.append("Could not read ").append(expected).append(" bytes from the stream");
            throw new IOException(builder.toString());
        }
    }

    /**
     * Registers FastDateTimeZoneProvider as the TimeZoneProvider for JODA, and registers
     * TimeZoneChangedReceiver for changes of the device's TimeZone.
     */
    public static void initialize(Context context) {
        // Joda reads this property when it first needs a zone provider, so this must run before
        // any DateTimeZone use.
        System.setProperty("org.joda.time.DateTimeZone.Provider",
                FastDateTimeZones$FastDateTimeZoneProvider.class.getName());
        registerTimeZoneChangedReceiver(context);
    }

    public static void registerTimeZoneChangedReceiver(Context context) {
        // The application context keeps the receiver from being tied to a shorter-lived context.
        // Each call registers a new receiver, so repeated calls register duplicates.
        context.getApplicationContext().registerReceiver(
                new TimeZoneChangedReceiver(),
                new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED));
    }

    /**
     * Compares two objects for equality. Either object may be null.
     */
    public static boolean equals(Object a, Object b) {
        // a == b covers two nulls. A null a with a non-null b is false, and a.equals(b) is never
        // called on null.
        return (a == b) || (a != null && a.equals(b));
    }

}
