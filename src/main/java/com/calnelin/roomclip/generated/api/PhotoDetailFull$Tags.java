package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.common.apiref.DateStr;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * Decoded view of one tag on the photo. covered_updated and name are optional, and the rest are
 * required.
 */
public final class PhotoDetailFull$Tags extends AbstractComposite {

    @Keep
    public static final Attribute<TagId> TAG_ID = AttributeCompat.of(TagId.class, "tag_id");

    @Keep
    public static final Attribute<PhotoId> PHOTO_ID = AttributeCompat.of(PhotoId.class, "photo_id");

    @Keep
    public static final Attribute<DateStr> CREATED = AttributeCompat.of(DateStr.class, "created");

    @Keep
    public static final Attribute<DateStr> MODIFIED = AttributeCompat.of(DateStr.class, "modified");

    /**
     * covered_updated is declared with the flag set to false, while name uses true.
     */
    @Keep
    public static final Attribute<Optional<String>> COVERED_UPDATED = AttributeCompat.ofOptional(String.class, "covered_updated", false);

    @Keep
    public static final Attribute<Optional<String>> NAME = AttributeCompat.ofOptional(String.class, "name", true);

    @Keep
    public static final DecodeInfo<PhotoDetailFull$Tags, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull$Tags.class, AttributeMap.class);

    public final TagId tagId;

    public final PhotoId photoId;

    public final DateStr created;

    public final DateStr modified;

    public final String coveredUpdated;

    public final String name;


    @Keep
    public PhotoDetailFull$Tags(AttributeMap map) {
        super(map);

        tagId = map.get(TAG_ID);
        photoId = map.get(PHOTO_ID);
        created = map.get(CREATED);
        modified = map.get(MODIFIED);
        // covered_updated is kept as a String rather than a DateStr, unlike created and modified.
        coveredUpdated = map.get(COVERED_UPDATED).orElse(null);
        name = map.get(NAME).orElse(null);
    }
}
