/*
 * Gson mapping of a thumbnail POST response whose JSON "body" object is read into the private user
 * field.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.calnelin.roomclip.models.entities.UserEntity;

import com.google.gson.annotations.SerializedName;

public class UserThumbnailPostHttpResultDto extends BaseHttpResultDto {

    @SerializedName("body") private UserEntity user;

}
