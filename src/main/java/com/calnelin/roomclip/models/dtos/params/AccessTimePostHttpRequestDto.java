/*
 * Describes the request that posts a user's access time: the user id goes into the path, and the
 * token is a field tagged with the query name token.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class AccessTimePostHttpRequestDto extends BaseHttpRequestDto {
	/**
	 * Has no query tag, so it is read only when building the path.
	 */
	private Integer userId;
	@QueryParamName("token")
	private String token;

	@Override
	public String createPathString() {
		StringBuilder pathBuilder = new StringBuilder();
		// userId must be set first, because a null userId throws NullPointerException on toString;
		// for example, 42 gives /users/42/access_time.
		pathBuilder.append(String.format("/users/%s/access_time", userId.toString()));
		return pathBuilder.toString();
	}

	@Override
	public String getDomain() {
		return Define.API_DOMAIN_URL;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

}
