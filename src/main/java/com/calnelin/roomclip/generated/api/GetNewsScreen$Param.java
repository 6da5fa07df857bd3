package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * Request builder for the news screen. Category, importance and cursor start unset; language is
 * required and has no default.
 */
public final class GetNewsScreen$Param<R> extends AbstractBuilder<R> {
    @Keep
    public static final Attribute<Optional<GetNewsScreen$NewsCategory>> CATEGORY = AttributeCompat.ofOptional(GetNewsScreen$NewsCategory.class, "category", false);

    @Keep
    public static final Attribute<Optional<Boolean>> IS_IMPORTANT = AttributeCompat.ofOptional(Boolean.class, "is_important", false);

    @Keep
    public static final Attribute<Optional<String>> NEXT_CURSOR_MARK = AttributeCompat.ofOptional(String.class, "next_cursor_mark", false);

    @Keep
    public static final Attribute<Language> LANGUAGE = AttributeCompat.of(Language.class, "language");

    public GetNewsScreen$Param(Function<AttributeMap, R> function) {
        // The optional parameters are put as null up front so every key exists in the map even
        // when no setter is called.
        super(function);
        putOptional(CATEGORY, null);
        putOptional(IS_IMPORTANT, null);
        putOptional(NEXT_CURSOR_MARK, null);
    }

    public GetNewsScreen$Param<R> category(GetNewsScreen$NewsCategory category) {
        putOptional(CATEGORY, category);
        return this;
    }

    /**
     * Passing null clears the filter again, because putOptional with null is exactly what the
     * constructor uses for "unset".
     */
    public GetNewsScreen$Param<R> isImportant(Boolean bool) {
        putOptional(IS_IMPORTANT, bool);
        return this;
    }

    public GetNewsScreen$Param<R> language(Language language) {
        // Language uses put rather than putOptional, so it is the one parameter that must be
        // supplied.
        put(LANGUAGE, language);
        return this;
    }

    /**
     * Pass the nextCursorMark from the previous Response to fetch the following page.
     */
    public GetNewsScreen$Param<R> nextCursorMark(String str) {
        putOptional(NEXT_CURSOR_MARK, str);
        return this;
    }
}
