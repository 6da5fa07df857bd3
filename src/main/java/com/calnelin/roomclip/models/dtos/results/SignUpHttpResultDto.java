package com.calnelin.roomclip.models.dtos.results;

import bc.c_2;

import com.calnelin.roomclip.models.entities.UserEntity;

public class SignUpHttpResultDto extends BaseHttpResultDto {
    /**
     * Filled from the response "body"; null if the response has none.
     */
    @c_2("body") private UserEntity userEntity;

    public UserEntity getUserEntity() {
        return userEntity;
    }
}
