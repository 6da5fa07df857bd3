/*
 * Describes the request for the list of photos a user has liked, sent to Define.API_DOMAIN_URL at
 * a path built from userId. The fields tagged with @QueryParamName carry query values under the
 * names given there, while userId only shapes the path. userId must be set before createPathString
 * is called.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class LikePhotoListHttpRequestDto extends BaseHttpRequestDto {

    private Integer userId;

    @QueryParamName("limit")
    private Integer limit;

    @QueryParamName("page_anchor")
    private Integer pageAnchor;

    @QueryParamName("order_by")
    private String orderBy;

    @QueryParamName("order_by_key")
    private String orderByKey;

    @Override
    public String getDomain() {
        return Define.API_DOMAIN_URL;
    }

    @Override
    public String createPathString() {
        // A null userId makes intValue throw NullPointerException. Example: userId 42 gives
        // "/users/42/likes".
        return String.format("/users/%d/likes", userId.intValue());
    }

    /**
     * @param limit the limit to set
     */
    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    /**
     * @param pageAnchor the pageAnchor to set
     */
    public void setPageAnchor(Integer pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    /**
     * @param userId the userId to set
     */
    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
