package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * Builder for promoting a user to full registration with an email address, a name and a password.
 */
public final class PromoteUserToDefinitiveRegistrationByEmail$Param<R> extends AbstractBuilder<R> {
    @Keep
    public static final Attribute<UserId> USER_ID = Attribute.of(UserId.class, "user_id");
    /**
     * Like the other request builders, TOKEN has no setter here and must be supplied outside this
     * class.
     */
    @Keep
    public static final Attribute<String> TOKEN = Attribute.of(String.class, "token");
    @Keep
    public static final Attribute<String> NAME = Attribute.of(String.class, "name");
    @Keep
    public static final Attribute<Email> EMAIL = Attribute.of(Email.class, "email");
    @Keep
    public static final Attribute<String> PASSWORD = Attribute.of(String.class, "password");
    /**
     * register_type is a constant attribute fixed to "email", which tells this request apart from
     * the Facebook variant.
     */
    @Keep
    public static final Attribute<String> REGISTER_TYPE = Attribute.ofConstant("email", "register_type");
    @Keep
    public static final Attribute<Optional<OSType>> OS = Attribute.ofOptional(OSType.class, "os", false);
    @Keep
    public static final Attribute<Optional<String>> APPVERSION = Attribute.ofOptional(String.class, "appversion", false);

    public PromoteUserToDefinitiveRegistrationByEmail$Param(Function<AttributeMap, R> function) {
        super(function);
        // The constant is stored in the constructor so every request carries it; no setter exists
        // that could change it.
        this.put(REGISTER_TYPE, "email");
        // OS and appversion start as empty optionals so they may be left out; their setters
        // replace the empty value.
        this.putOptional(OS, null);
        this.putOptional(APPVERSION, null);
    }

    public PromoteUserToDefinitiveRegistrationByEmail$Param<R> appversion(String str) {
        this.putOptional(APPVERSION, str);
        return this;
    }

    public PromoteUserToDefinitiveRegistrationByEmail$Param<R> email(Email email) {
        this.put(EMAIL, email);
        return this;
    }

    public PromoteUserToDefinitiveRegistrationByEmail$Param<R> name(String str) {
        this.put(NAME, str);
        return this;
    }

    public PromoteUserToDefinitiveRegistrationByEmail$Param<R> os(OSType osType) {
        this.putOptional(OS, osType);
        return this;
    }

    public PromoteUserToDefinitiveRegistrationByEmail$Param<R> password(String str) {
        this.put(PASSWORD, str);
        return this;
    }

    public PromoteUserToDefinitiveRegistrationByEmail$Param<R> userId(UserId userId) {
        this.put(USER_ID, userId);
        return this;
    }
}
