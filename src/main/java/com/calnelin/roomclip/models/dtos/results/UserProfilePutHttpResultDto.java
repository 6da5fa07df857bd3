/*
 * Maps a response whose body object becomes a UserProfileEntity, next to the shared envelope
 * fields.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;

import com.calnelin.roomclip.models.entities.UserProfileEntity;

public class UserProfilePutHttpResultDto extends BaseHttpResultDto {

    @SerializedName("body")
    private UserProfileEntity userProfileEntity;
}
