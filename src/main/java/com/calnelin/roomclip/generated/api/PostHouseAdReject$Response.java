package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Reply that declares no fields; decoding only passes the map to the base class.
 */
public final class PostHouseAdReject$Response extends AbstractComposite {

	@Keep
	public static final DecodeInfo<PostHouseAdReject$Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PostHouseAdReject$Response.class, AttributeMap.class);

	/**
	 * Kept so DecodeInfo.fromClass can find this constructor by reflection.
	 */
	@Keep
	public PostHouseAdReject$Response(AttributeMap attribute_map) {
		super(attribute_map);
	}

}
