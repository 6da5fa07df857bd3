/*
 * Defines the request parameters and decoded response shape for fetching a timeline page. Param
 * gathers user id, scope and an optional page anchor into a builder, and the caller's function
 * turns the finished AttributeMap into a result. On the response side, each nested composite reads
 * its own attributes out of an AttributeMap in its constructor, and its DECODE_INFO pairs the
 * class with that map type. Response holds a list of Body entries, and each Body nests comments,
 * items, photo info, scores, tags and taker info, so decoding runs from the outside in through
 * these constructors.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.common.apiref.ConventionalImageInfo;
import com.calnelin.roomclip.common.apiref.DateStr;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public final class GetTimeline {

  /**
   * Chained builder for the request: each setter stores one attribute and returns this, so calls
   * can be strung together before the builder hands its map to returnMap.
   */
  public static final class Param<R> extends AbstractBuilder<R> {
    public Param(Function<AttributeMap, R> returnMap) {
      super(returnMap);
      // Starts PAGE_ANCHOR out with a null value in the constructor, so the builder already holds
      // an entry for it when pageAnchor is never called; USER_ID and SCOPE get entries only
      // through their setters.
      putOptional(PAGE_ANCHOR, null);
    }

    @Keep public static final Attribute<UserId> USER_ID =
        Attribute.of(UserId.class, "user_id");

    @Keep public static final Attribute<TimelineScope> SCOPE =
        Attribute.of(TimelineScope.class, "scope");

    /**
     * The third argument is false here and for PHOTO_LOCATION_MARKER, while every other optional
     * attribute in this file passes true.
     */
    @Keep public static final Attribute<Optional<Integer>> PAGE_ANCHOR =
        Attribute.ofOptional(Integer.class, "page_anchor", false);

    public Param<R> userId(UserId value) {
      put(USER_ID, value);
      return this;
    }

    public Param<R> scope(TimelineScope value) {
      put(SCOPE, value);
      return this;
    }

    /**
     * Goes through putOptional rather than put because PAGE_ANCHOR is declared as an Optional
     * attribute; passing null stores the same value the constructor already seeded.
     */
    public Param<R> pageAnchor(Integer value) {
      putOptional(PAGE_ANCHOR, value);
      return this;
    }
  }

  /**
   * Top-level decoded reply: one page of timeline entries plus the is_last flag that tells whether
   * more pages follow.
   */
  public static final class Response extends AbstractComposite {
    @Keep
    public static final Attribute<List<Body>> BODY =
        Attribute.ofList(Body.class, "body");
    @Keep
    public static final Attribute<Boolean> IS_LAST =
        Attribute.of(Boolean.class, "is_last");

    @Keep
    public static final DecodeInfo<Response, AttributeMap> DECODE_INFO =
        DecodeInfo.fromClass(Response.class, AttributeMap.class);

    public final List<Body> body;
    public final boolean isLast;

    @Keep
    public Response(final AttributeMap map) {
      super(map);
      this.body = map.get(BODY);
      // Unboxes with booleanValue, so if map.get yields null for IS_LAST this throws
      // NullPointerException and no Response is built.
      this.isLast = map.get(IS_LAST).booleanValue();
    }
  }

  /**
   * One timeline entry. Two attributes are optional lists and are unwrapped to null; the rest are
   * required and read directly.
   */
  public static final class Body extends AbstractComposite {
    @Keep
    public static final Attribute<Optional<List<ClipFolders>>> CLIPED_FOLDERS =
        Attribute.ofOptionalList(ClipFolders.class, "cliped_folders", true);
    @Keep
    public static final Attribute<Optional<List<Comments>>> COMMENTS =
        Attribute.ofOptionalList(Comments.class, "comments", true);
    @Keep
    public static final Attribute<ElementType> ELEMENT_TYPE =
        Attribute.of(ElementType.class, "element_type");
    @Keep
    public static final Attribute<Boolean> HAS_LIKED =
        Attribute.of(Boolean.class, "has_liked");
    @Keep
    public static final Attribute<List<Items>> ITEMS =
        Attribute.ofList(Items.class, "items");
    @Keep
    public static final Attribute<PhotoInfo> PHOTO_INFO =
        Attribute.of(PhotoInfo.class, "photo_info");
    @Keep
    public static final Attribute<Scores> SCORES =
        Attribute.of(Scores.class, "scores");
    @Keep
    public static final Attribute<List<Tags>> TAGS =
        Attribute.ofList(Tags.class, "tags");
    @Keep
    public static final Attribute<TakerInfo> TAKER_INFO =
        Attribute.of(TakerInfo.class, "taker_info");

    @Keep
    public static final DecodeInfo<Body, AttributeMap> DECODE_INFO =
        DecodeInfo.fromClass(Body.class, AttributeMap.class);

    /**
     * Null when the optional cliped_folders value is absent, unlike items and tags, which are read
     * without an Optional wrapper.
     */
    public final List<ClipFolders> clipedFolders;
    /**
     * Null when the optional comments value is absent, so callers must check for null before
     * iterating.
     */
    public final List<Comments> comments;
    public final ElementType elementType;
    public final boolean hasLiked;
    public final List<Items> items;
    public final PhotoInfo photoInfo;
    public final Scores scores;
    public final List<Tags> tags;
    public final TakerInfo takerInfo;

    @Keep
    public Body(final AttributeMap map) {
      super(map);
      this.clipedFolders = map.get(CLIPED_FOLDERS).orElse(null);
      this.comments = map.get(COMMENTS).orElse(null);
      this.elementType = map.get(ELEMENT_TYPE);
      // hasLiked is a primitive, so a null Boolean from the map fails here with
      // NullPointerException instead of defaulting to false.
      this.hasLiked = map.get(HAS_LIKED).booleanValue();
      this.items = map.get(ITEMS);
      this.photoInfo = map.get(PHOTO_INFO);
      this.scores = map.get(SCORES);
      this.tags = map.get(TAGS);
      this.takerInfo = map.get(TAKER_INFO);
    }
  }

  /**
   * Folder reference inside a Body, with both attributes required and copied as-is from the map.
   */
  public static final class ClipFolders extends AbstractComposite {
    @Keep
    public static final Attribute<FolderId> FOLDER_ID =
        Attribute.of(FolderId.class, "folder_id");
    @Keep
    public static final Attribute<String> NAME =
        Attribute.of(String.class, "name");

    @Keep
    public static final DecodeInfo<ClipFolders, AttributeMap> DECODE_INFO =
        DecodeInfo.fromClass(ClipFolders.class, AttributeMap.class);

    public final FolderId folderId;
    public final String name;

    @Keep
    public ClipFolders(final AttributeMap map) {
      super(map);
      this.folderId = map.get(FOLDER_ID);
      this.name = map.get(NAME);
    }
  }

  /**
   * One comment on an entry. Only user_id and is_shop_page are required; comment text, image, name
   * and receivers each become null on their own when absent.
   */
  public static final class Comments extends AbstractComposite{
    @Keep
    public static final Attribute<Optional<String>> COMMENT =
        Attribute.ofOptional(String.class, "comment", true);
    @Keep
    public static final Attribute<Optional<UserImage>> IMAGE =
        Attribute.ofOptional(UserImage.class, "image", true);
    @Keep
    public static final Attribute<Optional<String>> NAME =
        Attribute.ofOptional(String.class, "name", true);
    @Keep
    public static final Attribute<Optional<List<Receivers>>> RECEIVERS =
        Attribute.ofOptionalList(Receivers.class, "receivers", true);
    @Keep
    public static final Attribute<UserId> USER_ID =
        Attribute.of(UserId.class, "user_id");
    @Keep
    public static final Attribute<Boolean> IS_SHOP_PAGE =
        Attribute.of(Boolean.class, "is_shop_page");

    @Keep
    public static final DecodeInfo<Comments, AttributeMap> DECODE_INFO =
        DecodeInfo.fromClass(Comments.class, AttributeMap.class);

    public final String comment;
    public final UserImage image;
    public final String name;
    public final List<Receivers> receivers;
    public final UserId userId;
    public final boolean isShopPage;

    @Keep
    public Comments(final AttributeMap map) {
      super(map);
      this.comment = map.get(COMMENT).orElse(null);
      this.image = map.get(IMAGE).orElse(null);
      this.name = map.get(NAME).orElse(null);
      this.receivers = map.get(RECEIVERS).orElse(null);
      this.userId = map.get(USER_ID);
      // Unboxing here means a comment cannot be built without an is_shop_page value, even though
      // most of its other fields may be null.
      this.isShopPage = map.get(IS_SHOP_PAGE).booleanValue();
    }

    /**
     * Nested in Comments because it appears only inside the optional receivers list. Flag and id
     * are required, and the name becomes null when absent.
     */
    public static final class Receivers extends AbstractComposite{
      @Keep
      public static final Attribute<String> EXPLICIT_FLAG =
          Attribute.of(String.class, "explicit_flag");
      @Keep
      public static final Attribute<UserId> RECEIVER_ID =
          Attribute.of(UserId.class, "receiver_id");
      @Keep
      public static final Attribute<Optional<String>> RECEIVER_NAME =
          Attribute.ofOptional(String.class, "receiver_name", true);

      @Keep
      public static final DecodeInfo<Receivers, AttributeMap> DECODE_INFO =
          DecodeInfo.fromClass(Receivers.class, AttributeMap.class);

      public final String explicitFlag;
      public final UserId receiverId;
      public final String receiverName;

      @Keep
      public Receivers(final AttributeMap map) {
        super(map);
        this.explicitFlag = map.get(EXPLICIT_FLAG);
        this.receiverId = map.get(RECEIVER_ID);
        this.receiverName = map.get(RECEIVER_NAME).orElse(null);
      }
    }
  }

  /**
   * Point with a name, carried optionally by Items. Both coordinates are unboxed to double, so a
   * null Double from the map throws NullPointerException during construction.
   */
  public static final class PhotoLocationMarker extends AbstractComposite {
    @Keep
    public static final Attribute<Double> CENTER_X =
        Attribute.of(Double.class, "center_x");
    @Keep
    public static final Attribute<Double> CENTER_Y =
        Attribute.of(Double.class, "center_y");
    @Keep
    public static final Attribute<String> NAME =
        Attribute.of(String.class, "name");

    @Keep
    public static final DecodeInfo<PhotoLocationMarker, AttributeMap> DECODE_INFO =
        DecodeInfo.fromClass(PhotoLocationMarker.class, AttributeMap.class);

    public final double centerX;
    public final double centerY;
    public final String name;

    @Keep
    public PhotoLocationMarker(final AttributeMap map) {
      super(map);
      this.centerX = map.get(CENTER_X).doubleValue();
      this.centerY = map.get(CENTER_Y).doubleValue();
      this.name = map.get(NAME);
    }
  }

  /**
   * Decoded item record: a required ItemId, nine optional image URLs and an optional location
   * marker, each unwrapped separately.
   */
  public static final class Items extends AbstractComposite{
    @Keep
    public static final Attribute<ItemId> ITEM_ID =
        Attribute.of(ItemId.class, "item_id");
    @Keep
    public static final Attribute<Optional<ImgUrl>> IMAGE_SMALL =
        Attribute.ofOptional(ImgUrl.class, "image_small", true);
    @Keep
    public static final Attribute<Optional<ImgUrl>> IMAGE_MEDIUM =
        Attribute.ofOptional(ImgUrl.class, "image_medium", true);
    @Keep
    public static final Attribute<Optional<ImgUrl>> IMAGE_LARGE =
        Attribute.ofOptional(ImgUrl.class, "image_large", true);
    @Keep
    public static final Attribute<Optional<ImgUrl>> IMAGE_SMALL_2 =
        Attribute.ofOptional(ImgUrl.class, "image_small_2", true);
    @Keep
    public static final Attribute<Optional<ImgUrl>> IMAGE_MEDIUM_2 =
        Attribute.ofOptional(ImgUrl.class, "image_medium_2", true);
    @Keep
    public static final Attribute<Optional<ImgUrl>> IMAGE_LARGE_2 =
        Attribute.ofOptional(ImgUrl.class, "image_large_2", true);
    @Keep
    public static final Attribute<Optional<ImgUrl>> IMAGE_SMALL_3 =
        Attribute.ofOptional(ImgUrl.class, "image_small_3", true);
    @Keep
    public static final Attribute<Optional<ImgUrl>> IMAGE_MEDIUM_3 =
        Attribute.ofOptional(ImgUrl.class, "image_medium_3", true);
    @Keep
    public static final Attribute<Optional<ImgUrl>> IMAGE_LARGE_3 =
        Attribute.ofOptional(ImgUrl.class, "image_large_3", true);
    @Keep
    public static final Attribute<Optional<PhotoLocationMarker>>
        PHOTO_LOCATION_MARKER = Attribute.ofOptional(
        PhotoLocationMarker.class, "photo_location_marker", false);

    @Keep
    public static final DecodeInfo<Items, AttributeMap> DECODE_INFO =
        DecodeInfo.fromClass(Items.class, AttributeMap.class);

    public final ItemId itemId;
    public final ImgUrl imageSmall;
    public final ImgUrl imageMedium;
    public final ImgUrl imageLarge;
    public final ImgUrl imageSmall2;
    public final ImgUrl imageMedium2;
    public final ImgUrl imageLarge2;
    public final ImgUrl imageSmall3;
    public final ImgUrl imageMedium3;
    public final ImgUrl imageLarge3;
    public final PhotoLocationMarker photoLocationMarker;

    @Keep
    public Items(final AttributeMap map) {
      super(map);
      this.itemId = map.get(ITEM_ID);
      // Each of the nine image fields is unwrapped on its own, so any subset may be null; for
      // example, only IMAGE_MEDIUM_2 present leaves the other eight fields null.
      this.imageSmall = map.get(IMAGE_SMALL).orElse(null);
      this.imageMedium = map.get(IMAGE_MEDIUM).orElse(null);
      this.imageLarge = map.get(IMAGE_LARGE).orElse(null);
      this.imageSmall2 = map.get(IMAGE_SMALL_2).orElse(null);
      this.imageMedium2 = map.get(IMAGE_MEDIUM_2).orElse(null);
      this.imageLarge2 = map.get(IMAGE_LARGE_2).orElse(null);
      this.imageSmall3 = map.get(IMAGE_SMALL_3).orElse(null);
      this.imageMedium3 = map.get(IMAGE_MEDIUM_3).orElse(null);
      this.imageLarge3 = map.get(IMAGE_LARGE_3).orElse(null);
      // Decodes the nested PhotoLocationMarker only when the optional attribute carries a value;
      // otherwise the field is null and no marker constructor runs.
      this.photoLocationMarker = map.get(PHOTO_LOCATION_MARKER).orElse(null);
    }
  }

  /**
   * Photo metadata with a required id and creation date and eight optional strings. It both stores
   * them in fields and can repackage them through imageInfo.
   */
  public static final class PhotoInfo extends AbstractComposite {
    @Keep
    public static final Attribute<PhotoId> PHOTO_ID =
        Attribute.of(PhotoId.class, "photo_id");
    @Keep
    public static final Attribute<DateStr> CREATED =
        Attribute.of(DateStr.class, "created");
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
    public static final DecodeInfo<PhotoInfo, AttributeMap> DECODE_INFO =
        DecodeInfo.fromClass(PhotoInfo.class, AttributeMap.class);

    public final PhotoId photoId;
    public final DateStr created;
    public final String filename;
    public final String imgUrl1;
    public final String imgUrl2;
    public final String imgUrl3;
    public final String imgUrl4;
    public final String imgUrl5;
    public final String imgUrl6;
    public final String imgUrl7;

    @Keep
    public PhotoInfo(final AttributeMap map) {
      super(map);
      this.photoId = map.get(PHOTO_ID);
      this.created = map.get(CREATED);
      // filename and the seven URL fields are all null when their optional attribute is absent;
      // imageInfo reads the same attributes again from the map.
      this.filename = map.get(FILENAME).orElse(null);
      this.imgUrl1 = map.get(IMG_URL1).orElse(null);
      this.imgUrl2 = map.get(IMG_URL2).orElse(null);
      this.imgUrl3 = map.get(IMG_URL3).orElse(null);
      this.imgUrl4 = map.get(IMG_URL4).orElse(null);
      this.imgUrl5 = map.get(IMG_URL5).orElse(null);
      this.imgUrl6 = map.get(IMG_URL6).orElse(null);
      this.imgUrl7 = map.get(IMG_URL7).orElse(null);
    }

    /**
     * Builds a new ConventionalImageInfo on every call from the inherited map rather than from the
     * fields, always passing a list of exactly seven entries.
     */
    public ConventionalImageInfo imageInfo() {
      String filename = map.get(FILENAME).orElse(null);
      // Capacity 7 matches the seven add calls that follow, so the list does not grow while it is
      // filled.
      List<String> urls = new ArrayList<>(7);
      // Adds every URL slot even when it is absent, leaving null in its place, so position i
      // always matches img_url(i+1). For example, if only img_url3 is present, the list is [null,
      // null, url, null, null, null, null].
      urls.add(map.get(IMG_URL1).orElse(null));
      urls.add(map.get(IMG_URL2).orElse(null));
      urls.add(map.get(IMG_URL3).orElse(null));
      urls.add(map.get(IMG_URL4).orElse(null));
      urls.add(map.get(IMG_URL5).orElse(null));
      urls.add(map.get(IMG_URL6).orElse(null));
      urls.add(map.get(IMG_URL7).orElse(null));
      return new ConventionalImageInfo(filename, urls);
    }
  }

  /**
   * Engagement counters for an entry, both required and unboxed to int.
   */
  public static final class Scores extends AbstractComposite{
    @Keep
    public static final Attribute<Integer> COMMENTS =
        Attribute.of(Integer.class, "comments");
    @Keep
    public static final Attribute<Integer> LIKES =
        Attribute.of(Integer.class, "likes");

    @Keep
    public static final DecodeInfo<Scores, AttributeMap> DECODE_INFO =
        DecodeInfo.fromClass(Scores.class, AttributeMap.class);

    public final int comments;
    public final int likes;

    @Keep
    public Scores(AttributeMap map) {
      super(map);
      // intValue unboxing makes a null count throw NullPointerException rather than read as zero.
      this.comments = map.get(COMMENTS).intValue();
      this.likes = map.get(LIKES).intValue();
    }
  }

  /**
   * Tag attached to an entry, with name and TagId both required and copied as-is from the map.
   */
  public static final class Tags extends AbstractComposite{
    @Keep
    public static final Attribute<String> NAME =
        Attribute.of(String.class, "name");
    @Keep
    public static final Attribute<TagId> TAG_ID =
        Attribute.of(TagId.class, "tag_id");

    @Keep
    public static final DecodeInfo<Tags, AttributeMap> DECODE_INFO =
        DecodeInfo.fromClass(Tags.class, AttributeMap.class);

    public final String name;
    public final TagId tagId;

    @Keep
    public Tags(final AttributeMap map) {
      super(map);
      this.name = map.get(NAME);
      this.tagId = map.get(TAG_ID);
    }
  }

  /**
   * Poster of the entry. It mirrors the user fields of Comments, but here name is required and
   * only the image is optional.
   */
  public static final class TakerInfo extends AbstractComposite{
    @Keep
    public static final Attribute<Optional<UserImage>> IMAGE =
        Attribute.ofOptional(UserImage.class, "image", true);
    @Keep
    public static final Attribute<String> NAME =
        Attribute.of(String.class, "name");
    @Keep
    public static final Attribute<UserId> USER_ID =
        Attribute.of(UserId.class, "user_id");
    @Keep
    public static final Attribute<Boolean> IS_SHOP_PAGE =
        Attribute.of(Boolean.class, "is_shop_page");
    @Keep
    public static final DecodeInfo<TakerInfo, AttributeMap> DECODE_INFO =
        DecodeInfo.fromClass(TakerInfo.class, AttributeMap.class);

    public final UserImage image;
    public final String name;
    public final UserId userId;
    public final boolean isShopPage;

    @Keep
    public TakerInfo(final AttributeMap map) {
      super(map);
      // Only the image may be null; the other three attributes are read directly, and is_shop_page
      // is additionally unboxed.
      this.image = map.get(IMAGE).orElse(null);
      this.name = map.get(NAME);
      this.userId = map.get(USER_ID);
      // As in Comments, a null Boolean for is_shop_page throws NullPointerException here, so every
      // TakerInfo carries a definite true or false.
      this.isShopPage = map.get(IS_SHOP_PAGE).booleanValue();
    }
  }
}
