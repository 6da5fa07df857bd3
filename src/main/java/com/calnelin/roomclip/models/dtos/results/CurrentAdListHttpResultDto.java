/*
 * Maps a response whose body is an untyped JSON array; Gson fills the list with its default forms,
 * such as maps, lists, strings and doubles.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CurrentAdListHttpResultDto extends BaseHttpResultDto {

    @SerializedName("body")
    private  List<Object> adInfoList;
    public CurrentAdListHttpResultDto() {
        adInfoList = new ArrayList<>();
    }
}
