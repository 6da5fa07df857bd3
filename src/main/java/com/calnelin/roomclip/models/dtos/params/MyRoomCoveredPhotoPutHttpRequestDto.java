/*
 * Describes a put on a single photo. The photo id goes into the path, while the user id, token,
 * tag id and covered flag are each tagged with a query name.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class MyRoomCoveredPhotoPutHttpRequestDto extends BaseHttpRequestDto {
	/**
	 * A ready-made value for setCovered.
	 */
	public static final int COVERED_FLAG = 1;
	/**
	 * Has no query tag, so it appears only in the path.
	 */
	private Integer photoId;
	@QueryParamName("user_id")
	private Integer userId;
	@QueryParamName("token")
	private String token;
	@QueryParamName("tag_id")
	private Integer tagId;
	@QueryParamName("covered")
	private Integer covered;

	@Override
	public String createPathString() {
		// With %d, a null photoId prints as the text null, so setPhotoId must be called first; for
		// example, 8 gives /photos/8/.
		return String.format("/photos/%d/", photoId);
	}

	@Override
	public String getDomain() {
		return Define.API_DOMAIN_URL;
	}

	public void setCovered(Integer covered) {
		this.covered = covered;
	}

	public void setPhotoId(Integer photoId) {
		this.photoId = photoId;
	}

	public void setTagId(Integer tagId) {
		this.tagId = tagId;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}


}
