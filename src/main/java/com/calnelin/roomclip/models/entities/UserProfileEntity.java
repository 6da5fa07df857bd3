/*
 * Maps the server's profile JSON onto fields through Gson's SerializedName keys. The id, email,
 * image and room number have only getters, while the profile details also have setters, so a
 * screen can change the details on this object. The details use the same JSON keys as the
 * parameters of ProfileModifyingHttpRequestDto.
 */
package com.calnelin.roomclip.models.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A user's profile as the server returns it. Serializable, so it can be passed to the profile
 * edit screens as the "profile" extra.
 */
public class UserProfileEntity implements Serializable {
    /**
     * All fields use boxed types, so any key absent from the JSON leaves its field null; check
     * before unboxing.
     */
    @SerializedName("user_id") private Integer userId;
    /**
     * The JSON key "name" is read into userName, so the field name and the key differ.
     */
    @SerializedName("name") private String userName;
    @SerializedName("email") private String email;
    @SerializedName("image") private String imageFileName;
    @SerializedName("room_number") private Integer roomNumber;
    /**
     * 0 not selected, 1 male, 2 female, 3 other.
     */
    @SerializedName("gender") private Integer gender;
    /**
     * The key is "birth" but the field is birthYear, and the value stays the string as received.
     */
    @SerializedName("birth") private String birthYear;
    @SerializedName("country") private String country;
    @SerializedName("region") private String region;
    @SerializedName("area") private String area;
    @SerializedName("job") private String job;
    @SerializedName("style") private String style;
    @SerializedName("layout") private String layout;
    @SerializedName("website") private String website;
    /**
     * Any field added to this class must itself be Serializable, or writing the object out fails
     * with NotSerializableException.
     */
    @SerializedName("description") private String description;

    public Integer getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * The setters change only this object; nothing here sends the change to the server.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEmail() {
        return email;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    public Integer getRoomNumber() {
        return roomNumber;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getBirthYear() {
        return birthYear;
    }

    public void setBirthYear(String birthYear) {
        this.birthYear = birthYear;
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

    public String getWebsite() {
        return website;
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
