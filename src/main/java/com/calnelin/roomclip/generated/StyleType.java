/*
 * Defines the five household style values as string constants on AbstractEnum. The only
 * constructor here takes a raw Object value, and it is kept alongside DECODE_INFO. No factories or
 * attribute-based constructor are declared, unlike the sibling enum types.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractEnum;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class StyleType extends AbstractEnum {

	@Keep
	public static final Attribute<String> FAMILY = Attribute.ofConstant("Family", "family");
	@Keep
	public static final Attribute<String> SINGLE = Attribute.ofConstant("Single", "single");
	@Keep
	public static final Attribute<String> SHARING = Attribute.ofConstant("Sharing", "sharing");
	@Keep
	public static final Attribute<String> COUPLE = Attribute.ofConstant("Couple", "couple");
	@Keep
	public static final Attribute<String> OTHER = Attribute.ofConstant("Other", "other");

	@Keep
	public static final DecodeInfo<StyleType, Object> DECODE_INFO = DecodeInfo.fromClass(StyleType.class, Object.class);

	@Keep
	public StyleType(Object value) {
		// Passes the raw value and all five constants, in declaration order, to AbstractEnum.
		super(value, FAMILY, SINGLE, SHARING, COUPLE, OTHER);
	}

}
