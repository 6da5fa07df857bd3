/*
 * Identifier type on AbstractIdValue, built from any Object; @Keep protects its decode info and
 * constructor from shrinking or removal.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractIdValue;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class DisabledActionId extends AbstractIdValue {
	@Keep
	public static final DecodeInfo<DisabledActionId, Object> DECODE_INFO =
			DecodeInfo.fromClass(DisabledActionId.class, Object.class);

	@Keep
	public DisabledActionId(Object value) {
		super(value);
	}
}
