package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Function;

/**
 * Request builder for a question marker click log; its only attribute is question_id.
 */
public final class PostLogUtilityQuestionMarkerClick$Param<R> extends AbstractBuilder<R> {

    @Keep
    public static final Attribute<QuestionId> QUESTION_ID =
        AttributeCompat.of(QuestionId.class, "question_id");

    public PostLogUtilityQuestionMarkerClick$Param(Function<AttributeMap, R> session) {
        super(session);
    }

    public PostLogUtilityQuestionMarkerClick$Param<R> questionId(QuestionId value) {
        put(QUESTION_ID, value);
        return this;
    }
}
