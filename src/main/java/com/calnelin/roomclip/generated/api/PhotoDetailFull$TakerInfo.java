package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * Decoded view of the photo taker. The name and image are optional, while the id, alert level and
 * both flags are required.
 */
public final class PhotoDetailFull$TakerInfo extends AbstractComposite {

    @Keep
    public static final Attribute<Optional<String>> NAME = AttributeCompat.ofOptional(String.class, "name", true);

    @Keep
    public static final Attribute<Optional<UserImage>> IMAGE = AttributeCompat.ofOptional(UserImage.class, "image", true);

    @Keep
    public static final Attribute<UserId> USER_ID = AttributeCompat.of(UserId.class, "user_id");

    @Keep
    public static final Attribute<String> ALERT_LEVEL = AttributeCompat.of(String.class, "alert_level");

    @Keep
    public static final Attribute<Boolean> IS_SHOP_PAGE = AttributeCompat.of(Boolean.class, "is_shop_page");

    @Keep
    public static final Attribute<Boolean> HAS_FOLLOWED = AttributeCompat.of(Boolean.class, "has_followed");

    @Keep
    public static final DecodeInfo<PhotoDetailFull$TakerInfo, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull$TakerInfo.class, AttributeMap.class);

    public final String name;

    public final UserImage image;

    public final UserId userId;

    public final String alertLevel;

    public final boolean isShopPage;

    public final boolean hasFollowed;


    @Keep
    public PhotoDetailFull$TakerInfo(AttributeMap map) {
        super(map);

        name = map.get(NAME).orElse(null);
        image = map.get(IMAGE).orElse(null);
        userId = map.get(USER_ID);
        alertLevel = map.get(ALERT_LEVEL);
        // Both Boolean attributes are auto-unboxed, so a null value from the map throws a
        // NullPointerException while the object is being built.
        isShopPage = map.get(IS_SHOP_PAGE);
        hasFollowed = map.get(HAS_FOLLOWED);
    }
}
