/*
 * Describes a user search call. Param collects optional filters into an AttributeMap for the
 * function it is built with. Response decodes one page of results as a list of Body rows, each
 * holding a nested Scores. Param's constructor puts null under all fourteen of its keys, and the
 * chainable setters then overwrite single entries. Paging runs on pageAnchor in the request and
 * isLast in the reply. Primitive fields such as isShopPage, isLast and photos throw during
 * construction if their decoded value is null, so a bad row fails before any caller sees it.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;
import java.util.List;

/**
 * Abstract holder for the nested Param, Response, Body and Scores classes; it cannot be
 * instantiated on its own.
 */
public abstract class GetSearchUsers {

    /**
     * One user row in search results; name and image may be absent, the other fields are required.
     */
    public static final class Body extends AbstractComposite {
      /**
       * Required and non-Optional, so userId is read directly with no fallback.
       */
      @Keep public static final Attribute<UserId> USER_ID = AttributeCompat.of(UserId.class, "user_id");
      /**
       * Optional attributes here pass true; the Param attributes pass false.
       */
      @Keep public static final Attribute<Optional<String>> NAME = AttributeCompat.ofOptional(String.class, "name", true);
      @Keep public static final Attribute<Optional<String>> IMAGE = AttributeCompat.ofOptional(String.class, "image", true);
      /**
       * Kept as the raw text from the reply; nothing in this class parses it into a date or
       * number.
       */
      @Keep public static final Attribute<String> CREATED = AttributeCompat.of(String.class, "created");
      /**
       * Typed as String, not Boolean; callers compare the text, not a boolean.
       */
      @Keep public static final Attribute<String> HAS_FOLLOWED = AttributeCompat.of(String.class, "has_followed");
      /**
       * Nested composite whose own constructor reads the photo count.
       */
      @Keep public static final Attribute<GetSearchUsers.Scores> SCORES = AttributeCompat.of(GetSearchUsers.Scores.class, "scores");
      @Keep public static final Attribute<Boolean> IS_SHOP_PAGE = AttributeCompat.of(Boolean.class, "is_shop_page");
      @Keep public static final DecodeInfo<GetSearchUsers.Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetSearchUsers.Body.class, AttributeMap.class);
      public final UserId userId;
      public final String name;
      public final String image;
      public final String created;
      public final String hasFollowed;
      public final GetSearchUsers.Scores scores;
      /**
       * Primitive boolean, so it can never be null once construction finishes.
       */
      public final boolean isShopPage;

