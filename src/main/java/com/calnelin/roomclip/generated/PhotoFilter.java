/*
 * Lists thirteen named photo filters as String constants on top of AbstractEnum, each holding the
 * same text as its key. Decoding goes through the Object constructor, which passes the raw value
 * and every constant to the base class. The attribute/value constructor builds a chosen filter
 * directly, and the static factories use it.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractEnum;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class PhotoFilter extends AbstractEnum {
    @Keep
    public static final Attribute<String> NORMAL = Attribute.ofConstant("normal", "normal");
    @Keep
    public static final Attribute<String> CONTRAST = Attribute.ofConstant("contrast", "contrast");
    @Keep
    public static final Attribute<String> BRIGHT = Attribute.ofConstant("bright", "bright");
    @Keep
    public static final Attribute<String> REDDISH = Attribute.ofConstant("reddish", "reddish");
    @Keep
    public static final Attribute<String> BLUISH = Attribute.ofConstant("bluish", "bluish");
    @Keep
    public static final Attribute<String> CAFE = Attribute.ofConstant("cafe", "cafe");
    @Keep
    public static final Attribute<String> FACTORY = Attribute.ofConstant("factory", "factory");
    @Keep
    public static final Attribute<String> LIBRARY = Attribute.ofConstant("library", "library");
    @Keep
    public static final Attribute<String> MUSEUM = Attribute.ofConstant("museum", "museum");
    @Keep
    public static final Attribute<String> THEATER = Attribute.ofConstant("theater", "theater");
    @Keep
    public static final Attribute<String> BAKERY = Attribute.ofConstant("bakery", "bakery");
    @Keep
    public static final Attribute<String> AIRPORT = Attribute.ofConstant("airport", "airport");
    @Keep
    public static final Attribute<String> SALON = Attribute.ofConstant("salon", "salon");

    @Keep
    public static final DecodeInfo<PhotoFilter, Object> DECODE_INFO = DecodeInfo.fromClass(PhotoFilter.class, Object.class);

    @Keep
    public PhotoFilter(Object foldArg) {
        // These are the full set of constants the base class receives when decoding. A constant
        // declared above but left off this list is not among them, so additions belong in both
        // places.
        super(foldArg, NORMAL, CONTRAST, BRIGHT, REDDISH, BLUISH, CAFE, FACTORY, LIBRARY, MUSEUM, THEATER, BAKERY, AIRPORT, SALON);
    }

    /**
     * Each factory below pairs an attribute with the value it was declared with, e.g. CAFE with
     * "cafe".
     */
    public <T> PhotoFilter(Attribute<T> attribute, T value) {
        super(attribute, value);
    }

    /**
     * Factories exist for normal and the eight place-named filters only. CONTRAST, BRIGHT, REDDISH
     * and BLUISH have none, so those are built with the attribute/value constructor or reached by
     * decoding.
     */
    public static PhotoFilter normal() {
        return new PhotoFilter(NORMAL, "normal");
    }

    public static PhotoFilter cafe() {
        return new PhotoFilter(CAFE, "cafe");
    }

    public static PhotoFilter factory() {
        return new PhotoFilter(FACTORY, "factory");
    }

    public static PhotoFilter library() {
        return new PhotoFilter(LIBRARY, "library");
    }

    public static PhotoFilter museum() {
        return new PhotoFilter(MUSEUM, "museum");
    }

    public static PhotoFilter theater() {
        return new PhotoFilter(THEATER, "theater");
    }

    public static PhotoFilter bakery() {
        return new PhotoFilter(BAKERY, "bakery");
    }

    public static PhotoFilter airport() {
        return new PhotoFilter(AIRPORT, "airport");
    }

    public static PhotoFilter salon() {
        return new PhotoFilter(SALON, "salon");
    }
}
