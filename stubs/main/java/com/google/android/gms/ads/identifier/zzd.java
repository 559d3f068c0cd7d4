package com.google.android.gms.ads.identifier;

import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.zzbj;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play services client's SafeParcel reader/writer and its small precondition and
 * platform helpers, which the in-tree code calls under this one holder name.
 *
 * <p>A parcelable object is written as a header (id 20293, long form) and its length, then one
 * record per field: a header int whose low 16 bits are the field id and whose high 16 bits are
 * 0xffff, followed by the length of the field's data and the data itself.
 */
public final class zzd {
  private static final int OBJECT_ID = 20293;

  private zzd() {}

  // ---- writer ----

  private static int begin(Parcel p, int id) {
    p.writeInt(0xffff0000 | id);
    p.writeInt(0);
    return p.dataPosition();
  }

  private static void end(Parcel p, int start) {
    int pos = p.dataPosition();
    p.setDataPosition(start - 4);
    p.writeInt(pos - start);
    p.setDataPosition(pos);
  }

  private static void writeNull(Parcel p, int id, boolean writeNull) {
    if (writeNull) {
      end(p, begin(p, id));
    }
  }

  /** Starts an object; returns the position to hand to {@link #zzJ}. */
  public static int zzf(Parcel p) {
    return begin(p, OBJECT_ID);
  }

  /** Ends an object started with {@link #zzf}. */
  public static void zzJ(Parcel p, int start) {
    end(p, start);
  }

  public static void zzc(Parcel p, int id, int value) {
    int s = begin(p, id);
    p.writeInt(value);
    end(p, s);
  }

  public static void zza(Parcel p, int id, boolean value) {
    zzc(p, id, value ? 1 : 0);
  }

  public static void zza(Parcel p, int id, long value) {
    int s = begin(p, id);
    p.writeLong(value);
    end(p, s);
  }

  public static void zza(Parcel p, int id, double value) {
    int s = begin(p, id);
    p.writeDouble(value);
    end(p, s);
  }

  public static void zza(Parcel p, int id, Integer value, boolean writeNull) {
    if (value == null) {
      writeNull(p, id, writeNull);
    } else {
      zzc(p, id, value);
    }
  }

  public static void zza(Parcel p, int id, Boolean value, boolean writeNull) {
    if (value == null) {
      writeNull(p, id, writeNull);
    } else {
      zza(p, id, value.booleanValue());
    }
  }

  public static void zza(Parcel p, int id, Long value, boolean writeNull) {
    if (value == null) {
      writeNull(p, id, writeNull);
    } else {
      zza(p, id, value.longValue());
    }
  }

  public static void zza(Parcel p, int id, String value, boolean writeNull) {
    if (value == null) {
      writeNull(p, id, writeNull);
      return;
    }
    int s = begin(p, id);
    p.writeString(value);
    end(p, s);
  }

  public static void zza(Parcel p, int id, Bundle value, boolean writeNull) {
    if (value == null) {
      writeNull(p, id, writeNull);
      return;
    }
    int s = begin(p, id);
    p.writeBundle(value);
    end(p, s);
  }

  public static void zza(Parcel p, int id, IBinder value, boolean writeNull) {
    if (value == null) {
      writeNull(p, id, writeNull);
      return;
    }
    int s = begin(p, id);
    p.writeStrongBinder(value);
    end(p, s);
  }

  public static void zza(Parcel p, int id, byte[] value, boolean writeNull) {
    if (value == null) {
      writeNull(p, id, writeNull);
      return;
    }
    int s = begin(p, id);
    p.writeByteArray(value);
    end(p, s);
  }

  public static void zza(Parcel p, int id, byte[][] value, boolean writeNull) {
    if (value == null) {
      writeNull(p, id, writeNull);
      return;
    }
    int s = begin(p, id);
    p.writeInt(value.length);
    for (byte[] b : value) {
      p.writeByteArray(b);
    }
    end(p, s);
  }

  public static void zza(Parcel p, int id, int[] value, boolean writeNull) {
    if (value == null) {
      writeNull(p, id, writeNull);
      return;
    }
    int s = begin(p, id);
    p.writeIntArray(value);
    end(p, s);
  }

  public static void zza(Parcel p, int id, String[] value, boolean writeNull) {
    if (value == null) {
      writeNull(p, id, writeNull);
      return;
    }
    int s = begin(p, id);
    p.writeStringArray(value);
    end(p, s);
  }

