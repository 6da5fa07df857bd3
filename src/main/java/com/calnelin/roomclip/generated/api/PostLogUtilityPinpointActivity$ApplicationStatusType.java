package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractEnum;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Wire-level enum for the app status sent with a pinpoint activity log; the raw value is an
 * integer code, 7 for background and 8 for foreground.
 */
public final class PostLogUtilityPinpointActivity$ApplicationStatusType extends AbstractEnum {

    @Keep
    public static final Attribute<Integer> BACKGROUND = AttributeCompat.ofConstant(7, "background");

    @Keep
    public static final Attribute<Integer> FOREGROUND = AttributeCompat.ofConstant(8, "foreground");

    @Keep
    public static final DecodeInfo<PostLogUtilityPinpointActivity$ApplicationStatusType, Object> DECODE_INFO =
        DecodeInfo.fromClass(PostLogUtilityPinpointActivity$ApplicationStatusType.class, Object.class);

    /**
     * Decoding entry point: the raw value is matched against BACKGROUND and FOREGROUND only, so a
     * new status needs its constant added here too.
     */
    @Keep
    public PostLogUtilityPinpointActivity$ApplicationStatusType(Object raw) {
        super(raw, BACKGROUND, FOREGROUND);
    }

    /**
     * Each factory passes the same integer as its constant, so the two must stay in step.
     */
    public static PostLogUtilityPinpointActivity$ApplicationStatusType background() {
        return new PostLogUtilityPinpointActivity$ApplicationStatusType(BACKGROUND, Integer.valueOf(7));
    }

    public static PostLogUtilityPinpointActivity$ApplicationStatusType foreground() {
        return new PostLogUtilityPinpointActivity$ApplicationStatusType(FOREGROUND, Integer.valueOf(8));
    }

    public <T> PostLogUtilityPinpointActivity$ApplicationStatusType(Attribute<T> attribute, T raw) {
        super(attribute, raw);
    }
}
