package com.calnelin.roomclip.models.dtos.results;

import com.calnelin.roomclip.models.entities.UserEntity;

import t6.c_2;

public class UserThumbnailDeleteHttpResultDto extends BaseHttpResultDto {

    /**
     * The user object returned under the body key after the thumbnail is deleted.
     */
    @c_2("body") private UserEntity user;

}
