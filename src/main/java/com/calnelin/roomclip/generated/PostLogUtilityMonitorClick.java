/*
 * Builds the request that logs a click on a monitor, with monitor_id as its single required key.
 * Response declares no fields and only wraps the decoded map through AbstractComposite.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;

public final class PostLogUtilityMonitorClick {

    public static final class Param<R> extends AbstractBuilder<R> {
        @Keep
        public static final Attribute<MonitorId> MONITOR_ID = Attribute.of(MonitorId.class, "monitor_id");

        /**
         * No key is optional, so the constructor seeds nothing and monitor_id has no entry until
         * monitorId is called.
         */
        public Param(Function<AttributeMap, R> f) {
            super(f);
        }

        /**
         * Writes the only key this request declares, through put because MONITOR_ID is not
         * optional.
         */
        public Param<R> monitorId(MonitorId v) {
            put(MONITOR_ID, v);
            return this;
        }
    }

    public static final class Response extends AbstractComposite {
        @Keep
        public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);

        @Keep
        public Response(AttributeMap attr) {
            super(attr);
        }
    }
}
