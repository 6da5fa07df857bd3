/*
 * Holds the decoded result of a tag text search: Gson fills tagList from the JSON "body" array and
 * isLast from "is_last".
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;

import com.calnelin.roomclip.models.entities.TagEntity;

import java.util.ArrayList;
import java.util.List;

public class TagTextSearchHttpResultDto extends BaseHttpResultDto {

    @SerializedName("is_last")
    private Boolean isLast;

    @SerializedName("body")
    private List<TagEntity> tagList = new ArrayList<>();

    public List<TagEntity> getTagList() {
        return tagList;
    }
}
