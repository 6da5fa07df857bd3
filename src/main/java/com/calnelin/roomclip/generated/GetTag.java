/*
 * Describes the tag detail call: Param fills a request map, and a chain of composites decodes the
 * reply. Param's constructor seeds every optional attribute, so tagId is the one value the
 * constructor does not seed before the map reaches the returnMap function. On the reply side,
 * Response holds Body under "body", Body holds Scores, PickupPhotos and Photos, and PickupPhotos
 * holds AttachedItems. Each of these is built from its own AttributeMap and declares its own
 * DECODE_INFO. Absent optional values end up as null or 0 in the final fields, and image URLs are
 * not stored in fields but read from the inherited map each time imageInfo is called.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.common.apiref.ConventionalImageInfo;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

import java.util.ArrayList;
import java.util.List;

/**
 * Tag detail: the tag's name and scores, its pickup photos and one page of its photos.
 */
@SuppressWarnings("unused")
public final class GetTag {

  /**
   * R is whatever returnMap makes of the AttributeMap this builder collects.
   */
  public static final class Param<R> extends AbstractBuilder<R> {
    public Param(Function<AttributeMap, R> returnMap) {
      super(returnMap);
      // All five optional attributes go through putOptional with null before any setter runs,
      // while TAG_ID gets no such seed and reaches the map only through tagId.
      putOptional(PAGE_ANCHOR, null);
      putOptional(ENDUSER_ID, null);
      putOptional(URL, null);
      putOptional(PHOTOS, null);
      putOptional(SCORES, null);
    }

    @Keep public static final Attribute<TagId> TAG_ID =
        Attribute.of(TagId.class, "tag_id");
    @Keep public static final Attribute<Optional<PhotoId>> PAGE_ANCHOR =
        Attribute.ofOptional(PhotoId.class, "page_anchor", false);
    @Keep public static final Attribute<Optional<UserId>> ENDUSER_ID =
        Attribute.ofOptional(UserId.class, "enduser_id", false);
    @Keep public static final Attribute<Optional<Integer>> URL =
        Attribute.ofOptional(Integer.class, "url", false);
    @Keep public static final Attribute<Optional<Integer>> PHOTOS =
        Attribute.ofOptional(Integer.class, "photos", false);
    @Keep public static final Attribute<Optional<Integer>> SCORES =
        Attribute.ofOptional(Integer.class, "scores", false);

    /**
     * Uses put, not putOptional, because TAG_ID is a plain attribute and not an Optional one.
     */
    public Param<R> tagId(TagId value) {
      put(TAG_ID, value);
      return this;
    }

    /**
     * Passing null here makes the same putOptional call with null that the constructor makes.
     */
    public Param<R> pageAnchor(PhotoId value) {
      putOptional(PAGE_ANCHOR, value);
      return this;
    }

    public Param<R> enduserId(UserId value) {
      putOptional(ENDUSER_ID, value);
      return this;
    }

    public Param<R> url(Integer value) {
      putOptional(URL, value);
      return this;
    }

    public Param<R> photos(Integer value) {
      putOptional(PHOTOS, value);
      return this;
    }

    public Param<R> scores(Integer value) {
      putOptional(SCORES, value);
      return this;
    }
  }

  public static final class Response extends AbstractComposite {
    @Keep
    public static final Attribute<Body> BODY =
        Attribute.of(Body.class, "body");
    @Keep
    public static final Attribute<Boolean> IS_LAST =
        Attribute.of(Boolean.class, "is_last");

    @Keep
    public static final DecodeInfo<Response, AttributeMap> DECODE_INFO =
        DecodeInfo.fromClass(Response.class, AttributeMap.class);

    public final Body body;
    public final boolean isLast;

    @Keep
    public Response(final AttributeMap map) {
      super(map);
      this.body = map.get(BODY);
      // is_last is declared with Attribute.of, not ofOptional, and booleanValue unboxes it, so an
      // is_last that decodes to null would throw NullPointerException here.
      this.isLast = map.get(IS_LAST).booleanValue();
    }
  }

  /**
   * scores, pickupPhotos and photos may be null; hasFavored is 1 when the user has the tag as a
   * favorite, 0 otherwise.
   */
  public static final class Body extends AbstractComposite {
    @Keep
    public static final Attribute<String> NAME =
        Attribute.of(String.class, "name");
    @Keep
    public static final Attribute<Optional<Integer>> HAS_FAVORED =
        Attribute.ofOptional(Integer.class, "has_favored", true);
    @Keep
    public static final Attribute<Optional<Scores>> SCORES =
        Attribute.ofOptional(Scores.class, "scores", true);
    @Keep
    public static final Attribute<Optional<List<PickupPhotos>>> PICKUP_PHOTOS =
        Attribute.ofOptionalList(PickupPhotos.class, "pickup_photos", true);
    @Keep
    public static final Attribute<Optional<List<Photos>>> PHOTOS =
        Attribute.ofOptionalList(Photos.class, "photos", true);

