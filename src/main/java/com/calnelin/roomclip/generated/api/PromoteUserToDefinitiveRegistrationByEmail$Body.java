package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Decoded result of promoting a user to full registration by email; it carries just the user id.
 */
public final class PromoteUserToDefinitiveRegistrationByEmail$Body extends AbstractComposite {
    @Keep
    public static final Attribute<UserId> USER_ID = Attribute.of(UserId.class, "user_id");

    @Keep
    public PromoteUserToDefinitiveRegistrationByEmail$Body(AttributeMap attributeMap) {
        super(attributeMap);
        // The id is read once at construction and exposed as a final field.
        this.userId = attributeMap.get(USER_ID);
    }

    @Keep
    public static final DecodeInfo<PromoteUserToDefinitiveRegistrationByEmail$Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PromoteUserToDefinitiveRegistrationByEmail$Body.class, AttributeMap.class);
    public final UserId userId;
}
