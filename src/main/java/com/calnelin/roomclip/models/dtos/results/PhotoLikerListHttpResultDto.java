/*
 * Maps a body array of users plus the top-level is_last flag.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;

import com.calnelin.roomclip.models.entities.UserEntity;

import java.util.ArrayList;
import java.util.List;

public class PhotoLikerListHttpResultDto extends BaseHttpResultDto {

    @SerializedName("body")
    private List<UserEntity> likerList;
    /**
     * Boxed, so getIsLast returns null when is_last is absent, and unboxing that in a condition
     * throws.
     */
    @SerializedName("is_last")
    private Boolean isLast;

    /**
     * Starts empty, so getLikerList is not null when body is absent.
     */
    public PhotoLikerListHttpResultDto() {
        likerList = new ArrayList<>();
    }

    public Boolean getIsLast() {
        return isLast;
    }

    public List<UserEntity> getLikerList() {
        return likerList;
    }
}
