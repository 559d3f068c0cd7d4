/*
 * Collects UploadItems and their timestamps into one batch, with an optional session header. A
 * batch stays within a single hour, stays below a total size limit and holds at most a count
 * limit, both limits coming from BatchLimits.
 */
package com.google.android.gms.internal;

import com.google.android.gms.ads.identifier.zzd;

import java.util.ArrayList;
import java.util.List;

class UploadBatch {
   public List<UploadItem> items;
   public List<Long> timestamps;
   public long totalSize;
   public SessionHeader sessionInfo;

   UploadBatch(zzcsp service) {
   }

   UploadBatch(zzcsp service, byte unused) {
      this(service);
   }

   // converts an item's millisecond timestamp to whole hours
   static long hourOf(UploadItem item) {
      // Integer division truncates, so 7,199,999 ms falls in hour 1 and 7,200,000 ms in hour 2.
      return item.timestampMillis / 1000L / 60L / 60L;
   }

   /**
    * A false result covers two cases. Either the item was refused because of another hour or the
    * size limit, or it was stored and the count limit is now reached.
    */
   public boolean addItem(long timestamp, UploadItem item) {
      zzd.zzA(item);
      if(this.items == null) {
         this.items = new ArrayList<>();
      }

      if(this.timestamps == null) {
         this.timestamps = new ArrayList<>();
      }

      // all items of one batch must fall into the same hour
      if(this.items.size() > 0 && hourOf(this.items.get(0)) != hourOf(item)) {
         return false;
      } else {
         long newTotal = this.totalSize + item.getSize();
         // A total equal to the limit is refused, so totalSize always stays strictly below it.
         if(newTotal >= BatchLimits.getMaxBatchSize()) {
            return false;
         } else {
            this.totalSize = newTotal;
            this.items.add(item);
            this.timestamps.add(Long.valueOf(timestamp));
            return this.items.size() < BatchLimits.getMaxBatchCount();
         }
      }
   }

   public void setSessionInfo(SessionHeader sessionInfo) {
      zzd.zzA(sessionInfo);
      this.sessionInfo = sessionInfo;
   }
}
