/*
 * Builds the parameters of a logging request that carries a single question id. Param stores the
 * id under the question_id key and hands the resulting AttributeMap to the function it was given,
 * while Response is an AbstractComposite that adds nothing to its decoded map.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;

public final class PostLogUtilityQuestionMarkerClick {

  public static final class Response extends AbstractComposite {

    @Keep
    public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);

    @Keep
    public Response(AttributeMap attributes) {
      super(attributes);
    }

  }

  public static final class Param<R> extends AbstractBuilder<R> {

    @Keep
    public static final Attribute<QuestionId> QUESTION_ID = Attribute.of(QuestionId.class, "question_id");

    public Param(Function<AttributeMap, R> fn) {
      super(fn);
    }

    /**
     * Returns this, so the call can be chained before the builder is finished.
     */
    public Param<R> questionId(QuestionId value) {
      put(QUESTION_ID, value);
      return this;
    }

  }

}
