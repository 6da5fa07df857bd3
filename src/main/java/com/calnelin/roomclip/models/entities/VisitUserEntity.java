/*
 * Describes a user as Gson reads it from JSON: an id, name, image file name, list of photos and
 * follow state, plus a liked flag with no JSON key of its own. Every field can be changed after
 * parsing through its setter.
 */
package com.calnelin.roomclip.models.entities;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VisitUserEntity {

    @SerializedName("user_id")
    private Integer userId;

    @SerializedName("name")
    private String userName;

    @SerializedName("image")
    private String userImageFileName;

    @SerializedName("photos")
    private List<PhotoBasicInfoEntity> photoList = new ArrayList<>();

    /**
     * This is a boxed Integer from "has_followed": it is null when the key is absent, so check for
     * null before unboxing to int or comparing with ==.
     */
    @SerializedName("has_followed")
    private Integer followState;

    private boolean hasLikedPhoto;

    public void setHasLikedPhoto(boolean hasLikedPhoto) {
        this.hasLikedPhoto = hasLikedPhoto;
    }

    public boolean hasLikedPhoto() {
        return hasLikedPhoto;
    }

    public Integer getFollowState() {
        return followState;
    }
    public void setFollowState(Integer followState) {
        this.followState = followState;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImageFileName() {
        return userImageFileName;
    }

    public void setUserImageFileName(String userImageFileName) {
        this.userImageFileName = userImageFileName;
    }

    /**
     * Returns the list itself, not a copy, so anything the caller adds or removes shows up in this
     * entity.
     */
    public List<PhotoBasicInfoEntity> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<PhotoBasicInfoEntity> photoList) {
        this.photoList = photoList;
    }
}
