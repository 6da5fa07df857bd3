/*
 * Describes the search-suggestions call, which puts no parameters: Param only forwards its
 * function to AbstractBuilder. Response decodes a Body with an optional list of search histories
 * and an optional list of CMSearchMotivation groups. Each group pairs a name with its own list of
 * SearchKeyword menus. The two Body lists become null when absent, while a group's menus list
 * comes from a plain list attribute that has no Optional to unwrap.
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

public final class GetSearchSuggestions {
    public static final class CMSearchMotivation extends AbstractComposite {
        @Keep public static final Attribute<String> NAME = Attribute.of(String.class, "name");
        /**
         * MENUS uses ofList rather than ofOptionalList, so get returns the List directly.
         */
        @Keep public static final Attribute<List<SearchKeyword>> MENUS = Attribute.ofList(SearchKeyword.class, "menus");
        @Keep public static final DecodeInfo<CMSearchMotivation, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(CMSearchMotivation.class, AttributeMap.class);

        public final String name;
        public final List<SearchKeyword> menus;

        @Keep public CMSearchMotivation(AttributeMap $attributeMap) {
            super($attributeMap);
            this.name = $attributeMap.get(NAME);
            // menus is assigned straight from get, with no orElse step like the one the Body lists
            // use.
            this.menus = $attributeMap.get(MENUS);
        }
    }

    public static final class Body extends AbstractComposite {
        /**
         * Both Body attributes are optional lists, and each one is unwrapped separately in the
         * constructor.
         */
        @Keep public static final Attribute<Optional<List<SearchKeyword>>> HISTORIES = Attribute.ofOptionalList(SearchKeyword.class, "histories", true);
        @Keep public static final Attribute<Optional<List<CMSearchMotivation>>> MOTIVATIONS = Attribute.ofOptionalList(CMSearchMotivation.class, "motivations", true);
        @Keep public static final DecodeInfo<Body, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(Body.class, AttributeMap.class);

        public final List<SearchKeyword> histories;
        public final List<CMSearchMotivation> motivations;

        @Keep public Body(AttributeMap $attributeMap) {
            super($attributeMap);
            // histories and motivations are each null when absent, so check them separately before
            // iterating.
            this.histories = $attributeMap.get(HISTORIES).orElse(null);
            this.motivations = $attributeMap.get(MOTIVATIONS).orElse(null);
        }
    }

    // [検索サジェスト]API

    public static final class Response extends AbstractComposite {
        @Keep public static final Attribute<Body> BODY = Attribute.of(Body.class, "body");
        @Keep public static final DecodeInfo<Response, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(Response.class, AttributeMap.class);

        public final Body body;

        @Keep public Response(AttributeMap $attributeMap) {
            super($attributeMap);
            // body is the only value in the reply; histories and motivations are reached through
            // it.
            this.body = $attributeMap.get(BODY);
        }
    }

    public static final class Param<R> extends AbstractBuilder<R> {

        /**
         * Neither put nor putOptional is called here, and Param has no setters.
         */
        public Param(Function<AttributeMap, R> f) {
            super(f);
        }
    }
}
