/*
 * Gson reply shape whose "body" holds a single user.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;

import com.calnelin.roomclip.models.entities.UserEntity;

public class PutSnsIdHttpResultDto extends BaseHttpResultDto {
    @SerializedName("body") private UserEntity userEntity;
}
