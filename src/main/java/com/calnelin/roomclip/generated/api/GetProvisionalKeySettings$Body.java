package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Body of the key settings response. Fields are read once in the constructor and are final.
 */
public final class GetProvisionalKeySettings$Body extends AbstractComposite {

    @Keep
    public static final Attribute<Integer> EXPIRED_TIME = Attribute.of(Integer.class, "expired_time");
    @Keep
    public static final Attribute<String> SALT = Attribute.of(String.class, "salt");

    @Keep
    public static final DecodeInfo<GetProvisionalKeySettings$Body, AttributeMap> DECODE_INFO =
            DecodeInfo.fromClass(GetProvisionalKeySettings$Body.class, AttributeMap.class);

    public final int expiredTime; // 有効期限
    public final String salt; // 暗号化ソルト

    @Keep
    public GetProvisionalKeySettings$Body(AttributeMap attrs) {
        super(attrs);

        // The field is a primitive int, so a missing or null expired_time fails here with an
        // unboxing error rather than producing zero.
        expiredTime = attrs.get(EXPIRED_TIME);
        // Salt may be null if the attribute map holds no value for it.
        salt = attrs.get(SALT);
    }
}
