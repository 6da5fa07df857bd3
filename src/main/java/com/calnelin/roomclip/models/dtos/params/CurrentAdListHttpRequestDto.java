/*
 * Describes the request for the current ad tracking list at a fixed path, with a state value
 * tagged with the query name state.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class CurrentAdListHttpRequestDto extends BaseHttpRequestDto {
	/**
	 * Starts at 1 and keeps that value, since this class has no setter for it.
	 */
	@QueryParamName("state")
	private Integer state = 1;

	@Override
	public String createPathString() {
		StringBuilder pathBuilder = new StringBuilder();
		pathBuilder.append("/ad/@all/tracking/");
		return pathBuilder.toString();
	}

	@Override
	public String getDomain() {
		return Define.API_DOMAIN_URL;
	}

}
