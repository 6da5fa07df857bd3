package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.common.apiref.Image;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * A single photo shown for a returning taker, with the viewer's like state.
 */
public final class GetReturningPhotoTakerScreen$Photo extends AbstractComposite {
  @Keep public static final Attribute<PhotoId> PHOTO_ID = AttributeCompat.of(PhotoId.class, "photo_id");
  @Keep public static final Attribute<Image> IMAGE = AttributeCompat.of(Image.class, "image");
  /**
   * Boolean wrapper attribute read into a primitive field below.
   */
  @Keep public static final Attribute<Boolean> HAS_LIKED = AttributeCompat.of(Boolean.class, "has_liked");
  @Keep public static final DecodeInfo<GetReturningPhotoTakerScreen$Photo, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetReturningPhotoTakerScreen$Photo.class, AttributeMap.class);
  public final PhotoId photoId;
  public final Image image;
  public final boolean hasLiked;

  @Keep public GetReturningPhotoTakerScreen$Photo(final AttributeMap input) {
    super(input);
    this.photoId = input.get(PHOTO_ID);
    this.image = input.get(IMAGE);
    // Auto-unboxing throws NullPointerException when HAS_LIKED decodes to null.
    this.hasLiked = input.get(HAS_LIKED);
  }
}
