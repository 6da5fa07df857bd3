package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Decoded view of one item's location on the photo. The center coordinates and the name are
 * required.
 */
public final class PhotoDetailFull$PhotoLocationMarker extends AbstractComposite {

    @Keep
    public static final Attribute<Double> CENTER_X = AttributeCompat.of(Double.class, "center_x");

    @Keep
    public static final Attribute<Double> CENTER_Y = AttributeCompat.of(Double.class, "center_y");

    @Keep
    public static final Attribute<String> NAME = AttributeCompat.of(String.class, "name");

    @Keep
    public static final DecodeInfo<PhotoDetailFull$PhotoLocationMarker, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull$PhotoLocationMarker.class, AttributeMap.class);

    public final double centerX;

    public final double centerY;

    public final String name;


    @Keep
    public PhotoDetailFull$PhotoLocationMarker(AttributeMap map) {
        super(map);

        // Each Double is auto-unboxed into a double, so a null coordinate from the map throws a
        // NullPointerException.
        centerX = map.get(CENTER_X);
        centerY = map.get(CENTER_Y);
        name = map.get(NAME);
    }
}
