package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Reply for the news click log, which declares no fields of its own.
 */
public final class PostLogUtilityNewsClick$Response extends AbstractComposite {

	@Keep
	public static final DecodeInfo<PostLogUtilityNewsClick$Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PostLogUtilityNewsClick$Response.class, AttributeMap.class);

	/**
	 * Kept so DecodeInfo.fromClass can find this constructor by reflection.
	 */
	@Keep
	public PostLogUtilityNewsClick$Response(AttributeMap attribute_map) {
		super(attribute_map);
	}

}
