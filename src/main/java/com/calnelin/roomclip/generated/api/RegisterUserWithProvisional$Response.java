package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class RegisterUserWithProvisional$Response extends AbstractComposite {

    @Keep
    public static final Attribute<RegisterUserWithProvisional$Body> BODY = Attribute.of(RegisterUserWithProvisional$Body.class, "body");

    @Keep
    public static final DecodeInfo<RegisterUserWithProvisional$Response, AttributeMap> DECODE_INFO =
            DecodeInfo.fromClass(RegisterUserWithProvisional$Response.class, AttributeMap.class);

    public final RegisterUserWithProvisional$Body body;

    @Keep
    public RegisterUserWithProvisional$Response(AttributeMap attrs) {
        super(attrs);

        body = attrs.get(BODY);
    }
}
