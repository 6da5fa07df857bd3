/*
 * Enumeration of actions as String constants whose stored value equals their name, so "follow" is
 * both the value and the name. It is built from any Object, and the constructor passes all three
 * constants to AbstractEnum.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractEnum;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class DisabledActionValue extends AbstractEnum {
	@Keep
	public static final Attribute<String> FOLLOW = Attribute.ofConstant("follow", "follow");

	@Keep
	public static final Attribute<String> COMMENT = Attribute.ofConstant("comment", "comment");

	@Keep
	public static final Attribute<String> LIKE = Attribute.ofConstant("like", "like");

	@Keep
	public static final DecodeInfo<DisabledActionValue, Object> DECODE_INFO =
			DecodeInfo.fromClass(DisabledActionValue.class, Object.class);

	@Keep
	public DisabledActionValue(Object value) {
		super(value, FOLLOW, COMMENT, LIKE);
	}
}
