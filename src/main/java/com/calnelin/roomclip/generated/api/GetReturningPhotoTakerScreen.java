/*
 * Models one paged API call behind the returning-photo-taker screen: Param assembles the request
 * entries, and Response, Body, ReturningPhotoTaker and Photo turn a reply AttributeMap into nested
 * final fields. A caller creates Param with a function from the finished AttributeMap to a result
 * R and may set the cursor. The reply's Response holds a Body whose users each carry one Photo.
 * Every composite reads all its fields once, in its constructor, and never changes them
 * afterwards. Paging works by feeding Response.nextCursorMark back into Param.nextCursorMark on
 * the next request.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;
import com.calnelin.roomclip.common.apiref.Image;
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
 * Abstract and holding only static nested classes, so it acts as a namespace and cannot be
 * instantiated directly.
 */
public abstract class GetReturningPhotoTakerScreen {

    /**
     * Body of the returning-photo-taker screen: a list of users that may be absent.
     */
    public static final class Body extends AbstractComposite {
      /**
       * The final true flag is passed to ofOptionalList; the Param and Response attributes pass false.
       */
      @Keep public static final Attribute<Optional<List<GetReturningPhotoTakerScreen.ReturningPhotoTaker>>> USERS = AttributeCompat.ofOptionalList(GetReturningPhotoTakerScreen.ReturningPhotoTaker.class, "users", true);
      @Keep public static final DecodeInfo<GetReturningPhotoTakerScreen.Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetReturningPhotoTakerScreen.Body.class, AttributeMap.class);
      /**
       * The element type comes from the ReturningPhotoTaker.class passed to USERS, and the field
       * is typed to match.
       */
      public final List<GetReturningPhotoTakerScreen.ReturningPhotoTaker> users;

