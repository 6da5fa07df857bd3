/*
 * Describes the search-results call. Param gathers a required query plus optional location,
 * algorithm, search_logging and cursor values; the constructor sets each optional value to null
 * before any setter runs. Response decodes a Body with photo entries, related keywords, a result
 * count and articles, together with a String cursor. Every field in a Photos entry is optional,
 * including the id, so each one must be null-checked on its own. The cursor key and its String
 * type match in Param and Response, so a reply's cursor can be handed to the next request.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.common.apiref.Image;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

import java.util.List;

public final class GetSearchResultsScreen {
    // 概要: 検索結果API

    public static final class Article extends AbstractComposite {
        /**
         * Article reads all three values through plain attributes, with no Optional wrapper.
         */
        @Keep public static final Attribute<MagPostId> ARTICLE_ID = Attribute.of(MagPostId.class, "article_id");
        @Keep public static final Attribute<String> EYECATCH = Attribute.of(String.class, "eyecatch");
        @Keep public static final Attribute<String> TITLE = Attribute.of(String.class, "title");
        @Keep public static final DecodeInfo<Article, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(Article.class, AttributeMap.class);

        public final MagPostId articleId;
        public final String eyecatch;
        public final String title;

        @Keep public Article(AttributeMap $attributeMap) {
            super($attributeMap);
            this.articleId = $attributeMap.get(ARTICLE_ID);
            this.eyecatch = $attributeMap.get(EYECATCH);
            this.title = $attributeMap.get(TITLE);
        }
    }

    public static final class Photos extends AbstractComposite {
        /**
         * PHOTO_ID, PHOTO_IMAGE and HOUSE_AD are all declared with ofOptional, so an element need
         * not carry a photo id or image.
         */
        @Keep public static final Attribute<Optional<PhotoId>> PHOTO_ID = Attribute.ofOptional(PhotoId.class, "photo_id", false);
        @Keep public static final Attribute<Optional<Image>> PHOTO_IMAGE = Attribute.ofOptional(Image.class, "photo_image", false);
        @Keep public static final Attribute<Optional<HouseAdRequestData>> HOUSE_AD = Attribute.ofOptional(HouseAdRequestData.class, "house_ad", false);
        @Keep public static final DecodeInfo<Photos, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(Photos.class, AttributeMap.class);

        public final PhotoId photoId;
        public final Image photoImage;
        public final HouseAdRequestData houseAd;

        @Keep public Photos(AttributeMap $attributeMap) {
            super($attributeMap);
            // orElse(null) on all three fields means any of photoId, photoImage or houseAd may be
            // null in a given element.
            this.photoId = $attributeMap.get(PHOTO_ID).orElse(null);
            this.photoImage = $attributeMap.get(PHOTO_IMAGE).orElse(null);
            this.houseAd = $attributeMap.get(HOUSE_AD).orElse(null);
        }
    }

    public static final class Body extends AbstractComposite {
        /**
         * Three of Body's four attributes are optional lists; only the result count is a plain
         * attribute.
         */
        @Keep public static final Attribute<Optional<List<Photos>>> PHOTOS = Attribute.ofOptionalList(Photos.class, "photos", true);
        @Keep public static final Attribute<Optional<List<SearchKeyword>>> RELATED_KEYWORDS = Attribute.ofOptionalList(SearchKeyword.class, "related_keywords", true);
        @Keep public static final Attribute<Integer> RESULT_PHOTOS_NUMBER = Attribute.of(Integer.class, "result_photos_number");
        @Keep public static final Attribute<Optional<List<Article>>> ARTICLES = Attribute.ofOptionalList(Article.class, "articles", true);
        @Keep public static final DecodeInfo<Body, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(Body.class, AttributeMap.class);

        public final List<Photos> photos;
        public final List<SearchKeyword> relatedKeywords;
        public final int resultPhotosNumber;
        public final List<Article> articles;

        @Keep public Body(AttributeMap $attributeMap) {
            super($attributeMap);
            this.photos = $attributeMap.get(PHOTOS).orElse(null);
            // relatedKeywords, like photos above and articles below, is null when absent rather
            // than an empty list.
            this.relatedKeywords = $attributeMap.get(RELATED_KEYWORDS).orElse(null);
            // Unboxing into an int throws NullPointerException if get yields null. The value is
            // the count stated by the reply, read separately from the photos list.
            this.resultPhotosNumber = $attributeMap.get(RESULT_PHOTOS_NUMBER);
            this.articles = $attributeMap.get(ARTICLES).orElse(null);
        }
    }

    public static final class Response extends AbstractComposite {
        @Keep public static final Attribute<Body> BODY = Attribute.of(Body.class, "body");
        /**
         * This cursor is typed String, unlike the Integer cursor in the photo list calls.
         */
        @Keep public static final Attribute<Optional<String>> NEXT_CURSOR_MARK = Attribute.ofOptional(String.class, "next_cursor_mark", true);
        @Keep public static final DecodeInfo<Response, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(Response.class, AttributeMap.class);

        public final Body body;
        public final String nextCursorMark;

        @Keep public Response(AttributeMap $attributeMap) {
            super($attributeMap);
            this.body = $attributeMap.get(BODY);
            // nextCursorMark is null when the reply gives no cursor.
            this.nextCursorMark = $attributeMap.get(NEXT_CURSOR_MARK).orElse(null);
        }
    }

    public static final class Param<R> extends AbstractBuilder<R> {
        @Keep public static final Attribute<String> QUERY = Attribute.of(String.class, "query");
        @Keep public static final Attribute<Optional<SearchLocation>> LOCATION = Attribute.ofOptional(SearchLocation.class, "location", false);
        @Keep public static final Attribute<Optional<SearchAlgorithm>> ALGORITHM = Attribute.ofOptional(SearchAlgorithm.class, "algorithm", false);
        @Keep public static final Attribute<Optional<Integer>> SEARCH_LOGGING = Attribute.ofOptional(Integer.class, "search_logging", false);
        @Keep public static final Attribute<Optional<String>> NEXT_CURSOR_MARK = Attribute.ofOptional(String.class, "next_cursor_mark", false);

        public Param(Function<AttributeMap, R> f) {
            super(f);
            // All four optional parameters start as null through putOptional, before any setter
            // runs.
            putOptional(LOCATION, null);
            putOptional(ALGORITHM, null);
            putOptional(SEARCH_LOGGING, null);
            putOptional(NEXT_CURSOR_MARK, null);
        }

        /**
         * クエリ文字列
         */
        public Param<R> query(String v) {
            // Stores the query under "query" and returns this so setters can chain.
            put(QUERY, v);
            return this;
        }

        /**
         * ユーザーの位置情報
         */
        public Param<R> location(SearchLocation v) {
            // putOptional is used here, so passing null gives the same value the constructor set.
            putOptional(LOCATION, v);
            return this;
        }

        /**
         * 検索アルゴリズム
         */
        public Param<R> algorithm(SearchAlgorithm v) {
            // Like location, passing null leaves the algorithm at the constructor's null value.
            putOptional(ALGORITHM, v);
            return this;
        }

        /**
         * ページ送り用のカーソル
         */
        public Param<R> nextCursorMark(String v) {
            // Takes a String, matching the type of Response.nextCursorMark, so a reply's cursor
            // can be passed straight in.
            putOptional(NEXT_CURSOR_MARK, v);
            return this;
        }
    }
}
