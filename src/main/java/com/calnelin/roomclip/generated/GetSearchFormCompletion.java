/*
 * Describes the search-form completion call. Param takes a required query string, and Response
 * decodes the top-level "body" key directly as an optional list of SearchKeyword. No Body
 * composite wraps that list.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

import java.util.List;

public final class GetSearchFormCompletion {
    // [検索フォーム補完]API

    public static final class Response extends AbstractComposite {
        /**
         * The list itself is the body, so ofOptionalList makes get return an
         * Optional<List<SearchKeyword>>.
         */
        @Keep public static final Attribute<Optional<List<SearchKeyword>>> BODY = Attribute.ofOptionalList(SearchKeyword.class, "body", true);
        @Keep public static final DecodeInfo<Response, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(Response.class, AttributeMap.class);

        public final List<SearchKeyword> body;

        @Keep public Response(AttributeMap $attributeMap) {
            super($attributeMap);
            // The field is null, not an empty list, when the reply has no body.
            this.body = $attributeMap.get(BODY).orElse(null);
        }
    }

    public static final class Param<R> extends AbstractBuilder<R> {
        @Keep public static final Attribute<String> QUERY = Attribute.of(String.class, "query");
        @Keep public static final Attribute<Optional<Integer>> LIMIT = Attribute.ofOptional(Integer.class, "limit", false);

        public Param(Function<AttributeMap, R> f) {
            super(f);
            // LIMIT is set to null through putOptional when the Param is created.
            putOptional(LIMIT, null);
        }

        /**
         * クエリ文字列
         */
        public Param<R> query(String v) {
            // Stores the query under "query" and returns this so calls can chain.
            put(QUERY, v);
            return this;
        }
    }
}
