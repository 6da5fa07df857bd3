/*
 * Wraps a decoded identifier by handing the raw element to AbstractIdValue. DECODE_INFO pairs the
 * class with Object, which is the type its kept constructor accepts.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractIdValue;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class MonitorId extends AbstractIdValue {
    @Keep
    public static final DecodeInfo<MonitorId, Object> DECODE_INFO = DecodeInfo.fromClass(MonitorId.class, Object.class);

    @Keep
    public MonitorId(Object elem) {
        super(elem);
    }
}
