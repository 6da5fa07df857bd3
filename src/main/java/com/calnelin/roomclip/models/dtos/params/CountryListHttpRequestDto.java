/*
 * Describes the request for the full country list at a fixed path, with an optional offer value
 * tagged with the query name offer.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class CountryListHttpRequestDto extends BaseHttpRequestDto {
	/**
	 * A ready-made value for setOffer.
	 */
	public static final String OFFER_USER_EXISTS = "user_exists";
	@QueryParamName("offer")
	private String offer;

	@Override
	public String createPathString() {
		StringBuilder pathBuilder = new StringBuilder();
		// The path has no variable part, so it is the same for every request.
		pathBuilder.append("/countries/@all/");
		return pathBuilder.toString();
	}

	@Override
	public String getDomain() {
		return Define.API_DOMAIN_URL;
	}

	public void setOffer(String offer) {
		this.offer = offer;
	}
}
