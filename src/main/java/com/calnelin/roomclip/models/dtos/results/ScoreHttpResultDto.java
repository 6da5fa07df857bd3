/*
 * Declares the shape of a user's counters for Gson. The outer result class adds no fields, and the
 * nested ScoresEntity maps each JSON key to a boxed count. ScoresEntity is static, so it holds no
 * reference to an outer instance and can be built and serialized on its own.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A user's counters ("scores"), read as part of other results.
 */
public class ScoreHttpResultDto extends BaseHttpResultDto {

    /**
     * Serializable, since it travels inside the serializable user and my-room entities.
     */
    public static class ScoresEntity implements Serializable {
        /**
         * Every count is an Integer that stays null when its key is missing, so unboxing one to
         * int without a check can throw NullPointerException.
         */
        @SerializedName("photos") private Integer photoCount;
        @SerializedName("clips") private Integer clipCount;
        @SerializedName("follows") private Integer followCount;
        /**
         * The JSON keys are plural nouns while the field names end in Count; keep the
         * SerializedName value when you rename a field.
         */
        @SerializedName("followers") private Integer followerCount;
        @SerializedName("items") private Integer itemCount;
        @SerializedName("wants") private Integer wantCount;
        @SerializedName("likes") private Integer likeCount;
        @SerializedName("favorites") private Integer favoriteCount;

        public Integer getPhotoCount() {
            return photoCount;
        }

        public void setPhotoCount(Integer photoCount) {
            this.photoCount = photoCount;
        }

        public Integer getClipCount() {
            return clipCount;
        }

        public void setClipCount(Integer clipCount) {
            this.clipCount = clipCount;
        }

        public Integer getFollowCount() {
            return followCount;
        }

        public void setFollowCount(Integer followCount) {
            this.followCount = followCount;
        }

        public Integer getFollowerCount() {
            return followerCount;
        }

        public void setFollowerCount(Integer followerCount) {
            this.followerCount = followerCount;
        }

        public Integer getItemCount() {
            return itemCount;
        }

        public void setItemCount(Integer itemCount) {
            this.itemCount = itemCount;
        }

        public Integer getWantCount() {
            return wantCount;
        }

        public void setWantCount(Integer wantCount) {
            this.wantCount = wantCount;
        }

        public Integer getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(Integer likeCount) {
            this.likeCount = likeCount;
        }

        /**
         * favoriteCount can only be read here; Gson fills it from the "favorites" key.
         */
        public Integer getFavoriteCount() {
            return favoriteCount;
        }
    }
}
