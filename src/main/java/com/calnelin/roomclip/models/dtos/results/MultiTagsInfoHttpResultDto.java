/*
 * Maps a response whose body array becomes a list of tag entries.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;

import com.calnelin.roomclip.models.entities.MultiTagsInfoEntity;

import java.util.List;

public class MultiTagsInfoHttpResultDto extends BaseHttpResultDto {

    @SerializedName("body")
    private List<MultiTagsInfoEntity> tagInfoList;

    /**
     * No constructor sets a default here, so this returns null when body is absent.
     */
    public List<MultiTagsInfoEntity> getTagInfoList() {
        return tagInfoList;
    }
}
