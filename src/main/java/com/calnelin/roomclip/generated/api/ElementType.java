/*
 * Represents an element type as one of six string-coded constants on top of AbstractEnum, from OWN
 * coded "1" to ITEMTAGGED coded "6". Decoding goes through DECODE_INFO and the Object constructor,
 * which hands AbstractEnum the raw value together with every constant. own() and the Attribute
 * constructor build a value from a chosen attribute instead.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractEnum;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * 要素タイプ
 */
public final class ElementType extends AbstractEnum {


    /**
     * Shortcut for the OWN constant, passing "1", the same code OWN is declared with.
     */
    public static ElementType own() {
        return new ElementType(OWN, "1");
    }

    @Keep
    public ElementType(Object value) {
        super(value, OWN, FOLLOWING, FAVORITETAG, RELIKED, POPULAR, ITEMTAGGED);
    }

    public <T> ElementType(Attribute<T> a, T value) {
        super(a, value);
    }

    @Keep public final static Attribute<String> OWN = AttributeCompat.ofConstant("1", "own"); 
    @Keep public final static Attribute<String> FOLLOWING = AttributeCompat.ofConstant("2", "following"); 
    @Keep public final static Attribute<String> FAVORITETAG = AttributeCompat.ofConstant("3", "favoriteTag"); 
    @Keep public final static Attribute<String> RELIKED = AttributeCompat.ofConstant("4", "reliked"); 
    @Keep public final static Attribute<String> POPULAR = AttributeCompat.ofConstant("5", "popular"); 
    @Keep public final static Attribute<String> ITEMTAGGED = AttributeCompat.ofConstant("6", "itemTagged"); 

    @Keep
    public static final DecodeInfo<ElementType, Object> DECODE_INFO = DecodeInfo.fromClass(ElementType.class, Object.class);
}
