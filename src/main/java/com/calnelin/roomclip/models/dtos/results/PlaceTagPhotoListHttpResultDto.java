/*
 * Maps a body array of photo entries plus the top-level is_last flag.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;

import com.calnelin.roomclip.models.entities.PhotoBasicInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class PlaceTagPhotoListHttpResultDto extends BaseHttpResultDto {

    @SerializedName("body")
    private List<PhotoBasicInfoEntity> photoEntityList;
    @SerializedName("is_last")
    private Boolean isLast;

    /**
     * Starts empty, so getPhotoEntityList is not null when body is absent.
     */
    public PlaceTagPhotoListHttpResultDto() {
        photoEntityList = new ArrayList<>();
    }

    public List<PhotoBasicInfoEntity> getPhotoEntityList() {
        return photoEntityList;
    }

    /**
     * Returns the raw Boolean, which is null if is_last was absent; Boolean.TRUE.equals(isLast())
     * avoids an unboxing NullPointerException.
     */
    public Boolean isLast() {
        return isLast;
    }

}
