/*
 * Groups the request builder and the response type of a tag-detail action call. Param is a fluent
 * builder that stores a tag id, an action id and a content id under their attribute keys. The type
 * R it yields is fixed by the Function handed to its constructor, which goes to AbstractBuilder
 * unchanged. Response only wraps the returned AttributeMap and reads no named field from it.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;

public final class TagDetailAction {

	public static final class Response extends AbstractComposite {

		@Keep
		public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);

		@Keep
		public Response(AttributeMap attrs) {
			super(attrs);
		}

	}

	public static final class Param<R> extends AbstractBuilder<R> {

		@Keep
		public static final Attribute<TagId> TAG_ID = Attribute.of(TagId.class, "tag_id");
		@Keep
		public static final Attribute<TagDetailActionId> ACTION_ID = Attribute.of(TagDetailActionId.class, "action_id");
		@Keep
		public static final Attribute<Integer> CONTENT_ID = Attribute.of(Integer.class, "content_id");
		@Keep
		public static final Attribute<String> TOKEN = Attribute.of(String.class, "token");

		public Param(Function<AttributeMap, R> fn) {
			super(fn);
		}

		public Param<R> tagId(TagId tagId) {
			// Each setter stores its value with put under its own key and returns this, so calls
			// can be chained on one builder.
			put(TAG_ID, tagId);
			return this;
		}

		public Param<R> actionId(TagDetailActionId actionId) {
			put(ACTION_ID, actionId);
			return this;
		}

		public Param<R> contentId(int contentId) {
			// The int is boxed to Integer to match CONTENT_ID's type.
			put(CONTENT_ID, contentId);
			return this;
		}

	}

}
