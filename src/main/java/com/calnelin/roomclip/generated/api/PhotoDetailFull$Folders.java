package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * Decoded view of one entry in the folders list. The folder id is required and the name may be
 * null.
 */
public final class PhotoDetailFull$Folders extends AbstractComposite {

    @Keep
    public static final Attribute<FolderId> FOLDER_ID = AttributeCompat.of(FolderId.class, "folder_id");

    @Keep
    public static final Attribute<Optional<String>> NAME = AttributeCompat.ofOptional(String.class, "name", true);

    @Keep
    public static final DecodeInfo<PhotoDetailFull$Folders, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull$Folders.class, AttributeMap.class);

    public final FolderId folderId;

    public final String name;


    @Keep
    public PhotoDetailFull$Folders(AttributeMap map) {
        super(map);

        folderId = map.get(FOLDER_ID);
        name = map.get(NAME).orElse(null);
    }
}
