/*
 * Decodes the user-search response and builds its query parameters. Response holds an optional
 * list of Body entries and an is_last flag. Each Body carries one user's fields and a nested
 * Scores, read through the Attribute keys declared beside the fields. Each composite's constructor
 * passes the AttributeMap to AbstractComposite, then copies each attribute into a final field.
 * Param collects optional query values through chained setters, and the Function given to
 * AbstractBuilder turns the collected AttributeMap into the caller's result type R.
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

public final class GetSearchUsers {

    public static final class Scores extends AbstractComposite {
        @Keep
        public static final Attribute<Integer> PHOTOS = Attribute.of(Integer.class, "photos");

        @Keep
        public static final DecodeInfo<Scores, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Scores.class, AttributeMap.class);

        public final int photos;

        @Keep
        public Scores(AttributeMap map) {
            super(map);
            // The field is a primitive int, so the Integer is unboxed here and a null photos value
            // would throw NullPointerException.
            photos = map.get(PHOTOS);
        }
    }

    public static final class Body extends AbstractComposite {
        @Keep
        public static final Attribute<UserId> USER_ID = Attribute.of(UserId.class, "user_id");
        @Keep
        public static final Attribute<Optional<String>> NAME = Attribute.ofOptional(String.class, "name", true);
        @Keep
        public static final Attribute<Optional<String>> IMAGE = Attribute.ofOptional(String.class, "image", true);
        @Keep
        public static final Attribute<String> CREATED = Attribute.of(String.class, "created");
        @Keep
        public static final Attribute<String> HAS_FOLLOWED = Attribute.of(String.class, "has_followed");
        @Keep
        public static final Attribute<Scores> SCORES = Attribute.of(Scores.class, "scores");
        @Keep
        public static final Attribute<Boolean> IS_SHOP_PAGE = Attribute.of(Boolean.class, "is_shop_page");

        @Keep
        public static final DecodeInfo<Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Body.class, AttributeMap.class);

        public final UserId userId;
        public final String name;
        public final String image;
        public final String created;
        public final String hasFollowed;
        public final Scores scores;
        public final boolean isShopPage;

        @Keep
        public Body(AttributeMap map) {
            super(map);
            userId = map.get(USER_ID);
            // name and image are declared optional; orElse(null) leaves these fields null when the
            // value is absent, so readers must null-check them.
            name = map.get(NAME).orElse(null);
            image = map.get(IMAGE).orElse(null);
            created = map.get(CREATED);
            hasFollowed = map.get(HAS_FOLLOWED);
            // Scores is itself an AbstractComposite, so this value is the nested object decoded
            // through Scores' own constructor.
            scores = map.get(SCORES);
            // isShopPage is a primitive boolean, so a null is_shop_page would throw on unboxing;
            // isLast in Response follows the same rule.
            isShopPage = map.get(IS_SHOP_PAGE);
        }
    }

    public static final class Response extends AbstractComposite {
        @Keep
        public static final Attribute<Optional<List<Body>>> BODY = Attribute.ofOptionalList(Body.class, "body", true);
        @Keep
        public static final Attribute<Boolean> IS_LAST = Attribute.of(Boolean.class, "is_last");

        @Keep
        public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);

        public final List<Body> body;
        public final boolean isLast;

        @Keep
        public Response(AttributeMap map) {
            super(map);
            // body comes from an optional list, so an absent list leaves this field null rather
            // than an empty list, and callers must check before iterating.
            body = map.get(BODY).orElse(null);
            isLast = map.get(IS_LAST);
        }
    }

    /**
     * R is the type that the supplied Function produces from the AttributeMap this builder
     * collects.
     */
    public static final class Param<R> extends AbstractBuilder<R> {
        @Keep public static final Attribute<Optional<UserId>> ENDUSER_ID = Attribute.ofOptional(UserId.class, "enduser_id", false);
        @Keep public static final Attribute<Optional<String>> NAME = Attribute.ofOptional(String.class, "name", false);
        @Keep public static final Attribute<Optional<String>> MATCH = Attribute.ofOptional(String.class, "match", false);
        @Keep public static final Attribute<Optional<String>> COUNTRY = Attribute.ofOptional(String.class, "country", false);
        @Keep public static final Attribute<Optional<String>> REGION = Attribute.ofOptional(String.class, "region", false);
        @Keep public static final Attribute<Optional<String>> STYLE = Attribute.ofOptional(String.class, "style", false);
        @Keep public static final Attribute<Optional<String>> JOB = Attribute.ofOptional(String.class, "job", false);
        @Keep public static final Attribute<Optional<GenderType>> GENDER = Attribute.ofOptional(GenderType.class, "gender", false);
        @Keep public static final Attribute<Optional<String>> BIRTH = Attribute.ofOptional(String.class, "birth", false);
        @Keep public static final Attribute<Optional<String>> LAYOUT = Attribute.ofOptional(String.class, "layout", false);
        @Keep public static final Attribute<Optional<String>> AREA = Attribute.ofOptional(String.class, "area", false);
        @Keep public static final Attribute<Optional<Integer>> ROOM_NUMBER = Attribute.ofOptional(Integer.class, "room_number", false);
        @Keep public static final Attribute<Optional<Integer>> LIMIT = Attribute.ofOptional(Integer.class, "limit", false);
        @Keep public static final Attribute<Optional<Integer>> PAGE_ANCHOR = Attribute.ofOptional(Integer.class, "page_anchor", false);

        /**
         * Each of the fourteen parameter keys first gets a putOptional call with null. Later
         * setter calls for a key pass the caller's value instead.
         */
        public Param(Function<AttributeMap, R> f) {
            super(f);
            putOptional(ENDUSER_ID, null);
            putOptional(NAME, null);
            putOptional(MATCH, null);
            putOptional(COUNTRY, null);
            putOptional(REGION, null);
            putOptional(STYLE, null);
            putOptional(JOB, null);
            putOptional(GENDER, null);
            putOptional(BIRTH, null);
            putOptional(LAYOUT, null);
            putOptional(AREA, null);
            putOptional(ROOM_NUMBER, null);
            putOptional(LIMIT, null);
            putOptional(PAGE_ANCHOR, null);
        }

        /**
         * Each setter returns this so calls can chain, for example new
         * Param<>(f).country(c).pageAnchor(20). Passing null repeats what the constructor already
         * put for that key.
         */
        public Param<R> enduserId(UserId enduserId) {
            putOptional(ENDUSER_ID, enduserId);
            return this;
        }

        public Param<R> country(String country) {
            putOptional(COUNTRY, country);
            return this;
        }

        public Param<R> region(String region) {
            putOptional(REGION, region);
            return this;
        }

        public Param<R> style(String style) {
            putOptional(STYLE, style);
            return this;
        }

        public Param<R> job(String job) {
            putOptional(JOB, job);
            return this;
        }

        /**
         * Gender takes a GenderType rather than a free string, so only values of that type reach
         * the gender key.
         */
        public Param<R> gender(GenderType gender) {
            putOptional(GENDER, gender);
            return this;
        }

        public Param<R> birth(String birth) {
            putOptional(BIRTH, birth);
            return this;
        }

        public Param<R> layout(String layout) {
            putOptional(LAYOUT, layout);
            return this;
        }

        public Param<R> area(String area) {
            putOptional(AREA, area);
            return this;
        }

        /**
         * Takes a boxed Integer, so null can be passed, which matches the constructor's initial
         * value for this key.
         */
        public Param<R> pageAnchor(Integer pageAnchor) {
            putOptional(PAGE_ANCHOR, pageAnchor);
            return this;
        }
    }
}
