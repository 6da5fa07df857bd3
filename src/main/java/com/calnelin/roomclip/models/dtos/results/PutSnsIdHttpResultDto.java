package com.calnelin.roomclip.models.dtos.results;

import bc.c_2;

import com.calnelin.roomclip.models.entities.UserEntity;

public class PutSnsIdHttpResultDto extends BaseHttpResultDto {
    /**
     * Filled from the response "body"; this class exposes no getter.
     */
    @c_2("body") private UserEntity userEntity;
}
