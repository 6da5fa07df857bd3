/*
 * Maps a response whose body is a single integer user id.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;

public class DeactivationsHttpResultDto extends BaseHttpResultDto {

    @SerializedName("body")
    private Integer userId;
}
