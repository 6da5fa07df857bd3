/*
 * Composite holding one optional image string under the image_640 key, read once from the
 * AttributeMap in the constructor and decoded through DECODE_INFO.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

public final class ItemImage
    extends AbstractComposite {

  @Keep
  public ItemImage(final AttributeMap map) {
    super(map);
    // An absent image_640 key leaves image640 null, so callers must check it before use.
    this.image640 = map.get(IMAGE_640).orElse(null);
  }

  @Keep
  public static final Attribute<Optional<String>> IMAGE_640 =
      Attribute.ofOptional(String.class, "image_640", true);
  public final String image640;

  @Keep
  public static final DecodeInfo<ItemImage, AttributeMap> DECODE_INFO =
      DecodeInfo.fromClass(ItemImage.class, AttributeMap.class);
}
