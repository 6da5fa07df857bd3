package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * Request builder for the returning-photo-taker screen, paged by a cursor string.
 */
public final class GetReturningPhotoTakerScreen$Param<R> extends AbstractBuilder<R> {
  @Keep public static final Attribute<Optional<String>> NEXT_CURSOR_MARK = AttributeCompat.ofOptional(String.class, "next_cursor_mark", false);

  public GetReturningPhotoTakerScreen$Param(final Function<AttributeMap, R> apiCall) {
    super(apiCall);
    // Seeds the cursor as unset so the builder always holds an entry for it.
    putOptional(NEXT_CURSOR_MARK, null);
  }

  /**
   * Pass the nextCursorMark from the previous Response to fetch the next page; null leaves it
   * unset.
   */
  public GetReturningPhotoTakerScreen$Param<R> nextCursorMark(final String nextCursorMark) {
    putOptional(NEXT_CURSOR_MARK, nextCursorMark);
    return this;
  }
}
