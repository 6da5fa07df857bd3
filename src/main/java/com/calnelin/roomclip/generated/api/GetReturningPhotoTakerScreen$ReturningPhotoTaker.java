package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.common.apiref.Image;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * One user in the returning list: identity, avatar, a featured photo and follow state.
 */
public final class GetReturningPhotoTakerScreen$ReturningPhotoTaker extends AbstractComposite {
  @Keep public static final Attribute<UserId> USER_ID = AttributeCompat.of(UserId.class, "user_id");
  @Keep public static final Attribute<String> NAME = AttributeCompat.of(String.class, "name");
  @Keep public static final Attribute<Image> USER_IMAGE = AttributeCompat.of(Image.class, "user_image");
  /**
   * Nested composite decoded through the Photo class's own DECODE_INFO.
   */
  @Keep public static final Attribute<GetReturningPhotoTakerScreen$Photo> PHOTO = AttributeCompat.of(GetReturningPhotoTakerScreen$Photo.class, "photo");
  @Keep public static final Attribute<Boolean> HAS_FOLLOWED = AttributeCompat.of(Boolean.class, "has_followed");
  @Keep public static final DecodeInfo<GetReturningPhotoTakerScreen$ReturningPhotoTaker, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetReturningPhotoTakerScreen$ReturningPhotoTaker.class, AttributeMap.class);
  public final UserId userId;
  public final String name;
  public final Image userImage;
  public final GetReturningPhotoTakerScreen$Photo photo;
  public final boolean hasFollowed;

  @Keep public GetReturningPhotoTakerScreen$ReturningPhotoTaker(final AttributeMap input) {
    super(input);
    this.userId = input.get(USER_ID);
    this.name = input.get(NAME);
    this.userImage = input.get(USER_IMAGE);
    this.photo = input.get(PHOTO);
    // Unboxed into a primitive boolean, so a null HAS_FOLLOWED throws here.
    this.hasFollowed = input.get(HAS_FOLLOWED);
  }
}
