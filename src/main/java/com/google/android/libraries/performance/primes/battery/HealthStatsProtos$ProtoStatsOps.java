/*
 * Base for the per-type operations: subclasses convert one named stats value to a proto, subtract
 * two protos and give a proto's name, and the two final methods apply these over whole maps and
 * lists. Entries that convert or subtract to null are left out of the returned lists.
 */
package com.google.android.libraries.performance.primes.battery;

import com.google.protobuf.MessageLite;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Converts named stats entries into protos and subtracts lists of protos matched by name.
 */
public abstract class HealthStatsProtos$ProtoStatsOps<S, P extends MessageLite> {

  HealthStatsProtos$ProtoStatsOps() {}

  abstract P subtract(P p, P p2);

  abstract P convert(String str, S obj);

  abstract String nameOf(P p);

  /**
   * Pairs each lhs proto with the first proto in last whose nameOf matches, scanning last linearly
   * for each entry. With no match, null is passed to the element subtract, which in these
   * subclasses returns lhs unchanged. An empty lhs is returned as the same list object.
   */
  public final List<P> subtract(List<P> lhs, List<P> last) {
    if (lhs.isEmpty()) {
      return lhs;
    }

    List<P> list = new ArrayList<>();
    Iterator<P> lhsIter = lhs.iterator();
    while (lhsIter.hasNext()) {
      MessageLite proto = (MessageLite) lhsIter.next();
      String name = nameOf((P) proto);
      MessageLite last2 = null;
      Iterator<P> lastIter = last.iterator();
      while (true) {
        if (lastIter.hasNext()) {
          MessageLite lastProto = (MessageLite) lastIter.next();
          if (name.equals(nameOf((P) lastProto))) {
            last2 = lastProto;
            break;
          }
        } else {
          break;
        }
      }
      P diff = subtract((P) proto, (P) last2);
      if (diff != null) {
        list.add(diff);
      }
    }
    return list;
  }

  /**
   * Null map values are skipped before the element convert, which may still return null for an
   * all-zero entry.
   */
  public final List<P> convert(Map<String, S> stats) {
    List<P> list = new ArrayList<>();
    Iterator<Map.Entry<String, S>> it = stats.entrySet().iterator();
    while (true) {
      if (it.hasNext()) {
        Map.Entry<String, S> entry = it.next();
        if (entry.getValue() != null) {
          P conv = convert(entry.getKey(), entry.getValue());
          if (conv != null) {
            list.add(conv);
          }
        }
      } else {
        return list;
      }
    }
  }
}