    @Keep
    public static final DecodeInfo<Body, AttributeMap> DECODE_INFO =
        DecodeInfo.fromClass(Body.class, AttributeMap.class);

    public final String name;
    public final int hasFavored;
    public final Scores scores;
    public final List<PickupPhotos> pickupPhotos;
    public final List<Photos> photos;

    @Keep
    public Body(final AttributeMap map) {
      super(map);
      // name is read with plain get and gets no default.
      this.name = map.get(NAME);
      // An absent has_favored falls back to 0 through orElse(0), so a reply without the key and a
      // reply with 0 give the same hasFavored == 0.
      this.hasFavored = map.get(HAS_FAVORED).orElse(0);
      this.scores = map.get(SCORES).orElse(null);
      this.pickupPhotos = map.get(PICKUP_PHOTOS).orElse(null);
      this.photos = map.get(PHOTOS).orElse(null);
    }
  }

  /**
   * Both counts are required attributes unboxed with intValue, so a null decoded value for photos
   * or takers would throw NullPointerException in the constructor.
   */
  public static final class Scores extends AbstractComposite {
    @Keep
    public static final Attribute<Integer> PHOTOS =
        Attribute.of(Integer.class, "photos");
    @Keep
    public static final Attribute<Integer> TAKERS =
        Attribute.of(Integer.class, "takers");

    @Keep
    public static final DecodeInfo<Scores, AttributeMap> DECODE_INFO =
        DecodeInfo.fromClass(Scores.class, AttributeMap.class);

    public final int photos;
    public final int takers;

    @Keep
    public Scores(final AttributeMap map) {
      super(map);
      this.photos = map.get(PHOTOS).intValue();
      this.takers = map.get(TAKERS).intValue();
    }
  }

  /**
   * One photo of the tag. As in GetTimeline's PhotoInfo, the image is the filename and img_url1 to
   * img_url7, from the smallest size up.
   */
  public static final class Photos extends AbstractComposite {
    @Keep
    public static final Attribute<PhotoId> PHOTO_ID =
        Attribute.of(PhotoId.class, "photo_id");
    @Keep
    public static final Attribute<Optional<Integer>> HAS_ITEM =
        Attribute.ofOptional(Integer.class, "has_item", true);

    @Keep
    public static final Attribute<Optional<String>> FILENAME =
        Attribute.ofOptional(String.class, "filename", true);
    @Keep
    public static final Attribute<Optional<String>> IMG_URL1 =
        Attribute.ofOptional(String.class, "img_url1", true);
    @Keep
    public static final Attribute<Optional<String>> IMG_URL2 =
        Attribute.ofOptional(String.class, "img_url2", true);
    @Keep
    public static final Attribute<Optional<String>> IMG_URL3 =
        Attribute.ofOptional(String.class, "img_url3", true);
    @Keep
    public static final Attribute<Optional<String>> IMG_URL4 =
        Attribute.ofOptional(String.class, "img_url4", true);
    @Keep
    public static final Attribute<Optional<String>> IMG_URL5 =
        Attribute.ofOptional(String.class, "img_url5", true);
    @Keep
    public static final Attribute<Optional<String>> IMG_URL6 =
        Attribute.ofOptional(String.class, "img_url6", true);
    @Keep
    public static final Attribute<Optional<String>> IMG_URL7 =
        Attribute.ofOptional(String.class, "img_url7", true);

    @Keep
    public static final DecodeInfo<Photos, AttributeMap> DECODE_INFO =
        DecodeInfo.fromClass(Photos.class, AttributeMap.class);

    /**
     * Only the id and hasItem are copied out; filename and the seven URLs stay in the inherited
     * map and are read on demand by imageInfo.
     */
    public final PhotoId photoId;
    public final int hasItem;

    @Keep
    public Photos(final AttributeMap map) {
      super(map);
      this.photoId = map.get(PHOTO_ID);
      // As with hasFavored, a missing has_item becomes 0.
      this.hasItem = map.get(HAS_ITEM).orElse(0);
    }

    /**
     * Builds a new ConventionalImageInfo and a new list on every call, so two calls never share a
     * list.
     */
    public ConventionalImageInfo imageInfo() {
      // The list always gets exactly seven entries in the order img_url1 to img_url7, with null in
      // the slot of any absent size, so index i holds img_url(i+1); for example, a photo with only
      // img_url3 gives [null, null, url3, null, null, null, null].
      List<String> urls = new ArrayList<>(7);
      urls.add(map.get(IMG_URL1).orElse(null));
      urls.add(map.get(IMG_URL2).orElse(null));
      urls.add(map.get(IMG_URL3).orElse(null));
      urls.add(map.get(IMG_URL4).orElse(null));
      urls.add(map.get(IMG_URL5).orElse(null));
      urls.add(map.get(IMG_URL6).orElse(null));
      urls.add(map.get(IMG_URL7).orElse(null));
      // filename is passed on its own and is null when the key is absent.
      return new ConventionalImageInfo(map.get(FILENAME).orElse(null), urls);
    }
  }

