/*
 * Gson mapping for a paged photo list: the JSON "body" array fills photoInfoList, which starts as
 * an empty list, and "is_last" fills isLast.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.calnelin.roomclip.models.entities.PhotoBasicInfoEntity;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UsersPhotosHttpResultDto extends BaseHttpResultDto {

    @SerializedName("is_last") private Boolean isLast;

    @SerializedName("body") private List<PhotoBasicInfoEntity> photoInfoList = new ArrayList<>();


    public List<PhotoBasicInfoEntity> getPhotoInfoList() {

        return photoInfoList;
    }

    /**
     * Returns the boxed flag, which is null when the response carried no "is_last".
     */
    public Boolean isLast() {

        return isLast;
    }
}
