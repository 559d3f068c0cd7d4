package com.google.vr.libraries.video;

import android.support.constraint.solver.SolverVariable$Type;

import com.google.android.exoplayer2.Format;
import com.google.protobuf.GeneratedMessageLite;
import com.google.vr.photos.video.VideoConfigOuterClass$FlatProjection;
import com.google.vr.photos.video.VideoConfigOuterClass$VideoConfig;
import com.google.vr.photos.video.exoprovider.MetadataListener$VideoConfigTkhdRollPair;
import com.google.vr.photos.video.parser.SphericalV2MetadataParser;

/**
 * Listens for projection data changes of a spherical v2 video renderer and keeps the latest
 * video config metadata computed from its input format.
 */
public class SphericalV2ProjectionDataListener {
    public SphericalV2MediaCodecVideoRenderer sphericalRenderer;
    /**
     * Pending metadata; null after getNewMetadata takes it, until the next projection change.
     */
    public MetadataListener$VideoConfigTkhdRollPair latestMetadata;

    /** Starts with a flat-projection config and no roll. */
    public SphericalV2ProjectionDataListener() {
        // Until the first format arrives, readers get a default config with a default flat
        // projection and roll 0.
        latestMetadata = new MetadataListener$VideoConfigTkhdRollPair((VideoConfigOuterClass$VideoConfig) (GeneratedMessageLite) ((GeneratedMessageLite.Builder) VideoConfigOuterClass$VideoConfig.DEFAULT_INSTANCE.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(SolverVariable$Type.NEW_BUILDER$9HHMUR9FCTNMUPRCCKNN0SJFEHNM4TB65T3MARJ5E9GN8PB49LIN6SR1CTIKOQBKCKI4QPBKD1NM8L3F95N7CRRBCKTG____0))
            .setFlatProjection$51666RRD5TJMURR7DHIIUTJI5TO6GRRKDTPIUTJ9CHIMUBQMD5I6ARQ3DTN6CQB79TQN8PBI8DM62SRJ4H36OOBKA1P6UQJ5CDQ6IRRE7CKKOORFDKNMERRFCTM6ABRME8NN0Q3FEHNN6BRMD5I6ARPFAPKM8PBF8DNMSPJ9CT7NAT35E91MOOBJECI5CQB4CLNK6RRECPKME922ELKMOP35E8TG____0(VideoConfigOuterClass$FlatProjection.DEFAULT_INSTANCE)
            .build(), 0);
    }

    /**
     * onProjectionDataChanged reads sphericalRenderer, so it throws a NullPointerException until
     * this has run.
     */
    public void attachToSphericalRenderer(SphericalV2MediaCodecVideoRenderer renderer) {
        this.sphericalRenderer = renderer;
        this.sphericalRenderer.projectionListener = this;
    }

    /**
     * Hands each update out once: the pending value is returned and cleared, so a second call
     * without a change returns null.
     */
    public synchronized MetadataListener$VideoConfigTkhdRollPair getNewMetadata() {
        MetadataListener$VideoConfigTkhdRollPair result = latestMetadata;
        latestMetadata = null;
        return result;
    }

    // Recomputes the metadata from the renderer's current input format
    public void onProjectionDataChanged$514LMGH9AO______0() {
        // Computed outside the lock so readers aren't blocked while parsing; an unread earlier
        // update is overwritten.
        MetadataListener$VideoConfigTkhdRollPair newMetadata =
            computeMetadataForFormat(this.sphericalRenderer.inputFormat);
        synchronized (this) {
            this.latestMetadata = newMetadata;
        }
    }