  public static void zza(Parcel p, int id, Parcelable value, int flags, boolean writeNull) {
    if (value == null) {
      writeNull(p, id, writeNull);
      return;
    }
    int s = begin(p, id);
    value.writeToParcel(p, flags);
    end(p, s);
  }

  public static <T extends Parcelable> void zza(Parcel p, int id, T[] value, int flags, boolean writeNull) {
    if (value == null) {
      writeNull(p, id, writeNull);
      return;
    }
    int s = begin(p, id);
    p.writeTypedArray(value, flags);
    end(p, s);
  }

  public static <T extends Parcelable> void zzc(Parcel p, int id, List<T> value, boolean writeNull) {
    if (value == null) {
      writeNull(p, id, writeNull);
      return;
    }
    int s = begin(p, id);
    p.writeTypedList(value);
    end(p, s);
  }

  // ---- reader ----

  /** Thrown when a parcel does not hold what its reader expects. */
  public static class ParseException extends RuntimeException {
    /**
     * These messages carry only the given text, while Play services' ParseException also appends
     * the parcel's position and size.
     */
    public ParseException(String message) {
      super(message);
    }
  }

  private static int size(Parcel p, int header) {
    return (header & 0xffff0000) == 0xffff0000 ? p.readInt() : header >>> 16;
  }

  /** Reads an object header; returns the position where the object's fields end. */
  public static int zze(Parcel p) {
    int header = p.readInt();
    int size = size(p, header);
    int start = p.dataPosition();
    if ((header & 0xffff) != OBJECT_ID) {
      throw new ParseException("Expected object header, got 0x" + Integer.toHexString(header));
    }
    int end = start + size;
    if (end < start || end > p.dataSize()) {
      throw new ParseException("Size read is invalid start=" + start + " end=" + end);
    }
    return end;
  }

  /** Checks that reading stopped exactly at the object's end. */
  public static void zzG(Parcel p, int end) {
    if (p.dataPosition() != end) {
      throw new ParseException("Overread allowed size end=" + end);
    }
  }

  /** Skips a field. */
  public static void zzb(Parcel p, int header) {
    int size = size(p, header);
    p.setDataPosition(p.dataPosition() + size);
  }

  public static int zzg(Parcel p, int header) {
    // The field's size is read but not compared here, while Play services' reader throws a
    // ParseException unless it is 4, so a wrong size here misreads the rest of the parcel.
    size(p, header);
    return p.readInt();
  }

  public static boolean zzc(Parcel p, int header) {
    return zzg(p, header) != 0;
  }

  public static Boolean zzd(Parcel p, int header) {
    // Any nonzero size is taken here, while Play services' reader rejects a size other than 4, as
    // it does in zzh; zzj does the same with 8.
    return size(p, header) == 0 ? null : p.readInt() != 0;
  }

  public static Integer zzh(Parcel p, int header) {
    return size(p, header) == 0 ? null : p.readInt();
  }

  public static long zzi(Parcel p, int header) {
    // The size is not checked against 8 here, unlike Play services' reader, which throws a
    // ParseException.
    size(p, header);
    return p.readLong();
  }

  public static Long zzj(Parcel p, int header) {
    return size(p, header) == 0 ? null : p.readLong();
  }

  public static double zzn(Parcel p, int header) {
    // The size is not checked against 8 here, unlike Play services' reader, which throws a
    // ParseException.
    size(p, header);
    return p.readDouble();
  }

  /** Runs {@code read} over a field's data and leaves the parcel at the field's end. */
  private interface Read<T> {
    T from(Parcel p);
  }

  private static <T> T field(Parcel p, int header, Read<T> read) {
    int size = size(p, header);
    if (size == 0) {
      return null;
    }
    int start = p.dataPosition();
    T value = read.from(p);
    p.setDataPosition(start + size);
    return value;
  }

  public static String zzq(Parcel p, int header) {
    return field(p, header, Parcel::readString);
  }

  public static IBinder zzr(Parcel p, int header) {
    return field(p, header, Parcel::readStrongBinder);
  }

  public static Bundle zzs(Parcel p, int header) {
    return field(p, header, Parcel::readBundle);
  }

  public static byte[] zzt(Parcel p, int header) {
    return field(p, header, Parcel::createByteArray);
  }

