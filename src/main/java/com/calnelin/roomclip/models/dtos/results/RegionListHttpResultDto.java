/*
 * Maps a response whose body array becomes a list of regions.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;

import com.calnelin.roomclip.models.entities.RegionEntity;

import java.util.ArrayList;
import java.util.List;

public class RegionListHttpResultDto extends BaseHttpResultDto {

    @SerializedName("body")
    private List<RegionEntity> regionList;

    /**
     * Starts empty, so getRegionList returns an empty list, not null, when body is absent.
     */
    public RegionListHttpResultDto() {
        regionList = new ArrayList<>();
    }

    public List<RegionEntity> getRegionList() {
        return regionList;
    }
}
