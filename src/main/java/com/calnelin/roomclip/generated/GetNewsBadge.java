/*
 * Decodes a response whose body carries a single integer score. It also provides a Param builder
 * that stores no attributes of its own.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;

public final class GetNewsBadge {
  public static final class Body extends AbstractComposite {
    @Keep
    public static final Attribute<Integer> SCORE = Attribute.of(Integer.class, "score");

    @Keep
    public static final DecodeInfo<Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Body.class, AttributeMap.class);

    public final int score;

    @Keep
    public Body(AttributeMap attributeMap) {
      super(attributeMap);
      // The Integer is unboxed into an int, so a null score throws NullPointerException.
      this.score = attributeMap.get(SCORE);

    }

  };

  public static final class Response extends AbstractComposite {
    @Keep
    public static final Attribute<Body> BODY = Attribute.of(Body.class, "body");

    @Keep
    public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);

    public final Body body;

    @Keep
    public Response(AttributeMap attributeMap) {
      super(attributeMap);
      this.body = attributeMap.get(BODY);

    }

  };

  /**
   * Declares no attributes and only forwards the mapper to AbstractBuilder.
   */
  public static final class Param<R> extends AbstractBuilder<R> {
    public Param(final Function<AttributeMap, R> mapper) {
      super(mapper);
    }
  }
}