  /**
   * Same image layout as Photos, plus the items attached to the photo; items is null, not an empty
   * list, when the key is absent.
   */
  public static final class PickupPhotos extends AbstractComposite {
    @Keep
    public static final Attribute<PhotoId> PHOTO_ID =
        Attribute.of(PhotoId.class, "photo_id");
    @Keep
    public static final Attribute<Optional<List<AttachedItems>>> ITEMS =
        Attribute.ofOptionalList(AttachedItems.class, "items", true);

    @Keep
    public static final Attribute<Optional<String>> FILENAME =
        Attribute.ofOptional(String.class, "filename", true);
    @Keep
    public static final Attribute<Optional<String>> IMG_URL1 =
        Attribute.ofOptional(String.class, "img_url1", true);
    @Keep
    public static final Attribute<Optional<String>> IMG_URL2 =
        Attribute.ofOptional(String.class, "img_url2", true);
    @Keep
    public static final Attribute<Optional<String>> IMG_URL3 =
        Attribute.ofOptional(String.class, "img_url3", true);
    @Keep
    public static final Attribute<Optional<String>> IMG_URL4 =
        Attribute.ofOptional(String.class, "img_url4", true);
    @Keep
    public static final Attribute<Optional<String>> IMG_URL5 =
        Attribute.ofOptional(String.class, "img_url5", true);
    @Keep
    public static final Attribute<Optional<String>> IMG_URL6 =
        Attribute.ofOptional(String.class, "img_url6", true);
    @Keep
    public static final Attribute<Optional<String>> IMG_URL7 =
        Attribute.ofOptional(String.class, "img_url7", true);

    @Keep
    public static final DecodeInfo<PickupPhotos, AttributeMap> DECODE_INFO =
        DecodeInfo.fromClass(PickupPhotos.class, AttributeMap.class);

    public final PhotoId photoId;
    public final List<AttachedItems> items;

    @Keep
    public PickupPhotos(final AttributeMap map) {
      super(map);
      this.photoId = map.get(PHOTO_ID);
      this.items = map.get(ITEMS).orElse(null);
    }

    /**
     * Builds the same seven-slot list as Photos.imageInfo, but the two copies are separate, so
     * changing one leaves the other as it is.
     */
    public ConventionalImageInfo imageInfo() {
      List<String> urls = new ArrayList<>(7);
      urls.add(map.get(IMG_URL1).orElse(null));
      urls.add(map.get(IMG_URL2).orElse(null));
      urls.add(map.get(IMG_URL3).orElse(null));
      urls.add(map.get(IMG_URL4).orElse(null));
      urls.add(map.get(IMG_URL5).orElse(null));
      urls.add(map.get(IMG_URL6).orElse(null));
      urls.add(map.get(IMG_URL7).orElse(null));
      return new ConventionalImageInfo(map.get(FILENAME).orElse(null), urls);
    }

    /**
     * An item attached to a pickup photo; the price fields are display strings.
     */
    public static final class AttachedItems extends AbstractComposite {
      @Keep
      public static final Attribute<ItemId> ITEM_ID =
          Attribute.of(ItemId.class, "item_id");
      @Keep
      public static final Attribute<Optional<String>> TITLE =
          Attribute.ofOptional(String.class, "title", true);
      @Keep
      public static final Attribute<Optional<String>> URL =
          Attribute.ofOptional(String.class, "url", true);
      @Keep
      public static final Attribute<Optional<ImgUrl>> IMAGE_MEDIUM =
          Attribute.ofOptional(ImgUrl.class, "image_medium", true);
      @Keep
      public static final Attribute<Optional<String>> VIEW_PRICE =
          Attribute.ofOptional(String.class, "view_price", true);
      @Keep
      public static final Attribute<Optional<String>> VIEW_PRICE_UNIT =
          Attribute.ofOptional(String.class, "view_price_unit", true);

      @Keep
      public static final DecodeInfo<AttachedItems, AttributeMap> DECODE_INFO =
          DecodeInfo.fromClass(AttachedItems.class, AttributeMap.class);

      /**
       * Only itemId is required; every other field is null when its key is absent, including
       * imageMedium, which is an ImgUrl and not a plain String.
       */
      public final ItemId itemId;
      public final String title;
      public final String url;
      public final ImgUrl imageMedium;
      public final String viewPrice;
      public final String viewPriceUnit;

      @Keep
      public AttachedItems(final AttributeMap map) {
        super(map);
        this.itemId = map.get(ITEM_ID);
        this.title = map.get(TITLE).orElse(null);
        this.url = map.get(URL).orElse(null);
        this.imageMedium = map.get(IMAGE_MEDIUM).orElse(null);
        this.viewPrice = map.get(VIEW_PRICE).orElse(null);
        this.viewPriceUnit = map.get(VIEW_PRICE_UNIT).orElse(null);
      }
    }
  }
}
