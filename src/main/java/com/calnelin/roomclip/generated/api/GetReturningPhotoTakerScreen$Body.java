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
 * Body of the returning-photo-taker screen: a list of users that may be absent.
 */
public final class GetReturningPhotoTakerScreen$Body extends AbstractComposite {
  /**
   * The final true flag is passed to ofOptionalList; the Param and Response attributes pass false.
   */
  @Keep public static final Attribute<Optional<List<GetReturningPhotoTakerScreen$ReturningPhotoTaker>>> USERS = AttributeCompat.ofOptionalList(GetReturningPhotoTakerScreen$ReturningPhotoTaker.class, "users", true);
  @Keep public static final DecodeInfo<GetReturningPhotoTakerScreen$Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetReturningPhotoTakerScreen$Body.class, AttributeMap.class);
  public final List<GetReturningPhotoTakerScreen$ReturningPhotoTaker> users;

  @Keep public GetReturningPhotoTakerScreen$Body(final AttributeMap input) {
    super(input);
    // An absent list becomes null rather than an empty list, so callers must check users for null.
    this.users = input.get(USERS).orElse(null);
  }
}
