package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Response wrapper whose "body" key decodes into the email-promotion body.
 */
public final class PromoteUserToDefinitiveRegistrationByEmail$Response extends AbstractComposite {
    @Keep
    public static final Attribute<PromoteUserToDefinitiveRegistrationByEmail$Body> BODY = Attribute.of(PromoteUserToDefinitiveRegistrationByEmail$Body.class, "body");

    @Keep
    public PromoteUserToDefinitiveRegistrationByEmail$Response(AttributeMap attributeMap) {
        super(attributeMap);
        // Reading the body here means callers get the already-decoded user id through body.userId.
        this.body = attributeMap.get(BODY);
    }

    @Keep
    public static final DecodeInfo<PromoteUserToDefinitiveRegistrationByEmail$Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PromoteUserToDefinitiveRegistrationByEmail$Response.class, AttributeMap.class);
    public final PromoteUserToDefinitiveRegistrationByEmail$Body body;
}
