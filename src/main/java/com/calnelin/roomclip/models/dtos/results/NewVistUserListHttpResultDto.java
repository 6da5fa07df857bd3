/*
 * Maps a response whose body array becomes a list of newcomer entries.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;

import com.calnelin.roomclip.models.entities.NewcomerEntity;

import java.util.ArrayList;
import java.util.List;

public class NewVistUserListHttpResultDto extends BaseHttpResultDto {

    @SerializedName("body")
    private List<NewcomerEntity> visitUserList;

    /**
     * Starts empty, so getVisitUserList returns an empty list rather than null when body is
     * absent.
     */
    public NewVistUserListHttpResultDto() {
        visitUserList = new ArrayList<>();
    }

    public List<NewcomerEntity> getVisitUserList() {
        return visitUserList;
    }
}