      @Keep public Body(final AttributeMap input) {
        // The map is handed to AbstractComposite before any field is read from it.
        super(input);
        // An absent list becomes null rather than an empty list, so callers must check users for null.
        this.users = input.get(USERS).orElse(null);
      }
    }

    /**
     * Request builder for the returning-photo-taker screen, paged by a cursor string.
     */
    public static final class Param<R> extends AbstractBuilder<R> {
      /**
       * Declared separately from Response.NEXT_CURSOR_MARK, but both are built with the same key,
       * type and false flag.
       */
      @Keep public static final Attribute<Optional<String>> NEXT_CURSOR_MARK = AttributeCompat.ofOptional(String.class, "next_cursor_mark", false);

      /**
       * apiCall is handed straight to AbstractBuilder; its type ties this Param to a function that
       * consumes the assembled AttributeMap and yields R.
       */
      public Param(final Function<AttributeMap, R> apiCall) {
        super(apiCall);
        // Seeds the cursor as unset so the builder always holds an entry for it.
        putOptional(NEXT_CURSOR_MARK, null);
      }

      /**
       * Pass the nextCursorMark from the previous Response to fetch the next page; null leaves it
       * unset.
       */
      public GetReturningPhotoTakerScreen.Param<R> nextCursorMark(final String nextCursorMark) {
        // For example, if a Response carried nextCursorMark "c1", calling nextCursorMark("c1")
        // replaces the null entry put by the constructor; passing on a Response whose
        // nextCursorMark is null puts null again.
        putOptional(NEXT_CURSOR_MARK, nextCursorMark);
        return this;
      }
    }

    /**
     * A single photo shown for a returning taker, with the viewer's like state.
     */
    public static final class Photo extends AbstractComposite {
      /**
       * PHOTO_ID and IMAGE are plain, non-Optional attributes, so the constructor reads them with
       * no orElse fallback.
       */
      @Keep public static final Attribute<PhotoId> PHOTO_ID = AttributeCompat.of(PhotoId.class, "photo_id");
      @Keep public static final Attribute<Image> IMAGE = AttributeCompat.of(Image.class, "image");
      /**
       * Boolean wrapper attribute read into a primitive field below.
       */
      @Keep public static final Attribute<Boolean> HAS_LIKED = AttributeCompat.of(Boolean.class, "has_liked");
      @Keep public static final DecodeInfo<GetReturningPhotoTakerScreen.Photo, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetReturningPhotoTakerScreen.Photo.class, AttributeMap.class);
      public final PhotoId photoId;
      public final Image image;
      /**
       * Primitive, so it always holds true or false once the constructor returns.
       */
      public final boolean hasLiked;

      @Keep public Photo(final AttributeMap input) {
        super(input);
        this.photoId = input.get(PHOTO_ID);
        this.image = input.get(IMAGE);
        // Auto-unboxing throws NullPointerException when HAS_LIKED decodes to null.
        this.hasLiked = input.get(HAS_LIKED);
      }
    }

    /**
     * Response carrying the screen body plus the cursor for the following page.
     */
    public static final class Response extends AbstractComposite {
      /**
       * Body is a nested composite, read as a plain attribute with no Optional wrapper.
       */
      @Keep public static final Attribute<GetReturningPhotoTakerScreen.Body> BODY = AttributeCompat.of(GetReturningPhotoTakerScreen.Body.class, "body");
      /**
       * Uses the same "next_cursor_mark" key as the Param attribute, so a value read here can be
       * passed back to the request.
       */
      @Keep public static final Attribute<Optional<String>> NEXT_CURSOR_MARK = AttributeCompat.ofOptional(String.class, "next_cursor_mark", false);
      @Keep public static final DecodeInfo<GetReturningPhotoTakerScreen.Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetReturningPhotoTakerScreen.Response.class, AttributeMap.class);
      public final GetReturningPhotoTakerScreen.Body body;
      public final String nextCursorMark;

      @Keep public Response(final AttributeMap input) {
        super(input);
        this.body = input.get(BODY);
        // null here means the response carried no cursor.
        this.nextCursorMark = input.get(NEXT_CURSOR_MARK).orElse(null);
      }
    }

    /**
     * One user in the returning list: identity, avatar, a featured photo and follow state.
     */
    public static final class ReturningPhotoTaker extends AbstractComposite {
      /**
       * USER_ID, NAME, USER_IMAGE and PHOTO are all non-Optional, unlike Body.USERS, so none of
       * them goes through orElse.
       */
      @Keep public static final Attribute<UserId> USER_ID = AttributeCompat.of(UserId.class, "user_id");
      @Keep public static final Attribute<String> NAME = AttributeCompat.of(String.class, "name");
      @Keep public static final Attribute<Image> USER_IMAGE = AttributeCompat.of(Image.class, "user_image");
      /**
       * Nested composite decoded through the Photo class's own DECODE_INFO.
       */
      @Keep public static final Attribute<GetReturningPhotoTakerScreen.Photo> PHOTO = AttributeCompat.of(GetReturningPhotoTakerScreen.Photo.class, "photo");
      @Keep public static final Attribute<Boolean> HAS_FOLLOWED = AttributeCompat.of(Boolean.class, "has_followed");
      @Keep public static final DecodeInfo<GetReturningPhotoTakerScreen.ReturningPhotoTaker, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetReturningPhotoTakerScreen.ReturningPhotoTaker.class, AttributeMap.class);
      public final UserId userId;
      public final String name;
      public final Image userImage;
      public final GetReturningPhotoTakerScreen.Photo photo;
      public final boolean hasFollowed;

      @Keep public ReturningPhotoTaker(final AttributeMap input) {
        super(input);
        this.userId = input.get(USER_ID);
        this.name = input.get(NAME);
        this.userImage = input.get(USER_IMAGE);
        // Yields a full Photo composite, so photo.hasLiked is available without a further lookup.
        this.photo = input.get(PHOTO);
        // Unboxed into a primitive boolean, so a null HAS_FOLLOWED throws here.
        this.hasFollowed = input.get(HAS_FOLLOWED);
      }
    }
}
