/*
 * Addresses a user's wants on the API domain. item_id, token and user_id are sent as parameters,
 * while userId also forms the path.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class WantsAddHttpRequestDto extends BaseHttpRequestDto
{

    public WantsAddHttpRequestDto()
    {
    }

    public void setItemId(Integer itemId)
    {
        this.itemId = itemId;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    public void setUserId(Integer userId)
    {
        this.userId = userId;
    }

    @Override
    public String createPathString()
    {
        // Unlike the list and delete requests, this path has no trailing slash: userId 7 gives
        // "/users/7/wants". A null userId is formatted as the text "null".
        return String.format("/users/%d/wants", userId);
    }

    @Override
    public String getDomain()
    {
        return Define.API_DOMAIN_URL;
    }

    @QueryParamName("item_id")
    private Integer itemId;
    @QueryParamName("token")
    private String token;
    @QueryParamName("user_id")
    private Integer userId;

}
