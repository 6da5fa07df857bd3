/*
 * Parameters for a lookup at "/users/@all/" that finds users matching a list of Twitter ids, with
 * the same shape as the Facebook request. Fields carry their parameter names through
 * QueryParamName, and only the end user id and the id list have setters.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

import java.util.ArrayList;
import java.util.List;

public class TwFriendListHttpRequestDto extends BaseHttpRequestDto {

    @QueryParamName("enduser_id")
    private Integer enduserId;
    /**
     * Fixed at 1 here; pageAnchorUserId and limit below remain null unless assigned elsewhere.
     */
    @QueryParamName("search")
    private Integer search = 1;
    @QueryParamName("twitter_id")
    private List<Long> twitterIdList = new ArrayList<Long>();

    @QueryParamName("page_anchor")
    private Integer pageAnchorUserId;

    @QueryParamName("limit")
    private Integer limit;

    @Override
    public String getDomain() {
        return Define.API_DOMAIN_URL;
    }

    @Override
    public String createPathString() {
        return "/users/@all/";
    }

    public void setEnduserId(Integer enduserId) {
        this.enduserId = enduserId;
    }

    /**
     * Stores the given list reference itself, so later edits by the caller change what this
     * request sends.
     */
    public void setTwitterIdList(List<Long> twitterIdList) {
        this.twitterIdList = twitterIdList;
    }
}
