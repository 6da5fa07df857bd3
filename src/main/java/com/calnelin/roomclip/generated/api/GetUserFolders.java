/*
 * Describes a GET call to /users/{user_id}/folders and decodes its reply into immutable objects: a
 * Response holding a list of Folder, each holding a list of Photo. The request descriptor creates
 * a Param whose end function comes from ApiDesc.callback, so a caller sets userId on the Param and
 * gets back a Future of Response, decoded through Response.DECODE_INFO. Each composite copies
 * values out of its AttributeMap in its constructor, using the static Attribute keys declared
 * beside it. Optional keys that are absent become null fields rather than empty values.
 * Photo.imageInfo reads the inherited map rather than its own fields.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.common.apiref.ConventionalImageInfo;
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
 * users/user_id/foldersのListモデル
 */
public abstract class GetUserFolders {

    /**
     * The service is passed to ApiDesc.callback together with the HTTP method, the path template
     * and the decode info. The function it returns becomes the Param's end step, which by its type
     * turns the filled AttributeMap into a Future of Response. The {user_id} placeholder has the
     * same name as the key that Param.userId writes.
     */
    public static final ApiDesc<Param<ApiDesc.Future<Response>>, Response> request =
            new ApiDesc<>(service -> new Param<>(ApiDesc.callback(service,
                    true,
                    "GET",
                    "/users/{user_id}/folders",

                    Response.DECODE_INFO)));

    public static final class Response extends  AbstractComposite {
        /**
         * 表示フォルダー情報
         */
        public final List<Folder> body;

        @Keep
        public Response(AttributeMap args) {
            super(args);
            // A reply without body leaves this field null, not an empty list, so callers must
            // check it before iterating.
            body = args.get(BODY).orElse(null);
        }

        @Keep
        public static final Attribute<Optional<List<Folder>>> BODY = AttributeCompat.ofOptionalList(Folder.class, "body", true);

        /**
         * Lets the decoder build a Response from an AttributeMap through the Keep-annotated
         * constructor. Keep stops code shrinking from removing or renaming these members, which
         * are reached through Class objects rather than direct calls.
         */
        @Keep
        public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);
    }


    public static final class Folder extends  AbstractComposite {
        /**
         * フォルダーid
         */
        public final FolderId folderId;

        /**
         * フォルダー名
         */
        public final String name;

        /**
         * フォルダー内の写真情報
         */
        public final List<Photo> photos;

        @Keep
        public Folder(AttributeMap args) {
            super(args);
            // FOLDER_ID is a non-optional attribute, so its value is assigned as is, with no
            // orElse fallback, unlike name and photos.
            folderId = args.get(FOLDER_ID);
            name = args.get(NAME).orElse(null);
            photos = args.get(PHOTOS).orElse(null);
        }

        @Keep
        public static final Attribute<FolderId> FOLDER_ID = AttributeCompat.of(FolderId.class, "folder_id");

        @Keep
        public static final Attribute<Optional<String>> NAME = AttributeCompat.ofOptional(String.class, "name", true);

        @Keep
        public static final Attribute<Optional<List<Photo>>> PHOTOS = AttributeCompat.ofOptionalList(Photo.class, "photos", true);

        @Keep
        public static final DecodeInfo<Folder, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Folder.class, AttributeMap.class);
    }

    public static final class Photo extends  AbstractComposite {
        /**
         * 写真id
         */
        public final PhotoId photoId;

        /**
         * 写真ファイル名
         */
        public final String filename;

        /**
         * 写真画像URL
         */
        public final String imgUrl1;

        /**
         * 写真画像URL
         */
        public final String imgUrl2;

        /**
         * 写真画像URL
         */
        public final String imgUrl3;

        /**
         * 写真画像URL
         */
        public final String imgUrl4;

        /**
         * 写真画像URL
         */
        public final String imgUrl5;

        /**
         * 写真画像URL
         */
        public final String imgUrl6;

        /**
         * 写真画像URL
         */
        public final String imgUrl7;

        @Keep
        public Photo(AttributeMap args) {
            super(args);
            // PHOTO_ID is read directly like FOLDER_ID, while every other Photo field falls back
            // to null when its key is absent.
            photoId = args.get(PHOTO_ID);
            filename = args.get(FILENAME).orElse(null);
            imgUrl1 = args.get(IMG_URL1).orElse(null);
            imgUrl2 = args.get(IMG_URL2).orElse(null);
            imgUrl3 = args.get(IMG_URL3).orElse(null);
            imgUrl4 = args.get(IMG_URL4).orElse(null);
            imgUrl5 = args.get(IMG_URL5).orElse(null);
            imgUrl6 = args.get(IMG_URL6).orElse(null);
            imgUrl7 = args.get(IMG_URL7).orElse(null);
        }

        @Keep
        public static final Attribute<PhotoId> PHOTO_ID = AttributeCompat.of(PhotoId.class, "photo_id");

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
        public static final DecodeInfo<Photo, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Photo.class, AttributeMap.class);

        /**
         * Builds a new ConventionalImageInfo on every call from the inherited map instead of the
         * fields above. The list always has exactly seven entries in img_url1 to img_url7 order,
         * with null in each slot whose key is missing, so positions stay fixed. For example, if
         * only img_url1 and img_url3 are present, the list is [url1, null, url3, null, null, null,
         * null].
         */
        public ConventionalImageInfo imageInfo() {
            String fileName = map.get(FILENAME).orElse(null);
            List<String> imgListUrl = new ArrayList<>(7);
            imgListUrl.add(map.get(IMG_URL1).orElse(null));
            imgListUrl.add(map.get(IMG_URL2).orElse(null));
            imgListUrl.add(map.get(IMG_URL3).orElse(null));
            imgListUrl.add(map.get(IMG_URL4).orElse(null));
            imgListUrl.add(map.get(IMG_URL5).orElse(null));
            imgListUrl.add(map.get(IMG_URL6).orElse(null));
            imgListUrl.add(map.get(IMG_URL7).orElse(null));

            return new ConventionalImageInfo(fileName, imgListUrl);
        }
    }


    /**
     * Builder handed out by request. Setters store values in the AttributeMap and return this for
     * chaining. The end function given to the constructor turns the finished map into R, which
     * here is the Future of Response.
     */
    public static final class Param<R> extends AbstractBuilder<R> {
        public Param(Function<AttributeMap, R> end) {
            super(end);
        }

        /**
         * 取得対象ユーザーID
         */
        public Param<R> userId(UserId v) {
            // Stored under the key user_id, the same name as the placeholder in the request path.
            put(USER_ID, v);
            return this;
        }
        @Keep
        public static final Attribute<UserId> USER_ID = AttributeCompat.of(UserId.class, "user_id");
    }
}
