/*
 * Decides, for each box findAtom reads, whether its type is wanted; otherwise it adds the box's
 * full size to a running total and asks to stop once that total reaches maxSizeSearch.
 */
package com.google.android.libraries.glide.vr;

import android.support.constraint.solver.SolverVariable$Type;

import java.util.ArrayList;

public class AtomMatcher {
    public final ArrayList<Integer> wantedTypes = new ArrayList<>();
    public final long maxSizeSearch;
    public long size;

    AtomMatcher(long maxSizeSearch, String[] taga) {
        this.maxSizeSearch = maxSizeSearch;
        wantedTypes.ensureCapacity(taga.length);
        int j = taga.length;
        for (int i = 0; i < j; i++) {
            wantedTypes.add(Atom.computeFourCC(taga[i]));
        }
    }

    public int isMatch(Atom box) {
        if (wantedTypes.contains(box.type)) {
            return SolverVariable$Type.MATCH;
        }
        // Example: limit 100 with siblings of 40 and then 60 bytes gives totals 40, keep
        // searching, then 100, exit.
        size += (box.payloadSize + box.headerSize);
        if (size < maxSizeSearch) {
            return SolverVariable$Type.NO_MATCH_KEEP_SEARCHING;
        }
        return SolverVariable$Type.NO_MATCH_EXIT;
    }
}
