/*
 * Asks the API domain for one tag's details. tagId goes into the path, and the remaining setters
 * fill tagged parameters: enduser_id, scores, photos, url and page_anchor.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class TagDetailInfoHttpRequestDto extends BaseHttpRequestDto
{

    @Override
    public String createPathString()
    {
        // For example, tagId 3 gives "/tags/3/", trailing slash included. If tagId is null, %d
        // formats it as the text "null".
        return String.format("/tags/%d/", tagId);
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

    public void setEndUserId(Integer endUserId)
    {
        this.endUserId = endUserId;
    }

    public void setScores(Integer scores)
    {
        this.scores = scores;
    }

    public void setPhotos(Integer photos)
    {
        this.photos = photos;
    }

    public void setUrl(Integer url)
    {
        this.url = url;
    }

    public void setPageAnchor(Integer pageAnchor)
    {
        this.pageAnchor = pageAnchor;
    }

    private Integer tagId;
    @QueryParamName("enduser_id")
    private Integer endUserId;
    @QueryParamName("scores")
    private Integer scores;
    @QueryParamName("photos")
    private Integer photos;
    @QueryParamName("url")
    private Integer url;
    @QueryParamName("page_anchor")
    private Integer pageAnchor;
}
