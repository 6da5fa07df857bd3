package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * Sender of a news entry. Image, name and id are optional and become null when absent; the
 * shop-page flag is required.
 */
public final class GetNewsScreen$SenderInfo extends AbstractComposite {
    @Keep
    public static final Attribute<Optional<String>> USER_IMAGE = AttributeCompat.ofOptional(String.class, "user_image", true);

    @Keep
    public static final Attribute<Optional<String>> USER_NAME = AttributeCompat.ofOptional(String.class, "user_name", true);

    /**
     * USER_ID passes false as the Optional flag while the image and name pass true, so the two
     * kinds of field are treated differently.
     */
    @Keep
    public static final Attribute<Optional<UserId>> USER_ID = AttributeCompat.ofOptional(UserId.class, "user_id", false);

    @Keep
    public static final Attribute<Boolean> IS_SHOP_PAGE = AttributeCompat.of(Boolean.class, "is_shop_page");

    @Keep
    public static final DecodeInfo<GetNewsScreen$SenderInfo, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetNewsScreen$SenderInfo.class, AttributeMap.class);

    public final String userImage;

    public final String userName;

    public final UserId userId;

    public final boolean isShopPage;

    @Keep
    public GetNewsScreen$SenderInfo(AttributeMap map) {
        super(map);
        this.userImage = map.get(USER_IMAGE).orElse(null);
        this.userName = map.get(USER_NAME).orElse(null);
        this.userId = map.get(USER_ID).orElse(null);
        // Unboxed into a primitive boolean, so is_shop_page must be present and non-null or
        // construction throws.
        this.isShopPage = map.get(IS_SHOP_PAGE);
    }
}
