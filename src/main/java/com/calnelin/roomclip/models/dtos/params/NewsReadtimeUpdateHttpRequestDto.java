/*
 * Describes the request that updates a user's news read time, with the user id in the path.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class NewsReadtimeUpdateHttpRequestDto extends BaseHttpRequestDto {
	private Integer userId;

	@Override
	public String createPathString() {
		// For example, 9 gives /news/9/readtime/, while an unset id prints as null in the path.
		return String.format("/news/%d/readtime/", userId);
	}

	@Override
	public String getDomain() {
		return Define.API_DOMAIN_URL;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

}
