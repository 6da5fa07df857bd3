/*
 * Holds a user as read by Gson: id, name, thumbnail file name, review, follow and like data, a
 * scores object, a linked photo, social account ids and creation time. Getters expose part of it,
 * and setHasFollowed lets callers change the follow flag on an object already read.
 */
package com.calnelin.roomclip.models.entities;

import com.google.gson.annotations.SerializedName;

import com.calnelin.roomclip.models.dtos.results.ScoreHttpResultDto;

import java.io.Serializable;

public class UserEntity implements Serializable {
    @SerializedName("user_id") private Integer userId;
    @SerializedName("name") private String userName;
    @SerializedName("image") private String userThumbnailFileName;
    @SerializedName("has_reviewed") private Integer hasReviewed;
    @SerializedName("has_followed") private Integer hasFollowed;
    @SerializedName("like_id") private Integer likeId;
    @SerializedName("scores") private ScoreHttpResultDto.ScoresEntity scores;
    @SerializedName("photo_id") private Integer photoId;
    /**
     * Long rather than Integer, so ids beyond the int range still parse.
     */
    @SerializedName("facebook_id") private Long facebookId;
    @SerializedName("twitter_id") private Long twitterId;
    @SerializedName("created") private String createdTime;
    @SerializedName("follow_id") private Integer followId;
    @SerializedName("favorite_id") private Integer favoriteId;

    public Integer getHasFollowed() {
        return hasFollowed;
    }

    public Integer getLikeId() {
        return likeId;
    }

    public Integer getPhotoId() {
        return photoId;
    }

    public ScoreHttpResultDto.ScoresEntity getScores() {
        return scores;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserThumbnailFileName() {
        return userThumbnailFileName;
    }

    /**
     * Only the local field changes; nothing here sends the new value anywhere.
     */
    public void setHasFollowed(Integer hasFollowed) {
        this.hasFollowed = hasFollowed;
    }
}
