package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Wrapper around the follow response. It holds a single decoded body.
 */
public final class PostFollow$Response extends AbstractComposite {
  @Keep
  public static final Attribute<PostFollow$Body> BODY;

  @Keep
  public static final DecodeInfo<PostFollow$Response, AttributeMap> DECODE_INFO;

  public final PostFollow$Body body;

  /**
   * Reached by reflection through DECODE_INFO, which is why it is kept.
   */
  @Keep
  public PostFollow$Response(AttributeMap map) {
    super(map);
    this.body = map.get(BODY);
  }

  static {
    BODY = Attribute.of(PostFollow$Body.class, "body");
    // Set last in this block, after BODY, so the attribute exists before the decode info is built.
    DECODE_INFO = DecodeInfo.fromClass(PostFollow$Response.class, AttributeMap.class);
  }
}
