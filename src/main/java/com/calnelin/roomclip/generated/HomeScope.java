/*
 * Enum-like value limited to two string constants, following and mag, each an Attribute that pairs
 * a value with a name. The Object constructor passes both constants to AbstractEnum for decoding,
 * while the other constructor builds a value from one known constant.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractEnum;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class HomeScope extends AbstractEnum {

  @Keep
  public HomeScope(final Object value) { super(value, FOLLOWING, MAG); }

  public <T> HomeScope(final Attribute<T> attribute, final T value) { super(attribute, value); }

  @Keep
  public static final Attribute<String> FOLLOWING =
      Attribute.ofConstant("following", "following");

  @Keep
  public static final Attribute<String> MAG = Attribute.ofConstant("mag", "mag");

  /**
   * Pairs MAG with the string "mag", the same value its constant holds.
   */
  public static HomeScope mag() { return new HomeScope(MAG, "mag"); }

  @Keep
  public static final DecodeInfo<HomeScope, Object> DECODE_INFO =
      DecodeInfo.fromClass(HomeScope.class, Object.class);
}
