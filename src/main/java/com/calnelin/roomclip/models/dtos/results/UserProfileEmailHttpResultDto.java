/*
 * Maps a response whose body object becomes a UserProfileEntity; getUserProfile returns null when
 * body is absent.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;

import com.calnelin.roomclip.models.entities.UserProfileEntity;

public class UserProfileEmailHttpResultDto extends BaseHttpResultDto {

    @SerializedName("body")
    private UserProfileEntity userProfile;

    public UserProfileEntity getUserProfile() {
        return userProfile;
    }
}
