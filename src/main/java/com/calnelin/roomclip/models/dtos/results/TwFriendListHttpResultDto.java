/*
 * Gson reply shape for a friend list: the "body" array becomes users, "is_last" a flag.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;

import com.calnelin.roomclip.models.entities.UserEntity;

import java.util.ArrayList;
import java.util.List;

public class TwFriendListHttpResultDto extends BaseHttpResultDto {
    /**
     * Starts empty, so a reply with no "body" gives an empty list rather than null.
     */
    @SerializedName("body")     private List<UserEntity> fbFriendList = new ArrayList<>();
    @SerializedName("is_last")  private Boolean isLast;

    public List<UserEntity> getFbFriendList() {
        return fbFriendList;
    }
}
