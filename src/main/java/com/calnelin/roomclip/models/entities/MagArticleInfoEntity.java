/*
 * Gson-filled article summary: post_title and custom_eyecatch feed the two getters. It is
 * Serializable, and since every field is a String or Integer, Java serialization can write it
 * whole.
 */
package com.calnelin.roomclip.models.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MagArticleInfoEntity implements Serializable{
    @SerializedName("post_id")
    private Integer postId;
    @SerializedName("post_title")
    private String postTitle;
    @SerializedName("custom_eyecatch")
    private String customEyecatchUrl;
    @SerializedName("created")
    private String created;

    public String getPostTitle() {
        return postTitle;
    }

    public String getCustomEyecatchUrl() {
        return customEyecatchUrl;
    }
}
