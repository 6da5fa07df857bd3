package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * Decoded view of one entry in the response's cliped_folders list. The folder id is read as
 * required, and the name is optional and may come back null.
 */
public final class PhotoDetailFull$ClipedFolders extends AbstractComposite {

    @Keep
    public static final Attribute<FolderId> FOLDER_ID = AttributeCompat.of(FolderId.class, "folder_id");

    @Keep
    public static final Attribute<Optional<String>> NAME = AttributeCompat.ofOptional(String.class, "name", true);

    @Keep
    public static final DecodeInfo<PhotoDetailFull$ClipedFolders, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull$ClipedFolders.class, AttributeMap.class);

    public final FolderId folderId;

    public final String name;


    @Keep
    public PhotoDetailFull$ClipedFolders(AttributeMap map) {
        super(map);

        folderId = map.get(FOLDER_ID);
        // An absent name is stored as null rather than as an Optional, so callers have to
        // null-check this field.
        name = map.get(NAME).orElse(null);
    }
}
