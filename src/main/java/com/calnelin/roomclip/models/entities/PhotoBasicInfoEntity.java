/*
 * Describes one photo as read by Gson: ids, seven image URL strings keyed img_url1 to img_url7,
 * counts, flags held as Integers, and time strings. toImageLoadInfo bundles the file name and
 * those URLs into a ConventionalImageInfo. Two setters let callers override the photo id and the
 * 320 URL, and since the fields are read at call time, an override made first shows up in that
 * bundle. The class is Serializable and holds only Strings and Integers.
 */
package com.calnelin.roomclip.models.entities;

import com.google.gson.annotations.SerializedName;

import com.calnelin.roomclip.common.apiref.ConventionalImageInfo;
import com.calnelin.roomclip.common.image.ImageLoadInfo;

import java.io.Serializable;
import java.util.Arrays;

public class PhotoBasicInfoEntity implements Serializable {
    @SerializedName("photo_id")
    private Integer photoId;
    @SerializedName("filename")
    private String photoFileName;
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
    @SerializedName("taker_id")
    private Integer takerId;
    @SerializedName("angle_tag_id")
    private Integer angleTagId;
    @SerializedName("angle_tag_name")
    private String angleTagName;
    @SerializedName("max_pixels")
    private Integer maxPixels;
    @SerializedName("sns_share")
    private Integer snsShare;
    @SerializedName("web_upload")
    private Integer webUpLoad;

    /**
     * Flags and counts are boxed, so a key absent from the JSON leaves null rather than 0.
     */
    @SerializedName("has_liked")
    private Integer hasLiked;
    @SerializedName("has_item")
    private Integer hasItem;
    @SerializedName("like_count")
    private Integer likeCount;
    @SerializedName("view_count")
    private Integer viewCount;
    @SerializedName("like_id")
    private Integer likeId;
    @SerializedName("clip_id")
    private Integer clipId;
    @SerializedName("filter")
    private String filter;

    @SerializedName("photo_folder_relation_id") private Integer photoFolderRelationId;
    @SerializedName("alert_level") private Integer alertLevel;
    @SerializedName("modified")
    private String modifiedTime;
    @SerializedName("related_created")
    private String relatedCreated;
    @SerializedName("created")
    private String createdTime;

    @SerializedName("reply_to_request_id")
    private Integer replyToRequestId;
    @SerializedName("reply_to_more_id")
    private Integer replyToMoreId;

    public Integer getAngleTagId() {
        return angleTagId;
    }

    public String getAngleTagName() {
        return angleTagName;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public Integer getPhotoId() {
        return photoId;
    }

    public Integer getLikeId() {
        return likeId;
    }

    public Integer getPhotoFolderRelationId() {
        return photoFolderRelationId;
    }

    /**
     * Builds a new object on each call from the current field values, so an earlier setImg320
     * shows up in the third list slot. The list runs from img_url1 to img_url7, the order in which
     * the names img90 to img1536 rise. Arrays.asList keeps null entries for missing keys and gives
     * a fixed-size list.
     */
    public ImageLoadInfo toImageLoadInfo() {
        return new ConventionalImageInfo(photoFileName, Arrays.asList(
                img90, img180, img320, img640, img750, img1242, img1536
        ));
    }

    public String getPhotoFileName() {
        return photoFileName;
    }

    public String getImg320() {
        return img320;
    }

    public void setPhotoId(Integer photoId) {
        this.photoId = photoId;
    }

    public void setImg320(String img320) {
        this.img320 = img320;
    }

    public String getRelatedCreated() {
        return relatedCreated;
    }
}
