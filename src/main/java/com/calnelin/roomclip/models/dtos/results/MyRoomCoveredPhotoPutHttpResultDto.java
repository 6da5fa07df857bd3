/*
 * Maps a response whose body object becomes a PhotoBasicInfoEntity, kept beside the shared
 * envelope fields.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;

import com.calnelin.roomclip.models.entities.PhotoBasicInfoEntity;

public class MyRoomCoveredPhotoPutHttpResultDto extends BaseHttpResultDto {

    @SerializedName("body")
    private PhotoBasicInfoEntity photoBasicInfoEntity;
}
