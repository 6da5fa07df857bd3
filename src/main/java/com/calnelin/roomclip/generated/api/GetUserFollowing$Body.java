package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * One followed-user entry. Its fields mirror GetUserFollowers$Body, but created is read before
 * follow_id.
 */
public final class GetUserFollowing$Body extends AbstractComposite {
    
    public final UserId userId;

    public final String name;

    public final String image;

    public final String hasFollowed;

    public final String created;

    public final String followId;

    public final boolean isShopPage;

    @Keep
    public GetUserFollowing$Body(AttributeMap map) {
        super(map);
        userId = map.get(USER_ID);
        name = map.get(NAME).orElse(null);
        image = map.get(IMAGE).orElse(null);
        hasFollowed = map.get(HAS_FOLLOWED);
        created = map.get(CREATED);
        followId = map.get(FOLLOW_ID);
        // booleanValue() on the decoded Boolean throws NullPointerException if the map yields null
        // for is_shop_page.
        isShopPage = map.get(IS_SHOP_PAGE).booleanValue();
    }

    @Keep
    public static final Attribute<UserId> USER_ID = AttributeCompat.of(UserId.class, "user_id");

    @Keep
    public static final Attribute<Optional<String>> NAME = AttributeCompat.ofOptional(String.class, "name", true);

    @Keep
    public static final Attribute<Optional<String>> IMAGE = AttributeCompat.ofOptional(String.class, "image", true);

    @Keep
    public static final Attribute<String> HAS_FOLLOWED = AttributeCompat.of(String.class, "has_followed");

    @Keep
    public static final Attribute<String> CREATED = AttributeCompat.of(String.class, "created");

    @Keep
    public static final Attribute<String> FOLLOW_ID = AttributeCompat.of(String.class, "follow_id");

    @Keep
    public static final Attribute<Boolean> IS_SHOP_PAGE = AttributeCompat.of(Boolean.class, "is_shop_page");

    @Keep
    public static final DecodeInfo<GetUserFollowing$Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetUserFollowing$Body.class, AttributeMap.class);
}
