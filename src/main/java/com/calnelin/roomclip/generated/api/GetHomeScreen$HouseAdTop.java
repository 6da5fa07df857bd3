package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * The top house ad slot. Unlike the Body that holds it, every field here is read as required.
 */
public final class GetHomeScreen$HouseAdTop extends AbstractComposite {
    @Keep
    static public final Attribute<HouseAdUnitId> UNIT_ID = AttributeCompat.of(HouseAdUnitId.class, "unit_id");
    @Keep
    static public final Attribute<HouseAdCampaignId> CAMPAIGN_ID = AttributeCompat.of(HouseAdCampaignId.class, "campaign_id");
    @Keep
    static public final Attribute<HouseAdCreativeId> CREATIVE_ID = AttributeCompat.of(HouseAdCreativeId.class, "creative_id");
    @Keep
    static public final Attribute<GetHomeScreenHouseAdTopDetail> DETAIL = AttributeCompat.of(GetHomeScreenHouseAdTopDetail.class, "detail");
    @Keep
    static public final DecodeInfo<GetHomeScreen$HouseAdTop, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetHomeScreen$HouseAdTop.class, AttributeMap.class);
    public final HouseAdUnitId unitId;
    public final HouseAdCampaignId campaignId;
    public final HouseAdCreativeId creativeId;
    public final GetHomeScreenHouseAdTopDetail detail;
    @Keep
    public GetHomeScreen$HouseAdTop(AttributeMap map) {
        super(map);
        // These are plain gets without orElse, so a missing key is left to however AttributeMap
        // handles required attributes.
        unitId = map.get(UNIT_ID);
        campaignId = map.get(CAMPAIGN_ID);
        creativeId = map.get(CREATIVE_ID);
        detail = map.get(DETAIL);
    }
}
