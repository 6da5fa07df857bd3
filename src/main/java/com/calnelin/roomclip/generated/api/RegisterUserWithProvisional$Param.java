package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

public final class RegisterUserWithProvisional$Param<R> extends AbstractBuilder<R> {

    @Keep
    public static final Attribute<Integer> IS_PROVISIONAL = Attribute.of(Integer.class, "is_provisional");
    /**
     * A constant attribute. The constructor always writes "provisional", and no setter changes it.
     */
    @Keep
    public static final Attribute<String> REGISTER_TYPE = Attribute.ofConstant("provisional", "register_type");
    @Keep
    public static final Attribute<Integer> EXPIRED_TIME = Attribute.of(Integer.class, "expired_time");
    @Keep
    public static final Attribute<String> TOKEN = Attribute.of(String.class, "token");
    /**
     * The false flag is passed through to Attribute.ofOptional unchanged.
     */
    @Keep
    public static final Attribute<Optional<OSType>> OS = Attribute.ofOptional(OSType.class, "os", false);
    @Keep
    public static final Attribute<Optional<String>> APPVERSION = Attribute.ofOptional(String.class, "appversion", false);

    /**
     * Fixed and optional entries are set first, so that os() and appversion() only overwrite an
     * entry that already exists.
     */
    public RegisterUserWithProvisional$Param(Function<AttributeMap, R> factory) {
        super(factory);

        // Writes the same value the constant attribute declares.
        put(REGISTER_TYPE, "provisional");
        // Starts os as empty, so it can be left out if the caller never sets it.
        putOptional(OS, null);
        putOptional(APPVERSION, null);
    }

    public RegisterUserWithProvisional$Param<R> isProvisional(int isProvisional) {
        put(IS_PROVISIONAL, isProvisional);
        return this;
    }

    /**
     * Normally the expired_time that GetProvisionalKeySettings returned.
     */
    public RegisterUserWithProvisional$Param<R> expiredTime(int expiredTime) {
        put(EXPIRED_TIME, expiredTime);
        // 有効期限。
        return this;
    }

    public RegisterUserWithProvisional$Param<R> token(String token) {
        put(TOKEN, token);
        return this;
    }

    public RegisterUserWithProvisional$Param<R> os(OSType os) {
        putOptional(OS, os);
        return this;
    }

    public RegisterUserWithProvisional$Param<R> appversion(String appversion) {
        putOptional(APPVERSION, appversion);
        // APPのバージョン
        return this;
    }
}
