/*
 * Holds a tag id and name read by Gson, with a static pass that rewrites names in place through
 * LocaleConverter.
 */
package com.calnelin.roomclip.models.entities;

import com.google.gson.annotations.SerializedName;

import com.calnelin.roomclip.utils.LocaleConverter;

import java.util.List;

public class MultiTagsInfoEntity {
    @SerializedName("tag_id")
    private Integer tagId;
    @SerializedName("name")
    private String name;

    /**
     * Changes each element of the given list rather than building a new list; an empty list
     * changes nothing.
     */
    public static void convertPlaceTagsByLang(List<MultiTagsInfoEntity> tags) {
        for (MultiTagsInfoEntity tag : tags) {
            convertPlaceTagByLang(tag);
        }
    }

    private static void convertPlaceTagByLang(MultiTagsInfoEntity multiTags) {
        // Whatever convertEnPlaceTag returns replaces the name, even when it is the same string.
        String convertTitle = LocaleConverter.convertEnPlaceTag(multiTags.getName());
        multiTags.setName(convertTitle);
    }

    public Integer getTagId() {
        return tagId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
