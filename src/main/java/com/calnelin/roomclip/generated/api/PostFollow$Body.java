package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.common.apiref.DateStr;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Decoded body of the follow-creation response. The fields are read once from the attribute map at
 * construction.
 */
public final class PostFollow$Body extends AbstractComposite {
  @Keep
  public static final Attribute<FollowId> FOLLOW_ID;

  @Keep
  public static final Attribute<UserId> FOLLOWING_ID;

  @Keep
  public static final Attribute<UserId> FOLLOWED_ID;

  @Keep
  public static final Attribute<DateStr> CREATED;

  @Keep
  public static final Attribute<DateStr> MODIFIED;

  @Keep
  public static final DecodeInfo<PostFollow$Body, AttributeMap> DECODE_INFO;

  public final FollowId followId;

  public final UserId followingId;

  public final UserId followedId;

  public final DateStr created;

  public final DateStr modified;

  /**
   * Kept because DECODE_INFO locates this (AttributeMap) constructor by reflection through
   * fromClass. Removing or renaming it breaks decoding.
   */
  @androidx.annotation.Keep
  public PostFollow$Body(AttributeMap map) {
    super(map);
    // No null checks are made here, so any field absent from the map is stored as whatever map.get
    // returns for it.
    this.followId = map.get(FOLLOW_ID);
    this.followingId = map.get(FOLLOWING_ID);
    this.followedId = map.get(FOLLOWED_ID);
    this.created = map.get(CREATED);
    this.modified = map.get(MODIFIED);
  }

  static {
    FOLLOW_ID = Attribute.of(FollowId.class, "follow_id");
    FOLLOWING_ID = Attribute.of(UserId.class, "following_id");
    FOLLOWED_ID = Attribute.of(UserId.class, "followed_id");
    CREATED = Attribute.of(DateStr.class, "created");
    MODIFIED = Attribute.of(DateStr.class, "modified");
    // Must come after the attribute assignments in this block, so that the statics are set before
    // any decoding through this info.
    DECODE_INFO = DecodeInfo.fromClass(PostFollow$Body.class, AttributeMap.class);
  }
}
