/*
 * Addresses one photo inside one folder on the API domain. The path is built from folderId and
 * photoId, while userId and token travel as tagged parameters.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class PhotoInOutClipFolderHttpRequestDto extends BaseHttpRequestDto
{

    public PhotoInOutClipFolderHttpRequestDto()
    {
    }

    public void setUserId(Integer userId)
    {
        this.userId = userId;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    public void setPhotoId(Integer photoId)
    {
        this.photoId = photoId;
    }

    public void setFolderId(String folderId)
    {
        this.folderId = folderId;
    }

    @Override
    public String createPathString()
    {
        // folderId is held as a String and parsed here, so a null or non-numeric value throws
        // NumberFormatException. For example, folderId "12" with photoId 5 gives
        // "/folders/12/photos/5".
        return String.format("/folders/%d/photos/%d", Integer.parseInt(folderId), photoId);
    }

    @Override
    public String getDomain()
    {
        return Define.API_DOMAIN_URL;
    }

    @QueryParamName("user_id")
    private Integer userId;
    @QueryParamName("token")
    private String token;
    private Integer photoId;
    private String folderId;
}
