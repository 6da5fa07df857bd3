package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Wrapper of the response for a Facebook login, with the result under "body".
 */
public final class LoginUserByFacebook$Response extends AbstractComposite {
    @Keep
    public static final Attribute<LoginUserByFacebook$Body> BODY = Attribute.of(
            LoginUserByFacebook$Body.class, "body");

    @Keep
    public static final DecodeInfo<LoginUserByFacebook$Response, AttributeMap> DECODE_INFO = DecodeInfo
            .fromClass(LoginUserByFacebook$Response.class, AttributeMap.class);

    public final LoginUserByFacebook$Body body;

    @Keep
    public LoginUserByFacebook$Response(final AttributeMap src) {
        super(src);

        // Decoded through LoginUserByFacebook$Body's DECODE_INFO.
        this.body = src.get(BODY);
    }
}
