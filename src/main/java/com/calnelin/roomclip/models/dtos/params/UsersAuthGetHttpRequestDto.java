/*
 * Sends a single email parameter to "/users/@all/auth" on the API domain.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class UsersAuthGetHttpRequestDto extends BaseHttpRequestDto {
    /**
     * Null until setEmail is called; no default value is set.
     */
    @QueryParamName("email")
    private String email;

    @Override
    public String getDomain() {
        return Define.API_DOMAIN_URL;
    }

    @Override
    public String createPathString() {
        return "/users/@all/auth";
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
