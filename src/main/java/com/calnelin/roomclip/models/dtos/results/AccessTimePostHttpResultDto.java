/*
 * Maps a response whose body object Gson reads into an AccessTimeEntity, alongside the shared
 * envelope fields.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;

import com.calnelin.roomclip.models.entities.AccessTimeEntity;

public class AccessTimePostHttpResultDto extends BaseHttpResultDto {

    @SerializedName("body")
    private AccessTimeEntity accessTime;
}
