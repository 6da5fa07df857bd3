package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Decoded view of one question on the photo. The id and the location marker are both required.
 */
public final class PhotoDetailFull$Questions extends AbstractComposite {

    @Keep
    public static final Attribute<QuestionId> QUESTION_ID = AttributeCompat.of(QuestionId.class, "question_id");

    @Keep
    public static final Attribute<PhotoDetailFull$QuestionLocationMarker> QUESTION_LOCATION_MARKER = AttributeCompat.of(PhotoDetailFull$QuestionLocationMarker.class, "question_location_marker");

    @Keep
    public static final DecodeInfo<PhotoDetailFull$Questions, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull$Questions.class, AttributeMap.class);

    public final QuestionId questionId;

    public final PhotoDetailFull$QuestionLocationMarker questionLocationMarker;


    @Keep
    public PhotoDetailFull$Questions(AttributeMap map) {
        super(map);

        questionId = map.get(QUESTION_ID);
        // The marker is a nested composite read as required, so this field is not unwrapped to
        // null.
        questionLocationMarker = map.get(QUESTION_LOCATION_MARKER);
    }
}
