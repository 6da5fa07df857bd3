package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractEnum;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * News category filter. The wire strings equal the constant names, and the constructor accepts
 * only the five listed values.
 */
public final class GetNewsScreen$NewsCategory extends AbstractEnum {
    @Keep
    public static final Attribute<String> FROM_ADMIN = AttributeCompat.ofConstant("from_admin", "from_admin");

    @Keep
    public static final Attribute<String> LIKE = AttributeCompat.ofConstant("like", "like");

    @Keep
    public static final Attribute<String> COMMENT = AttributeCompat.ofConstant("comment", "comment");

    @Keep
    public static final Attribute<String> SAVE = AttributeCompat.ofConstant("save", "save");

    @Keep
    public static final Attribute<String> FOLLOW = AttributeCompat.ofConstant("follow", "follow");

    @Keep
    public static final DecodeInfo<GetNewsScreen$NewsCategory, Object> DECODE_INFO = DecodeInfo.fromClass(GetNewsScreen$NewsCategory.class, Object.class);

    @Keep
    public GetNewsScreen$NewsCategory(Object value) {
        // The order of the listed constants carries no meaning beyond being the accepted set.
        super(value, FROM_ADMIN, LIKE, COMMENT, SAVE, FOLLOW);
    }

    /**
     * Factory methods build a category from a known attribute, so each wire string matches its
     * constant exactly.
     */
    public static GetNewsScreen$NewsCategory comment() {
        return new GetNewsScreen$NewsCategory(COMMENT, "comment");
    }

    public static GetNewsScreen$NewsCategory follow() {
        return new GetNewsScreen$NewsCategory(FOLLOW, "follow");
    }

    public static GetNewsScreen$NewsCategory fromAdmin() {
        return new GetNewsScreen$NewsCategory(FROM_ADMIN, "from_admin");
    }

    public static GetNewsScreen$NewsCategory like() {
        return new GetNewsScreen$NewsCategory(LIKE, "like");
    }

    public static GetNewsScreen$NewsCategory save() {
        return new GetNewsScreen$NewsCategory(SAVE, "save");
    }

    /**
     * Generic constructor pairs an attribute with its value; the factories above rely on it.
     */
    public <T> GetNewsScreen$NewsCategory(Attribute<T> attribute, T value) {
        super(attribute, value);
    }
}
