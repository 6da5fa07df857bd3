/*
 * Enumeration of gender types whose values are the strings "0" to "3", each with a lowercase name.
 * It is built from any Object value, and the constructor passes all four constants to AbstractEnum
 * in ascending order.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractEnum;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class GenderType extends AbstractEnum {
	@Keep
	public static final Attribute<String> NONE = Attribute.ofConstant("0", "none");

	@Keep
	public static final Attribute<String> MALE = Attribute.ofConstant("1", "male");

	@Keep
	public static final Attribute<String> FEMALE = Attribute.ofConstant("2", "female");

	@Keep
	public static final Attribute<String> OTHER = Attribute.ofConstant("3", "other");

	@Keep
	public static final DecodeInfo<GenderType, Object> DECODE_INFO =
			DecodeInfo.fromClass(GenderType.class, Object.class);

	@Keep
	public GenderType(Object value) {
		super(value, NONE, MALE, FEMALE, OTHER);
	}
}
