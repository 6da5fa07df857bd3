/*
 * Targets one user's wants on the API domain. userId forms "/users/{id}/wants/" and is also sent
 * as user_id, alongside the item_id and token parameters.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class WantDeleteHttpRequestDto extends BaseHttpRequestDto
{

    public WantDeleteHttpRequestDto()
    {
    }

    public void setUserId(Integer userId)
    {
        this.userId = userId;
    }

    public void setItemId(Integer itemId)
    {
        this.itemId = itemId;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    @Override
    public String createPathString()
    {
        // For example, userId 7 gives "/users/7/wants/". A null userId is formatted by %d as the
        // text "null".
        return String.format("/users/%d/wants/", userId);
    }

    @Override
    public String getDomain()
    {
        return Define.API_DOMAIN_URL;
    }

    @QueryParamName("user_id")
    private Integer userId;
    @QueryParamName("item_id")
    private Integer itemId;
    @QueryParamName("token")
    private String token;
}
