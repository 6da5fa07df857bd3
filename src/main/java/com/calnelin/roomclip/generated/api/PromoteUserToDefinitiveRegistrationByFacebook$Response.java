package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Response wrapper whose "body" key decodes into the Facebook-promotion body.
 */
public final class PromoteUserToDefinitiveRegistrationByFacebook$Response extends AbstractComposite {
    @Keep
    public static final Attribute<PromoteUserToDefinitiveRegistrationByFacebook$Body> BODY = Attribute.of(PromoteUserToDefinitiveRegistrationByFacebook$Body.class, "body");

    @Keep
    public PromoteUserToDefinitiveRegistrationByFacebook$Response(AttributeMap attributeMap) {
        super(attributeMap);
        // The body is decoded eagerly, so body.userId is ready as soon as the response is
        // constructed.
        this.body = attributeMap.get(BODY);
    }

    @Keep
    public static final DecodeInfo<PromoteUserToDefinitiveRegistrationByFacebook$Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PromoteUserToDefinitiveRegistrationByFacebook$Response.class, AttributeMap.class);
    public final PromoteUserToDefinitiveRegistrationByFacebook$Body body;
}
