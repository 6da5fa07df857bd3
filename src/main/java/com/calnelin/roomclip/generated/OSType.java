/*
 * Lists the client OS values as integer constants on top of AbstractEnum: ios is 0, web is 1 and
 * android is 2. The Object constructor passes the raw value and all three constants to the base
 * class for decoding. The attribute/value constructor builds one value directly, as android()
 * does.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractEnum;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class OSType extends AbstractEnum {
    @Keep
    public static final Attribute<Integer> IOS = Attribute.ofConstant(0, "ios");
    @Keep
    public static final Attribute<Integer> WEB = Attribute.ofConstant(1, "web");
    @Keep
    public static final Attribute<Integer> ANDROID = Attribute.ofConstant(2, "android");

    @Keep
    public static final DecodeInfo<OSType, Object> DECODE_INFO = DecodeInfo.fromClass(OSType.class, Object.class);

    @Keep
    public OSType(Object foldArg) {
        // Any constant declared above but left out of this argument list is not among those handed
        // to the base class for decoding.
        super(foldArg, IOS, WEB, ANDROID);
    }

    public <T> OSType(Attribute<T> attribute, T value) {
        super(attribute, value);
    }

    public static OSType android() {
        return new OSType(ANDROID, 2);
    }
}
