/*
 * Finds spherical-video metadata in an MP4 file descriptor and builds a VideoConfig from it. It
 * locates moov, walks each trak down mdia, minf, stbl and stsd to a visual sample entry, then
 * reads the st3d and sv3d boxes inside it. Every step reads the one FileInputStream forward, so
 * findChild calls follow box order in the file; any IOException or missing box yields null.
 */
package com.google.android.libraries.glide.vr;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.people.Autocomplete;
import com.google.vr.photos.video.VideoConfigOuterClass;
import com.google.vr.photos.video.parser.SphericalV2MetadataParser;

import java.io.FileInputStream;
import java.io.IOException;

final class SphericalMetadataParser {
    /**
     * Shared by every call; with a Long.MAX_VALUE limit the top-level search stops only on a
     * match, a bad header, a failed skip or after 16 boxes.
     */
    private final static AtomMatcher MOOV_MATCHER = new AtomMatcher(Long.MAX_VALUE, new String[]{"moov"});
    private final static String[] visualSample = {"avc1", "mp4v", "encv", "s263", "hvc1", "hev1"};

    static VideoConfigOuterClass.VideoConfig parseSphericalMetadata(ParcelFileDescriptor parcelFileDescriptor) {
        FileInputStream fileInputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor());
        try {
            // A FileInputStream on a descriptor shares its file offset, so it is rewound to read
            // from the start.
            fileInputStream.getChannel().position(0L);

            Atom parentBox;
            Atom childBox2 = Atom.findAtom(fileInputStream, MOOV_MATCHER);
            if (childBox2 != null) {
                parentBox = null;
                long offset = fileInputStream.getChannel().position();
                // 逐个遍历 trak，直到找到视频样本描述
                while (parentBox == null) {
                    // offset marks the end of the previous trak; the stream is skipped forward to
                    // it so that leftovers of a trak without a visual sample entry are not read as
                    // sibling headers.
                    if (offset > fileInputStream.getChannel().position()
                            && !Autocomplete.skipBytes(fileInputStream, offset - fileInputStream.getChannel().position())) {
                        parentBox = null;
                        break;
                    }
                    // 根据合集的tag来寻找子合集的头
                    Atom childBox = childBox2.findChild(fileInputStream, "trak");
                    if (childBox == null) {
                        break;
                    }
                    // Example: a trak header ending at 1000 with payload 500 gives offset 1500.
                    offset = fileInputStream.getChannel().position() + childBox.payloadSize;
                    childBox = childBox.findChild(fileInputStream, "mdia");
                    if (childBox != null) {
                        childBox = childBox.findChild(fileInputStream, "minf");
                        if (childBox != null) {
                            childBox = childBox.findChild(fileInputStream, "stbl");
                            if (childBox != null) {
                                childBox = childBox.findChild(fileInputStream, "stsd");
                                if (childBox != null) {
                                    parentBox = childBox.findChild(fileInputStream, visualSample);
                                }
                            }
                        }
                    }
                }
            } else {
                parentBox = null;
            }
            if (parentBox == null) {
                return null;
            }
            // Either box may come first; the one found is parsed, then the other is searched from
            // that point on.
            Atom childBox = parentBox.findChild(fileInputStream, new String[] { "st3d", "sv3d" });
            if (childBox == null) {
                return null;
            }
            VideoConfigOuterClass.VideoConfig.Builder builder = VideoConfigOuterClass.VideoConfig.newBuilder();
            parseSphericalAtom(childBox, fileInputStream, builder);
            String ssss="st3d";
            if (childBox.isType("st3d"))
                ssss="sv3d";
            childBox = parentBox.findChild(fileInputStream, ssss);
            parseSphericalAtom(childBox, fileInputStream, builder);
            return builder.build();
        }catch (IOException e) {
            return null;
        }
    }

    /**
     * A null box is ignored, which covers the second lookup failing. For st3d, 4 bytes are skipped
     * and the next byte becomes the stereo mode.
     */
    private static void parseSphericalAtom(Atom childBox, FileInputStream fileInputStream, VideoConfigOuterClass.VideoConfig.Builder builder) throws IOException{
        if (childBox == null)
            return;

        if (childBox.isType("st3d")) {
            Autocomplete.skipBytes(fileInputStream, 4L);
            builder.setStereoMode(SphericalV2MetadataParser.stereoModeForST3DConstant(fileInputStream.read()));
            return;
        }

        if (childBox.isType("sv3d")) {
            Atom childBox2 = childBox.findChild(fileInputStream, "proj");
            if (childBox2 != null) {
                long remaining = fileInputStream.getChannel().size() - fileInputStream.getChannel().position();
                // The proj size is checked against the bytes left in the file and the int range
                // before allocating, so a corrupt header throws instead of allocating a huge
                // buffer.
                if (childBox2.payloadSize < 0L || childBox2.payloadSize > remaining
                        || childBox2.payloadSize > Integer.MAX_VALUE) {
                    throw new IOException("Invalid proj box size: " + childBox2.payloadSize);
                }
                byte[] bArr = new byte[((int) childBox2.payloadSize)];
                Autocomplete.readBytes(fileInputStream, bArr);
                SphericalV2MetadataParser.applyProjection(builder, bArr);
            }
        }
    }
}
