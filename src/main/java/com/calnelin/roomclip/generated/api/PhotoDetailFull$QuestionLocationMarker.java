package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Decoded view of a question's location on the photo. It has two required coordinates and, unlike
 * the photo location marker, no name.
 */
public final class PhotoDetailFull$QuestionLocationMarker extends AbstractComposite {

    @Keep
    public static final Attribute<Double> CENTER_X = AttributeCompat.of(Double.class, "center_x");

    @Keep
    public static final Attribute<Double> CENTER_Y = AttributeCompat.of(Double.class, "center_y");

    @Keep
    public static final DecodeInfo<PhotoDetailFull$QuestionLocationMarker, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull$QuestionLocationMarker.class, AttributeMap.class);

    public final double centerX;

    public final double centerY;


    @Keep
    public PhotoDetailFull$QuestionLocationMarker(AttributeMap map) {
        super(map);

        // Auto-unboxing here throws a NullPointerException if the map returns null for a
        // coordinate.
        centerX = map.get(CENTER_X);
        centerY = map.get(CENTER_Y);
    }
}