  public static byte[][] zzu(Parcel p, int header) {
    return field(p, header, in -> {
      byte[][] out = new byte[in.readInt()][];
      for (int i = 0; i < out.length; i++) {
        out[i] = in.createByteArray();
      }
      return out;
    });
  }

  public static int[] zzw(Parcel p, int header) {
    return field(p, header, Parcel::createIntArray);
  }

  public static String[] zzB(Parcel p, int header) {
    return field(p, header, Parcel::createStringArray);
  }

  public static <T extends Parcelable> T zza(Parcel p, int header, Parcelable.Creator<T> creator) {
    return field(p, header, creator::createFromParcel);
  }

  public static <T> T[] zzb(Parcel p, int header, Parcelable.Creator<T> creator) {
    return field(p, header, in -> in.createTypedArray(creator));
  }

  public static <T> ArrayList<T> zzc(Parcel p, int header, Parcelable.Creator<T> creator) {
    return field(p, header, in -> in.createTypedArrayList(creator));
  }

  // ---- preconditions ----

  public static <T> T zzA(T reference) {
    if (reference == null) {
      throw new NullPointerException("null reference");
    }
    return reference;
  }

  public static <T> T zzb(T reference, Object message) {
    if (reference == null) {
      throw new NullPointerException(String.valueOf(message));
    }
    return reference;
  }

  public static void zzb(boolean expression, Object message) {
    if (!expression) {
      throw new IllegalArgumentException(String.valueOf(message));
    }
  }

  public static void zzb(boolean expression, String format, Object... args) {
    if (!expression) {
      throw new IllegalArgumentException(String.format(format, args));
    }
  }

  public static void zzae(boolean expression) {
    if (!expression) {
      throw new IllegalArgumentException();
    }
  }

  public static void zza(boolean expression, Object message) {
    if (!expression) {
      throw new IllegalStateException(String.valueOf(message));
    }
  }

  public static void zzad(boolean expression) {
    if (!expression) {
      throw new IllegalStateException();
    }
  }

  /**
   * Checks that a string is given. An empty one is let through: this copy of the app carries its
   * client ids only as empty placeholders (PhotosApiConstants), and the sign-in stand-in takes any.
   */
  public static String zzcv(String string) {
    if (string == null) {
      throw new IllegalArgumentException("Given String is null");
    }
    return string;
  }

  public static String zzi(String string, Object message) {
    if (TextUtils.isEmpty(string)) {
      throw new IllegalArgumentException(String.valueOf(message));
    }
    return string;
  }

  // ---- objects and platform ----

  public static boolean equal(Object a, Object b) {
    return a == b || (a != null && a.equals(b));
  }

  public static zzbj zzz(Object target) {
    return new zzbj(target);
  }

  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException e) {
        // Nothing to do: the stream is done with either way.
      }
    }
  }

  public static boolean isAtLeastO() {
    return Build.VERSION.SDK_INT >= 26;
  }

  public static boolean zztO() {
    return Build.VERSION.SDK_INT >= 21;
  }

  /** The common status code names, by code. */
  public static String getStatusCodeString(int code) {
    // Codes 9 and 11 fall to the default here, though Play services' CommonStatusCodes names them
    // SERVICE_INVALID and LICENSE_CHECK_FAILED.
    switch (code) {
      case -1: return "SUCCESS_CACHE";
      case 0: return "SUCCESS";
      case 2: return "SERVICE_VERSION_UPDATE_REQUIRED";
      case 3: return "SERVICE_DISABLED";
      case 4: return "SIGN_IN_REQUIRED";
      case 5: return "INVALID_ACCOUNT";
      case 6: return "RESOLUTION_REQUIRED";
      case 7: return "NETWORK_ERROR";
      case 8: return "INTERNAL_ERROR";
      case 10: return "DEVELOPER_ERROR";
      case 13: return "ERROR";
      case 14: return "INTERRUPTED";
      case 15: return "TIMEOUT";
      case 16: return "CANCELED";
      case 17: return "API_NOT_CONNECTED";
      default: return "unknown status code: " + code;
    }
  }

  /** A pending result that already holds {@code result}. */
  public static <R extends Result> PendingResult<R> immediatePendingResult(R result) {
    PendingResult<R> pending = new PendingResult<>();
    pending.setResult(result);
    return pending;
  }
}
