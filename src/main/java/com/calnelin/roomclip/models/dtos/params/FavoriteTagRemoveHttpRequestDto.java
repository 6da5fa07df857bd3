/*
 * Carries the user id, tag id and token for a request to "/favorites" on Define.API_DOMAIN_URL.
 * Each field is tagged by QueryParamName with its parameter name, and there are only setters, so
 * the values cannot be read back from this class.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class FavoriteTagRemoveHttpRequestDto extends BaseHttpRequestDto {

    @QueryParamName("user_id")
    private Integer userId;

    @QueryParamName("tag_id")
    private Integer tagId;

    @QueryParamName("token")
    private String token;

    @Override
    public String getDomain() {
        return Define.API_DOMAIN_URL;
    }

    @Override
    public String createPathString() {
        return "/favorites";
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setTagId(Integer tagId) {
        this.tagId = tagId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
