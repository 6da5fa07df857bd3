/*
 * Holds one clip folder as Gson reads it from JSON (its id, name, photos and a scores object) plus
 * a local checked flag, and exposes getters only.
 */
package com.calnelin.roomclip.models.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClipFolderEntity implements Serializable {

    @SerializedName("folder_id")
    private String folderId;

    @SerializedName("name")
    private String name;

    /**
     * Like scores below, this starts non-null, so a response without this key still gives an empty
     * list rather than null.
     */
    @SerializedName("photos")
    private List<PhotoBasicInfoEntity> photosOfFolder = new ArrayList<>();

    @SerializedName("scores")
    private ClipFolderScoresEntity scores = new ClipFolderScoresEntity();

    private boolean isChecked;

    public String getFolderId() {
        return folderId;
    }

    public String getName() {
        return name;
    }

    public List<PhotoBasicInfoEntity> getPhotosOfFolder() {
        return photosOfFolder;
    }

    public ClipFolderScoresEntity getScores() {
        return scores;
    }

    public boolean isChecked() {
        return isChecked;
    }
}
