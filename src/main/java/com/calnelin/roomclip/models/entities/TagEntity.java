/*
 * Tag record read by Gson: id and name, a list of photos, scores, favorite and contest data, plus
 * the id, file name and image URLs of one photo. Identity is the pair tagId and tagName. equals
 * and hashCode use only these two, so tags with the same pair compare equal whatever their photos
 * or scores.
 */
package com.calnelin.roomclip.models.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TagEntity implements Serializable {
    @SerializedName("tag_id")
    private Integer tagId;
    @SerializedName("name")
    private String tagName;
    /**
     * Starts as an empty list, so when the photos key is absent Gson leaves it empty and getPhotos
     * does not return null.
     */
    @SerializedName("photos")
    private List<PhotoBasicInfoEntity> photos = new ArrayList<>();
    @SerializedName("urls")
    private List<Object> urls = new ArrayList<>();
    @SerializedName("is_angle")
    private Integer isAngle;
    @SerializedName("scores")
    private TagScoresEntity scores;
    @SerializedName("contest_id") private Integer contestId;
    @SerializedName("tag_created") private String tagCreatedTime;
    @SerializedName("favorite_id") private Integer favoriteId;
    @SerializedName("has_favored")private Integer hasFavored;
    @SerializedName("priority") private Integer priority;
    @SerializedName("id") private Integer taggingId;
    @SerializedName("photo_id")
    private Integer photoId;
    @SerializedName("filename")
    private String fileName;
    @SerializedName("img_url1")
    private String img90;
    @SerializedName("img_url2")
    private String img180;
    @SerializedName("img_url3")
    private String img320;
    @SerializedName("img_url4")
    private String img640;
    @SerializedName("img_url5")
    private String img750;
    @SerializedName("img_url6")
    private String img1242;
    @SerializedName("img_url7")
    private String img1536;
    @SerializedName("modified")
    private String modifiedTime;
    @SerializedName("created")
    private String createdTime;

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Comparing getClass rather than using instanceof means a subclass instance is never equal
        // to a TagEntity.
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

    public String getTagName() {
        return tagName;
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing the same two fields; for tagId 5 and a null tagName the result
        // is 31*(31*1+5)+0 = 1116.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((tagId == null) ? 0 : tagId.hashCode());
        result = prime * result + ((tagName == null) ? 0 : tagName.hashCode());
        return result;
    }

    /**
     * tagId and tagName feed equals and hashCode, so changing them while the object is in a
     * HashSet or is a HashMap key leaves it filed under its old hash.
     */
    public void setTagId(Integer tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public Integer getFavoriteId() {
        return favoriteId;
    }

    public List<PhotoBasicInfoEntity> getPhotos() {
        return photos;
    }

    public Integer getPhotoId() {
        return photoId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getImg180() {
        return img180;
    }
}
