/*
 * Describes a GET request to the per-user timeline path and turns the reply into a tree of
 * immutable objects. The request factory builds a Param whose operation is the service callback.
 * The caller then sets userId, scope and an optional pageAnchor on that Param. The reply is
 * decoded through Response.DECODE_INFO into a Response whose body list holds Body entries. Each
 * Body nests TakerInfo, PhotoInfo, Scores, Tags, Items, Comments and ClipFolders. Every nested
 * type copies its values out of an AttributeMap in its constructor, using its own static Attribute
 * keys, so the objects carry no state beyond those final fields and the map passed to the
 * superclass.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.common.api.ApiService;
import com.calnelin.roomclip.common.apiref.ConventionalImageInfo;
import com.calnelin.roomclip.common.apiref.DateStr;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.ApiDesc;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts only as a container for the request descriptor and the nested payload and parameter types;
 * it declares no instance state of its own.
 */
public abstract class GetTimeline {
   /**
    * Each time the factory runs, it casts the supplied service to ApiService, so any other object
    * fails there with a ClassCastException. The resulting Param produces an ApiDesc.Future of
    * Response, because the callback is bound to Response.DECODE_INFO for decoding the reply.
    */
   public static final ApiDesc<Param<ApiDesc.Future<Response>>, Response> request = new ApiDesc<>(service -> {
      // The path template holds a {user_id} segment whose name matches the "user_id" key of
      // Param.USER_ID, which is where a caller puts the user.
      Param<ApiDesc.Future<Response>> param = new Param<>(
            ApiDesc.callback((ApiService) service, true, "GET", "/timeline/{user_id}", Response.DECODE_INFO));
      return param;
   });

   /**
    * Top-level decoded reply: the list of timeline entries plus the is_last flag, both read from
    * required attributes.
    */
   public final static class Response extends AbstractComposite {
      @Keep
      public static final Attribute<List<Body>> BODY = AttributeCompat.ofList(Body.class, "body");
      @Keep
      public static final Attribute<Boolean> IS_LAST = AttributeCompat.of(Boolean.class, "is_last");
      @Keep
      public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);

      public final List<Body> body;
      public final boolean isLast;

