package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Wrapper of the response for a Twitter login, with the result under "body".
 */
public final class LoginUserByTwitter$Response extends AbstractComposite {
    @Keep
    public static final Attribute<LoginUserByTwitter$Body> BODY = Attribute.of(
            LoginUserByTwitter$Body.class, "body");

    @Keep
    public static final DecodeInfo<LoginUserByTwitter$Response, AttributeMap> DECODE_INFO = DecodeInfo
            .fromClass(LoginUserByTwitter$Response.class, AttributeMap.class);

    public final LoginUserByTwitter$Body body;

    @Keep
    public LoginUserByTwitter$Response(final AttributeMap src) {
        super(src);

        // Decoded through LoginUserByTwitter$Body's DECODE_INFO.
        this.body = src.get(BODY);
    }
}
