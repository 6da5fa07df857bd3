package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * Decoded view of one reliker. The liker id is required, while the name and image may be null.
 */
public final class PhotoDetailFull$Relikers extends AbstractComposite {

    @Keep
    public static final Attribute<Optional<String>> NAME = AttributeCompat.ofOptional(String.class, "name", true);

    @Keep
    public static final Attribute<Optional<String>> IMAGE = AttributeCompat.ofOptional(String.class, "image", true);

    @Keep
    public static final Attribute<UserId> LIKER_ID = AttributeCompat.of(UserId.class, "liker_id");

    @Keep
    public static final DecodeInfo<PhotoDetailFull$Relikers, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull$Relikers.class, AttributeMap.class);

    public final String name;

    public final String image;

    public final UserId likerId;


    @Keep
    public PhotoDetailFull$Relikers(AttributeMap map) {
        super(map);

        name = map.get(NAME).orElse(null);
        image = map.get(IMAGE).orElse(null);
        // LIKER_ID is read without orElse because it is declared as non-optional.
        likerId = map.get(LIKER_ID);
    }
}
