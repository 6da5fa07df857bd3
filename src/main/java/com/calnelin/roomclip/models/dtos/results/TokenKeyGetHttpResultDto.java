/*
 * Maps a response whose body object becomes a TokenKeyEntity; getTokenKeyEntity returns null when
 * body is absent.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;

import com.calnelin.roomclip.models.entities.TokenKeyEntity;

public class TokenKeyGetHttpResultDto extends BaseHttpResultDto {

    @SerializedName("body")
    private TokenKeyEntity tokenKeyEntity;

    public TokenKeyEntity getTokenKeyEntity() {
        return tokenKeyEntity;
    }
}
