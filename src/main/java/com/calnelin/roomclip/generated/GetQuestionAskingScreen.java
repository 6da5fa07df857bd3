/*
 * Defines the request for a question-asking screen tied to one photo, and the screen data it
 * returns. Param puts a required photo id. Response reads a Body that holds the photo image, the
 * taker name, an optional list of AlreadyAskedMarker positions and an optional list of
 * HistoryItems. Each nested type builds its final fields from an AttributeMap in its constructor,
 * and optional lists become null rather than empty lists.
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

public final class GetQuestionAskingScreen {

   public static final class Param<R> extends AbstractBuilder<R> {

      @Keep
      public static final Attribute<PhotoId> PHOTO_ID = Attribute.of(PhotoId.class, "photo_id");

      /**
       * Seeds nothing, so PHOTO_ID is present only after photoId() has been called.
       */
      public Param(Function<AttributeMap, R> func) {
         super(func);
      }

      public Param<R> photoId(PhotoId value) {
         put(PHOTO_ID, value);
         return this;
      }
   }

   public static final class Response extends AbstractComposite {

      @Keep
      public static final Attribute<Body> BODY = Attribute.of(Body.class, "body");
      @Keep
      public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);

      public final Body body;

      @Keep
      public Response(AttributeMap attributes) {
         super(attributes);
         this.body = attributes.get(BODY);
      }
   }

   public static final class Body extends AbstractComposite {

      /**
       * The marker list is optional, so a photo with no markers may give null rather than an empty
       * list.
       */
      @Keep
      public static final Attribute<Optional<List<AlreadyAskedMarker>>> ALREADY_ASKED_MARKERS = Attribute.ofOptionalList(AlreadyAskedMarker.class, "already_asked_markers", true);
      @Keep
      public static final Attribute<Image> PHOTO_IMAGE = Attribute.of(Image.class, "photo_image");
      @Keep
      public static final Attribute<String> TAKER_NAME = Attribute.of(String.class, "taker_name");
      @Keep
      public static final Attribute<Optional<List<HistoryItems>>> HISTORY_ITEMS = Attribute.ofOptionalList(HistoryItems.class, "history_items", true);
      @Keep
      public static final DecodeInfo<Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Body.class, AttributeMap.class);

      public final List<AlreadyAskedMarker> alreadyAskedMarkers;
      public final Image photoImage;
      public final String takerName;
      public final List<HistoryItems> historyItems;

      @Keep
      public Body(AttributeMap attributes) {
         super(attributes);
         // Callers must check both list fields for null. photoImage and takerName are read with
         // plain get.
         this.alreadyAskedMarkers = attributes.get(ALREADY_ASKED_MARKERS).orElse(null);
         this.photoImage = attributes.get(PHOTO_IMAGE);
         this.takerName = attributes.get(TAKER_NAME);
         this.historyItems = attributes.get(HISTORY_ITEMS).orElse(null);
      }
   }

   /**
    * One history entry with a required item id and a required image. Both are read with plain get.
    */
   public static final class HistoryItems extends AbstractComposite {

      @Keep
      public static final Attribute<ItemId> ITEM_ID = Attribute.of(ItemId.class, "item_id");
      /**
       * Typed ItemImage, unlike Body.PHOTO_IMAGE, which is typed Image. The two image kinds are
       * not interchangeable here.
       */
      @Keep
      public static final Attribute<ItemImage> IMAGE = Attribute.of(ItemImage.class, "image");
      @Keep
      public static final DecodeInfo<HistoryItems, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(HistoryItems.class, AttributeMap.class);

      public final ItemId itemId;
      public final ItemImage image;

      @Keep
      public HistoryItems(AttributeMap attributes) {
         super(attributes);
         this.itemId = attributes.get(ITEM_ID);
         this.image = attributes.get(IMAGE);
      }
   }

   /**
    * A single marker position given by two required Double coordinates.
    */
   public static final class AlreadyAskedMarker extends AbstractComposite {

      @Keep
      public static final Attribute<Double> CENTER_X = Attribute.of(Double.class, "center_x");
      @Keep
      public static final Attribute<Double> CENTER_Y = Attribute.of(Double.class, "center_y");
      @Keep
      public static final DecodeInfo<AlreadyAskedMarker, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(AlreadyAskedMarker.class, AttributeMap.class);

      /**
       * Primitive doubles, so both coordinates have to be unboxed in the constructor.
       */
      public final double centerX;
      public final double centerY;

      @Keep
      public AlreadyAskedMarker(AttributeMap attributes) {
         super(attributes);
         // doubleValue() unboxes each coordinate, so a null for either key throws
         // NullPointerException and no marker is built.
         this.centerX = attributes.get(CENTER_X).doubleValue();
         this.centerY = attributes.get(CENTER_Y).doubleValue();
      }
   }
}
