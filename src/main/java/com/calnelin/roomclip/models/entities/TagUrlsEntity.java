/*
 * Serializable holder for one string that Gson reads from the JSON key "url", with a getter only.
 */
package com.calnelin.roomclip.models.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TagUrlsEntity implements Serializable {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
