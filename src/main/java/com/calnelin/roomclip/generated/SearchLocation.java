/*
 * Defines the search entry points as five integer constants, 0 to 4, on top of AbstractEnum.
 * Instances come either from a raw value through the Object constructor or from the static
 * factories, which pair one constant with its own integer. DECODE_INFO is built from the class
 * itself.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractEnum;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class SearchLocation extends AbstractEnum {

	@Keep
	public static final Attribute<Integer> HOME_PICKUP_LINK = Attribute.ofConstant(0, "home_pickup_link");
	@Keep
	public static final Attribute<Integer> SEARCH_BUTTON = Attribute.ofConstant(1, "search_button");
	@Keep
	public static final Attribute<Integer> SEARCH_FORM_DROPDOWN = Attribute.ofConstant(2, "search_form_dropdown");
	@Keep
	public static final Attribute<Integer> SEARCH_RESULT_RELATED_KW = Attribute.ofConstant(3, "search_result_related_kw");
	@Keep
	public static final Attribute<Integer> ON_BOARDING = Attribute.ofConstant(4, "on_boarding");

	@Keep
	public static final DecodeInfo<SearchLocation, Object> DECODE_INFO = DecodeInfo.fromClass(SearchLocation.class, Object.class);

	@Keep
	public SearchLocation(Object value) {
		// Hands AbstractEnum the raw value and every declared constant in declaration order, so a
		// new constant has to be added to this list as well.
		super(value, HOME_PICKUP_LINK, SEARCH_BUTTON, SEARCH_FORM_DROPDOWN, SEARCH_RESULT_RELATED_KW, ON_BOARDING);
	}

	
	public <T> SearchLocation(Attribute<T> attr, T value) {
		super(attr, value);
	}

	
	/**
	 * Each factory repeats the number its constant was declared with; SEARCH_BUTTON was declared
	 * with 1, so searchButton() builds from SEARCH_BUTTON and 1, and the two numbers have to
	 * change together.
	 */
	public static SearchLocation searchButton() {
		return new SearchLocation(SearchLocation.SEARCH_BUTTON, 1);
	}
	
	public static SearchLocation searchFormDropdown() {
		return new SearchLocation(SearchLocation.SEARCH_FORM_DROPDOWN, 2);
	}
	
	public static SearchLocation searchResultRelatedKw() {
		return new SearchLocation(SearchLocation.SEARCH_RESULT_RELATED_KW, 3);
	}
	
	public static SearchLocation onBoarding() {
		return new SearchLocation(SearchLocation.ON_BOARDING, 4);
	}
	
}
