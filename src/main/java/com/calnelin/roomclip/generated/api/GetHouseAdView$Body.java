package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Decoded house ad creative. Every field is required, so a partial ad is never held in a
 * constructed instance.
 */
public final class GetHouseAdView$Body extends AbstractComposite {
    @Keep
    static public final Attribute<HouseAdUnitId> UNIT_ID = AttributeCompat.of(HouseAdUnitId.class, "unit_id");
    @Keep
    static public final Attribute<HouseAdCampaignId> CAMPAIGN_ID = AttributeCompat.of(HouseAdCampaignId.class, "campaign_id");
    @Keep
    static public final Attribute<HouseAdCreativeId> CREATIVE_ID = AttributeCompat.of(HouseAdCreativeId.class, "creative_id");
    @Keep
    static public final Attribute<String> MAIN_IMAGE = AttributeCompat.of(String.class, "main_image");
    @Keep
    static public final Attribute<String> BADGE_IMAGE = AttributeCompat.of(String.class, "badge_image");
    @Keep
    static public final Attribute<String> CLICK_URL = AttributeCompat.of(String.class, "click_url");
    @Keep
    static public final DecodeInfo<GetHouseAdView$Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetHouseAdView$Body.class, AttributeMap.class);
    public final HouseAdUnitId unitId;
    public final HouseAdCampaignId campaignId;
    public final HouseAdCreativeId creativeId;
    public final String mainImage;
    public final String badgeImage;
    public final String clickUrl;
    @Keep
    public GetHouseAdView$Body(AttributeMap map) {
        super(map);
        // These are read with plain gets, so any absent key is left to AttributeMap's handling of
        // required attributes.
        unitId = map.get(UNIT_ID);
        campaignId = map.get(CAMPAIGN_ID);
        creativeId = map.get(CREATIVE_ID);
        mainImage = map.get(MAIN_IMAGE);
        badgeImage = map.get(BADGE_IMAGE);
        clickUrl = map.get(CLICK_URL);
    }
}