      @Keep public Body(final AttributeMap input) {
        super(input);
        this.userId = input.get(USER_ID);
        this.name = input.get(NAME).orElse(null);
        // An absent image URL string becomes null.
        this.image = input.get(IMAGE).orElse(null);
        this.created = input.get(CREATED);
        // Copied as a String with no conversion; code that needs a boolean has to interpret the
        // text itself.
        this.hasFollowed = input.get(HAS_FOLLOWED);
        // Returns a complete Scores, so scores.photos is already an int when this constructor
        // returns.
        this.scores = input.get(SCORES);
        // Unboxing throws NullPointerException if IS_SHOP_PAGE decodes to null.
        this.isShopPage = input.get(IS_SHOP_PAGE);
      }
    }

    /**
     * Search-users request builder; every filter is optional and starts unset.
     */
    public static final class Param<R> extends AbstractBuilder<R> {
      /**
       * Typed as UserId, unlike most filters, which are plain Strings.
       */
      @Keep public static final Attribute<Optional<UserId>> ENDUSER_ID = AttributeCompat.ofOptional(UserId.class, "enduser_id", false);
      /**
       * Shares the text "name" with Body.NAME but is a separate constant with the false flag, used
       * only by this request builder.
       */
      @Keep public static final Attribute<Optional<String>> NAME = AttributeCompat.ofOptional(String.class, "name", false);
      @Keep public static final Attribute<Optional<String>> MATCH = AttributeCompat.ofOptional(String.class, "match", false);
      @Keep public static final Attribute<Optional<String>> COUNTRY = AttributeCompat.ofOptional(String.class, "country", false);
      @Keep public static final Attribute<Optional<String>> REGION = AttributeCompat.ofOptional(String.class, "region", false);
      @Keep public static final Attribute<Optional<String>> STYLE = AttributeCompat.ofOptional(String.class, "style", false);
      @Keep public static final Attribute<Optional<String>> JOB = AttributeCompat.ofOptional(String.class, "job", false);
      /**
       * The only filter typed as GenderType, so gender() accepts that type instead of free text.
       */
      @Keep public static final Attribute<Optional<GenderType>> GENDER = AttributeCompat.ofOptional(GenderType.class, "gender", false);
      @Keep public static final Attribute<Optional<String>> BIRTH = AttributeCompat.ofOptional(String.class, "birth", false);
      @Keep public static final Attribute<Optional<String>> LAYOUT = AttributeCompat.ofOptional(String.class, "layout", false);
      @Keep public static final Attribute<Optional<String>> AREA = AttributeCompat.ofOptional(String.class, "area", false);
      /**
       * ROOM_NUMBER, LIMIT and MATCH have no setter in this class, so they stay unset unless set
       * through AbstractBuilder.
       */
      @Keep public static final Attribute<Optional<Integer>> ROOM_NUMBER = AttributeCompat.ofOptional(Integer.class, "room_number", false);
      @Keep public static final Attribute<Optional<Integer>> LIMIT = AttributeCompat.ofOptional(Integer.class, "limit", false);
      /**
       * Integer, so pageAnchor() takes a boxed value; paired with Response.isLast for paging.
       */
      @Keep public static final Attribute<Optional<Integer>> PAGE_ANCHOR = AttributeCompat.ofOptional(Integer.class, "page_anchor", false);

      public Param(final Function<AttributeMap, R> apiCall) {
        // Every key is seeded with null first, so later setter calls only replace existing entries.
        super(apiCall);
        // Keep this seeding list in step with the attribute constants above when adding a filter.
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
       * Each setter stores its value and returns this so calls can be chained; passing null clears the
       * filter back to unset.
       */
      public GetSearchUsers.Param<R> area(final String area) {
        putOptional(AREA, area);
        return this;
      }

      /**
       * birth is passed through as a String with no format check here.
       */
      public GetSearchUsers.Param<R> birth(final String birth) {
        putOptional(BIRTH, birth);
        return this;
      }

      public GetSearchUsers.Param<R> country(final String country) {
        putOptional(COUNTRY, country);
        return this;
      }

      public GetSearchUsers.Param<R> enduserId(final UserId enduserId) {
        putOptional(ENDUSER_ID, enduserId);
        return this;
      }

      public GetSearchUsers.Param<R> gender(final GenderType gender) {
        putOptional(GENDER, gender);
        return this;
      }

      public GetSearchUsers.Param<R> job(final String job) {
        putOptional(JOB, job);
        return this;
      }

      public GetSearchUsers.Param<R> layout(final String layout) {
        putOptional(LAYOUT, layout);
        return this;
      }

      /**
       * For example, enduserId(u).name("a") writes two keys and leaves the other twelve of the
       * fourteen at the null put by the constructor.
       */
      public GetSearchUsers.Param<R> name(final String name) {
        putOptional(NAME, name);
        return this;
      }

      /**
       * Boxed Integer, so null is accepted and clears the anchor.
       */
      public GetSearchUsers.Param<R> pageAnchor(final Integer pageAnchor) {
        putOptional(PAGE_ANCHOR, pageAnchor);
        return this;
      }

      /**
       * Region, country and area are independent keys; setting one leaves the others unchanged.
       */
      public GetSearchUsers.Param<R> region(final String region) {
        putOptional(REGION, region);
        return this;
      }

      public GetSearchUsers.Param<R> style(final String style) {
        putOptional(STYLE, style);
        return this;
      }
    }

    /**
     * Paged search result: a list of users plus an end-of-results flag.
     */
    public static final class Response extends AbstractComposite {
      /**
       * Optional list whose element class is GetSearchUsers.Body, the row type with user fields
       * and Scores.
       */
      @Keep public static final Attribute<Optional<List<GetSearchUsers.Body>>> BODY = AttributeCompat.ofOptionalList(GetSearchUsers.Body.class, "body", true);
      /**
       * Declared as a plain Boolean attribute, not Optional, unlike BODY.
       */
      @Keep public static final Attribute<Boolean> IS_LAST = AttributeCompat.of(Boolean.class, "is_last");
      @Keep public static final DecodeInfo<GetSearchUsers.Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetSearchUsers.Response.class, AttributeMap.class);
      public final List<GetSearchUsers.Body> body;
      public final boolean isLast;

      @Keep public Response(final AttributeMap input) {
        super(input);
        // An absent list is stored as null, not an empty list.
        this.body = input.get(BODY).orElse(null);
        // Stop requesting more pages once this is true; a missing value throws on unboxing.
        this.isLast = input.get(IS_LAST);
      }
    }

    /**
     * Per-user score counters; only the photo count is decoded.
     */
    public static final class Scores extends AbstractComposite {
      /**
       * Boxed Integer here, narrowed into the primitive int photos by the constructor.
       */
      @Keep public static final Attribute<Integer> PHOTOS = AttributeCompat.of(Integer.class, "photos");
      @Keep public static final DecodeInfo<GetSearchUsers.Scores, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetSearchUsers.Scores.class, AttributeMap.class);
      /**
       * Zero and negative values pass through unchanged; no range check is made here.
       */
      public final int photos;

      @Keep public Scores(final AttributeMap input) {
        super(input);
        // Unboxed into int, so a null "photos" value throws NullPointerException.
        this.photos = input.get(PHOTOS);
      }
    }
}
