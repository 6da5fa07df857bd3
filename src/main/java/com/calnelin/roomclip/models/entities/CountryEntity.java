/*
 * Gson-filled country record: the JSON key "value" supplies the name that getCountryName returns,
 * and country_id is kept alongside it.
 */
package com.calnelin.roomclip.models.entities;

import com.google.gson.annotations.SerializedName;

public class CountryEntity {
    @SerializedName("country_id")
    private Integer countryId;
    @SerializedName("value")
    private String countryName;

    public String getCountryName() {
        return countryName;
    }
}
