/*
 * Tag id type used for GetTag.Param's tag_id; DECODE_INFO declares Object as the raw type, the
 * same type the constructor takes.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractIdValue;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Typed tag identifier; it accepts any Object as the raw value.
 */
public final class TagId extends AbstractIdValue {

	@Keep
	public static final DecodeInfo<TagId, Object> DECODE_INFO = DecodeInfo.fromClass(TagId.class, Object.class);

	@Keep
	public TagId(Object value) {
		super(value);
	}

}