      @Keep
      public Response(AttributeMap map) {
         // The map is handed to AbstractComposite first, as Java requires before any field
         // assignment, and the subclasses below then read their own fields from it.
         super(map);

         body = map.get(BODY);
         // IS_LAST yields a Boolean that is unboxed into a primitive field, so a null from map.get
         // would raise NullPointerException here; the same holds for every boolean, int and double
         // field in this file.
         isLast = map.get(IS_LAST);
      }
   }

   /**
    * One timeline entry: who took it, the photo, its counters, tags, tagged items, comments and
    * the folders it was clipped to.
    */
   public final static class Body extends AbstractComposite {
      @Keep
      public static final Attribute<Optional<List<ClipFolders>>> CLIPED_FOLDERS = AttributeCompat.ofOptionalList(ClipFolders.class, "cliped_folders", true);
      @Keep
      public static final Attribute<Optional<List<Comments>>> COMMENTS = AttributeCompat.ofOptionalList(Comments.class, "comments", true);
      @Keep
      public static final Attribute<ElementType> ELEMENT_TYPE = AttributeCompat.of(ElementType.class, "element_type");
      @Keep
      public static final Attribute<Boolean> HAS_LIKED = AttributeCompat.of(Boolean.class, "has_liked");
      @Keep
      public static final Attribute<List<Items>> ITEMS = AttributeCompat.ofList(Items.class, "items");
      @Keep
      public static final Attribute<PhotoInfo> PHOTO_INFO = AttributeCompat.of(PhotoInfo.class, "photo_info");
      @Keep
      public static final Attribute<Scores> SCORES = AttributeCompat.of(Scores.class, "scores");
      @Keep
      public static final Attribute<List<Tags>> TAGS = AttributeCompat.ofList(Tags.class, "tags");
      @Keep
      public static final Attribute<TakerInfo> TAKER_INFO = AttributeCompat.of(TakerInfo.class, "taker_info");
      @Keep
      public static final DecodeInfo<Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Body.class, AttributeMap.class);

      public final List<ClipFolders> clipedFolders;
      public final List<Comments> comments;
      public final ElementType elementType;
      public final boolean hasLiked;
      public final List<Items> items;
      public final PhotoInfo photoInfo;
      public final Scores scores;
      public final List<Tags> tags;
      public final TakerInfo takerInfo;

      @Keep
      public Body(AttributeMap map) {
         super(map);

         // cliped_folders and comments are the only optional lists here, and orElse(null) leaves
         // these two fields null when the key is absent. By contrast, items and tags come from
         // required attributes and are assigned as returned; the wire key spelling
         // "cliped_folders" must stay as is.
         clipedFolders = map.get(CLIPED_FOLDERS).orElse(null);
         comments = map.get(COMMENTS).orElse(null);
         elementType = map.get(ELEMENT_TYPE);
         hasLiked = map.get(HAS_LIKED);
         items = map.get(ITEMS);
         photoInfo = map.get(PHOTO_INFO);
         scores = map.get(SCORES);
         tags = map.get(TAGS);
         takerInfo = map.get(TAKER_INFO);
      }
   }

   /**
    * Poster of an entry: an optional profile image and required name, user id and is_shop_page
    * flag.
    */
   public static final class TakerInfo extends AbstractComposite {
      @Keep
      public static final Attribute<Optional<UserImage>> IMAGE = AttributeCompat.ofOptional(UserImage.class, "image", true);
      @Keep
      public static final Attribute<String> NAME = AttributeCompat.of(String.class, "name");
      @Keep
      public static final Attribute<UserId> USER_ID = AttributeCompat.of(UserId.class, "user_id");
      @Keep
      public static final Attribute<Boolean> IS_SHOP_PAGE = AttributeCompat.of(Boolean.class, "is_shop_page");
      @Keep
      public static final DecodeInfo<TakerInfo, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(TakerInfo.class, AttributeMap.class);

      public final UserImage image;
      public final String name;
      public final UserId userId;
      public final boolean isShopPage;

      @Keep
      public TakerInfo(AttributeMap map) {
         super(map);

         // Only image is optional here, so it is the one field of this class that can be null
         // after decoding.
         image = map.get(IMAGE).orElse(null);
         name = map.get(NAME);
         userId = map.get(USER_ID);
         isShopPage = map.get(IS_SHOP_PAGE);
      }
   }

   /**
    * A tag attached to an entry, with both name and id read from required attributes.
    */
   public final static class Tags extends AbstractComposite {
      @Keep
      public static final Attribute<String> NAME = AttributeCompat.of(String.class, "name");
      @Keep
      public static final Attribute<TagId> TAG_ID = AttributeCompat.of(TagId.class, "tag_id");
      @Keep
      public static final DecodeInfo<Tags, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Tags.class, AttributeMap.class);

      public final String name;
      public final TagId tagId;

      @Keep
      public Tags(AttributeMap map) {
         super(map);

         name = map.get(NAME);
         tagId = map.get(TAG_ID);
      }
   }

   /**
    * Counters for an entry; both are read as Integer and unboxed into int fields.
    */
   public final static class Scores extends AbstractComposite {
      @Keep
      public static final Attribute<Integer> COMMENTS = AttributeCompat.of(Integer.class, "comments");
      @Keep
      public static final Attribute<Integer> LIKES = AttributeCompat.of(Integer.class, "likes");
      @Keep
      public static final DecodeInfo<Scores, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Scores.class, AttributeMap.class);

      public final int comments;
      public final int likes;

      @Keep
      public Scores(AttributeMap map) {
         super(map);

         comments = map.get(COMMENTS);
         likes = map.get(LIKES);
      }
   }

   /**
    * The photo of an entry: a required id and creation date, plus an optional filename and seven
    * optional image URLs.
    */
   public final static class PhotoInfo extends AbstractComposite {
      @Keep
      public static final Attribute<PhotoId> PHOTO_ID = AttributeCompat.of(PhotoId.class, "photo_id");
      @Keep
      public static final Attribute<DateStr> CREATED = AttributeCompat.of(DateStr.class, "created");

      /**
       * The filename and all seven URL keys are optional, so each matching field below holds null
       * when its key is missing.
       */
      @Keep
      public static final Attribute<Optional<String>> FILENAME = AttributeCompat.ofOptional(String.class, "filename", true);
      @Keep
      public static final Attribute<Optional<String>> IMG_URL1 = AttributeCompat.ofOptional(String.class, "img_url1", true);
      @Keep
      public static final Attribute<Optional<String>> IMG_URL2 = AttributeCompat.ofOptional(String.class, "img_url2", true);
      @Keep
      public static final Attribute<Optional<String>> IMG_URL3 = AttributeCompat.ofOptional(String.class, "img_url3", true);
      @Keep
      public static final Attribute<Optional<String>> IMG_URL4 = AttributeCompat.ofOptional(String.class, "img_url4", true);
      @Keep
      public static final Attribute<Optional<String>> IMG_URL5 = AttributeCompat.ofOptional(String.class, "img_url5", true);
      @Keep
      public static final Attribute<Optional<String>> IMG_URL6 = AttributeCompat.ofOptional(String.class, "img_url6", true);
      @Keep
      public static final Attribute<Optional<String>> IMG_URL7 = AttributeCompat.ofOptional(String.class, "img_url7", true);
      @Keep
      public static final DecodeInfo<PhotoInfo, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoInfo.class, AttributeMap.class);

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
      public PhotoInfo(AttributeMap map) {
         // Besides filling the fields, the map kept by the superclass is what imageInfo reads
         // later through the inherited map field.
         super(map);

         photoId = map.get(PHOTO_ID);
         created = map.get(CREATED);
         filename = map.get(FILENAME).orElse(null);
         imgUrl1 = map.get(IMG_URL1).orElse(null);
         imgUrl2 = map.get(IMG_URL2).orElse(null);
         imgUrl3 = map.get(IMG_URL3).orElse(null);
         imgUrl4 = map.get(IMG_URL4).orElse(null);
         imgUrl5 = map.get(IMG_URL5).orElse(null);
         imgUrl6 = map.get(IMG_URL6).orElse(null);
         imgUrl7 = map.get(IMG_URL7).orElse(null);
      }

      /**
       * Builds a new ConventionalImageInfo on every call from the map rather than from the fields.
       * It always passes a list of exactly seven entries in key order, keeping nulls for absent
       * URLs, so index i stands for img_url(i+1). For example, if only img_url3 is present, the
       * list is [null, null, url3, null, null, null, null].
       */
      public ConventionalImageInfo imageInfo() {
         String filename = map.get(FILENAME).orElse(null);
         // Capacity 7 matches the seven adds below; ArrayList accepts the null entries.
         List<String> list = new ArrayList<>(7);
         list.add(map.get(IMG_URL1).orElse(null));
         list.add(map.get(IMG_URL2).orElse(null));
         list.add(map.get(IMG_URL3).orElse(null));
         list.add(map.get(IMG_URL4).orElse(null));
         list.add(map.get(IMG_URL5).orElse(null));
         list.add(map.get(IMG_URL6).orElse(null));
         list.add(map.get(IMG_URL7).orElse(null));

         return new ConventionalImageInfo(filename, list);
      }
   }

   /**
    * An item tagged in the photo: a required id, nine optional image URLs in small, medium and
    * large sizes across three sets, and an optional location marker.
    */
   public final static class Items extends AbstractComposite {
      @Keep
      public static final Attribute<ItemId> ITEM_ID = AttributeCompat.of(ItemId.class, "item_id");

      @Keep
      public static final Attribute<Optional<ImgUrl>> IMAGE_SMALL = AttributeCompat.ofOptional(ImgUrl.class, "image_small", true);
      @Keep
      public static final Attribute<Optional<ImgUrl>> IMAGE_MEDIUM = AttributeCompat.ofOptional(ImgUrl.class, "image_medium", true);
      @Keep
      public static final Attribute<Optional<ImgUrl>> IMAGE_LARGE = AttributeCompat.ofOptional(ImgUrl.class, "image_large", true);
      @Keep
      public static final Attribute<Optional<ImgUrl>> IMAGE_SMALL_2 = AttributeCompat.ofOptional(ImgUrl.class, "image_small_2", true);
      @Keep
      public static final Attribute<Optional<ImgUrl>> IMAGE_MEDIUM_2 = AttributeCompat.ofOptional(ImgUrl.class, "image_medium_2", true);
      @Keep
      public static final Attribute<Optional<ImgUrl>> IMAGE_LARGE_2 = AttributeCompat.ofOptional(ImgUrl.class, "image_large_2", true);
      @Keep
      public static final Attribute<Optional<ImgUrl>> IMAGE_SMALL_3 = AttributeCompat.ofOptional(ImgUrl.class, "image_small_3", true);
      @Keep
      public static final Attribute<Optional<ImgUrl>> IMAGE_MEDIUM_3 = AttributeCompat.ofOptional(ImgUrl.class, "image_medium_3", true);
      @Keep
      public static final Attribute<Optional<ImgUrl>> IMAGE_LARGE_3 = AttributeCompat.ofOptional(ImgUrl.class, "image_large_3", true);
      /**
       * Unlike the image keys above, which pass true, this optional key passes false as its third
       * argument; either way photoLocationMarker is null when orElse falls back.
       */
      @Keep
      public static final Attribute<Optional<PhotoLocationMarker>> PHOTO_LOCATION_MARKER = AttributeCompat.ofOptional(PhotoLocationMarker.class, "photo_location_marker", false);

      @Keep
      public static final DecodeInfo<Items, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Items.class, AttributeMap.class);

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
      public Items(AttributeMap map) {
         super(map);

         itemId = map.get(ITEM_ID);
         imageSmall = map.get(IMAGE_SMALL).orElse(null);
         imageMedium = map.get(IMAGE_MEDIUM).orElse(null);
         imageLarge = map.get(IMAGE_LARGE).orElse(null);
         imageSmall2 = map.get(IMAGE_SMALL_2).orElse(null);
         imageMedium2 = map.get(IMAGE_MEDIUM_2).orElse(null);
         imageLarge2 = map.get(IMAGE_LARGE_2).orElse(null);
         imageSmall3 = map.get(IMAGE_SMALL_3).orElse(null);
         imageMedium3 = map.get(IMAGE_MEDIUM_3).orElse(null);
         imageLarge3 = map.get(IMAGE_LARGE_3).orElse(null);
         photoLocationMarker = map.get(PHOTO_LOCATION_MARKER).orElse(null);
      }
   }

   /**
    * Position and label of an item marker, with the centre coordinates unboxed from Double into
    * primitive doubles.
    */
   public final static class PhotoLocationMarker extends AbstractComposite {
      @Keep
      public static final Attribute<Double> CENTER_X = AttributeCompat.of(Double.class, "center_x");
      @Keep
      public static final Attribute<Double> CENTER_Y = AttributeCompat.of(Double.class, "center_y");
      @Keep
      public static final Attribute<String> NAME = AttributeCompat.of(String.class, "name");

      @Keep
      public static final DecodeInfo<PhotoLocationMarker, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoLocationMarker.class, AttributeMap.class);

      public final double centerX;
      public final double centerY;
      public final String name;

      @Keep
      public PhotoLocationMarker(AttributeMap map) {
         super(map);

         centerX = map.get(CENTER_X);
         centerY = map.get(CENTER_Y);
         name = map.get(NAME);
      }
   }

   /**
    * A comment on an entry. Text, image, name and receivers are optional and may be null, while
    * user_id and is_shop_page are required.
    */
   public final static class Comments extends AbstractComposite {
      @Keep
      public static final Attribute<Optional<String>> COMMENT = AttributeCompat.ofOptional(String.class, "comment", true);
      @Keep
      public static final Attribute<Optional<UserImage>> IMAGE = AttributeCompat.ofOptional(UserImage.class, "image", true);
      @Keep
      public static final Attribute<Optional<String>> NAME = AttributeCompat.ofOptional(String.class, "name", true);
      /**
       * Receivers is decoded with the nested Comments.Receivers type below, not with a top-level
       * class.
       */
      @Keep
      public static final Attribute<Optional<List<Receivers>>> RECEIVERS = AttributeCompat.ofOptionalList(Receivers.class, "receivers", true);
      @Keep
      public static final Attribute<UserId> USER_ID = AttributeCompat.of(UserId.class, "user_id");
      @Keep
      public static final Attribute<Boolean> IS_SHOP_PAGE = AttributeCompat.of(Boolean.class, "is_shop_page");

      @Keep
      public static final DecodeInfo<Comments, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Comments.class, AttributeMap.class);

      public final String comment;
      public final UserImage image;
      public final String name;
      public final List<Receivers> receivers;
      public final UserId userId;
      public final boolean isShopPage;

      @Keep
      public Comments(AttributeMap map) {
         super(map);

         comment = map.get(COMMENT).orElse(null);
         image = map.get(IMAGE).orElse(null);
         name = map.get(NAME).orElse(null);
         receivers = map.get(RECEIVERS).orElse(null);
         userId = map.get(USER_ID);
         isShopPage = map.get(IS_SHOP_PAGE);
      }

      /**
       * A user addressed by a comment: a required explicit_flag string and receiver id, and an
       * optional receiver name.
       */
      public final static class Receivers extends AbstractComposite {
         @Keep
         public static final Attribute<String> EXPLICIT_FLAG = AttributeCompat.of(String.class, "explicit_flag");
         @Keep
         public static final Attribute<UserId> RECEIVER_ID = AttributeCompat.of(UserId.class, "receiver_id");
         @Keep
         public static final Attribute<Optional<String>> RECEIVER_NAME = AttributeCompat.ofOptional(String.class, "receiver_name", true);
         @Keep
         public static final DecodeInfo<Receivers, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Receivers.class, AttributeMap.class);

         public final String explicitFlag;
         public final UserId receiverId;
         public final String receiverName;

         @Keep
         public Receivers(AttributeMap map) {
            super(map);

            explicitFlag = map.get(EXPLICIT_FLAG);
            receiverId = map.get(RECEIVER_ID);
            // Only receiverName can be null after decoding; explicitFlag is kept as the raw
            // string, with no parsing.
            receiverName = map.get(RECEIVER_NAME).orElse(null);
         }
      }
   }

   /**
    * A clip folder holding the entry, with its id and name both read from required attributes.
    */
   public final static class ClipFolders extends AbstractComposite {
      @Keep
      public static final Attribute<FolderId> FOLDER_ID = AttributeCompat.of(FolderId.class, "folder_id");
      @Keep
      public static final Attribute<String> NAME = AttributeCompat.of(String.class, "name");
      @Keep
      public static final DecodeInfo<ClipFolders, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(ClipFolders.class, AttributeMap.class);

      public final FolderId folderId;
      public final String name;

      @Keep
      public ClipFolders(AttributeMap map) {
         super(map);

         folderId = map.get(FOLDER_ID);
         name = map.get(NAME);
      }
   }

   /**
    * Request builder: it collects user_id, scope and page_anchor into the inherited attribute
    * store, and R is whatever the operation passed to the constructor produces from that store.
    */
   public final static class Param<R> extends AbstractBuilder<R> {
      @Keep
      public final static Attribute<UserId> USER_ID = AttributeCompat.of(UserId.class, "user_id");
      @Keep
      public final static Attribute<TimelineScope> SCOPE = AttributeCompat.of(TimelineScope.class, "scope");
      @Keep
      public final static Attribute<Optional<Integer>> PAGE_ANCHOR = AttributeCompat.ofOptional(Integer.class, "page_anchor",
                                                                                                false);

      /**
       * The constructor seeds PAGE_ANCHOR through putOptional with null, the same call pageAnchor
       * uses. A Param whose pageAnchor is never set therefore holds the same anchor state as one
       * given pageAnchor(null).
       */
      public Param(Function<AttributeMap, R> opr) {
         super(opr);

         putOptional(PAGE_ANCHOR, null);
      }

      /**
       * userId and scope go through put, not putOptional, since their attributes are required.
       * Each setter returns this, so calls can be chained before the request is issued.
       */
      public Param<R> userId(UserId userId) {
         put(USER_ID, userId);
         return this;
      }

      public Param<R> scope(TimelineScope scope) {
         put(SCOPE, scope);
         return this;
      }

      /**
       * Passing null here resets the anchor to the same state the constructor starts from.
       */
      public Param<R> pageAnchor(Integer pageAnchor) {
         putOptional(PAGE_ANCHOR, pageAnchor);
         return this;
      }
   }

}
