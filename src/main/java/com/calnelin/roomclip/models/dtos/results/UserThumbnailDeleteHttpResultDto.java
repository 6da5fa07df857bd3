/*
 * Gson mapping of a thumbnail DELETE response whose JSON "body" object is read into the private
 * user field.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.calnelin.roomclip.models.entities.UserEntity;

import com.google.gson.annotations.SerializedName;

public class UserThumbnailDeleteHttpResultDto extends BaseHttpResultDto {

    @SerializedName("body") private UserEntity user;

}
