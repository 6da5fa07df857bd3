/*
 * Typed identifier that passes its raw value to AbstractIdValue. DECODE_INFO declares Object as
 * the input, so the constructor accepts a value of any type.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractIdValue;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class LikeId extends AbstractIdValue
{
    @Keep
    public static final DecodeInfo<LikeId, Object> DECODE_INFO =
            DecodeInfo.fromClass(LikeId.class, Object.class);

    @Keep
    public LikeId(Object value)
    {
        super(value);
    }
}
