/*
 * Carries the user id, photo id and token for a request to "/likes/" on Define.API_DOMAIN_URL. The
 * fields are write-only through setters, and each is tagged by QueryParamName with its parameter
 * name.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class LikeAddHttpRequestDto extends BaseHttpRequestDto {

    @QueryParamName("user_id")
    private Integer userId;

    @QueryParamName("photo_id")
    private Integer photoId;

    @QueryParamName("token")
    private String token;

    @Override
    public String getDomain() {
        return Define.API_DOMAIN_URL;
    }

    @Override
    public String createPathString() {
        // No id goes into this path; photo_id travels as a parameter.
        return "/likes/";
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setPhotoId(Integer photoId) {
        this.photoId = photoId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
