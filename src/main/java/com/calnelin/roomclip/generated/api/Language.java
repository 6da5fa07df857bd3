/*
 * Wraps a plain string as a typed Language value and publishes decode metadata pairing Language
 * with String.
 */
package com.calnelin.roomclip.generated.api;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractStringValue;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Typed string wrapper; sent as the language request parameter.
 */
public final class Language extends AbstractStringValue
{
    @Keep
    public static final DecodeInfo<Language, String> DECODE_INFO =
            DecodeInfo.fromClass(Language.class, String.class);

    /**
     * Kept for the same reason, so the constructor survives shrinking.
     */
    @Keep
    public Language(String value)
    {
        super(value);
    }
}
