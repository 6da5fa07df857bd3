/*
 * Wraps an id value of any Object type as a typed user id through AbstractIdValue, with its
 * constructor and DECODE_INFO marked @Keep.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractIdValue;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class UserId extends AbstractIdValue {

	@Keep
	public static final DecodeInfo<UserId, Object> DECODE_INFO = DecodeInfo.fromClass(UserId.class, Object.class);

	@Keep
	public UserId(Object value) {
		super(value);
	}

}
