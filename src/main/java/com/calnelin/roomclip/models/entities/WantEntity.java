/*
 * Holds an item id, a medium image string and the "related_created" value as Gson reads them. That
 * last value is kept as the raw string, and nothing here parses it as a date.
 */
package com.calnelin.roomclip.models.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WantEntity implements Serializable {

    @SerializedName("related_created")
    private String itemCreated;

    @SerializedName("item_id")
    private Integer itemId;

    @SerializedName("image_medium")
    private String imageMedium;

    public String getItemCreated() {
        return itemCreated;
    }

    public Integer getItemId() {
        return itemId;
    }

    public String getImageMedium() {
        return imageMedium;
    }
}
