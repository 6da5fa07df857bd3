/*
 * Maps a response whose body object becomes a MagArticleInfoEntity; the getter returns it as is,
 * or null when body is absent.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;

import com.calnelin.roomclip.models.entities.MagArticleInfoEntity;

public class MagArticleInfoHttpResultDto extends BaseHttpResultDto {

    @SerializedName("body")
    private MagArticleInfoEntity magArticleInfoEntity;


    public MagArticleInfoEntity getMagArticleInfoEntity() {
        return magArticleInfoEntity;
    }
}
