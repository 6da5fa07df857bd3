package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

public final class GetBlockingUsersScreen$Param<R> extends AbstractBuilder<R> {

        public GetBlockingUsersScreen$Param(Function<AttributeMap, R> callback) {
            super(callback);
            // Starts without a cursor, so the request begins at the first page of blocked users.
            putOptional(NEXT_CURSOR_MARK, null);
        }

        public GetBlockingUsersScreen$Param<R> nextCursorMark(Integer value) {
            // Send back the cursor from the last response to get the next page; null resets to the
            // first page.
            putOptional(NEXT_CURSOR_MARK, value);
            return this;
        }


        @Keep
        public static final Attribute<Optional<Integer>> NEXT_CURSOR_MARK = AttributeCompat.ofOptional(Integer.class, "next_cursor_mark", false); 

    }
