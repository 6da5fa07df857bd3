package com.calnelin.roomclip.models.entities;

import serialization.JsonKey;

import com.calnelin.roomclip.common.apiref.ConventionalImageInfo;
import com.calnelin.roomclip.common.image.ImageLoadInfo;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Serializable photo summary; img_url1 to img_url7 map to widths 90 to 1536 in ascending order.
 */
public class PhotoBasicInfoEntity implements Serializable {
    @JsonKey("photo_id")
    private Integer photoId;
    @JsonKey("filename")
    private String photoFileName;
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
    @JsonKey("taker_id")
    private Integer takerId;
    @JsonKey("angle_tag_id")
    private Integer angleTagId;
    @JsonKey("angle_tag_name")
    private String angleTagName;
    @JsonKey("max_pixels")
    private Integer maxPixels;
    @JsonKey("sns_share")
    private Integer snsShare;
    @JsonKey("web_upload")
    private Integer webUpLoad;

    @JsonKey("has_liked")
    private Integer hasLiked;
    @JsonKey("has_item")
    private Integer hasItem;
    @JsonKey("like_count")
    private Integer likeCount;
    @JsonKey("view_count")
    private Integer viewCount;
    @JsonKey("like_id")
    private Integer likeId;
    @JsonKey("clip_id")
    private Integer clipId;
    @JsonKey("filter")
    private String filter;

    @JsonKey("photo_folder_relation_id") private Integer photoFolderRelationId;
    @JsonKey("alert_level") private Integer alertLevel;
    @JsonKey("modified")
    private String modifiedTime;
    @JsonKey("related_created")
    private String relatedCreated;
    @JsonKey("created")
    private String createdTime;

    @JsonKey("reply_to_request_id")
    private Integer replyToRequestId;
    @JsonKey("reply_to_more_id")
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

    /**
     * Passes the seven URLs in ascending width order, img90 first; the list always has seven
     * entries, and missing URLs are passed as null rather than dropped.
     */
    public ImageLoadInfo toImageLoadInfo() {
        return new ConventionalImageInfo(photoFileName, Arrays.asList(
                img90, img180, img320, img640, img750, img1242, img1536
        ));
    }
}
