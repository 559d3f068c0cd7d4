/*
 * Walks MP4-style boxes in an InputStream, each header holding a size and a four-character type.
 * findAtom reads headers and skips non-matching payloads until an AtomMatcher accepts one, and
 * findChild descends into a found box. The stream position is the only shared state, so children
 * must be searched in file order.
 */
package com.google.android.libraries.glide.vr;

import android.support.constraint.solver.SolverVariable$Type;
import android.util.SparseIntArray;

import com.google.android.gms.people.Autocomplete;

import java.io.IOException;
import java.io.InputStream;

final class Atom {
    /**
     * Bytes to skip inside a box of this type before its first child; SparseIntArray.get returns 0
     * for unlisted types, so those are searched from the payload start.
     */
    private static final SparseIntArray payloadSizeWithoutChildren = new SparseIntArray(16);
    public final int type;
    private boolean skippedToFirstChild;
    public final long headerSize;
    public final long payloadSize;

    static {
        payloadSizeWithoutChildren.put(computeFourCC("stsd"), 8);
        payloadSizeWithoutChildren.put(computeFourCC("st3d"), 5);
        payloadSizeWithoutChildren.put(computeFourCC("mp4v"), 78);
        payloadSizeWithoutChildren.put(computeFourCC("avc1"), 78);
        payloadSizeWithoutChildren.put(computeFourCC("encv"), 78);
        payloadSizeWithoutChildren.put(computeFourCC("s263"), 78);
        payloadSizeWithoutChildren.put(computeFourCC("hvc1"), 78);
        payloadSizeWithoutChildren.put(computeFourCC("hev1"), 78);
    }

    private Atom(int type, long headerSize, long payloadSize) {
        this.type = type;
        this.headerSize = headerSize;
        this.payloadSize = payloadSize;
    }

    /**
     * Reads at most 16 sibling headers. Example: a size field of 100 gives header 8 and payload
     * 92, while a size field of 1 reads a 64-bit size and sets header 16; a size below the header
     * length, such as 0, ends the search with null.
     */
    static Atom findAtom(InputStream inputStream, AtomMatcher atombox) throws IOException {
        int i;
        for(long j = 0L; j < 16L; ++j) {
            long boxSize = Autocomplete.readInt(inputStream) & 0xFFFFFFFFL;
            i = Autocomplete.readInt(inputStream);
            long headerLength = 8L;
            if (boxSize == 1L) {
                // size 1 means a 64-bit size follows the type
                boxSize = Autocomplete.readLong(inputStream);
                headerLength = 16L;
            }
            Atom atom = boxSize - headerLength >= 0L ? new Atom(i, headerLength, boxSize - headerLength) : null;
            if (atom == null) {
                break;
            }

            i = atombox.isMatch(atom);
            if (i == SolverVariable$Type.MATCH) {
                return atom;
            }
            if (!Autocomplete.skipBytes(inputStream, atom.payloadSize)) {
                return null;
            }
            if (i == SolverVariable$Type.NO_MATCH_EXIT) {
                return null;
            }
        }

        return null;
    }

    final Atom findChild(InputStream inputStream, String s) throws IOException {
        return findChild(inputStream, new String[]{s});
    }

    final Atom findChild(InputStream fileInputStream, String[] type) throws IOException {
        // Only the first findChild call on this atom skips the fixed prefix; later calls resume
        // from wherever the stream already is.
        if (!skippedToFirstChild) {
            skippedToFirstChild = true;
            if (!Autocomplete.skipBytes(fileInputStream, payloadSizeWithoutChildren.get(this.type))) {
                return null;
            }
        }
        return findAtom(fileInputStream, new AtomMatcher(payloadSize, type));
    }

    final boolean isType(String target) {
        return type == computeFourCC(target);
    }

    /**
     * Packs the four chars big-endian, so "moov" gives 0x6D6F6F76.
     */
    static int computeFourCC(String fourCC) {
        return fourCC.charAt(0) << 24 | fourCC.charAt(1) << 16 | fourCC.charAt(2) << 8 | fourCC.charAt(3);
    }
}
