/*
 * Wraps a plain string as the ItemUrl type. DECODE_INFO pairs the class with String, the raw input
 * its kept constructor takes.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractStringValue;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class ItemUrl extends AbstractStringValue
{
    @Keep
    public static final DecodeInfo<ItemUrl, String> DECODE_INFO =
            DecodeInfo.fromClass(ItemUrl.class, String.class);

    @Keep
    public ItemUrl(String value)
    {
        super(value);
    }
}
