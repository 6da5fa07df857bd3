/*
 * Represents gender as one of four string-coded constants on top of AbstractEnum: NONE "0", MALE
 * "1", FEMALE "2" and OTHER "3".
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractEnum;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * 性別
 */
public final class GenderType extends AbstractEnum {


    /**
     * Used by DECODE_INFO, whose Object source type matches this signature; it passes the raw
     * value with all four constants to AbstractEnum.
     */
    @Keep
    public GenderType(Object value) {
        super(value, NONE, MALE, FEMALE, OTHER);
    }

    @Keep public final static Attribute<String> NONE = AttributeCompat.ofConstant("0", "none"); 
    @Keep public final static Attribute<String> MALE = AttributeCompat.ofConstant("1", "male"); 
    @Keep public final static Attribute<String> FEMALE = AttributeCompat.ofConstant("2", "female"); 
    @Keep public final static Attribute<String> OTHER = AttributeCompat.ofConstant("3", "other"); 

    @Keep
    public static final DecodeInfo<GenderType, Object> DECODE_INFO = DecodeInfo.fromClass(GenderType.class, Object.class);
}
