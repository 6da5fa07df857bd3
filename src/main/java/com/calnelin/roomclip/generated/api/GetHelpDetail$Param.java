package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Function;

/**
 * Request builder for one help entry; HELP_ID is required and has no default, so helpId must be
 * called.
 */
public final class GetHelpDetail$Param<R> extends AbstractBuilder<R> {

    @Keep
    public static final Attribute<HelpId> HELP_ID = AttributeCompat.of(HelpId.class, "help_id");

    /**
     * No optional keys exist here, so the constructor adds nothing to the map.
     */
    public GetHelpDetail$Param(@Nullable Function<AttributeMap, R> callback) {
        super(callback);
    }

    public GetHelpDetail$Param<R> helpId(final HelpId value) {
        put(HELP_ID, value);
        return this;
    }

}
