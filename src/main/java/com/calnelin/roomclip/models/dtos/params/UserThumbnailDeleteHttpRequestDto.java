/*
 * Describes a request aimed at a user's image on Define.API_DOMAIN_URL, with the path built from
 * userId and a token carried under the query name token.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class UserThumbnailDeleteHttpRequestDto extends BaseHttpRequestDto {

    private Integer userId;

    @QueryParamName("token")
    private String token;

    @Override
    public String getDomain() {
        return Define.API_DOMAIN_URL;
    }

    @Override
    public String createPathString() {
        // A null userId throws NullPointerException. Example: userId 42 gives "/users/42/image",
        // with no trailing slash.
        return String.format("/users/%s/image", userId.toString());
    }


    /**
     * @param token the token to set
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * @param userId the userId to set
     */
    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
