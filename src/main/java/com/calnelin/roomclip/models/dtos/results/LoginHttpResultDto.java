/*
 * Maps a login response whose body object becomes a UserEntity; getUserEntity returns null when
 * body is absent.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;

import com.calnelin.roomclip.models.entities.UserEntity;

public class LoginHttpResultDto extends BaseHttpResultDto {

    @SerializedName("body")
    private UserEntity userEntity;

    public UserEntity getUserEntity() {
        return userEntity;
    }
}
