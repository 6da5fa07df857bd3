/*
 * Wraps a single String as a typed tracking code through AbstractStringValue, with its String
 * constructor and DECODE_INFO marked @Keep.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractStringValue;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class TrackingCode extends AbstractStringValue {

	@Keep
	public static final DecodeInfo<TrackingCode, String> DECODE_INFO = DecodeInfo.fromClass(TrackingCode.class, String.class);

	@Keep
	public TrackingCode(String value) {
		super(value);
	}

}
