/*
 * Gson fills the item list from "body" and the last-page flag from "is_last".
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;
import com.calnelin.roomclip.models.entities.ItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a user's items; "is_last" marks whether more pages follow.
 */
public class UsersItemsHttpResultDto extends BaseHttpResultDto {
    @SerializedName("body")
    private List<ItemEntity> items;

    @SerializedName("is_last")
    private Boolean isLast;

    public UsersItemsHttpResultDto() {
        // The list starts empty, so getItems is non-null when "body" is absent; an explicit JSON
        // null still replaces it.
        items = new ArrayList<>();
    }

    public List<ItemEntity> getItems() {
        return items;
    }

    public Boolean getIsLast() {
        return isLast;
    }
}
