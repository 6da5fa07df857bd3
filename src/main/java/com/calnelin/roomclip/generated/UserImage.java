/*
 * Wraps a String as a typed user image value through AbstractStringValue, with its String
 * constructor and DECODE_INFO marked @Keep.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractStringValue;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class UserImage extends AbstractStringValue {

	@Keep
	public static final DecodeInfo<UserImage, String> DECODE_INFO = DecodeInfo.fromClass(UserImage.class, String.class);

	@Keep
	public UserImage(String value) {
		super(value);
	}

}
