package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.common.apiref.Image;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * A single blocked user in the list.
 */
public final class GetBlockingUsersScreen$BlockingUser extends AbstractComposite {
    public final UserId userId;
    public final String name;
    public final Image image;
    public final boolean isShopPage;

    @Keep
    public GetBlockingUsersScreen$BlockingUser(AttributeMap map) {
        super(map);
        this.userId = map.get(USER_ID);
        this.name = map.get(NAME);
        // Image is optional, so users without an image get null here and views must handle that
        // case.
        this.image = map.get(IMAGE).orElse(null);
        // Auto-unboxing into a primitive boolean fails with an exception if map.get returns null,
        // so IS_SHOP_PAGE must hold a value.
        this.isShopPage = map.get(IS_SHOP_PAGE);
    }

    @Keep
    public static final Attribute<UserId> USER_ID = AttributeCompat.of(UserId.class, "user_id");
    @Keep
    public static final Attribute<String> NAME = AttributeCompat.of(String.class, "name");
    @Keep
    public static final Attribute<Optional<Image>> IMAGE = AttributeCompat.ofOptional(Image.class, "image", false);
    /**
     * Declared as Boolean and not Optional, so the key is expected to be present in every user
     * entry.
     */
    @Keep
    public static final Attribute<Boolean> IS_SHOP_PAGE = AttributeCompat.of(Boolean.class, "is_shop_page");

    @Keep
    public static final DecodeInfo<GetBlockingUsersScreen$BlockingUser, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetBlockingUsersScreen$BlockingUser.class, AttributeMap.class);
}
