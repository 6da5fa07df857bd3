/*
 * Describes the request for one user's photos: the user id goes into the path, and the page anchor
 * and tag id, set through setters, are tagged as query parameters.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class PlaceTagPhotoListHttpRequestDto extends BaseHttpRequestDto {

	/**
	 * Has no query tag and is read only through getUserId when the path is built.
	 */
	private Integer userId;
	@QueryParamName("page_anchor")
	private Integer pageAnchor;
	@QueryParamName("tag_id")
	private Integer tagId;
	@QueryParamName("order_by")
	private String orderBy;
	@QueryParamName("order_by_key")
	private String orderByKey;
	@QueryParamName("limit")
	private Integer limit;

	@Override
	public String createPathString() {
		// No Locale is passed here, so the default locale formats the number; for example, 4 gives
		// /users/4/photos/ under a locale with ASCII digits.
		return String.format("/users/%d/photos/",getUserId());
	}
	@Override
	public String getDomain() {
		return Define.API_DOMAIN_URL;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setPageAnchor(Integer pageAnchor) {
		this.pageAnchor = pageAnchor;
	}

	public void setTagId(Integer tagId) {
		this.tagId = tagId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

}
