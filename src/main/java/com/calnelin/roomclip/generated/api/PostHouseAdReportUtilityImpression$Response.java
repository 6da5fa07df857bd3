package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Reply for the impression report, which declares no fields of its own.
 */
public final class PostHouseAdReportUtilityImpression$Response extends AbstractComposite {

	@Keep
	public static final DecodeInfo<PostHouseAdReportUtilityImpression$Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PostHouseAdReportUtilityImpression$Response.class, AttributeMap.class);

	/**
	 * Kept so DecodeInfo.fromClass can find this constructor by reflection.
	 */
	@Keep
	public PostHouseAdReportUtilityImpression$Response(AttributeMap attribute_map) {
		super(attribute_map);
	}

}
