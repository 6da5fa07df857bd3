package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Decoded view of one disabled-action entry. Both the id and the value are required.
 */
public final class PhotoDetailFull$DisabledActions extends AbstractComposite {

    @Keep
    public static final Attribute<DisabledActionId> ID = AttributeCompat.of(DisabledActionId.class, "id");

    @Keep
    public static final Attribute<DisabledActionValue> VALUE = AttributeCompat.of(DisabledActionValue.class, "value");

    @Keep
    public static final DecodeInfo<PhotoDetailFull$DisabledActions, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull$DisabledActions.class, AttributeMap.class);

    public final DisabledActionId id;

    public final DisabledActionValue value;


    @Keep
    public PhotoDetailFull$DisabledActions(AttributeMap map) {
        super(map);

        id = map.get(ID);
        value = map.get(VALUE);
    }
}
