package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Decoded result of promoting a user to full registration through Facebook; it has the same single
 * user_id field as the email variant.
 */
public final class PromoteUserToDefinitiveRegistrationByFacebook$Body extends AbstractComposite {
    @Keep
    public static final Attribute<UserId> USER_ID = Attribute.of(UserId.class, "user_id");

    @Keep
    public PromoteUserToDefinitiveRegistrationByFacebook$Body(AttributeMap attributeMap) {
        super(attributeMap);
        // The id is read once at construction and exposed as a final field.
        this.userId = attributeMap.get(USER_ID);
    }

    @Keep
    public static final DecodeInfo<PromoteUserToDefinitiveRegistrationByFacebook$Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PromoteUserToDefinitiveRegistrationByFacebook$Body.class, AttributeMap.class);
    public final UserId userId;
}
