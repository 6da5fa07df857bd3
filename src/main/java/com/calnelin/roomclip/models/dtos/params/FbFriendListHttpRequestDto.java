/*
 * Parameters for a GET-style lookup at "/users/@all/" on the API domain that finds users matching
 * a list of Facebook ids. Each field carries a parameter name through QueryParamName, and only the
 * end user id and the id list can be set here.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

import java.util.ArrayList;
import java.util.List;

public class FbFriendListHttpRequestDto extends BaseHttpRequestDto {

    @QueryParamName("enduser_id")
    private Integer enduserId;
    /**
     * Starts at 1 and has no setter in this class.
     */
    @QueryParamName("search")
    private Integer search = 1;
    @QueryParamName("facebook_id")
    private List<Long> facebookIdList = new ArrayList<Long>();

    /**
     * pageAnchorUserId and limit stay null unless assigned some other way.
     */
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
     * Keeps the caller's list object, so changes the caller makes to it later show up in this
     * request.
     */
    public void setFacebookIdList(List<Long> facebookIdList) {
        this.facebookIdList = facebookIdList;
    }
}
