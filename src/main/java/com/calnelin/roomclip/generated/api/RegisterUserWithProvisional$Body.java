package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Body of the registration response. It holds only the new user's identifier.
 */
public final class RegisterUserWithProvisional$Body extends AbstractComposite {

    @Keep
    public static final Attribute<UserId> USER_ID = Attribute.of(UserId.class, "user_id");

    @Keep
    public static final DecodeInfo<RegisterUserWithProvisional$Body, AttributeMap> DECODE_INFO =
            DecodeInfo.fromClass(RegisterUserWithProvisional$Body.class, AttributeMap.class);

    public final UserId userId; // ユーザID

    /**
     * Kept for DecodeInfo.fromClass, which finds this constructor by reflection.
     */
    @Keep
    public RegisterUserWithProvisional$Body(AttributeMap attrs) {
        super(attrs);

        // The user id is not checked here, so callers must handle an absent value.
        userId = attrs.get(USER_ID);
    }
}
