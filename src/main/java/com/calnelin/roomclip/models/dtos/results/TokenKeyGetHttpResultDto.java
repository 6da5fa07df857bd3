package com.calnelin.roomclip.models.dtos.results;

import Y6.SerializedName;

import com.calnelin.roomclip.models.entities.TokenKeyEntity;

/**
 * The "body" field holds the token key entity.
 */
public class TokenKeyGetHttpResultDto extends BaseHttpResultDto {

    @SerializedName("body")
    private TokenKeyEntity tokenKeyEntity;

    public TokenKeyEntity getTokenKeyEntity() {
        return tokenKeyEntity;
    }
}
