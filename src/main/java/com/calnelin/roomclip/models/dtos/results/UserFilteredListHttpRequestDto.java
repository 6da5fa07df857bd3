/*
 * Describes a request for a filtered list of users, aimed at the API domain with the fixed path
 * /users/@all/. Each field marked with QueryParamName names the query parameter it maps to.
 * Callers set the page anchor, end user id, name, match type and room number through setters, and
 * scores starts at 1.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

public class UserFilteredListHttpRequestDto extends BaseHttpRequestDto {


    /**
     * A value to pass to setMatchType for the match parameter.
     */
    public final static String MATCH_TYPE_PREFIX = "prefix";

    //------------------------- http query paramater --------//
    @QueryParamName(value = "page_anchor")
    private Integer pageAnchorPhotoCount;

    @QueryParamName(value = "limit")
    private Integer limit;

    @QueryParamName(value = "enduser_id")
    private Integer enduserId;

    @QueryParamName(value = "name")
    private String name;

    @QueryParamName(value = "match")
    private String matchType;


    @QueryParamName(value = "birth")
    private String birth;

    @QueryParamName(value = "room_number")
    private Integer roomNumber;

    @QueryParamName(value = "gender")
    private String gender;

    @QueryParamName(value = "country")
    private String country;

    @QueryParamName(value = "region")
    private String region;

    @QueryParamName(value = "area")
    private String area;

    @QueryParamName(value = "job")
    private String job;

    @QueryParamName(value = "style")
    private String style;

    @QueryParamName(value = "layout")
    private String layout;

    /**
     * Starts at 1 for the scores parameter, and no setter changes it.
     */
    @QueryParamName(value = "scores")
    private Integer needsScores = 1;

    @Override
    public String getDomain() {
        return Define.API_DOMAIN_URL;
    }

    @Override
    public String createPathString() {
        // The path has no variable parts, so only the annotated fields differ between requests.
        return "/users/@all/";
    }


    //------------------------------ setters -----------------//

    public void setPageAnchorPhotoCount(Integer pageAnchorPhotoCount) {
        this.pageAnchorPhotoCount = pageAnchorPhotoCount;
    }

    public void setEnduserId(Integer enduserId) {
        this.enduserId = enduserId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoomNumber(Integer roomNumber) {
        this.roomNumber = roomNumber;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }
}
