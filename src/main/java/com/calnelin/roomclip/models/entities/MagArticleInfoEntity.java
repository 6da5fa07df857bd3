package com.calnelin.roomclip.models.entities;

import serialization.JsonKey;

import java.io.Serializable;

/**
 * Serializable; the eyecatch URL comes from the "custom_eyecatch" key.
 */
public class MagArticleInfoEntity implements Serializable{
    @JsonKey("post_id")
    private Integer postId;
    @JsonKey("post_title")
    private String postTitle;
    @JsonKey("custom_eyecatch")
    private String customEyecatchUrl;
    @JsonKey("created")
    private String created;

    public String getPostTitle() {
        return postTitle;
    }
}
