/*
 * Describes a request for a user's posted photos on Define.API_DOMAIN_URL. Paging and ordering go
 * out as named query values, while the user id and an optional photo id are placed in the path.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

/**
 *
 * ユーザー投稿データ取得
 * ユーザーが投稿したデータを取得する
 * /users/:id/photos/
 */

public class UsersPhotosHttpParamDto extends BaseHttpRequestDto {

    public static final String ORDER_BY_DESC = "desc";
    public static final String ORDER_BY_ASC = "asc";

    private Integer userId;

    private Integer photoId;

    @QueryParamName("page_anchor")
    private Integer pageAnchor;

    @QueryParamName("limit")
    private Integer limit;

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
        StringBuilder sb = new StringBuilder();

        // A null userId throws NullPointerException here.
        sb.append("/users/").append(userId.intValue()).append("/photos/");

        // photoId is optional. Example: userId 7 with no photoId gives "/users/7/photos/", and
        // photoId 3 adds a segment to give "/users/7/photos/3/".
        if (photoId != null)
            sb.append(photoId).append("/");

        return sb.toString();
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
