/*
 * Closed set of layout values built on AbstractEnum. Each constant is a string attribute made by
 * Attribute.ofConstant, and the constructor passes the raw value to the parent together with the
 * allowed constants. DECODE_INFO declares Object as the input, so the value is not typed as String
 * before the parent receives it.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractEnum;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class LayoutType extends AbstractEnum
{
    /**
     * The first ofConstant argument is the literal value, such as "1R", and the second is the key
     * name. Values are upper case, while keys are lower case and prefixed with layout.
     */
    @Keep
    public static final Attribute<String> LAYOUT1R =
            Attribute.ofConstant("1R", "layout1r");

    @Keep
    public static final Attribute<String> LAYOUT1K =
            Attribute.ofConstant("1K", "layout1k");

    @Keep
    public static final Attribute<String> LAYOUT1DK =
            Attribute.ofConstant("1DK", "layout1dk");

    @Keep
    public static final Attribute<String> LAYOUT1LDK =
            Attribute.ofConstant("1LDK", "layout1ldk");

    @Keep
    public static final Attribute<String> LAYOUT2K =
            Attribute.ofConstant("2K", "layout2k");

    @Keep
    public static final Attribute<String> LAYOUT2DK =
            Attribute.ofConstant("2DK", "layout2dk");

    @Keep
    public static final Attribute<String> LAYOUT2LDK =
            Attribute.ofConstant("2LDK", "layout2ldk");

    @Keep
    public static final Attribute<String> LAYOUT3K =
            Attribute.ofConstant("3K", "layout3k");

    @Keep
    public static final Attribute<String> LAYOUT3DK =
            Attribute.ofConstant("3DK", "layout3dk");

    @Keep
    public static final Attribute<String> LAYOUT3LDK =
            Attribute.ofConstant("3LDK", "layout3ldk");

    @Keep
    public static final Attribute<String> LAYOUT4K =
            Attribute.ofConstant("4K", "layout4k");

    @Keep
    public static final Attribute<String> LAYOUT4DK =
            Attribute.ofConstant("4DK", "layout4dk");

    @Keep
    public static final Attribute<String> LAYOUT4LDK =
            Attribute.ofConstant("4LDK", "layout4ldk");

    @Keep
    public static final Attribute<String> OTHER =
            Attribute.ofConstant("Other", "other");

    @Keep
    public static final DecodeInfo<LayoutType, Object> DECODE_INFO =
            DecodeInfo.fromClass(LayoutType.class, Object.class);

    @Keep
    public LayoutType(Object value)
    {
        // The fourteen constants passed here are all of those declared above, with OTHER last. A
        // constant added to the class but left out of this list would not be handed to
        // AbstractEnum.
        super(value, LAYOUT1R, LAYOUT1K, LAYOUT1DK, LAYOUT1LDK, LAYOUT2K, LAYOUT2DK, LAYOUT2LDK, LAYOUT3K, LAYOUT3DK, LAYOUT3LDK, LAYOUT4K, LAYOUT4DK, LAYOUT4LDK, OTHER);
    }
}
