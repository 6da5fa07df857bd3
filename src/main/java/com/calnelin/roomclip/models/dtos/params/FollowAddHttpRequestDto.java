/*
 * Request to the fixed /follows/ path, with follower id, followee id and token as named
 * parameters. It has the same fields, names and path as FollowRemoveByUserHttpRequestDto, so only
 * the class tells the two apart.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class FollowAddHttpRequestDto extends BaseHttpRequestDto {

    @QueryParamName("follower_id")
    private Integer followerId;

    @QueryParamName("followee_id")
    private Integer followeeId;

    @QueryParamName("token")
    private String token;

    @Override
    public String getDomain() {
        return Define.API_DOMAIN_URL;
    }

    public void setFollowerId(Integer followerId) {
        this.followerId = followerId;
    }

    public void setFolloweeId(Integer followeeId) {
        this.followeeId = followeeId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String createPathString() {
        // No field feeds the path.
        return "/follows/";
    }
}
