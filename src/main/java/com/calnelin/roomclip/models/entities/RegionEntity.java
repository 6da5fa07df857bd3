/*
 * Gson-filled region record: the JSON key "value" holds the name returned by getRegionName, next
 * to region_id.
 */
package com.calnelin.roomclip.models.entities;

import com.google.gson.annotations.SerializedName;

public class RegionEntity {
    @SerializedName("region_id")
    private Integer regionId;
    @SerializedName("value")
    private String regionName;

    public String getRegionName() {
        return regionName;
    }
}
