/*
 * Enum-like value over two integer constants, HOME_LISTED_PHOTOS as 0 and SEARCH_RESULT_PHOTOS as
 * 1. A value is built either by decoding a raw Object, which is checked against both constants, or
 * through the two factory methods.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractEnum;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class HouseAdLocation extends AbstractEnum {

  @Keep
  public HouseAdLocation(final Object value) { super(value, HOME_LISTED_PHOTOS, SEARCH_RESULT_PHOTOS); }

  public <T> HouseAdLocation(final Attribute<T> attribute, final T value) { super(attribute, value); }

  @Keep
  public static final Attribute<Integer> HOME_LISTED_PHOTOS =
      Attribute.ofConstant(0, "home_listed_photos");

  /**
   * Each factory repeats its constant's integer, so homeListedPhotos() holds 0 and
   * searchResultPhotos() holds 1; changing a constant means changing its factory as well.
   */
  public static HouseAdLocation homeListedPhotos() { return new HouseAdLocation(HOME_LISTED_PHOTOS, 0); }

  @Keep
  public static final Attribute<Integer> SEARCH_RESULT_PHOTOS =
      Attribute.ofConstant(1, "search_result_photos");

  public static HouseAdLocation searchResultPhotos() { return new HouseAdLocation(SEARCH_RESULT_PHOTOS, 1); }

  @Keep
  public static final DecodeInfo<HouseAdLocation, Object> DECODE_INFO =
      DecodeInfo.fromClass(HouseAdLocation.class, Object.class);
}
