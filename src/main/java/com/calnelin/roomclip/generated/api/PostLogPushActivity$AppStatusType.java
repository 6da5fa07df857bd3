package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractEnum;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Closed set of app states: background is 1 and foreground is 2.
 */
public final class PostLogPushActivity$AppStatusType extends AbstractEnum {

	@Keep
	public static final Attribute<Integer> BACKGROUND =
		AttributeCompat.ofConstant(1, "background");

	@Keep
	public static final Attribute<Integer> FOREGROUND =
		AttributeCompat.ofConstant(2, "foreground");

	@Keep
	public static final DecodeInfo<PostLogPushActivity$AppStatusType, Object> DECODE_INFO = DecodeInfo.fromClass(PostLogPushActivity$AppStatusType.class, Object.class);

	/**
	 * Decoding constructor; the base class gets both constants to match the incoming value.
	 */
	@Keep
	public PostLogPushActivity$AppStatusType(Object bridge) {
		super(bridge, BACKGROUND, FOREGROUND);
	}

	public <T> PostLogPushActivity$AppStatusType(Attribute<T> attribute, T value) {
		super(attribute, value);
	}

	/**
	 * The number passed here must equal the constant in BACKGROUND, which is 1.
	 */
	public static PostLogPushActivity$AppStatusType background() {
		return new PostLogPushActivity$AppStatusType(BACKGROUND, 1);
	}

	/**
	 * The number passed here must equal the constant in FOREGROUND, which is 2.
	 */
	public static PostLogPushActivity$AppStatusType foreground() {
		return new PostLogPushActivity$AppStatusType(FOREGROUND, 2);
	}

}
