/*
 * Defines the request builder and decoded response types for an onboarding search call. Param is
 * created with a Function from AttributeMap to R, which it passes to AbstractBuilder. It collects
 * a required query string and an optional cursor mark, and its setters return this so calls can be
 * chained. Response is built from an AttributeMap: it reads a required Body and an optional next
 * cursor mark, and Body in turn holds optional lists of Photos and related keywords plus a result
 * count. The request and the response both use the key next_cursor_mark.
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

public final class GetOnboardingSearch {

   public static final class Param<R> extends AbstractBuilder<R> {

      @Keep
      public static final Attribute<String> QUERY = Attribute.of(String.class, "query");
      @Keep
      public static final Attribute<Optional<String>> NEXT_CURSOR_MARK = Attribute.ofOptional(String.class, "next_cursor_mark", false);

      /**
       * Seeds NEXT_CURSOR_MARK with null through putOptional before any setter can run. QUERY is
       * not seeded here, so only a call to query() puts it.
       */
      public Param(Function<AttributeMap, R> func) {
         super(func);
         putOptional(NEXT_CURSOR_MARK, null);
      }

      /**
       * Uses put rather than putOptional because QUERY is declared as a plain Attribute<String>,
       * not an Optional one.
       */
      public Param<R> query(String value) {
         put(QUERY, value);
         return this;
      }

      /**
       * Passes the value through the same putOptional call the constructor used for the null seed,
       * so null is an accepted argument here too.
       */
      public Param<R> nextCursorMark(String value) {
         putOptional(NEXT_CURSOR_MARK, value);
         return this;
      }
   }

   public static final class Response extends AbstractComposite {

      @Keep
      public static final Attribute<Body> BODY = Attribute.of(Body.class, "body");
      @Keep
      public static final Attribute<Optional<String>> NEXT_CURSOR_MARK = Attribute.ofOptional(String.class, "next_cursor_mark", true);
      @Keep
      public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);

      public final Body body;
      public final String nextCursorMark;

      @Keep
      public Response(AttributeMap attributes) {
         super(attributes);
         this.body = attributes.get(BODY);
         // orElse(null) turns an absent cursor mark into a null field, so callers must null-check
         // nextCursorMark before using it.
         this.nextCursorMark = attributes.get(NEXT_CURSOR_MARK).orElse(null);
      }
   }

   public static final class Body extends AbstractComposite {

      @Keep
      public static final Attribute<Optional<List<Photos>>> PHOTOS = Attribute.ofOptionalList(Photos.class, "photos", true);
      @Keep
      public static final Attribute<Optional<List<SearchKeyword>>> RELATED_KEYWORDS = Attribute.ofOptionalList(SearchKeyword.class, "related_keywords", true);
      @Keep
      public static final Attribute<Integer> RESULT_PHOTOS_NUMBER = Attribute.of(Integer.class, "result_photos_number");
      @Keep
      public static final DecodeInfo<Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Body.class, AttributeMap.class);

      public final List<Photos> photos;
      public final List<SearchKeyword> relatedKeywords;
      /**
       * A primitive int, so the constructor must unbox the Integer read from the map.
       */
      public final int resultPhotosNumber;

      @Keep
      public Body(AttributeMap attributes) {
         super(attributes);
         // An absent photos list becomes null, not an empty list, so callers have to tell null
         // apart from an empty result.
         this.photos = attributes.get(PHOTOS).orElse(null);
         this.relatedKeywords = attributes.get(RELATED_KEYWORDS).orElse(null);
         // intValue() unboxes the Integer, so a null returned by get makes this constructor throw
         // NullPointerException.
         this.resultPhotosNumber = attributes.get(RESULT_PHOTOS_NUMBER).intValue();
      }
   }

   /**
    * One search hit. Both of its attributes are required and are read with plain get, without any
    * Optional handling.
    */
   public static final class Photos extends AbstractComposite {

      @Keep
      public static final Attribute<PhotoId> PHOTO_ID = Attribute.of(PhotoId.class, "photo_id");
      @Keep
      public static final Attribute<Image> PHOTO_IMAGE = Attribute.of(Image.class, "photo_image");
      @Keep
      public static final DecodeInfo<Photos, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Photos.class, AttributeMap.class);

      public final PhotoId photoId;
      public final Image photoImage;

      @Keep
      public Photos(AttributeMap attributes) {
         super(attributes);
         this.photoId = attributes.get(PHOTO_ID);
         this.photoImage = attributes.get(PHOTO_IMAGE);
      }
   }
}
