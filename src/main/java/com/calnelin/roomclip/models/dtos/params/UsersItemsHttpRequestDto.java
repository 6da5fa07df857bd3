/*
 * Lists a user's items, or addresses one item, on the API domain. userId and itemId shape only the
 * path. The list is paged by a limit of 15 and an anchorTime string sent as page_anchor.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class UsersItemsHttpRequestDto extends BaseHttpRequestDto
{

    public UsersItemsHttpRequestDto()
    {
    }

    public void setUserId(Integer userId)
    {
        this.userId = userId;
    }

    @Override
    public String createPathString()
    {
        // A null itemId selects the list path, so userId 7 gives "/users/7/items/". Otherwise,
        // itemId 4 gives "/users/7/items/4/".
        if (this.itemId == null)
        {
            return String.format("/users/%d/items/", userId.intValue());
        }
        return String.format("/users/%d/items/%d/", userId.intValue(), itemId.intValue());
    }

    @Override
    public String getDomain()
    {
        return Define.API_DOMAIN_URL;
    }

    private Integer userId;
    private Integer itemId;
    @QueryParamName("limit")
    private Integer limit = 15;
    @QueryParamName("page_anchor")
    private String anchorTime;

    public void setAnchorTime(String anchorTime)
    {
        this.anchorTime = anchorTime;
    }
}
