/*
 * Runs its owner's upload only off the main thread. On the main looper it dispatches itself
 * through zzzw; on any other thread it clears pendingDelay and calls owner.run when work is
 * pending and scheduled is set.
 */
package com.google.android.gms.internal;

import android.os.Looper;

final class ThrottledRunner implements Runnable {
   private ScheduledUpload owner;

   ThrottledRunner(ScheduledUpload owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      if(Looper.myLooper() == Looper.getMainLooper()) {
         this.owner.services.zzzw().dispatch(this);
      } else {
         boolean hasWork = this.owner.hasPendingWork();
         this.owner.pendingDelay = 0L;
         if(hasWork && this.owner.scheduled) {
            this.owner.run();
         }
      }

   }
}
