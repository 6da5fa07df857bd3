/*
 * Maps a response whose body object becomes a TagEntity; getTagEntity returns null when body is
 * absent.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;

import com.calnelin.roomclip.models.entities.TagEntity;

public class ObtainTagInfoHttpResultDto extends BaseHttpResultDto {

    @SerializedName("body")
    private TagEntity tagEntity;

    public TagEntity getTagEntity() {
        return tagEntity;
    }
}
