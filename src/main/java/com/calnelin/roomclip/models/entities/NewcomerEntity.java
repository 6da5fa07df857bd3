/*
 * Gson-filled record of a user together with one photo: user id, name and image, like and follow
 * flags held as Integers, the photo id and file name, and seven image URL strings. Getters expose
 * only part of it, including the 320 and 180 URLs.
 */
package com.calnelin.roomclip.models.entities;

import com.google.gson.annotations.SerializedName;

public class NewcomerEntity {
    @SerializedName("user_id")
    private Integer userId;
    @SerializedName("name")
    private String userName;
    @SerializedName("image")
    private String userPhotoImageName;
    @SerializedName("has_liked")
    private Integer hasLiked;
    @SerializedName("has_followed")
    private Integer hasFolloewd;
    @SerializedName("photo_id")
    private Integer photoId;
    @SerializedName("filename")
    private String photoFileName;
    /**
     * Field names do not follow the key numbers in order: img_url1 fills img90 and img_url2 fills
     * img180, so check the key, not the position, when adding a size.
     */
    @SerializedName("img_url2") private String img180;
    @SerializedName("img_url1") private String img90;
    @SerializedName("img_url3") private String img320;
    @SerializedName("img_url4") private String img640;
    @SerializedName("img_url5") private String img750;
    @SerializedName("img_url6") private String img1242;
    @SerializedName("img_url7") private String img1536;
    @SerializedName("hashed_photo_id") private String hashedPhotoId;
    /**
     * This JSON key is camel case, minPhotoCreated, unlike the snake case keys above.
     */
    @SerializedName("minPhotoCreated") private String photoCreatedTime;

    public Integer getHasFolloewd() {
        return hasFolloewd;
    }

    public Integer getHasLiked() {
        return hasLiked;
    }

    public String getImg320() {
        return img320;
    }

    public Integer getPhotoId() {
        return photoId;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhotoImageName() {
        return userPhotoImageName;
    }

    public String getPhotoFileName() {
        return photoFileName;
    }

    public String getImg180() {
        return img180;
    }
}
