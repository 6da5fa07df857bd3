/*
 * Wraps a String as a distinct item id type; DECODE_INFO names String as its source type, and
 * @Keep stops shrinking from stripping it or the constructor.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractStringValue;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class AspItemId extends AbstractStringValue {
	@Keep
	public static final DecodeInfo<AspItemId, String> DECODE_INFO =
			DecodeInfo.fromClass(AspItemId.class, String.class);

	@Keep
	public AspItemId(String value) {
		super(value);
	}
}
