package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Function;

/**
 * Request builder holding only the creative ID, stored under "creative_id".
 */
public final class PostHouseAdReject$Param<R> extends AbstractBuilder<R> {

	@Keep
	public static final Attribute<HouseAdCreativeId> CREATIVE_ID =
		AttributeCompat.of(HouseAdCreativeId.class, "creative_id");

	public PostHouseAdReject$Param(Function<AttributeMap, R> callback) {
		super(callback);
	}

	/**
	 * Stores the creative ID; a repeat call replaces the earlier value.
	 */
	public PostHouseAdReject$Param<R> creativeId(HouseAdCreativeId creativeId) {
		put(CREATIVE_ID, creativeId);
		return this;
	}

}
