/*
 * Represents a search-location value that is either decoded from an API response or built locally.
 * Five integer constants, 0 through 4, each pair a raw number with a name. The Object constructor
 * is the decode entry that DECODE_INFO points to. The static factories build values for four of
 * the constants by pairing each with its matching raw integer.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractEnum;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class SearchLocation extends AbstractEnum {

    @Keep
    public static final Attribute<Integer> HOME_PICKUP_LINK = AttributeCompat.ofConstant(0, "home_pickup_link");

    @Keep
    public static final Attribute<Integer> SEARCH_BUTTON = AttributeCompat.ofConstant(1, "search_button");

    @Keep
    public static final Attribute<Integer> SEARCH_FORM_DROPDOWN = AttributeCompat.ofConstant(2, "search_form_dropdown");

    @Keep
    public static final Attribute<Integer> SEARCH_RESULT_RELATED_KW = AttributeCompat.ofConstant(3, "search_result_related_kw");

    @Keep
    public static final Attribute<Integer> ON_BOARDING = AttributeCompat.ofConstant(4, "on_boarding");

    @Keep
    public static final DecodeInfo<SearchLocation, Object> DECODE_INFO =
        DecodeInfo.fromClass(SearchLocation.class, Object.class);

    @Keep
    public SearchLocation(Object raw) {
        // All five constants are passed so that AbstractEnum receives the full set of candidates
        // together with the decoded raw value.
        super(raw, HOME_PICKUP_LINK, SEARCH_BUTTON, SEARCH_FORM_DROPDOWN, SEARCH_RESULT_RELATED_KW, ON_BOARDING);
    }

    public static SearchLocation onBoarding() {
        // The Integer passed must equal the constant's own raw value, here 4 for ON_BOARDING, so
        // that the attribute and the raw value stay consistent.
        return new SearchLocation(ON_BOARDING, Integer.valueOf(4));
    }

    public static SearchLocation searchButton() {
        return new SearchLocation(SEARCH_BUTTON, Integer.valueOf(1));
    }

    public static SearchLocation searchFormDropdown() {
        return new SearchLocation(SEARCH_FORM_DROPDOWN, Integer.valueOf(2));
    }

    public static SearchLocation searchResultRelatedKw() {
        return new SearchLocation(SEARCH_RESULT_RELATED_KW, Integer.valueOf(3));
    }

    public <T> SearchLocation(Attribute<T> attribute, T raw) {
        super(attribute, raw);
    }
}
