package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Login result, which carries only the id of the user who was logged in.
 */
public final class LoginUserByFacebook$Body extends AbstractComposite {
    @Keep
    public static final Attribute<UserId> USER_ID = Attribute.of(
            UserId.class, "user_id");

    @Keep
    public static final DecodeInfo<LoginUserByFacebook$Body, AttributeMap> DECODE_INFO = DecodeInfo
            .fromClass(LoginUserByFacebook$Body.class, AttributeMap.class);

    public final UserId userId;

    @Keep
    public LoginUserByFacebook$Body(final AttributeMap src) {
        super(src);

        this.userId = src.get(USER_ID);
    }
}
