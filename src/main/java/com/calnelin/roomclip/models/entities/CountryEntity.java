package com.calnelin.roomclip.models.entities;

import serialization.JsonKey;

/**
 * Country name comes from the JSON key "value", not a "name" key.
 */
public class CountryEntity {
    @JsonKey("country_id")
    private Integer countryId;
    @JsonKey("value")
    private String countryName;

    public String getCountryName() {
        return countryName;
    }
}
