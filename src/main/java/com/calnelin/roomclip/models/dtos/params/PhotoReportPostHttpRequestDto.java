/*
 * Parameters for a photo report POST: the target is Define.API_DOMAIN_URL plus the fixed path
 * "/reports/", and the photo id, user id and token are tagged with query parameter names.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class PhotoReportPostHttpRequestDto extends BaseHttpRequestDto{

    @Override
    public String getDomain() {
        return Define.API_DOMAIN_URL;
    }


    @QueryParamName("photo_id")
    private Integer photoId;

    @Override
    public String createPathString() {
        return "/reports/";
    }

    @QueryParamName("user_id")
    private Integer userId;

    /**
     * PhotoUserActions fills this with a token built from the same photo and user ids set on this
     * request.
     */
    @QueryParamName("token")
    private String token;

    public void setPhotoId(Integer photoId) {
        this.photoId = photoId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
