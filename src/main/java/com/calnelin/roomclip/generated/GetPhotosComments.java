/*
 * Models a paged comments request for one photo and the list of comment records it returns. Param
 * takes a required photo id plus an optional limit, enduser id and page anchor, and seeds those
 * three optional attributes with null in its constructor. Response maps an optional list of Body
 * records and an optional is_last Boolean to nullable fields. Each Body unpacks a comment's text,
 * author, timestamps, optional item and question references and an optional list of receivers.
 * Every constructor reads from an AttributeMap, so the key strings in the Attribute constants must
 * match the incoming data.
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

public final class GetPhotosComments {

   public static final class Param<R> extends AbstractBuilder<R> {

      @Keep
      public static final Attribute<PhotoId> PHOTO_ID = Attribute.of(PhotoId.class, "photo_id");
      @Keep
      public static final Attribute<Optional<Integer>> LIMIT = Attribute.ofOptional(Integer.class, "limit", false);
      @Keep
      public static final Attribute<Optional<UserId>> ENDUSER_ID = Attribute.ofOptional(UserId.class, "enduser_id", false);
      @Keep
      public static final Attribute<Optional<String>> PAGE_ANCHOR = Attribute.ofOptional(String.class, "page_anchor", false);

      /**
       * Seeds LIMIT, ENDUSER_ID and PAGE_ANCHOR with null. PHOTO_ID is left for photoId() to put.
       */
      public Param(Function<AttributeMap, R> func) {
         super(func);
         putOptional(LIMIT, null);
         putOptional(ENDUSER_ID, null);
         putOptional(PAGE_ANCHOR, null);
      }

      /**
       * Uses put, not putOptional, because PHOTO_ID is the only attribute in this request declared
       * as non-optional.
       */
      public Param<R> photoId(PhotoId value) {
         put(PHOTO_ID, value);
         return this;
      }

      /**
       * Takes a boxed Integer, so null can be passed through to putOptional just like the
       * constructor's seed.
       */
      public Param<R> limit(Integer value) {
         putOptional(LIMIT, value);
         return this;
      }

      public Param<R> enduserId(UserId value) {
         putOptional(ENDUSER_ID, value);
         return this;
      }

      /**
       * Uses the same putOptional path as the other optional setters, so calling it again with
       * another anchor goes through that call a second time.
       */
      public Param<R> pageAnchor(String value) {
         putOptional(PAGE_ANCHOR, value);
         return this;
      }
   }

   public static final class Response extends AbstractComposite {

      @Keep
      public static final Attribute<Optional<List<Body>>> BODY = Attribute.ofOptionalList(Body.class, "body", true);
      @Keep
      public static final Attribute<Optional<Boolean>> IS_LAST = Attribute.ofOptional(Boolean.class, "is_last", false);
      @Keep
      public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);

      public final List<Body> body;
      /**
       * Kept as a boxed Boolean so that an absent is_last can stay null. Body.isShopPage, by
       * contrast, is a primitive.
       */
      public final Boolean isLast;

      @Keep
      public Response(AttributeMap attributes) {
         super(attributes);
         // An absent body becomes null rather than an empty list, so callers must null-check
         // before iterating.
         this.body = attributes.get(BODY).orElse(null);
         this.isLast = attributes.get(IS_LAST).orElse(null);
      }
   }

   public static final class Body extends AbstractComposite {

      @Keep
      public static final Attribute<String> COMMENT = Attribute.of(String.class, "comment");
      @Keep
      public static final Attribute<UserId> USER_ID = Attribute.of(UserId.class, "user_id");
      @Keep
      public static final Attribute<PhotoId> PHOTO_ID = Attribute.of(PhotoId.class, "photo_id");
      /**
       * Declared as a String, not a Boolean, so it is read as text with no conversion.
       */
      @Keep
      public static final Attribute<String> IS_MORE = Attribute.of(String.class, "is_more");
      @Keep
      public static final Attribute<DateStr> CREATED = Attribute.of(DateStr.class, "created");
      @Keep
      public static final Attribute<DateStr> MODIFIED = Attribute.of(DateStr.class, "modified");
      @Keep
      public static final Attribute<CommentId> COMMENT_ID = Attribute.of(CommentId.class, "comment_id");
      @Keep
      public static final Attribute<Optional<String>> NAME = Attribute.ofOptional(String.class, "name", true);
      @Keep
      public static final Attribute<Optional<UserImage>> IMAGE = Attribute.ofOptional(UserImage.class, "image", true);
      @Keep
      public static final Attribute<Optional<ItemId>> ITEM_ID = Attribute.ofOptional(ItemId.class, "item_id", true);
      @Keep
      public static final Attribute<Optional<String>> ITEM_IMAGE = Attribute.ofOptional(String.class, "item_image", true);
      @Keep
      public static final Attribute<Optional<String>> ITEM_DESCRIPTION = Attribute.ofOptional(String.class, "item_description", true);
      @Keep
      public static final Attribute<Optional<List<receivers>>> RECEIVERS = Attribute.ofOptionalList(receivers.class, "receivers", true);
      @Keep
      public static final Attribute<Optional<QuestionId>> QUESTION_ID = Attribute.ofOptional(QuestionId.class, "question_id", false);
      /**
       * A required Boolean that the constructor unboxes into the primitive field isShopPage.
       */
      @Keep
      public static final Attribute<Boolean> IS_SHOP_PAGE = Attribute.of(Boolean.class, "is_shop_page");
      @Keep
      public static final DecodeInfo<Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Body.class, AttributeMap.class);

      public final String comment;
      public final UserId userId;
      public final PhotoId photoId;
      public final String isMore;
      public final DateStr created;
      public final DateStr modified;
      public final CommentId commentId;
      public final String name;
      public final UserImage image;
      public final ItemId itemId;
      public final String itemImage;
      public final String itemDescription;
      /**
       * The field and the nested type share the name receivers. Java keeps type names and variable
       * names apart, so List<receivers> still refers to the class.
       */
      public final List<receivers> receivers;
      public final QuestionId questionId;
      public final boolean isShopPage;

      /**
       * Required attributes are read with plain get and stored as they are. Every Optional
       * attribute is collapsed to null with orElse(null), so each nullable field is null when its
       * key is absent.
       */
      @Keep
      public Body(AttributeMap attributes) {
         super(attributes);
         this.comment = attributes.get(COMMENT);
         this.userId = attributes.get(USER_ID);
         this.photoId = attributes.get(PHOTO_ID);
         this.isMore = attributes.get(IS_MORE);
         this.created = attributes.get(CREATED);
         this.modified = attributes.get(MODIFIED);
         this.commentId = attributes.get(COMMENT_ID);
         this.name = attributes.get(NAME).orElse(null);
         this.image = attributes.get(IMAGE).orElse(null);
         this.itemId = attributes.get(ITEM_ID).orElse(null);
         this.itemImage = attributes.get(ITEM_IMAGE).orElse(null);
         this.itemDescription = attributes.get(ITEM_DESCRIPTION).orElse(null);
         this.receivers = attributes.get(RECEIVERS).orElse(null);
         this.questionId = attributes.get(QUESTION_ID).orElse(null);
         // booleanValue() unboxes the value, so a null IS_SHOP_PAGE makes the whole Body
         // constructor throw NullPointerException.
         this.isShopPage = attributes.get(IS_SHOP_PAGE).booleanValue();
      }
   }

   /**
    * One entry in a comment's receivers list. receiverId and explicitFlag are read with plain get,
    * and receiverName becomes null when it is absent.
    */
   public static final class receivers extends AbstractComposite {

      @Keep
      public static final Attribute<UserId> RECEIVER_ID = Attribute.of(UserId.class, "receiver_id");
      @Keep
      public static final Attribute<Optional<String>> RECEIVER_NAME = Attribute.ofOptional(String.class, "receiver_name", true);
      @Keep
      public static final Attribute<String> EXPLICIT_FLAG = Attribute.of(String.class, "explicit_flag");
      @Keep
      public static final DecodeInfo<receivers, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(receivers.class, AttributeMap.class);

      public final UserId receiverId;
      public final String receiverName;
      /**
       * Held as a String rather than a boolean, so no unboxing happens here.
       */
      public final String explicitFlag;

      @Keep
      public receivers(AttributeMap attributes) {
         super(attributes);
         this.receiverId = attributes.get(RECEIVER_ID);
         this.receiverName = attributes.get(RECEIVER_NAME).orElse(null);
         this.explicitFlag = attributes.get(EXPLICIT_FLAG);
      }
   }
}
