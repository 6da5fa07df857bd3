package com.calnelin.roomclip.models.entities;

import serialization.JsonKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Equality and hashing use only tagId and tagName; photos, scores and the other fields are
 * ignored.
 */
public class TagEntity implements Serializable {
    @JsonKey("tag_id")
    private Integer tagId;
    @JsonKey("name")
    private String tagName;
    /**
     * photos and urls start as empty lists, so they are non-null unless the JSON sets them to
     * null.
     */
    @JsonKey("photos")
    private List<PhotoBasicInfoEntity> photos = new ArrayList<>();
    @JsonKey("urls")
    private List<Object> urls = new ArrayList<>();
    @JsonKey("is_angle")
    private Integer isAngle;
    @JsonKey("scores")
    private TagScoresEntity scores;
    @JsonKey("contest_id") private Integer contestId;
    @JsonKey("tag_created") private String tagCreatedTime;
    @JsonKey("favorite_id") private Integer favoriteId;
    @JsonKey("has_favored")private Integer hasFavored;
    @JsonKey("priority") private Integer priority;
    @JsonKey("id") private Integer taggingId;
    @JsonKey("photo_id")
    private Integer photoId;
    @JsonKey("filename")
    private String fileName;
    @JsonKey("img_url1")
    private String img90;
    @JsonKey("img_url2")
    private String img180;
    @JsonKey("img_url3")
    private String img320;
    @JsonKey("img_url4")
    private String img640;
    @JsonKey("img_url5")
    private String img750;
    @JsonKey("img_url6")
    private String img1242;
    @JsonKey("img_url7")
    private String img1536;
    @JsonKey("modified")
    private String modifiedTime;
    @JsonKey("created")
    private String createdTime;

    /**
     * Two tags are equal when their tagId and tagName are both equal, with null counting as equal
     * to null; subclasses never equal this class.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        TagEntity other = (TagEntity) obj;
        if (tagId == null) {
            if (other.tagId != null)
                return false;
        } else if (!tagId.equals(other.tagId))
            return false;
        if (tagName == null) {
            if (other.tagName != null)
                return false;
        } else if (!tagName.equals(other.tagName))
            return false;
        return true;
    }

    public Integer getTagId() {
        return tagId;
    }

    /**
     * Hashes the same two fields as equals, so equal tags give equal hashes; a null field
     * contributes 0.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((tagId == null) ? 0 : tagId.hashCode());
        result = prime * result + ((tagName == null) ? 0 : tagName.hashCode());
        return result;
    }

    /**
     * Changing tagId or tagName changes the hash, so do not mutate a tag while it sits in a hash
     * set or map.
     */
    public void setTagId(Integer tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
