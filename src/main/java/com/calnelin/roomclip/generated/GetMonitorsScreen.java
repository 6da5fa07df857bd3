/*
 * Turns a decoded AttributeMap into a page of monitor entries and builds the paging parameter for
 * the request. Response holds an optional list of Body, where each Body is one monitor with its
 * id, link, texts and an ended flag, plus an optional next cursor mark. Param only carries
 * next_cursor_mark, and Response reads a value under that same key.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

import java.util.List;

public final class GetMonitorsScreen {
  /**
   * One monitor entry in Response.body; all six keys are read as required attributes.
   */
  public static final class Body extends AbstractComposite {
    @Keep
    public static final Attribute<MonitorId> MONITOR_ID = Attribute.of(MonitorId.class, "monitor_id");

    @Keep
    public static final Attribute<String> URL = Attribute.of(String.class, "url");

    @Keep
    public static final Attribute<String> TITLE = Attribute.of(String.class, "title");

    @Keep
    public static final Attribute<String> PROVIDER = Attribute.of(String.class, "provider");

    @Keep
    public static final Attribute<String> EYECATCH = Attribute.of(String.class, "eyecatch");

    @Keep
    public static final Attribute<Boolean> HAS_ENDED = Attribute.of(Boolean.class, "has_ended");

    @Keep
    public static final DecodeInfo<Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Body.class, AttributeMap.class);

    public final MonitorId monitorId;

    public final String url;

    public final String title;

    public final String provider;

    public final String eyecatch;

    public final boolean hasEnded;

    @Keep
    public Body(AttributeMap attributeMap) {
      super(attributeMap);
      this.monitorId = attributeMap.get(MONITOR_ID);
      this.url = attributeMap.get(URL);
      this.title = attributeMap.get(TITLE);
      this.provider = attributeMap.get(PROVIDER);
      this.eyecatch = attributeMap.get(EYECATCH);
      // hasEnded is unboxed from Boolean, so a null value would throw NullPointerException during
      // construction.
      this.hasEnded = attributeMap.get(HAS_ENDED);

    }

  };

  public static final class Response extends AbstractComposite {
    @Keep
    public static final Attribute<Optional<List<Body>>> BODY = Attribute.ofOptionalList(Body.class, "body", true);

    @Keep
    public static final Attribute<Optional<String>> NEXT_CURSOR_MARK = Attribute.ofOptional(String.class, "next_cursor_mark", true);

    @Keep
    public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);

    public final List<Body> body;

    public final String nextCursorMark;

    @Keep
    public Response(AttributeMap attributeMap) {
      super(attributeMap);
      // An absent list becomes null, not an empty list, so callers must check body before
      // iterating.
      this.body = attributeMap.get(BODY).orElse(null);
      this.nextCursorMark = attributeMap.get(NEXT_CURSOR_MARK).orElse(null);

    }

  };

  public static final class Param<R> extends AbstractBuilder<R> {
    @Keep
    public static final Attribute<Optional<String>> NEXT_CURSOR_MARK = Attribute.ofOptional(String.class, "next_cursor_mark", false);

    public Param(final Function<AttributeMap, R> mapper) {
      super(mapper);
      // Seeds the only parameter with null so the key is stored even when nextCursorMark is never
      // called.
      putOptional(NEXT_CURSOR_MARK, null);
    }

    public Param<R> nextCursorMark(final String nextCursorMark) {
      putOptional(Param.NEXT_CURSOR_MARK, nextCursorMark);
      return this;
    }
  }
}
