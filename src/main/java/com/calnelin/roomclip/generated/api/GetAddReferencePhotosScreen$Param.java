package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * Builds the query for one page of reference photos; R is whatever the request callback returns.
 */
public final class GetAddReferencePhotosScreen$Param<R> extends AbstractBuilder<R> {

        public GetAddReferencePhotosScreen$Param(Function<AttributeMap, R> callback) {
            super(callback);
            // Registers next_cursor_mark as absent, so the first request fetches the first page.
            putOptional(NEXT_CURSOR_MARK, null);
        }

        public GetAddReferencePhotosScreen$Param<R> userId(UserId value) {
            put(USER_ID, value);
            return this;
        }

        public GetAddReferencePhotosScreen$Param<R> nextCursorMark(Integer value) {
            // Pass the nextCursorMark from the previous response to fetch the following page; null
            // clears it back to the first page.
            putOptional(NEXT_CURSOR_MARK, value);
            return this;
        }


        @Keep
        public static final Attribute<UserId> USER_ID = AttributeCompat.of(UserId.class, "user_id"); 
        @Keep
        public static final Attribute<Optional<Integer>> NEXT_CURSOR_MARK = AttributeCompat.ofOptional(Integer.class, "next_cursor_mark", false); 

    }
