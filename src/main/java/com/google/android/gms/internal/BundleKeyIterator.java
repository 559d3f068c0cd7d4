/*
 * Hands out the keys of a ParcelableBundle's wrapped Bundle one at a time. hasNext and next go
 * straight to a key-set iterator that the constructor takes once.
 */
package com.google.android.gms.internal;

import java.util.Iterator;

final class BundleKeyIterator implements Iterator {
   private Iterator<String> keyIterator;
   private ParcelableBundle owner;

   BundleKeyIterator(ParcelableBundle owner) {
      this.owner = owner;
      this.keyIterator = this.owner.bundle.keySet().iterator();
   }

   @Override
   public final boolean hasNext() {
      return this.keyIterator.hasNext();
   }

   @Override
   public final Object next() {
      return this.keyIterator.next();
   }

   /**
    * Removal always throws, so iterating can never drop keys from the wrapped bundle.
    */
   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Remove not supported");
   }
}
