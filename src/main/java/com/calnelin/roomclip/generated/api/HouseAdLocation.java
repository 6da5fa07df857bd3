/*
 * Models a closed set of three ad locations, each an Integer constant paired with a name. Decoded
 * data enters through the Object constructor, which matches the Object input type given to
 * DECODE_INFO, while the static factories build a value directly from one constant and its number.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractEnum;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * HouseAdLocationのPojoクラス
 */
public final class HouseAdLocation extends AbstractEnum {

    @Keep
    public final static Attribute<Integer> HOME_LISTED_PHOTOS = AttributeCompat.ofConstant(0, "home_listed_photos");

    @Keep
    public final static Attribute<Integer> SEARCH_RESULT_PHOTOS = AttributeCompat.ofConstant(1, "search_result_photos");

    @Keep
    public final static Attribute<Integer> HOME_TOP = AttributeCompat.ofConstant(2, "home_top");

    @Keep
    public final static DecodeInfo<HouseAdLocation, Object> DECODE_INFO = DecodeInfo.fromClass(HouseAdLocation.class, Object.class);

    @Keep
    public HouseAdLocation(Object v) {
        // Lists all three constants, so a new location needs its Attribute added here as well as
        // its own factory.
        super(v, HOME_LISTED_PHOTOS, SEARCH_RESULT_PHOTOS, HOME_TOP);
    }

    public <T> HouseAdLocation(Attribute<T> attribute, T v) {
        super(attribute, v);
    }

    public static HouseAdLocation homeListedPhotos() {
        // 0 must equal the number given to HOME_LISTED_PHOTOS, and likewise 1 and 2 in the two
        // factories below.
        return new HouseAdLocation(HOME_LISTED_PHOTOS, 0);
    }

    public static HouseAdLocation searchResultPhotos() {
        return new HouseAdLocation(SEARCH_RESULT_PHOTOS, 1);
    }

    public static HouseAdLocation homeTop() {
        return new HouseAdLocation(HOME_TOP, 2);
    }

}
