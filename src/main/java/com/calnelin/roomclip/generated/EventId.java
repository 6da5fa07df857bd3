/*
 * Identifier type on AbstractIdValue, built from any Object; @Keep protects its decode info and
 * constructor from shrinking.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractIdValue;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class EventId extends AbstractIdValue {
	@Keep
	public static final DecodeInfo<EventId, Object> DECODE_INFO =
			DecodeInfo.fromClass(EventId.class, Object.class);

	@Keep
	public EventId(Object value) {
		super(value);
	}
}
