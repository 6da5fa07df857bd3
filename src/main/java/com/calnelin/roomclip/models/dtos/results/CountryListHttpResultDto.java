/*
 * Maps a response whose body array becomes a list of countries.
 */
package com.calnelin.roomclip.models.dtos.results;

import com.google.gson.annotations.SerializedName;

import com.calnelin.roomclip.models.entities.CountryEntity;

import java.util.ArrayList;
import java.util.List;

public class CountryListHttpResultDto extends BaseHttpResultDto {

    @SerializedName("body")
    private List<CountryEntity> countryList;

    /**
     * Starts empty, so getCountryList returns an empty list, not null, when body is absent.
     */
    public CountryListHttpResultDto() {
        countryList = new ArrayList<>();
    }

    public List<CountryEntity> getCountryList() {
        return countryList;
    }
}
