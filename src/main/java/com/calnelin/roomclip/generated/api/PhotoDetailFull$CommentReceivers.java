package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * Decoded view of one user who receives a comment. Only receiver_name is optional.
 */
public final class PhotoDetailFull$CommentReceivers extends AbstractComposite {

    @Keep
    public static final Attribute<UserId> RECEIVER_ID = AttributeCompat.of(UserId.class, "receiver_id");

    @Keep
    public static final Attribute<Optional<String>> RECEIVER_NAME = AttributeCompat.ofOptional(String.class, "receiver_name", true);

    @Keep
    public static final Attribute<String> EXPLICIT_FLAG = AttributeCompat.of(String.class, "explicit_flag");

    @Keep
    public static final DecodeInfo<PhotoDetailFull$CommentReceivers, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull$CommentReceivers.class, AttributeMap.class);

    public final UserId receiverId;

    public final String receiverName;

    public final String explicitFlag;


    @Keep
    public PhotoDetailFull$CommentReceivers(AttributeMap map) {
        super(map);

        receiverId = map.get(RECEIVER_ID);
        receiverName = map.get(RECEIVER_NAME).orElse(null);
        // The explicit flag is kept as the raw String from the response. It is not converted to a
        // boolean here.
        explicitFlag = map.get(EXPLICIT_FLAG);
    }
}
