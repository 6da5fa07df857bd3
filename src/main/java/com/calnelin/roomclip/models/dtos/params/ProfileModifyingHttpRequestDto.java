/*
 * Builds a profile change request: the user id goes into the path, and the annotated fields carry
 * the new values. The id may be given as an Integer or as a numeric string; the string form is
 * parsed once, when it is set.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

/**
 * Changes one or more profile fields at "/users/{userId}/profiles/". Only the fields that were set
 * are sent; an empty string clears the field.
 */
public class ProfileModifyingHttpRequestDto extends BaseHttpRequestDto {

    /**
     * There is no QueryParamName here, so this id is used only by createPathString and is not sent
     * as a parameter.
     */
    private Integer userId;

    /**
     * Uses the same key as the gender field of UserProfileEntity, whose comment lists the codes.
     */
    @QueryParamName("gender")
    private Integer gender;

    /**
     * Uses the same "birth" key that UserProfileEntity reads into birthYear.
     */
    @QueryParamName("birth")
    private String birth;

    @QueryParamName("country")
    private String country;

    @QueryParamName("region")
    private String region;

    @QueryParamName("area")
    private String area;

    @QueryParamName("job")
    private String job;

    @QueryParamName("style")
    private String style;

    @QueryParamName("layout")
    private String layout;

    @QueryParamName("website")
    private String website;

    @QueryParamName("description")
    private String description;

    @Override
    public String getDomain() {
        return Define.API_DOMAIN_URL;
    }

    @Override
    public String createPathString() {
        // A userId of 42 gives "/users/42/profiles/". If no id is set, String.format writes "null"
        // into the path, so setUserId must be called first.
        return String.format("/users/%d/profiles/", userId);
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * The id as UserDefault stores it.
     */
    public void setUserId(String userId) {
        // Integer.valueOf throws NumberFormatException for null, empty or non-numeric text, and
        // the field then keeps its old value.
        this.userId = Integer.valueOf(userId);
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
