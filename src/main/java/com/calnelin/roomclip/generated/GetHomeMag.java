/*
 * Describes a home magazine request and its reply. Param gathers a required UserId plus an
 * optional HomeScope and an optional pickup limit. Response carries a Body holding an optional
 * list of PickupArticles. Each PickupArticles entry is read field by field from an AttributeMap,
 * mixing required values read directly with optional ones unwrapped through orElse(null). The
 * nesting runs one way: Response reads Body through BODY, and Body reads its list through
 * PICKUP_ARTICLES, each keyed by the string in its Attribute declaration.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.common.apiref.DateStr;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

import java.util.List;

public final class GetHomeMag {

    public static final class PickupArticles extends AbstractComposite {
        /**
         * EYECATCH and POST_DATE are the only Optional attributes in this type. The other six are
         * read directly in the constructor.
         */
        @Keep public static final Attribute<Optional<String>> EYECATCH = Attribute.ofOptional(String.class, "eyecatch", true);
        @Keep public static final Attribute<MagPostId> ARTICLE_ID = Attribute.of(MagPostId.class, "article_id");
        @Keep public static final Attribute<Optional<DateStr>> POST_DATE = Attribute.ofOptional(DateStr.class, "post_date", false);
        @Keep public static final Attribute<String> TITLE = Attribute.of(String.class, "title");
        @Keep public static final Attribute<String> URL = Attribute.of(String.class, "url");
        @Keep public static final Attribute<ArticleType> ARTICLE_TYPE = Attribute.of(ArticleType.class, "article_type");
        @Keep public static final Attribute<Boolean> IS_SERIAL = Attribute.of(Boolean.class, "is_serial");
        @Keep public static final Attribute<String> SUB_TITLE = Attribute.of(String.class, "sub_title");
        @Keep public static final DecodeInfo<PickupArticles, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PickupArticles.class, AttributeMap.class);
        public final String eyecatch;
        public final MagPostId articleId;
        public final DateStr postDate;
        public final String title;
        public final String url;
        public final ArticleType articleType;
        /**
         * Primitive boolean, unlike the other fields, so it cannot hold null once built.
         */
        public final boolean isSerial;
        public final String subTitle;

        @Keep
        public PickupArticles(AttributeMap src) {
            super(src);
            eyecatch = src.get(EYECATCH).orElse(null);
            articleId = src.get(ARTICLE_ID);
            postDate = src.get(POST_DATE).orElse(null);
            title = src.get(TITLE);
            url = src.get(URL);
            articleType = src.get(ARTICLE_TYPE);
            // Auto-unboxing the Boolean into the primitive field throws NullPointerException if
            // src.get returns null for IS_SERIAL.
            isSerial = src.get(IS_SERIAL);
            subTitle = src.get(SUB_TITLE);
        }
    }

    public static final class Body extends AbstractComposite {
        @Keep public static final Attribute<Optional<List<PickupArticles>>> PICKUP_ARTICLES = Attribute.ofOptionalList(PickupArticles.class, "pickup_articles", true);
        @Keep public static final DecodeInfo<Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Body.class, AttributeMap.class);
        public final List<PickupArticles> pickupArticles;

        @Keep
        public Body(AttributeMap src) {
            super(src);
            // pickupArticles can be null after orElse(null), so check it before iterating.
            pickupArticles = src.get(PICKUP_ARTICLES).orElse(null);
        }
    }

    public static final class Response extends AbstractComposite {
        @Keep public static final Attribute<Body> BODY = Attribute.of(Body.class, "body");
        @Keep public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);
        public final Body body;

        @Keep
        public Response(AttributeMap src) {
            super(src);
            body = src.get(BODY);
        }
    }

    public static final class Param<R> extends AbstractBuilder<R> {
        @Keep public static final Attribute<UserId> USER_ID = Attribute.of(UserId.class, "user_id");
        @Keep public static final Attribute<Optional<HomeScope>> SCOPE = Attribute.ofOptional(HomeScope.class, "scope", false);
        @Keep public static final Attribute<Optional<Integer>> PICKUP_LIMIT = Attribute.ofOptional(Integer.class, "pickup_limit", false);

        public Param(Function<AttributeMap, R> build) {
            super(build);
            // Both optional keys are seeded with null before any setter runs. scope and
            // pickupLimit later pass their values to putOptional under the same attributes.
            putOptional(SCOPE, null);
            putOptional(PICKUP_LIMIT, null);
        }

        /**
         * USER_ID gets no default in the constructor, unlike SCOPE and PICKUP_LIMIT, and is stored
         * with put.
         */
        public Param<R> userId(UserId value) {
            put(USER_ID, value);
            return this;
        }

        public Param<R> scope(HomeScope value) {
            putOptional(SCOPE, value);
            return this;
        }

        /**
         * Takes a boxed Integer, so null is accepted here and passed to putOptional, just as the
         * constructor does.
         */
        public Param<R> pickupLimit(Integer value) {
            putOptional(PICKUP_LIMIT, value);
            return this;
        }
    }
}
