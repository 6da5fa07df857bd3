package com.calnelin.roomclip.models.entities;

import serialization.JsonKey;

/**
 * Region name comes from the JSON key "value".
 */
public class RegionEntity {
    @JsonKey("region_id")
    private Integer regionId;
    @JsonKey("value")
    private String regionName;

    public String getRegionName() {
        return regionName;
    }
}
