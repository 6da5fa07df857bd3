package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Function;

/**
 * Request builder for creating a follow. Each setter stores a value in the attribute map and
 * returns this, for chaining.
 */
public final class PostFollow$Param<R> extends AbstractBuilder<R> {
  /**
   * フォローしているユーザのID
   */
  @Keep
  public static final Attribute<UserId> FOLLOWER_ID;

  /**
   * フォローされているユーザのID
   */
  @Keep
  public static final Attribute<UserId> FOLLOWEE_ID;

  /**
   * トークン
   */
  @Keep
  public static final Attribute<String> TOKEN;

  /**
   * The function turns the collected AttributeMap into the caller's result type R.
   */
  public PostFollow$Param(Function<AttributeMap, R> function) {
    super(function);
  }

  public PostFollow$Param<R> followeeId(UserId value) {
    this.put(FOLLOWEE_ID, value);
    return this;
  }

  public PostFollow$Param<R> followerId(UserId value) {
    this.put(FOLLOWER_ID, value);
    return this;
  }

  static {
    FOLLOWER_ID = Attribute.of(UserId.class, "follower_id");
    FOLLOWEE_ID = Attribute.of(UserId.class, "followee_id");
    TOKEN = Attribute.of(String.class, "token");
  }
}
