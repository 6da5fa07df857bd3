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
 * Decoded view of one clip on the photo. The id, user, photo and both timestamps are required,
 * while the app client, name and image are optional.
 */
public final class PhotoDetailFull$Clips extends AbstractComposite {

    @Keep
    public static final Attribute<ClipId> ID = AttributeCompat.of(ClipId.class, "id");

    @Keep
    public static final Attribute<UserId> USER_ID = AttributeCompat.of(UserId.class, "user_id");

    @Keep
    public static final Attribute<PhotoId> PHOTO_ID = AttributeCompat.of(PhotoId.class, "photo_id");

    /**
     * Unlike the name and image, this optional is declared with the flag set to false. Keep that
     * flag as it is when regenerating or copying this attribute.
     */
    @Keep
    public static final Attribute<Optional<String>> APP_CLIENT = AttributeCompat.ofOptional(String.class, "app_client", false);

    @Keep
    public static final Attribute<DateStr> CREATED = AttributeCompat.of(DateStr.class, "created");

    @Keep
    public static final Attribute<DateStr> MODIFIED = AttributeCompat.of(DateStr.class, "modified");

    @Keep
    public static final Attribute<Optional<String>> NAME = AttributeCompat.ofOptional(String.class, "name", true);

    @Keep
    public static final Attribute<Optional<String>> IMAGE = AttributeCompat.ofOptional(String.class, "image", true);

    @Keep
    public static final DecodeInfo<PhotoDetailFull$Clips, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull$Clips.class, AttributeMap.class);

    public final ClipId id;

    public final UserId userId;

    public final PhotoId photoId;

    public final String appClient;

    public final DateStr created;

    public final DateStr modified;

    public final String name;

    public final String image;


    @Keep
    public PhotoDetailFull$Clips(AttributeMap map) {
        super(map);

        id = map.get(ID);
        userId = map.get(USER_ID);
        photoId = map.get(PHOTO_ID);
        // Each optional attribute is unwrapped with orElse(null), so absent values surface as null
        // fields.
        appClient = map.get(APP_CLIENT).orElse(null);
        created = map.get(CREATED);
        modified = map.get(MODIFIED);
        name = map.get(NAME).orElse(null);
        image = map.get(IMAGE).orElse(null);
    }
}
