/*
 * Email value type holding one string, with decode metadata naming Email as the target and String
 * as the source.
 */
package com.calnelin.roomclip.generated.api;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractStringValue;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Typed email string wrapper, decoded from a String.
 */
public final class Email extends AbstractStringValue {
	@Keep
	public static final DecodeInfo<Email, String> DECODE_INFO =
			DecodeInfo.fromClass(Email.class, String.class);

	@Keep
	public Email(String value) {
		super(value);
	}
}
