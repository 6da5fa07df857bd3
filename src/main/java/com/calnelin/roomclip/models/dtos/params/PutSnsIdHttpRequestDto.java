/*
 * Request that attaches a Facebook or Twitter id, with a token, to one user. The user id is not a
 * named parameter; it only builds the path, so setUserId must be called before createPathString.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class PutSnsIdHttpRequestDto extends BaseHttpRequestDto {

    /**
     * Unannotated on purpose of the path: for userId 42 createPathString returns "/users/42/".
     */
    private Integer userId;
    @QueryParamName("token")
    private String token;
    @QueryParamName("facebook_id")
    private Long facebookId;
    @QueryParamName("twitter_id")
    private Long twitterId;

    public PutSnsIdHttpRequestDto() {
    }

    @Override
    public String getDomain() {
        return Define.API_DOMAIN_URL;
    }

    @Override
    public String createPathString() {
        // Calls toString on userId, so a null userId throws NullPointerException here.
        return String.format("/users/%s/", this.userId.toString());
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(Integer id) {
        this.userId = id;
    }

    public void setFacebookId(Long id) {
        this.facebookId = id;
    }

    public void setTwitterId(Long id) {
        this.twitterId = id;
    }
}
