/*
 * Request data for the /logs/@all/dump path on the API domain. Its user id, token and message
 * fields are each tagged as query parameters and have setters only.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class DumpIntoS3HttpRequestDto extends BaseHttpRequestDto {

    @QueryParamName("user_id")
    private Integer userId;

    @QueryParamName("token")
    private String token;

    @QueryParamName("message")
    private String message;

    @Override
    public String getDomain() {
        return Define.API_DOMAIN_URL;
    }

    @Override
    public String createPathString() {
        // The @all segment is part of the literal path and is not URL-encoded here.
        return "/logs/@all/dump";
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
