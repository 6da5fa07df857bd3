/*
 * Groups the request and response types of a delete-comment call. Param is a fluent builder that
 * puts typed attributes into the store held by AbstractBuilder and gives its postProcess function
 * to that superclass. Response wraps an AttributeMap, with DECODE_INFO naming AttributeMap as its
 * source type.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;

public final class DeleteComment {
	public static final class Param<R> extends AbstractBuilder<R> {
		@Keep
		public static final Attribute<CommentId> COMMENT_ID = Attribute.of(CommentId.class, "comment_id");

		@Keep
		public static final Attribute<UserId> USER_ID = Attribute.of(UserId.class, "user_id");

		@Keep
		public static final Attribute<String> TOKEN = Attribute.of(String.class, "token");

		/**
		 * R is the result type of postProcess, which takes an AttributeMap; the function is passed
		 * to AbstractBuilder unchanged.
		 */
		public Param(
				Function<AttributeMap, R> postProcess) {
			super(postProcess);
		}

		/**
		 * Returns this so calls chain, as in new Param<>(f).commentId(c).userId(u).
		 */
		public Param<R> commentId(CommentId value) {
			put(COMMENT_ID, value);
			return this;
		}

		public Param<R> userId(UserId value) {
			put(USER_ID, value);
			return this;
		}
	}

	public static final class Response extends AbstractComposite {
		@Keep
		public static final DecodeInfo<Response, AttributeMap> DECODE_INFO =
				DecodeInfo.fromClass(Response.class, AttributeMap.class);

		@Keep
		public Response(AttributeMap source) {
			super(source);
		}
	}
}
