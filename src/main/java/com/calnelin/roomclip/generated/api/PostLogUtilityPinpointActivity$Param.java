package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Function;

/**
 * Request builder for the pinpoint activity log; each setter stores one keyed attribute and
 * returns this for chaining.
 */
public final class PostLogUtilityPinpointActivity$Param<R> extends AbstractBuilder<R> {

    /**
     * The quoted names are the wire keys, so renaming a constant is harmless but changing its
     * string changes the request.
     */
    @Keep
    public static final Attribute<UserId> USER_ID =
        AttributeCompat.of(UserId.class, "user_id");

    @Keep
    public static final Attribute<PostLogUtilityPinpointActivity$CampaignId> CAMPAIGN_ID =
        AttributeCompat.of(PostLogUtilityPinpointActivity$CampaignId.class, "campaign_id");

    @Keep
    public static final Attribute<PostLogUtilityPinpointActivity$PushId> PUSH_ID =
        AttributeCompat.of(PostLogUtilityPinpointActivity$PushId.class, "push_id");

    @Keep
    public static final Attribute<PostLogUtilityPinpointActivity$UserDeviceId> USER_DEVICE_ID =
        AttributeCompat.of(PostLogUtilityPinpointActivity$UserDeviceId.class, "user_device_id");

    @Keep
    public static final Attribute<PostLogUtilityPinpointActivity$ApplicationStatusType> STATUS =
        AttributeCompat.of(PostLogUtilityPinpointActivity$ApplicationStatusType.class, "status");

    /**
     * The session function receives the collected AttributeMap and produces R, which decides what
     * the finished builder returns.
     */
    public PostLogUtilityPinpointActivity$Param(Function<AttributeMap, R> session) {
        super(session);
    }

    public PostLogUtilityPinpointActivity$Param<R> campaignId(PostLogUtilityPinpointActivity$CampaignId value) {
        put(CAMPAIGN_ID, value);
        return this;
    }

    public PostLogUtilityPinpointActivity$Param<R> pushId(PostLogUtilityPinpointActivity$PushId value) {
        put(PUSH_ID, value);
        return this;
    }

    public PostLogUtilityPinpointActivity$Param<R> status(PostLogUtilityPinpointActivity$ApplicationStatusType value) {
        put(STATUS, value);
        return this;
    }

    public PostLogUtilityPinpointActivity$Param<R> userDeviceId(PostLogUtilityPinpointActivity$UserDeviceId value) {
        put(USER_DEVICE_ID, value);
        return this;
    }

    public PostLogUtilityPinpointActivity$Param<R> userId(UserId value) {
        put(USER_ID, value);
        return this;
    }
}
