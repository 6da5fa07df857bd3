/*
 * Describes a deep link activity log request to a fixed path. The referrer URI, target, referrer
 * type and link type are each set through a setter and tagged with its own query name. Nothing in
 * the class checks which of them have been set before the request is built.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class DeepLinkActivityPostHttpRequestDto extends BaseHttpRequestDto {
	/**
	 * The field name spells referrer, while the tag spells referer, so keep the tag text as it is
	 * when renaming the field.
	 */
	@QueryParamName("deeplink_referer_uri")
	private String deeplinkReferrerUri;
	@QueryParamName("target")
	private String target;
	@QueryParamName("deeplink_referer_type")
	private Integer deeplinkReferrerType;
	@QueryParamName("link_type")
	private Integer linkType;

	@Override
	public String createPathString() {
		StringBuilder pathBuilder = new StringBuilder();
		// The path is constant, so only the tagged fields vary between requests.
		pathBuilder.append("/logs/@all/deeplink_activity");
		return pathBuilder.toString();
	}

	@Override
	public String getDomain() {
		return Define.API_DOMAIN_URL;
	}

	public void setDeeplinkReferrerType(Integer deeplinkReferrerType) {
		this.deeplinkReferrerType = deeplinkReferrerType;
	}

	public void setDeeplinkReferrerUri(String deeplinkReferrerUri) {
		this.deeplinkReferrerUri = deeplinkReferrerUri;
	}

	public void setLinkType(Integer linkType) {
		this.linkType = linkType;
	}

	public void setTarget(String target) {
		this.target = target;
	}

}
