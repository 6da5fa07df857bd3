package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnelin.roomclip.common.apiref.ConventionalImageInfo;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

import java.util.ArrayList;
import java.util.List;

/**
 * One favorited tag: required ids and name, plus an optional photo given as a filename and up to
 * seven image URLs.
 */
public final class GetFavoriteTags$Tag extends AbstractComposite {

    @Keep
    public static final Attribute<String> FAVORITE_ID = AttributeCompat.of(String.class, "favorite_id");

    @Keep
    public static final Attribute<TagId> TAG_ID = AttributeCompat.of(TagId.class, "tag_id");

    @Keep
    public static final Attribute<String> NAME = AttributeCompat.of(String.class, "name");

    /**
     * PHOTO_ID is declared with false where the filename and URL attributes use true, so it is
     * decoded under a different optional rule.
     */
    @Keep
    public static final Attribute<Optional<PhotoId>> PHOTO_ID = AttributeCompat.ofOptional(PhotoId.class, "photo_id", false);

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
    public static final DecodeInfo<GetFavoriteTags$Tag, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetFavoriteTags$Tag.class, AttributeMap.class);

    public final String favoriteId;

    public final TagId tagId;

    public final String name;

    @Nullable
    public final PhotoId photoId;

    @Nullable
    public final String filename;

    @Nullable
    public final String imgUrl1;

    @Nullable
    public final String imgUrl2;

    @Nullable
    public final String imgUrl3;

    @Nullable
    public final String imgUrl4;

    @Nullable
    public final String imgUrl5;

    @Nullable
    public final String imgUrl6;

    @Nullable
    public final String imgUrl7;

    @Keep
    public GetFavoriteTags$Tag(AttributeMap map) {
        super(map);
        // The three required values are read without orElse; only the Optional attributes fall
        // back to null.
        favoriteId = map.get(FAVORITE_ID);
        tagId = map.get(TAG_ID);
        name = map.get(NAME);
        photoId = map.get(PHOTO_ID).orElse(null);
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
     * Builds the image info from the map, not from the cached fields, so it reflects whatever the
     * map holds when called.
     */
    @NonNull
    public ConventionalImageInfo imageInfo() {
        // Always exactly seven entries in slot order 1 to 7; a missing URL stays as a null
        // placeholder so positions never shift.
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

}
