/*
 * Gson reply shape for sign-up, whose "body" is the user that the getter returns.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;

import com.calnelin.roomclip.models.entities.UserEntity;

public class SignUpHttpResultDto extends BaseHttpResultDto {
    @SerializedName("body") private UserEntity userEntity;

    public UserEntity getUserEntity() {
        return userEntity;
    }
}
