/*
 * Holds an immutable tally for one named event of one app: a count, a size and a timestamp. Each
 * change builds a new instance, so a shared record never shifts under its holders.
 */
package com.google.android.gms.internal;

import com.google.android.gms.ads.identifier.zzd;

final class EventRecord {
   public final String mAppId;
   public final String mName;
   public final long count;
   public final long size;
   public final long timestamp;

   EventRecord(String appId, String name, long count, long size, long timestamp) {
      zzd.zzcv(appId);
      zzd.zzcv(name);
      zzd.zzae(count >= 0L);
      zzd.zzae(size >= 0L);
      this.mAppId = appId;
      this.mName = name;
      this.count = count;
      this.size = size;
      this.timestamp = timestamp;
   }

   /**
    * Raises count and size together by one and keeps the timestamp, so a count of 3 and a size of
    * 7 become 4 and 8.
    */
   final EventRecord incrementCounts() {
      return new EventRecord(this.mAppId, this.mName, this.count + 1L, this.size + 1L, this.timestamp);
   }

   final EventRecord withTimestamp(long timestamp) {
      return new EventRecord(this.mAppId, this.mName, this.count, this.size, timestamp);
   }
}
