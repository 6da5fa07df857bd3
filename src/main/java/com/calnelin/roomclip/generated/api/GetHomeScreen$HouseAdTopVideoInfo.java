package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * Video form of the top house ad. Only the badge text is optional; the other four fields are
 * required.
 */
public final class GetHomeScreen$HouseAdTopVideoInfo extends AbstractComposite {
    @Keep
    static public final Attribute<String> VIDEO_FILE_PATH = AttributeCompat.of(String.class, "video_file_path");
    @Keep
    static public final Attribute<ImageUrl> THUMBNAIL_PATH = AttributeCompat.of(ImageUrl.class, "thumbnail_path");
    @Keep
    static public final Attribute<String> LINK_URL = AttributeCompat.of(String.class, "link_url");
    @Keep
    static public final Attribute<String> LINK_TEXT = AttributeCompat.of(String.class, "link_text");
    @Keep
    static public final Attribute<Optional<String>> BADGE_TEXT = AttributeCompat.ofOptional(String.class, "badge_text", true);
    @Keep
    static public final DecodeInfo<GetHomeScreen$HouseAdTopVideoInfo, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetHomeScreen$HouseAdTopVideoInfo.class, AttributeMap.class);
    /**
     * The video path is kept as a raw String, while the thumbnail is decoded as ImageUrl.
     */
    public final String videoFilePath;
    public final ImageUrl thumbnailPath;
    public final String linkUrl;
    public final String linkText;
    public final String badgeText;
    @Keep
    public GetHomeScreen$HouseAdTopVideoInfo(AttributeMap map) {
        super(map);
        videoFilePath = map.get(VIDEO_FILE_PATH);
        thumbnailPath = map.get(THUMBNAIL_PATH);
        linkUrl = map.get(LINK_URL);
        linkText = map.get(LINK_TEXT);
        // A missing badge yields null, so the view should hide the badge rather than show empty
        // text.
        badgeText = map.get(BADGE_TEXT).orElse(null);
    }
}
