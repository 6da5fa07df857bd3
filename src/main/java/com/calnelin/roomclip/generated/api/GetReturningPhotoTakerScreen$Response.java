package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * Response carrying the screen body plus the cursor for the following page.
 */
public final class GetReturningPhotoTakerScreen$Response extends AbstractComposite {
  @Keep public static final Attribute<GetReturningPhotoTakerScreen$Body> BODY = AttributeCompat.of(GetReturningPhotoTakerScreen$Body.class, "body");
  /**
   * Uses the same "next_cursor_mark" key as the Param attribute, so a value read here can be
   * passed back to the request.
   */
  @Keep public static final Attribute<Optional<String>> NEXT_CURSOR_MARK = AttributeCompat.ofOptional(String.class, "next_cursor_mark", false);
  @Keep public static final DecodeInfo<GetReturningPhotoTakerScreen$Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetReturningPhotoTakerScreen$Response.class, AttributeMap.class);
  public final GetReturningPhotoTakerScreen$Body body;
  public final String nextCursorMark;

  @Keep public GetReturningPhotoTakerScreen$Response(final AttributeMap input) {
    super(input);
    this.body = input.get(BODY);
    // null here means the response carried no cursor.
    this.nextCursorMark = input.get(NEXT_CURSOR_MARK).orElse(null);
  }
}
