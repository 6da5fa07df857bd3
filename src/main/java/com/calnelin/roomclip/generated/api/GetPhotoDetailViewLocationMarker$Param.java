package com.calnelin.roomclip.generated.api;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Function;

/**
 * Request builder with no attributes of its own; all request state comes from AbstractBuilder.
 */
public final class GetPhotoDetailViewLocationMarker$Param<R> extends AbstractBuilder<R> {
  /**
   * apiCall turns the collected AttributeMap into the caller's result type R.
   */
  public GetPhotoDetailViewLocationMarker$Param(final Function<AttributeMap, R> apiCall) {
    super(apiCall);
  }
}
