/*
 * Converts an object's child references into flat indices in one numbering. Classes come first,
 * then class instances, array instances and primitive array instances, and each kind is offset by
 * the counts of the kinds before it, starting at 1. A child is skipped if its id is zero, is
 * unknown to both maps, has no flat index, or is none of the four kinds.
 */
package com.google.android.libraries.performance.primes.hprof;

import com.google.android.libraries.performance.primes.hprof.collect.IntIntMap;
import com.google.android.libraries.performance.primes.hprof.collect.IntObjectMap;

import java.util.Arrays;

public final class HprofSerializer {
  /**
   * Returns the flat indices of the children of {@code flatObject}. Classes come first, followed
   * by class instances, array instances and primitive array instances.
   */
  public static int[] findChildrenIds(
      ParseContext parseContext,
      IntIntMap objectIdsToFlatIndices,
      IntObjectMap<HprofObject> instances,
      IntObjectMap<HprofClass> classes,
      HprofObject flatObject,
      int numClasses,
      int numClassInstances,
      int numArrayInstances) {
    int[] holder = new int[flatObject.getChildCount(parseContext)];
    int c = 0;
    for (int i = 0; i < holder.length; i++) {
      int id = flatObject.getChildValue(parseContext, i);
      if (id != 0) {
        HprofObject v = instances.get(id);
        if (v == null) {
          v = classes.get(id);
        }
        int indice = objectIdsToFlatIndices.get(id);
        if (v == null || indice == -1) {
          continue;
        }

        if (v instanceof HprofClass) {
          holder[c++] = indice + 1;
        } else if (v instanceof HprofClassInstance) {
          holder[c++] = indice + numClasses + 1;
        } else if (v instanceof HprofArrayInstance) {
          // For example, with 10 classes and 20 class instances, an array instance whose own index
          // is 3 gets 3 + 10 + 20 + 1 = 34.
          holder[c++] = indice + numClasses + numClassInstances + 1;
        } else if (v instanceof HprofPrimitiveArrayInstance) {
          holder[c++] = indice + numClasses + numClassInstances + numArrayInstances + 1;
        }
      }
    }

    // Trims the result to the slots actually filled, because skipped children leave the tail
    // unused.
    return Arrays.copyOf(holder, c);
  }
}
