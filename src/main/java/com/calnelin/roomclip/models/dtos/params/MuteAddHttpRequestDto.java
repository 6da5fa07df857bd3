/*
 * Holds the muter, mutee and token for a request to the API domain at "/mutes/". All three fields
 * are set through setters and each carries its own @QueryParamName key, so the path stays fixed
 * and carries no ids.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class MuteAddHttpRequestDto extends BaseHttpRequestDto
{
    public MuteAddHttpRequestDto()
    {
    }

    public void setMuterId(Integer muterId)
    {
        this.muterId = muterId;
    }

    public void setMuteeId(Integer muteeId)
    {
        this.muteeId = muteeId;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    @Override
    public String getDomain()
    {
        return Define.API_DOMAIN_URL;
    }

    @Override
    public String createPathString()
    {
        return "/mutes/";
    }

    @QueryParamName("muter_id")
    private Integer muterId;
    @QueryParamName("mutee_id")
    private Integer muteeId;
    @QueryParamName("token")
    private String token;
}
