package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Response wrapper that exposes the decoded "body" attribute as a typed Body.
 */
public final class PromoteUserToDefinitiveRegistrationByTwitter$Response extends AbstractComposite {
    @Keep
    @NonNull
    public static final Attribute<PromoteUserToDefinitiveRegistrationByTwitter$Body> BODY = Attribute.of(PromoteUserToDefinitiveRegistrationByTwitter$Body.class, "body");

    @Keep
    @NonNull
    public static final DecodeInfo<PromoteUserToDefinitiveRegistrationByTwitter$Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PromoteUserToDefinitiveRegistrationByTwitter$Response.class, AttributeMap.class);

    @NonNull
    public final PromoteUserToDefinitiveRegistrationByTwitter$Body body;

    @Keep
    public PromoteUserToDefinitiveRegistrationByTwitter$Response(@NonNull AttributeMap attributeMap) {
        super(attributeMap);
        // The body is decoded through the map's attribute type. Its value is whatever the map
        // holds under "body".
        body = attributeMap.get(BODY);
    }
}
