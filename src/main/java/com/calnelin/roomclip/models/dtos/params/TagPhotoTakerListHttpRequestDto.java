/*
 * Lists the takers of a tag's photos from the API domain. tagId goes into the path, and the anchor
 * and user are sent as page_anchor and enduser_id.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class TagPhotoTakerListHttpRequestDto extends BaseHttpRequestDto
{

    @Override
    public String createPathString()
    {
        // toString needs tagId to be set first. %S upper-cases the text, which leaves digits
        // unchanged, so tagId 9 gives "/tags/9/takers/".
        return String.format("/tags/%S/takers/", tagId.toString());
    }

    @Override
    public String getDomain()
    {
        return Define.API_DOMAIN_URL;
    }

    public void setTagId(Integer tagId)
    {
        this.tagId = tagId;
    }

    public void setPageAnchorPhotoId(Integer pageAnchorPhotoId)
    {
        this.pageAnchorPhotoId = pageAnchorPhotoId;
    }

    public void setUserId(Integer userId)
    {
        this.userId = userId;
    }

    private Integer tagId;
    @QueryParamName("page_anchor")
    private Integer pageAnchorPhotoId;
    @QueryParamName("enduser_id")
    private Integer userId;
}
