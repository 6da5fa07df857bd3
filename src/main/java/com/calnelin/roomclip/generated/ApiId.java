/*
 * Gives an API provider's item id string its own type, and DECODE_INFO pairs ApiId with a raw
 * String so the decoder can build one through the kept constructor.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractStringValue;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Wraps the id an item has at its API provider (paired with ApiCode).
 */
public final class ApiId extends AbstractStringValue {
	@Keep
	public static final DecodeInfo<ApiId, String> DECODE_INFO =
			DecodeInfo.fromClass(ApiId.class, String.class);

	@Keep
	public ApiId(String value) {
		super(value);
	}
}
