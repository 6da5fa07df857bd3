/*
 * Describes the request for a user's profile, with the user id in the path.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class UserProfileEmailHttpRequestDto extends BaseHttpRequestDto {
	@QueryParamName("email")
	private static final int email = 1;
	private Integer userId;

	@Override
	public String createPathString() {
		// For example, 12 gives /users/12/profiles/, while an unset id prints as null.
		return String.format("/users/%d/profiles/", userId);
	}

	@Override
	public String getDomain() {
		return Define.API_DOMAIN_URL;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

}
