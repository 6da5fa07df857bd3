/*
 * Wraps a string as LinkedText through AbstractStringValue. DECODE_INFO names String as the raw
 * input, matching the single kept constructor that takes it.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractStringValue;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class LinkedText extends AbstractStringValue
{
    @Keep
    public static final DecodeInfo<LinkedText, String> DECODE_INFO =
            DecodeInfo.fromClass(LinkedText.class, String.class);

    @Keep
    public LinkedText(String value)
    {
        super(value);
    }
}
