/*
 * Describes the request for the users who liked a photo. The photo id goes into the path, and the
 * end user id and a paging anchor are tagged with query names.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class PhotoLikerListHttpRequestDto extends BaseHttpRequestDto {

	/**
	 * Has no query tag, so it is used only for the path.
	 */
	private Integer photoId;

	@QueryParamName("enduser_id")
	private Integer enduserId;

	@QueryParamName("page_anchor")
	private Integer pageAnchorLikeId;

	@Override
	public String createPathString() {
		// photoId must be set first, because a null value throws NullPointerException on toString;
		// for example, 21 gives /photos/21/likers/.
		return String.format("/photos/%s/likers/", photoId.toString());
	}

	@Override
	public String getDomain() {
		return Define.API_DOMAIN_URL;
	}

	public void setEnduserId(Integer enduserId) {
		this.enduserId = enduserId;
	}

	public void setPageAnchorLikeId(Integer pageAnchorLikeId) {
		this.pageAnchorLikeId = pageAnchorLikeId;
	}

	public void setPhotoId(Integer photoId) {
		this.photoId = photoId;
	}

}
