package com.calnelin.roomclip.models.dtos.results;

import bc.c_2;

import com.calnelin.roomclip.models.entities.UserEntity;

import java.util.ArrayList;
import java.util.List;

public class FbFriendListHttpResultDto extends BaseHttpResultDto {
    /**
     * The list starts empty, so the getter returns an empty list, not null, when the response
     * carries no "body".
     */
    @c_2("body")     private List<UserEntity> fbFriendList = new ArrayList<>();
    @c_2("is_last")  private Boolean isLast;

    public List<UserEntity> getFbFriendList() {
        return fbFriendList;
    }
}
