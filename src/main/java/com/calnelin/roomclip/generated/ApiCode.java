/*
 * Wraps a String as a distinct API code type; DECODE_INFO names String as the source type, and
 * @Keep stops shrinking from stripping it or the constructor.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractStringValue;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class ApiCode extends AbstractStringValue {
	@Keep
	public static final DecodeInfo<ApiCode, String> DECODE_INFO =
			DecodeInfo.fromClass(ApiCode.class, String.class);

	@Keep
	public ApiCode(String value) {
		super(value);
	}
}
