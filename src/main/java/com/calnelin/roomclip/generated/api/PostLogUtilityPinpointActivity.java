/*
 * Describes the request for logging activity on a pinpoint push, together with the small value
 * types it needs. ApplicationStatusType is a two-value enum. CampaignId and PushId wrap strings,
 * and UserDeviceId wraps an untyped raw value. Each has a DECODE_INFO so the decoder can build it.
 * Param gathers these values, plus a UserId, into an attribute map for the callback that produces
 * R. Response keeps the reply as a plain map.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.AbstractEnum;
import com.calnelin.roomclip.infrastructure.apiref.AbstractIdValue;
import com.calnelin.roomclip.infrastructure.apiref.AbstractStringValue;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;

public abstract class PostLogUtilityPinpointActivity {

    /**
     * Wire-level enum for the app status sent with a pinpoint activity log; the raw value is an
     * integer code, 7 for background and 8 for foreground.
     */
    public static final class ApplicationStatusType extends AbstractEnum {

        /**
         * The codes here are 7 and 8, not the 1 and 2 used by PostLogPushActivity.AppStatusType,
         * so the two status types cannot stand in for each other.
         */
        @Keep
        public static final Attribute<Integer> BACKGROUND = AttributeCompat.ofConstant(7, "background");

        /**
         * Its value 8 is repeated in foreground() below.
         */
        @Keep
        public static final Attribute<Integer> FOREGROUND = AttributeCompat.ofConstant(8, "foreground");

        /**
         * Object as the raw type means the status is decoded from an untyped value.
         */
        @Keep
        public static final DecodeInfo<PostLogUtilityPinpointActivity.ApplicationStatusType, Object> DECODE_INFO =
            DecodeInfo.fromClass(PostLogUtilityPinpointActivity.ApplicationStatusType.class, Object.class);

        /**
         * Decoding entry point: the raw value is matched against BACKGROUND and FOREGROUND only, so a
         * new status needs its constant added here too.
         */
        @Keep
        public ApplicationStatusType(Object raw) {
            super(raw, BACKGROUND, FOREGROUND);
        }

        /**
         * Each factory passes the same integer as its constant, so the two must stay in step.
         */
        public static PostLogUtilityPinpointActivity.ApplicationStatusType background() {
            // Integer.valueOf(7) gives the boxed value that T, which is Integer here, requires.
            return new PostLogUtilityPinpointActivity.ApplicationStatusType(BACKGROUND, Integer.valueOf(7));
        }

        public static PostLogUtilityPinpointActivity.ApplicationStatusType foreground() {
            // 8 matches the constant in FOREGROUND.
            return new PostLogUtilityPinpointActivity.ApplicationStatusType(FOREGROUND, Integer.valueOf(8));
        }

        /**
         * T makes the compiler check that the value has the attribute's type, so an Integer
         * attribute cannot be paired with a String.
         */
        public <T> ApplicationStatusType(Attribute<T> attribute, T raw) {
            super(attribute, raw);
        }
    }

    /**
     * String-valued campaign identifier; DECODE_INFO lets the decoder build it from a raw string.
     */
    public static final class CampaignId extends AbstractStringValue {

        /**
         * The raw type is String, so a campaign ID is built from a string value.
         */
        @Keep
        public static final DecodeInfo<PostLogUtilityPinpointActivity.CampaignId, String> DECODE_INFO =
            DecodeInfo.fromClass(PostLogUtilityPinpointActivity.CampaignId.class, String.class);

        @Keep
        public CampaignId(String raw) {
            // The raw string is kept by AbstractStringValue; this class adds nothing to it.
            super(raw);
        }
    }

    /**
     * Request builder for the pinpoint activity log; each setter stores one keyed attribute and
     * returns this for chaining.
     */
    public static final class Param<R> extends AbstractBuilder<R> {

        /**
         * The quoted names are the wire keys, so renaming a constant is harmless but changing its
         * string changes the request.
         */
        @Keep
        public static final Attribute<UserId> USER_ID =
            AttributeCompat.of(UserId.class, "user_id");

        /**
         * The attribute types are the nested wrapper classes, so plain strings cannot be put under
         * these keys.
         */
        @Keep
        public static final Attribute<PostLogUtilityPinpointActivity.CampaignId> CAMPAIGN_ID =
            AttributeCompat.of(PostLogUtilityPinpointActivity.CampaignId.class, "campaign_id");

        @Keep
        public static final Attribute<PostLogUtilityPinpointActivity.PushId> PUSH_ID =
            AttributeCompat.of(PostLogUtilityPinpointActivity.PushId.class, "push_id");

        /**
         * "user_device_id" holds a UserDeviceId, whose raw value is Object rather than String.
         */
        @Keep
        public static final Attribute<PostLogUtilityPinpointActivity.UserDeviceId> USER_DEVICE_ID =
            AttributeCompat.of(PostLogUtilityPinpointActivity.UserDeviceId.class, "user_device_id");

        /**
         * Only ApplicationStatusType values fit here, so codes 7 and 8 are the only statuses this
         * request can carry.
         */
        @Keep
        public static final Attribute<PostLogUtilityPinpointActivity.ApplicationStatusType> STATUS =
            AttributeCompat.of(PostLogUtilityPinpointActivity.ApplicationStatusType.class, "status");

        /**
         * The session function receives the collected AttributeMap and produces R, which decides what
         * the finished builder returns.
         */
        public Param(Function<AttributeMap, R> session) {
            // No defaults are written, so every key comes only from the setters below.
            super(session);
        }

        /**
         * The setters are independent, so calling order does not matter; each returns this for
         * chaining.
         */
        public PostLogUtilityPinpointActivity.Param<R> campaignId(PostLogUtilityPinpointActivity.CampaignId value) {
            put(CAMPAIGN_ID, value);
            return this;
        }

        /**
         * For example, pushId(new PushId(s)) stores the wrapper built from the string s under
         * "push_id".
         */
        public PostLogUtilityPinpointActivity.Param<R> pushId(PostLogUtilityPinpointActivity.PushId value) {
            put(PUSH_ID, value);
            return this;
        }

        /**
         * Usually given ApplicationStatusType.background() or foreground().
         */
        public PostLogUtilityPinpointActivity.Param<R> status(PostLogUtilityPinpointActivity.ApplicationStatusType value) {
            put(STATUS, value);
            return this;
        }

        /**
         * Stores the device wrapper under "user_device_id".
         */
        public PostLogUtilityPinpointActivity.Param<R> userDeviceId(PostLogUtilityPinpointActivity.UserDeviceId value) {
            put(USER_DEVICE_ID, value);
            return this;
        }

        /**
         * userId uses the shared UserId type, not a wrapper nested in this class.
         */
        public PostLogUtilityPinpointActivity.Param<R> userId(UserId value) {
            put(USER_ID, value);
            return this;
        }
    }

    /**
     * String-valued push identifier; DECODE_INFO lets the decoder build it from a raw string.
     */
    public static final class PushId extends AbstractStringValue {

        /**
         * The raw type is String, as for CampaignId.
         */
        @Keep
        public static final DecodeInfo<PostLogUtilityPinpointActivity.PushId, String> DECODE_INFO =
            DecodeInfo.fromClass(PostLogUtilityPinpointActivity.PushId.class, String.class);

        @Keep
        public PushId(String raw) {
            // The raw string is handed to AbstractStringValue unchanged.
            super(raw);
        }
    }

    /**
     * Response with no typed fields; the whole reply is kept as a raw AttributeMap.
     */
    public static final class Response extends AbstractComposite {

        /**
         * DECODE_INFO takes AttributeMap, matching the constructor below.
         */
        @Keep
        public static final DecodeInfo<PostLogUtilityPinpointActivity.Response, AttributeMap> DECODE_INFO =
            DecodeInfo.fromClass(PostLogUtilityPinpointActivity.Response.class, AttributeMap.class);

        @Keep
        public Response(AttributeMap raw) {
            // No keys are read, so the reply is kept only as the map passed to the base class.
            super(raw);
        }
    }

    /**
     * Identifier for a user device, decoded from an untyped raw value through AbstractIdValue.
     */
    public static final class UserDeviceId extends AbstractIdValue {

        /**
         * Unlike CampaignId and PushId, the raw type is Object, so the device ID is decoded from
         * an untyped value.
         */
        @Keep
        public static final DecodeInfo<PostLogUtilityPinpointActivity.UserDeviceId, Object> DECODE_INFO =
            DecodeInfo.fromClass(PostLogUtilityPinpointActivity.UserDeviceId.class, Object.class);

        @Keep
        public UserDeviceId(Object raw) {
            // The raw value goes to AbstractIdValue unchanged.
            super(raw);
        }
    }
}
