/*
 * Wraps a decoded identifier by passing the raw element to AbstractIdValue. DECODE_INFO pairs the
 * class with Object, the parameter type of its kept constructor.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractIdValue;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class MagPostId extends AbstractIdValue {
    @Keep
    public static final DecodeInfo<MagPostId, Object> DECODE_INFO = DecodeInfo.fromClass(MagPostId.class, Object.class);

    @Keep
    public MagPostId(Object elem) {
        super(elem);
    }
}
