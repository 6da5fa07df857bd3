/*
 * Describes the request for logging push notification activity. AppStatusType is a two-value enum
 * for the app state. Param gathers type, source, status and receiver into an attribute map for the
 * callback that produces R. Response carries no fields of its own. A status is made with
 * background() or foreground() and passed to Param.status, and it is decoded back from a raw value
 * through DECODE_INFO.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.AbstractEnum;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;

public abstract class PostLogPushActivity {

    /**
     * Closed set of app states: background is 1 and foreground is 2.
     */
    public static final class AppStatusType extends AbstractEnum {

    	/**
    	 * Each constant pairs its number with its name, and the factories below repeat that
    	 * number.
    	 */
    	@Keep
    	public static final Attribute<Integer> BACKGROUND =
    		AttributeCompat.ofConstant(1, "background");

    	@Keep
    	public static final Attribute<Integer> FOREGROUND =
    		AttributeCompat.ofConstant(2, "foreground");

    	/**
    	 * The raw type here is Object, unlike the Response classes, which decode from
    	 * AttributeMap.
    	 */
    	@Keep
    	public static final DecodeInfo<PostLogPushActivity.AppStatusType, Object> DECODE_INFO = DecodeInfo.fromClass(PostLogPushActivity.AppStatusType.class, Object.class);

    	/**
    	 * Decoding constructor; the base class gets both constants to match the incoming value.
    	 */
    	@Keep
    	public AppStatusType(Object bridge) {
    		// Only these two constants are passed, so a new state also needs its constant added to
    		// this call.
    		super(bridge, BACKGROUND, FOREGROUND);
    	}

    	/**
    	 * The type parameter T ties the value to the attribute's type, so for these Integer
    	 * constants the value must be an Integer.
    	 */
    	public <T> AppStatusType(Attribute<T> attribute, T value) {
    		super(attribute, value);
    	}

    	/**
    	 * The number passed here must equal the constant in BACKGROUND, which is 1.
    	 */
    	public static PostLogPushActivity.AppStatusType background() {
    		// The int 1 is boxed to Integer to fit the generic constructor.
    		return new PostLogPushActivity.AppStatusType(BACKGROUND, 1);
    	}

    	/**
    	 * The number passed here must equal the constant in FOREGROUND, which is 2.
    	 */
    	public static PostLogPushActivity.AppStatusType foreground() {
    		// The int 2 is boxed to Integer in the same way.
    		return new PostLogPushActivity.AppStatusType(FOREGROUND, 2);
    	}

    }

    /**
     * Push activity log builder; type and source IDs are ints, boxed to Integer when stored.
     */
    public static final class Param<R> extends AbstractBuilder<R> {

    	/** お知らせタイプID */
    	@Keep
    	public static final Attribute<Integer> TYPE_ID =
    		AttributeCompat.of(Integer.class, "type_id");

    	/** ソースID */
    	@Keep
    	public static final Attribute<Integer> SOURCE_ID =
    		AttributeCompat.of(Integer.class, "source_id");

    	/** ステータス */
    	@Keep
    	public static final Attribute<PostLogPushActivity.AppStatusType> STATUS =
    		AttributeCompat.of(PostLogPushActivity.AppStatusType.class, "status");

    	/** レシーバーID */
    	@Keep
    	public static final Attribute<UserId> RECEIVER_ID =
    		AttributeCompat.of(UserId.class, "receiver_id");

    	/**
    	 * Token attribute; this builder declares no setter for it.
    	 */
    	@Keep
    	public static final Attribute<String> TOKEN =
    		AttributeCompat.of(String.class, "token");

    	/**
    	 * No defaults are put here, so every key comes only from the setters below.
    	 */
    	public Param(Function<AttributeMap, R> callback) {
    		super(callback);
    	}

    	/** お知らせタイプID */
    	public PostLogPushActivity.Param<R> typeId(int typeId) {
    		// The int argument is boxed on put, so this setter cannot store null; for example,
    		// typeId(3) stores Integer 3 under "type_id".
    		put(TYPE_ID, typeId);
    		return this;
    	}

    	/** ソースID */
    	public PostLogPushActivity.Param<R> sourceId(int sourceId) {
    		// Same boxing as typeId: sourceId(5) stores Integer 5 under "source_id".
    		put(SOURCE_ID, sourceId);
    		return this;
    	}

    	/** ステータス */
    	public PostLogPushActivity.Param<R> status(PostLogPushActivity.AppStatusType status) {
    		// The value is usually made by background() or foreground(), which stores 1 or 2 as
    		// its constant.
    		put(STATUS, status);
    		return this;
    	}

    	/** レシーバーID */
    	public PostLogPushActivity.Param<R> receiverId(UserId receiverId) {
    		// The receiver is given as a UserId and sent under the key "receiver_id".
    		put(RECEIVER_ID, receiverId);
    		// Returning this lets a caller chain typeId, sourceId, status and receiverId in any
    		// order.
    		return this;
    	}

    }

    /**
     * Reply for the push activity log, which declares no fields of its own.
     */
    public static final class Response extends AbstractComposite {

    	/**
    	 * Built from AttributeMap, the same type the constructor below takes.
    	 */
    	@Keep
    	public static final DecodeInfo<PostLogPushActivity.Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PostLogPushActivity.Response.class, AttributeMap.class);

    	/**
    	 * Kept so DecodeInfo.fromClass can find this constructor by reflection.
    	 */
    	@Keep
    	public Response(AttributeMap attribute_map) {
    		super(attribute_map);
    	}

    }
}
