/*
 * Gson mapping for a paged liked-photo response: the JSON "body" array becomes photoList and
 * "is_last" becomes isLast.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.calnelin.roomclip.models.entities.PhotoBasicInfoEntity;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class LikePhotoListHttpResultDto extends BaseHttpResultDto {

    /**
     * Boxed, so it stays null when the response has no "is_last"; check for null before unboxing.
     */
    @SerializedName("is_last") private Boolean isLast;

    @SerializedName("body") private List<PhotoBasicInfoEntity> photoList = new ArrayList<>();


    public Boolean getIsLast() {

        return isLast;
    }

    public List<PhotoBasicInfoEntity> getPhotoList() {

        return photoList;
    }
}
