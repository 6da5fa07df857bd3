/*
 * Describes the request and reply for reporting a click on a house ad. Param collects user, unit,
 * campaign, creative and location values into an attribute map, and the callback given to its
 * constructor turns that map into R. The constructor writes an empty user ID first, so the
 * optional key is set even when userId is never called. Response has no fields and is built
 * through DECODE_INFO.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

public abstract class PostHouseAdReportUtilityClick {

    /**
     * Click report builder; user ID is optional, while unit, campaign, creative and location use plain
     * put.
     */
    public static final class Param<R> extends AbstractBuilder<R> {

    	/**
    	 * Declared with ofOptional and false, so the user ID may be left out, as it is for requests
    	 * without a user.
    	 */
    	@Keep
    	public static final Attribute<Optional<UserId>> USER_ID =
    		AttributeCompat.ofOptional(UserId.class, "user_id", false);

    	/**
    	 * Unit, campaign, creative and location are declared with of rather than ofOptional, and
    	 * the constructor gives them no default, so their values come only from the setters below.
    	 */
    	@Keep
    	public static final Attribute<HouseAdUnitId> UNIT_ID =
    		AttributeCompat.of(HouseAdUnitId.class, "unit_id");

    	@Keep
    	public static final Attribute<HouseAdCampaignId> CAMPAIGN_ID =
    		AttributeCompat.of(HouseAdCampaignId.class, "campaign_id");

    	@Keep
    	public static final Attribute<HouseAdCreativeId> CREATIVE_ID =
    		AttributeCompat.of(HouseAdCreativeId.class, "creative_id");

    	@Keep
    	public static final Attribute<HouseAdLocation> LOCATION =
    		AttributeCompat.of(HouseAdLocation.class, "location");

    	/**
    	 * USER_ID starts as an empty optional, so a report sent without calling userId carries an
    	 * empty value.
    	 */
    	public Param(Function<AttributeMap, R> callback) {
    		// The empty default is written only after super has run, and userId below writes to
    		// the same USER_ID attribute.
    		super(callback);
    		putOptional(USER_ID, null);
    	}

    	/**
    	 * Uses putOptional to match the optional attribute type; passing null leaves it empty, like
    	 * the default.
    	 */
    	public PostHouseAdReportUtilityClick.Param<R> userId(UserId userId) {
    		putOptional(USER_ID, userId);
    		return this;
    	}

    	/**
    	 * Each setter returns this, so a report is one chain: new
    	 * Param<>(f).unitId(u).campaignId(c).creativeId(k).location(l) leaves USER_ID holding the
    	 * empty value from the constructor.
    	 */
    	public PostHouseAdReportUtilityClick.Param<R> unitId(HouseAdUnitId unitId) {
    		put(UNIT_ID, unitId);
    		return this;
    	}

    	public PostHouseAdReportUtilityClick.Param<R> campaignId(HouseAdCampaignId campaignId) {
    		put(CAMPAIGN_ID, campaignId);
    		return this;
    	}

    	public PostHouseAdReportUtilityClick.Param<R> creativeId(HouseAdCreativeId creativeId) {
    		put(CREATIVE_ID, creativeId);
    		return this;
    	}

    	public PostHouseAdReportUtilityClick.Param<R> location(HouseAdLocation location) {
    		put(LOCATION, location);
    		return this;
    	}

    }

    /**
     * Reply for the click report, which declares no fields of its own.
     */
    public static final class Response extends AbstractComposite {

    	/**
    	 * The decoder is given AttributeMap as the raw type, the same type the constructor below
    	 * takes.
    	 */
    	@Keep
    	public static final DecodeInfo<PostHouseAdReportUtilityClick.Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PostHouseAdReportUtilityClick.Response.class, AttributeMap.class);

    	/**
    	 * Kept so DecodeInfo.fromClass can find this constructor by reflection.
    	 */
    	@Keep
    	public Response(AttributeMap attribute_map) {
    		super(attribute_map);
    	}

    }
}
