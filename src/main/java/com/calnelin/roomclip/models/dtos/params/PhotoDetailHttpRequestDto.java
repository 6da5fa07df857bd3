/*
 * Requests one photo from the API domain. photoId goes only into the path, while userId and an
 * offer value fixed at "full" are sent as parameters.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class PhotoDetailHttpRequestDto extends BaseHttpRequestDto
{

    public PhotoDetailHttpRequestDto()
    {
    }

    public void setPhotoId(Integer photoId)
    {
        this.photoId = photoId;
    }

    public void setUserId(Integer userId)
    {
        this.userId = userId;
    }

    @Override
    public String createPathString()
    {
        // intValue unboxes photoId, so it must be set beforehand. For example, photoId 8 yields
        // "/photos/8/".
        return String.format("/photos/%d/", photoId.intValue());
    }

    @Override
    public String getDomain()
    {
        return Define.API_DOMAIN_URL;
    }

    private Integer photoId;
    @QueryParamName("offer")
    private String offer = "full";
    @QueryParamName("user_id")
    private Integer userId;
}
