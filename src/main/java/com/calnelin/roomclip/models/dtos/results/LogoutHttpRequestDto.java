/*
 * Describes the logout request, made of the API domain and a path built from the user id.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class LogoutHttpRequestDto extends BaseHttpRequestDto {

    @Override
    public String getDomain() {
        return Define.API_DOMAIN_URL;
    }

    @Override
    public String createPathString() {
        // Call setUserId first, or toString on null throws; an id of 42 gives /users/42/logout.
        return String.format("/users/%s/logout", userId.toString());
    }

    Integer userId;


    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
