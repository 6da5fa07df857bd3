package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * One user row in search results; name and image may be absent, the other fields are required.
 */
public final class GetSearchUsers$Body extends AbstractComposite {
  @Keep public static final Attribute<UserId> USER_ID = AttributeCompat.of(UserId.class, "user_id");
  /**
   * Optional attributes here pass true; the Param attributes pass false.
   */
  @Keep public static final Attribute<Optional<String>> NAME = AttributeCompat.ofOptional(String.class, "name", true);
  @Keep public static final Attribute<Optional<String>> IMAGE = AttributeCompat.ofOptional(String.class, "image", true);
  @Keep public static final Attribute<String> CREATED = AttributeCompat.of(String.class, "created");
  /**
   * Typed as String, not Boolean; callers compare the text, not a boolean.
   */
  @Keep public static final Attribute<String> HAS_FOLLOWED = AttributeCompat.of(String.class, "has_followed");
  @Keep public static final Attribute<GetSearchUsers$Scores> SCORES = AttributeCompat.of(GetSearchUsers$Scores.class, "scores");
  @Keep public static final Attribute<Boolean> IS_SHOP_PAGE = AttributeCompat.of(Boolean.class, "is_shop_page");
  @Keep public static final DecodeInfo<GetSearchUsers$Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetSearchUsers$Body.class, AttributeMap.class);
  public final UserId userId;
  public final String name;
  public final String image;
  public final String created;
  public final String hasFollowed;
  public final GetSearchUsers$Scores scores;
  public final boolean isShopPage;

  @Keep public GetSearchUsers$Body(final AttributeMap input) {
    super(input);
    this.userId = input.get(USER_ID);
    this.name = input.get(NAME).orElse(null);
    // An absent image URL string becomes null.
    this.image = input.get(IMAGE).orElse(null);
    this.created = input.get(CREATED);
    this.hasFollowed = input.get(HAS_FOLLOWED);
    this.scores = input.get(SCORES);
    // Unboxing throws NullPointerException if IS_SHOP_PAGE decodes to null.
    this.isShopPage = input.get(IS_SHOP_PAGE);
  }
}
