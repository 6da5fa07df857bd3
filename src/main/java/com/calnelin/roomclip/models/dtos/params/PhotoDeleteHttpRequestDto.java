/*
 * Names a photo to remove on the API domain. createPathString puts photoId into "/photos/{id}",
 * and photoId, userId and token are also each tagged as parameters.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class PhotoDeleteHttpRequestDto extends BaseHttpRequestDto
{

    @Override
    public String createPathString()
    {
        // photoId must be set first, because toString on a null photoId throws
        // NullPointerException. For example, photoId 31 gives "/photos/31", with no trailing
        // slash.
        return String.format("/photos/%s", photoId.toString());
    }

    @Override
    public String getDomain()
    {
        return Define.API_DOMAIN_URL;
    }

    public PhotoDeleteHttpRequestDto()
    {
    }

    public void setUserId(Integer userId)
    {
        this.userId = userId;
    }

    public void setPhotoId(Integer photoId)
    {
        this.photoId = photoId;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    @QueryParamName("user_id")
    private Integer userId;
    @QueryParamName("photo_id")
    private Integer photoId;
    @QueryParamName("token")
    private String token;
}
