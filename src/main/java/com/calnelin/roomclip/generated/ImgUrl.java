/*
 * Gives image URL strings their own type; DECODE_INFO pairs ImgUrl with a raw String so the
 * decoder can build values such as AttachedItems.imageMedium.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractStringValue;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * String wrapper for image URLs.
 */
public final class ImgUrl extends AbstractStringValue {

	@Keep
	public static final DecodeInfo<ImgUrl, String> DECODE_INFO = DecodeInfo.fromClass(ImgUrl.class, String.class);

	@Keep
	public ImgUrl(String value) {
		super(value);
	}

}
