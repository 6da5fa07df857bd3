/*
 * Describes a request with no parameters for the key settings, always sent to the fixed path
 * /key_settings/ on the API domain.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class TokenKeyGetHttpRequestDto extends BaseHttpRequestDto {

	@Override
	public String createPathString() {
		StringBuilder pathBuilder = new StringBuilder();
		pathBuilder.append("/key_settings/");
		return pathBuilder.toString();
	}

	@Override
	public String getDomain() {
		return Define.API_DOMAIN_URL;
	}

}
