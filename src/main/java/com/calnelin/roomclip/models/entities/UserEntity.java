package com.calnelin.roomclip.models.entities;

import serialization.JsonKey;

import com.calnelin.roomclip.models.dtos.results.ScoreHttpResultDto;

import java.io.Serializable;

/**
 * Serializable, so the nested ScoresEntity type must be serializable too.
 */
public class UserEntity implements Serializable {
    @JsonKey("user_id") private Integer userId;
    @JsonKey("name") private String userName;
    @JsonKey("image") private String userThumbnailFileName;
    @JsonKey("has_reviewed") private Integer hasReviewed;
    @JsonKey("has_followed") private Integer hasFollowed;
    @JsonKey("like_id") private Integer likeId;
    /**
     * Scores is a nested type from ScoreHttpResultDto and stays null when absent.
     */
    @JsonKey("scores") private ScoreHttpResultDto.ScoresEntity scores;
    @JsonKey("photo_id") private Integer photoId;
    /**
     * The Facebook and Twitter ids are Long rather than Integer, unlike the other ids.
     */
    @JsonKey("facebook_id") private Long facebookId;
    @JsonKey("twitter_id") private Long twitterId;
    @JsonKey("created") private String createdTime;
    @JsonKey("follow_id") private Integer followId;
    @JsonKey("favorite_id") private Integer favoriteId;

    public Integer getHasFollowed() {
        return hasFollowed;
    }

    public Integer getLikeId() {
        return likeId;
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
}
