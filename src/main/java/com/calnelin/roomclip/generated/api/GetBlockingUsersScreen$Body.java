package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

import java.util.List;

public final class GetBlockingUsersScreen$Body extends AbstractComposite {
    public final List<GetBlockingUsersScreen$BlockingUser> users;

    @Keep
    public GetBlockingUsersScreen$Body(AttributeMap map) {
        super(map);
        // Null and not empty when users is absent, so check before iterating.
        this.users = map.get(USERS).orElse(null);
    }

    @Keep
    public static final Attribute<Optional<List<GetBlockingUsersScreen$BlockingUser>>> USERS = AttributeCompat.ofOptionalList(GetBlockingUsersScreen$BlockingUser.class, "users", true);

    @Keep
    public static final DecodeInfo<GetBlockingUsersScreen$Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetBlockingUsersScreen$Body.class, AttributeMap.class);
}
