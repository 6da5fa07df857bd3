/*
 * Builds the parameters of a logging request identified by user, campaign, push and device ids
 * plus an application status. Param gathers these into an AttributeMap and passes it to the
 * function supplied when it was created. CampaignId and PushId wrap strings, UserDeviceId wraps an
 * Object, and ApplicationStatusType is a two-constant AbstractEnum numbered 7 and 8. Each
 * decodable type exposes a DECODE_INFO naming its class and the raw type its @Keep constructor
 * takes. Response is an AbstractComposite that adds no fields to its decoded map.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.AbstractEnum;
import com.calnelin.roomclip.infrastructure.apiref.AbstractIdValue;
import com.calnelin.roomclip.infrastructure.apiref.AbstractStringValue;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;

public final class PostLogUtilityPinpointActivity {

  /**
   * A distinct wrapper type means a campaign id cannot be passed where a PushId is expected, even
   * though both hold a String.
   */
  public static final class CampaignId extends AbstractStringValue {

    @Keep
    public static final DecodeInfo<CampaignId, String> DECODE_INFO = DecodeInfo.fromClass(CampaignId.class, String.class);

    @Keep
    public CampaignId(String value) {
      super(value);
    }

  }

  /**
   * Unlike the two string wrappers, this extends AbstractIdValue and takes any Object, so its
   * DECODE_INFO names Object as the raw type to match.
   */
  public static final class UserDeviceId extends AbstractIdValue {

    @Keep
    public static final DecodeInfo<UserDeviceId, Object> DECODE_INFO = DecodeInfo.fromClass(UserDeviceId.class, Object.class);

    @Keep
    public UserDeviceId(Object value) {
      super(value);
    }

  }

  /**
   * The factories must repeat the number each constant was declared with; for example, background
   * passes BACKGROUND with 7 and foreground passes FOREGROUND with 8.
   */
  public static final class ApplicationStatusType extends AbstractEnum {

    @Keep
    public static final Attribute<Integer> BACKGROUND = Attribute.ofConstant(7, "background");
    @Keep
    public static final Attribute<Integer> FOREGROUND = Attribute.ofConstant(8, "foreground");

    @Keep
    public static final DecodeInfo<ApplicationStatusType, Object> DECODE_INFO = DecodeInfo.fromClass(ApplicationStatusType.class, Object.class);

    @Keep
    public ApplicationStatusType(Object tag) {
      // Lists both constants for the superclass, so a new constant must be added here as well as
      // given a factory.
      super(tag, BACKGROUND, FOREGROUND);
    }

    public <T> ApplicationStatusType(Attribute<T> attribute, T value) {
      super(attribute, value);
    }

    public static ApplicationStatusType background() {
      return new ApplicationStatusType(BACKGROUND, 7);
    }
    public static ApplicationStatusType foreground() {
      return new ApplicationStatusType(FOREGROUND, 8);
    }

  }

  public static final class PushId extends AbstractStringValue {

    @Keep
    public static final DecodeInfo<PushId, String> DECODE_INFO = DecodeInfo.fromClass(PushId.class, String.class);

    @Keep
    public PushId(String value) {
      super(value);
    }

  }

  public static final class Response extends AbstractComposite {

    @Keep
    public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);

    @Keep
    public Response(AttributeMap attributes) {
      super(attributes);
    }

  }

  public static final class Param<R> extends AbstractBuilder<R> {

    /**
     * The string given to Attribute.of is the key name, and the type argument fixes what the
     * matching setter accepts, such as UserId for userId.
     */
    @Keep
    public static final Attribute<UserId> USER_ID = Attribute.of(UserId.class, "user_id");
    @Keep
    public static final Attribute<CampaignId> CAMPAIGN_ID = Attribute.of(CampaignId.class, "campaign_id");
    @Keep
    public static final Attribute<PushId> PUSH_ID = Attribute.of(PushId.class, "push_id");
    @Keep
    public static final Attribute<UserDeviceId> USER_DEVICE_ID = Attribute.of(UserDeviceId.class, "user_device_id");
    @Keep
    public static final Attribute<ApplicationStatusType> STATUS = Attribute.of(ApplicationStatusType.class, "status");

    /**
     * fn receives the finished AttributeMap and decides which R the builder produces.
     */
    public Param(Function<AttributeMap, R> fn) {
      super(fn);
    }

    /**
     * Setters store under their key and return this for chaining; none of them checks for null.
     */
    public Param<R> userId(UserId value) {
      put(USER_ID, value);
      return this;
    }
    public Param<R> campaignId(CampaignId value) {
      put(CAMPAIGN_ID, value);
      return this;
    }
    public Param<R> pushId(PushId value) {
      put(PUSH_ID, value);
      return this;
    }
    public Param<R> userDeviceId(UserDeviceId value) {
      put(USER_DEVICE_ID, value);
      return this;
    }
    public Param<R> status(ApplicationStatusType value) {
      put(STATUS, value);
      return this;
    }

  }

}
