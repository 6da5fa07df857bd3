/*
 * Maps a response whose body array becomes a list of user profiles.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;

import com.calnelin.roomclip.models.entities.UserProfileEntity;

import java.util.ArrayList;
import java.util.List;

public class ProfileModifyingHttpResultDto extends BaseHttpResultDto {

    @SerializedName("body")
    private List<UserProfileEntity> profiles;

    /**
     * Starts empty, so the list is not null when body is absent.
     */
    public ProfileModifyingHttpResultDto() {
        profiles = new ArrayList<>();
    }
}
