/*
 * Uses the same muter_id, mutee_id and token keys and the same fixed "/mutes/" path on the API
 * domain as the add request. Nothing in the fields or the path tells the two types apart; only the
 * class does.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class MuteRemoveByUserHttpRequestDto extends BaseHttpRequestDto
{

    public MuteRemoveByUserHttpRequestDto()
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