    /**
     * A null format yields the default config with roll 0 and no projection set.
     */
    public static MetadataListener$VideoConfigTkhdRollPair computeMetadataForFormat(Format format) {
        if (format == null) {
            return new MetadataListener$VideoConfigTkhdRollPair(VideoConfigOuterClass$VideoConfig.DEFAULT_INSTANCE, 0);
        }
        GeneratedMessageLite.Builder videoConfigBuilder =
            (GeneratedMessageLite.Builder) VideoConfigOuterClass$VideoConfig.DEFAULT_INSTANCE.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(SolverVariable$Type.NEW_BUILDER$9HHMUR9FCTNMUPRCCKNN0SJFEHNM4TB65T3MARJ5E9GN8PB49LIN6SR1CTIKOQBKCKI4QPBKD1NM8L3F95N7CRRBCKTG____0);

        //Set rotation
        int rotationDegrees = (format.rotationDegrees != Format.NO_VALUE) ? format.rotationDegrees : 0;
        // NO_VALUE counts as 0. The config gets the negated rotation as roll, so a rotation of 90
        // gives roll -90.
        videoConfigBuilder.setRollDegrees$5132IJ33DTMIUPRFDTJMOP9FEPP2US38DTQ6USPFEPKM8PBF5TB6IP35DT1MURJ6D5JKUTBKCLP46R31EDPI8LJ9CHIMUGRFDPJ6IPP489QMIR34CLP3M___0(-rotationDegrees);

        //Set stereoMode
        videoConfigBuilder.setStereoMode$51666RRD5TJMURR7DHIIUTJI5TO6GRRKDTPIUTJ9CHIMUBQMD5I6ARQ3DTN6CQB79TQN8PBI8DM62SRJ4HB6IP35DT1MURJ6D5JI8KRKCLP6ARQDDTI6AEP99HHMUR9FCTNMUPRCCKNNCSHFE1K6UT3FECNNCQB4CLNIULJ9CHIMUGRFDPJ6IPQFELQ6ASI3DHGN6SP4APKM8PBF8DNMSPJ9CSI44TB9DHI6ASHR0(SphericalV2MetadataParser.stereoModeForST3DConstant(format.stereoMode));

        //Set projection
        byte[] projectionData = format.projectionData;
        if (projectionData != null) {
            // Projection data, when present, wins over the aspect ratio worked out from the
            // dimensions.
            SphericalV2MetadataParser.applyProjection$51666RRD5TJMURR7DHIIUTJI5TO6GRRKDTPIUTJ9CHIMUBQMD5I6ARQ3DTN6CQB79TQN8PBI8DM62SRJ4HB6IP35DT1MURJ6D5JI8GJLD5M68PBI7DDK4AAM0(videoConfigBuilder, projectionData);
        } else {
            // For example 1920 × 1.0 / 1080 ≈ 1.78; if any input is 0 or -1 the ratio falls back
            // to 1, so height is never a zero divisor.
            float aspectRatio = (isValid(format.width) && isValid(format.pixelWidthHeightRatio) && isValid(format.height))
                ? format.width * format.pixelWidthHeightRatio / format.height
                    :1;
            videoConfigBuilder.setFlatProjection$51666RRD5TJMURR7DHIIUTJI5TO6GRRKDTPIUTJ9CHIMUBQMD5I6ARQ3DTN6CQB79TQN8PBI8DM62SRJ4H36OOBKA1P6UQJ5CDQ6IRRE7CKKOORFDKNMERRFCTM6ABRME8NN0Q3FEHNN6BRMD5I6ARPFAPKM8PBF8DNMSPJ9CT7NAT35E91MOOBJECI5CQB4CLNK6RRECPKME922ELKMOP35E8TG____0((VideoConfigOuterClass$FlatProjection) (GeneratedMessageLite) ((GeneratedMessageLite.Builder) VideoConfigOuterClass$FlatProjection.DEFAULT_INSTANCE.dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(SolverVariable$Type.NEW_BUILDER$9HHMUR9FCTNMUPRCCKNN0SJFEHNM4TB65T3MARJ5E9GN8PB49LIN6SR1CTIKOQBKCKI4QPBKD1NM8L3F95N7CRRBCKTG____0))
                    .setAspectRatio$5132IJ33DTMIUPRFDTJMOP9FEPP2US38DTQ6USPFEPKM8PBF5TB6IP35DT1MURJ6D5JKUTBKCLP46R31EDPI8HJCC5Q50SJFD9IM6T39DTN28GJLD5M68PBI7C______0(aspectRatio).build());
        }
        // The pair carries the unnegated rotation, not the roll stored in the config.
        return new MetadataListener$VideoConfigTkhdRollPair((VideoConfigOuterClass$VideoConfig) (GeneratedMessageLite) videoConfigBuilder.build(), rotationDegrees);
    }

    /**
     * Treats 0 and -1 (the value of Format.NO_VALUE) as unset; int dimensions widen to float here.
     */
    public static boolean isValid(float value) {
        return (value != -1) && (value != 0);
    }
}
