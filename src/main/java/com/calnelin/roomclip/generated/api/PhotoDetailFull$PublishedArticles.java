package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * Decoded view of one published article linked to the photo. Only the title is optional, while the
 * URL and custom eyecatch are required.
 */
public final class PhotoDetailFull$PublishedArticles extends AbstractComposite {

    @Keep
    public static final Attribute<MagPostId> POST_ID = AttributeCompat.of(MagPostId.class, "post_id");

    @Keep
    public static final Attribute<Optional<String>> POST_TITLE = AttributeCompat.ofOptional(String.class, "post_title", true);

    @Keep
    public static final Attribute<String> POST_URL = AttributeCompat.of(String.class, "post_url");

    @Keep
    public static final Attribute<String> CUSTOM_EYECATCH = AttributeCompat.of(String.class, "custom_eyecatch");

    @Keep
    public static final DecodeInfo<PhotoDetailFull$PublishedArticles, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull$PublishedArticles.class, AttributeMap.class);

    public final MagPostId postId;

    public final String postTitle;

    public final String postUrl;

    public final String customEyecatch;


    @Keep
    public PhotoDetailFull$PublishedArticles(AttributeMap map) {
        super(map);

        postId = map.get(POST_ID);
        // An absent title becomes null, while post_url and custom_eyecatch are read as required
        // values.
        postTitle = map.get(POST_TITLE).orElse(null);
        postUrl = map.get(POST_URL);
        customEyecatch = map.get(CUSTOM_EYECATCH);
    }
}
