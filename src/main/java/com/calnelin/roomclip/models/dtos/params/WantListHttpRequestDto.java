/*
 * Fetches a page of one user's wants from the API domain. userId goes only into the path, and
 * paging uses limit, which is 15 by default with no setter, plus the page_anchor string.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class WantListHttpRequestDto extends BaseHttpRequestDto
{
    public WantListHttpRequestDto()
    {
    }

    @Override
    public String createPathString()
    {
        // intValue throws NullPointerException if userId was never set. For example, userId 7
        // gives "/users/7/wants/".
        return String.format("/users/%d/wants/", userId.intValue());
    }

    @Override
    public String getDomain()
    {
        return Define.API_DOMAIN_URL;
    }

    public void setUserId(Integer userId)
    {
        this.userId = userId;
    }

    private Integer userId;
    @QueryParamName("limit")
    private Integer limit = 15;
    @QueryParamName("page_anchor")
    private String pageAnchor;

    public void setPageAnchor(String pageAnchor)
    {
        this.pageAnchor = pageAnchor;
    }
}
