/*
 * Holds a single Integer that Gson reads from the JSON key "photos"; it is null when the key is
 * missing.
 */
package com.calnelin.roomclip.models.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClipFolderScoresEntity implements Serializable {

    @SerializedName("photos")
    private Integer photos;

    public Integer getPhotos() {
        return photos;
    }
}
