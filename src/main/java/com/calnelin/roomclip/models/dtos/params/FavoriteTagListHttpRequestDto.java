/*
 * Request for a user's favorite tags, paged by a limit and an anchor favorite id; userId carries
 * no parameter name and only fills the path.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class FavoriteTagListHttpRequestDto extends BaseHttpRequestDto {

    @QueryParamName("limit")
    private Integer limit;

    /**
     * The field name differs from its parameter name: it carries "page_anchor".
     */
    @QueryParamName("page_anchor")
    private Integer pageAnchorFavoriteId;

    private Integer userId;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    @Override
    public String createPathString() {
        // userId must be set first; 8 gives "/users/8/favorites".
        return String.format("/users/%d/favorites", userId.intValue());
    }

    public void setPageAnchorFavoriteId(Integer pageAnchorFavoriteId) {
        this.pageAnchorFavoriteId = pageAnchorFavoriteId;
    }

    @Override
    public String getDomain() {
        return Define.API_DOMAIN_URL;
    }
}
