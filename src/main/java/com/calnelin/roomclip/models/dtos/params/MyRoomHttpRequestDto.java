/*
 * Describes the request for a user's my room page: the viewed user's id goes into the path, and
 * the viewing user's id goes under the query name user_id.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

import java.util.Locale;

public class MyRoomHttpRequestDto extends BaseHttpRequestDto {
	/**
	 * Keep the two ids apart: the viewed id fills the path, and the viewing id fills the query.
	 */
	private Integer viewedUserId;

	@QueryParamName("user_id")
	private Integer viewingUserId;

	@Override
	public String createPathString() {
		// Locale.US keeps the digits ASCII; for example, a viewed id of 5 gives /users/5/myroom/.
		return String.format(Locale.US, "/users/%d/myroom/", viewedUserId);
	}

	@Override
	public String getDomain() {
		return Define.API_DOMAIN_URL;
	}

	public void setViewedUserId(Integer viewedUserId) {
		this.viewedUserId = viewedUserId;
	}

	public void setViewingUserId(Integer viewingUserId) {
		this.viewingUserId = viewingUserId;
	}

}
