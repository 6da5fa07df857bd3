package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Function;

/**
 * Push activity log builder; type and source IDs are ints, boxed to Integer when stored.
 */
public final class PostLogPushActivity$Param<R> extends AbstractBuilder<R> {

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
	public static final Attribute<PostLogPushActivity$AppStatusType> STATUS =
		AttributeCompat.of(PostLogPushActivity$AppStatusType.class, "status");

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

	public PostLogPushActivity$Param(Function<AttributeMap, R> callback) {
		super(callback);
	}

	/** お知らせタイプID */
	public PostLogPushActivity$Param<R> typeId(int typeId) {
		put(TYPE_ID, typeId);
		return this;
	}

	/** ソースID */
	public PostLogPushActivity$Param<R> sourceId(int sourceId) {
		put(SOURCE_ID, sourceId);
		return this;
	}

	/** ステータス */
	public PostLogPushActivity$Param<R> status(PostLogPushActivity$AppStatusType status) {
		put(STATUS, status);
		return this;
	}

	/** レシーバーID */
	public PostLogPushActivity$Param<R> receiverId(UserId receiverId) {
		// The receiver is given as a UserId and sent under the key "receiver_id".
		put(RECEIVER_ID, receiverId);
		return this;
	}

}
