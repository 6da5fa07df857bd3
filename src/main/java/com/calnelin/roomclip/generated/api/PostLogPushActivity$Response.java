package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Reply for the push activity log, which declares no fields of its own.
 */
public final class PostLogPushActivity$Response extends AbstractComposite {

	@Keep
	public static final DecodeInfo<PostLogPushActivity$Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PostLogPushActivity$Response.class, AttributeMap.class);

	/**
	 * Kept so DecodeInfo.fromClass can find this constructor by reflection.
	 */
	@Keep
	public PostLogPushActivity$Response(AttributeMap attribute_map) {
		super(attribute_map);
	}

}
