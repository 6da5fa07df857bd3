package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Response body for promoting a user to definitive registration via Twitter. Its only field is the
 * user id, read from the "user_id" key.
 */
public final class PromoteUserToDefinitiveRegistrationByTwitter$Body extends AbstractComposite {
    @Keep
    @NonNull
    public static final Attribute<UserId> USER_ID = Attribute.of(UserId.class, "user_id");

    @Keep
    @NonNull
    public static final DecodeInfo<PromoteUserToDefinitiveRegistrationByTwitter$Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PromoteUserToDefinitiveRegistrationByTwitter$Body.class, AttributeMap.class);

    @NonNull
    public final UserId userId;

    @Keep
    public PromoteUserToDefinitiveRegistrationByTwitter$Body(@NonNull AttributeMap attributeMap) {
        super(attributeMap);
        // Read once at construction, so the field always reflects the map passed in.
        userId = attributeMap.get(USER_ID);
    }
}
