package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

import java.util.List;

/**
 * Paged search result: a list of users plus an end-of-results flag.
 */
public final class GetSearchUsers$Response extends AbstractComposite {
  @Keep public static final Attribute<Optional<List<GetSearchUsers$Body>>> BODY = AttributeCompat.ofOptionalList(GetSearchUsers$Body.class, "body", true);
  @Keep public static final Attribute<Boolean> IS_LAST = AttributeCompat.of(Boolean.class, "is_last");
  @Keep public static final DecodeInfo<GetSearchUsers$Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetSearchUsers$Response.class, AttributeMap.class);
  public final List<GetSearchUsers$Body> body;
  public final boolean isLast;

  @Keep public GetSearchUsers$Response(final AttributeMap input) {
    super(input);
    // An absent list is stored as null, not an empty list.
    this.body = input.get(BODY).orElse(null);
    // Stop requesting more pages once this is true; a missing value throws on unboxing.
    this.isLast = input.get(IS_LAST);
  }
}
