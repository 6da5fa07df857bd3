package com.calnelin.roomclip.models.dtos.results;

import ad.c_2;

import com.calnelin.roomclip.models.entities.TagEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of a tag text search; the tag list starts empty so a response without a body never leaves
 * it null.
 */
public class TagTextSearchHttpResultDto extends BaseHttpResultDto {

    @c_2("is_last")
    private Boolean isLast;

    @c_2("body")
    private List<TagEntity> tagList = new ArrayList<>();

    public List<TagEntity> getTagList() {
        return tagList;
    }
}
