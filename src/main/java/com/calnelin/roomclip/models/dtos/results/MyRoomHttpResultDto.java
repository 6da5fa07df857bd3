/*
 * Maps a response whose body object Gson reads into MyRoomBody. That body holds a user profile,
 * cover photos, follow, mute and block flags, shop page data, scores, disabled actions and items.
 * The body class sets defaults in its constructor, so its lists start empty and isBlocking starts
 * false. It exposes getters, plus setters for some fields so callers can change the body after it
 * is loaded.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;

import com.calnelin.roomclip.models.entities.ItemEntity;
import com.calnelin.roomclip.models.entities.PhotoBasicInfoEntity;
import com.calnelin.roomclip.models.entities.ShopPageProfileEntity;
import com.calnelin.roomclip.models.entities.UserActionEntity;
import com.calnelin.roomclip.models.entities.UserProfileEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyRoomHttpResultDto extends BaseHttpResultDto {

    @SerializedName("body")
    private MyRoomBody body;
    public MyRoomBody getBody() {
        return body;
    }

    /**
     * Serializable so it can pass through Java serialization. That only works if every non-null
     * field value, including the entity types, is itself serializable; otherwise a
     * NotSerializableException is thrown.
     */
    public static class MyRoomBody implements Serializable {

        @SerializedName("profiles")
        private UserProfileEntity profiles;
        @SerializedName("cover_photos")
        private List<PhotoBasicInfoEntity> coverPhotos;
        /**
         * These boxed flags stay null when their keys are absent. Only isBlocking differs, because
         * the constructor sets it to false.
         */
        @SerializedName("is_following")
        private Boolean isFollowing;
        @SerializedName("has_muted")
        private Boolean hasMuted;
        @SerializedName("is_shop_page")
        private Boolean isShopPage;
        @SerializedName("shop_page")
        private ShopPageProfileEntity shopPageProfile;
        @SerializedName("scores")
        private ScoreHttpResultDto.ScoresEntity scores;
        @SerializedName("is_blocking")
        private Boolean isBlocking;
        @SerializedName("disabled_actions")
        private List<UserActionEntity> disabledActionList;

        @SerializedName("items")
        private List<ItemEntity> items;

        /**
         * These defaults hold only for keys missing from the JSON; a key sent as null overwrites
         * them with null.
         */
        public MyRoomBody() {
            coverPhotos = new ArrayList<>();
            isBlocking = false;
            items = new ArrayList<>();
            disabledActionList = new ArrayList<>();
        }

        public List<PhotoBasicInfoEntity> getCoverPhotos() {
            return coverPhotos;
        }

        public List<UserActionEntity> getDisabledActionList() {
            return disabledActionList;
        }

        public Boolean getHasMuted() {
            return hasMuted;
        }

        public Boolean getIsBlocking() {
            return isBlocking;
        }

        /**
         * May return null, and unboxing null into a boolean condition throws a
         * NullPointerException, unlike isShopPage.
         */
        public Boolean getIsFollowing() {
            return isFollowing;
        }

        public List<ItemEntity> getItems() {
            return items;
        }

        public UserProfileEntity getProfiles() {
            return profiles;
        }

        public ScoreHttpResultDto.ScoresEntity getScores() {
            return scores;
        }

        public ShopPageProfileEntity getShopPageProfile() {
            return shopPageProfile;
        }

        /**
         * Turns a missing flag into false, so the result is never null: an absent key gives false,
         * and true gives true.
         */
        public Boolean isShopPage() {
            return isShopPage == null ? false : isShopPage;
        }

        public void setCoverPhotos(List<PhotoBasicInfoEntity> coverPhotos) {
            this.coverPhotos = coverPhotos;
        }

        public void setHasMuted(Boolean hasMuted) {
            this.hasMuted = hasMuted;
        }

        public void setProfiles(UserProfileEntity profiles) {
            this.profiles = profiles;
        }

        public void setScores(ScoreHttpResultDto.ScoresEntity scores) {
            this.scores = scores;
        }

        public void setShopPageProfile(ShopPageProfileEntity shopPageProfile) {
            this.shopPageProfile = shopPageProfile;
        }
    }
}
