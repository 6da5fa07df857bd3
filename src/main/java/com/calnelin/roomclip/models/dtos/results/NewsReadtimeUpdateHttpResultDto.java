/*
 * Maps a response whose body object becomes a NewsReadtimeEntity, next to the shared envelope
 * fields.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;

import com.calnelin.roomclip.models.entities.NewsReadtimeEntity;

public class NewsReadtimeUpdateHttpResultDto extends BaseHttpResultDto {

    @SerializedName("body")
    private NewsReadtimeEntity readTimeList;
}
