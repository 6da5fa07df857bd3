/*
 * Describes the request for the newcomer user list at a fixed path, with a user id sent under the
 * query name enduser_id.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class NewVisitUserListHttpRequestDto extends BaseHttpRequestDto {

	/**
	 * The tag is enduser_id, not user_id, even though the field is named userId.
	 */
	@QueryParamName("enduser_id")
	private Integer userId;

	@Override
	public String createPathString() {
		StringBuilder pathBuilder = new StringBuilder();
		pathBuilder.append("/users/@all/newcomers");
		return pathBuilder.toString();
	}

	@Override
	public String getDomain() {
		return Define.API_DOMAIN_URL;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

}
