/*
 * Enumeration of article types as integer constants 0 to 6, each paired with a lowercase name,
 * built from any Object value. The constructor hands the raw value to AbstractEnum along with all
 * seven constants in ascending order.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractEnum;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class ArticleType extends AbstractEnum {
	@Keep
	public static final Attribute<Integer> NONE = Attribute.ofConstant(0, "none");

	@Keep
	public static final Attribute<Integer> NORMAL = Attribute.ofConstant(1, "normal");

	@Keep
	public static final Attribute<Integer> COMPANY = Attribute.ofConstant(2, "company");

	@Keep
	public static final Attribute<Integer> PR = Attribute.ofConstant(3, "pr");

	@Keep
	public static final Attribute<Integer> MONITOR = Attribute.ofConstant(4, "monitor");

	@Keep
	public static final Attribute<Integer> NOTICE = Attribute.ofConstant(5, "notice");

	@Keep
	public static final Attribute<Integer> MANUAL = Attribute.ofConstant(6, "manual");

	@Keep
	public static final DecodeInfo<ArticleType, Object> DECODE_INFO =
			DecodeInfo.fromClass(ArticleType.class, Object.class);

	@Keep
	public ArticleType(Object value) {
		// A constant declared above but left out of this list is never passed to AbstractEnum.
		super(value, NONE, NORMAL, COMPANY, PR,
				MONITOR, NOTICE, MANUAL);
	}
}
