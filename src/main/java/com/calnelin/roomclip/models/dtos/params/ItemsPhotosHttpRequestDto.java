/*
 * Request for the photos that show one item, paged by a string anchor; itemId only fills the path,
 * while user id, anchor and limit carry parameter names.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class ItemsPhotosHttpRequestDto extends BaseHttpRequestDto {

    /**
     * No setter exists, so the limit stays 15 for every request built here.
     */
    @QueryParamName("limit")
    private Integer limit = 15;

    @QueryParamName("user_id")
    private Integer userId;

    @QueryParamName("page_anchor")
    private String pageAnchor;

    private Integer itemId;

    public void setPageAnchor(String pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    @Override
    public String createPathString() {
        // itemId must be set; 20 gives "/items/20/photos/".
        return String.format("/items/%d/photos/", itemId.intValue());
    }

    @Override
    public String getDomain() {
        return Define.API_DOMAIN_URL;
    }
}
