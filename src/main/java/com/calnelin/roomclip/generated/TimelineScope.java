/*
 * Defines the timeline filter scopes as six string constants on AbstractEnum. Each constant is
 * declared with a snake_case first argument and a camelCase second argument. Two factories build
 * instances directly, and the raw-value constructor passes all six constants to the base class.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractEnum;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class TimelineScope extends AbstractEnum {

	@Keep
	public static final Attribute<String> ALL = Attribute.ofConstant("all", "all");
	@Keep
	public static final Attribute<String> EXCEPTRELIKE = Attribute.ofConstant("except_relike", "exceptRelike");
	@Keep
	public static final Attribute<String> FOLLOWING = Attribute.ofConstant("following", "following");
	@Keep
	public static final Attribute<String> FAVORITETAG = Attribute.ofConstant("favorite_tag", "favoriteTag");
	@Keep
	public static final Attribute<String> POPULAR = Attribute.ofConstant("popular", "popular");
	@Keep
	public static final Attribute<String> ITEMTAGGED = Attribute.ofConstant("item_tagged", "itemTagged");

	@Keep
	public static final DecodeInfo<TimelineScope, Object> DECODE_INFO = DecodeInfo.fromClass(TimelineScope.class, Object.class);

	@Keep
	public TimelineScope(Object value) {
		// Adding a scope means adding it to this list as well, in the same order as the
		// declarations.
		super(value, ALL, EXCEPTRELIKE, FOLLOWING, FAVORITETAG, POPULAR, ITEMTAGGED);
	}

	
	public <T> TimelineScope(Attribute<T> attr, T value) {
		super(attr, value);
	}

	
	/**
	 * The string given here matches the first argument passed to ofConstant for the same constant.
	 * For example, ITEMTAGGED was declared with item_tagged, so itemTagged() passes item_tagged
	 * and not itemTagged.
	 */
	public static TimelineScope following() {
		return new TimelineScope(TimelineScope.FOLLOWING, "following");
	}
	
	public static TimelineScope itemTagged() {
		return new TimelineScope(TimelineScope.ITEMTAGGED, "item_tagged");
	}
	
}
