/*
 * Describes the request for the regions of one country, with the country id in the path and an
 * optional offer value under the query name offer.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class RegionListHttpRequestDto extends BaseHttpRequestDto {
	private Integer countryId;
	/**
	 * Holds the same text as the constant of the same name in CountryListHttpRequestDto and serves
	 * as a ready-made value for setOffer.
	 */
	public static final String OFFER_USER_EXISTS = "user_exists";
	@QueryParamName("offer")
	private String offer;

	@Override
	public String createPathString() {
		StringBuilder pathBuilder = new StringBuilder();
		// countryId must be set first, because null throws NullPointerException on toString; for
		// example, 81 gives /countries/81/regions/.
		pathBuilder.append(String.format("/countries/%s/regions/", countryId.toString()));
		return pathBuilder.toString();
	}

	@Override
	public String getDomain() {
		return Define.API_DOMAIN_URL;
	}

	public void setCountryId(Integer countryId) {
		this.countryId = countryId;
	}

	public void setOffer(String offer) {
		this.offer = offer;
	}
}
