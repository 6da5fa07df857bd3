package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

import java.util.List;

/**
 * Decoded payload of the home screen response. All three fields are optional, so each may be null
 * and callers must check before use.
 */
public final class GetHomeScreen$Body extends AbstractComposite {
    @Keep
    static public final Attribute<Optional<GetHomeScreen$HouseAdTop>> HOUSE_AD_TOP = AttributeCompat.ofOptional(GetHomeScreen$HouseAdTop.class, "house_ad_top", false);
    @Keep
    static public final Attribute<Optional<List<GetHomeScreen$PopularTopic>>> POPULAR_TOPICS = AttributeCompat.ofOptionalList(GetHomeScreen$PopularTopic.class, "popular_topics", false);
    @Keep
    static public final Attribute<Optional<List<GetHomeScreen$ListedPhotos>>> PHOTOS = AttributeCompat.ofOptionalList(GetHomeScreen$ListedPhotos.class, "photos", true);
    @Keep
    static public final DecodeInfo<GetHomeScreen$Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetHomeScreen$Body.class, AttributeMap.class);
    public final GetHomeScreen$HouseAdTop houseAdTop;
    public final List<GetHomeScreen$PopularTopic> popularTopics;
    public final List<GetHomeScreen$ListedPhotos> photos;
    @Keep
    public GetHomeScreen$Body(AttributeMap map) {
        super(map);
        // An absent key becomes null rather than an empty value, so consumers must not assume a
        // banner is present.
        houseAdTop = map.get(HOUSE_AD_TOP).orElse(null);
        popularTopics = map.get(POPULAR_TOPICS).orElse(null);
        // Null means no photos key at all, which callers should treat apart from an empty list.
        photos = map.get(PHOTOS).orElse(null);
    }
}
