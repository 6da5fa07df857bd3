/*
 * Builds and decodes the POST request to "/folders/" that creates a folder. The request factory
 * wraps the callback from ApiDesc.callback in a fresh Param builder. Its chained setters store the
 * user id, folder name and token in the attribute map under fixed keys. The reply is decoded
 * through Response.DECODE_INFO into a Response whose body holds a Body carrying the new folder's
 * id.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.ApiDesc;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;

/** フォルダを作成 */
public abstract class PostFolder {

	/**
	 * Each use of the factory makes a new Param bound to this endpoint, so builders are never
	 * shared between requests, and R is fixed to a Future of Response.
	 */
	public static final ApiDesc<Param<ApiDesc.Future<Response>>, Response>
		request = new ApiDesc<>(param -> new Param<>(
			ApiDesc.callback(param, true, "POST", "/folders/", Response.DECODE_INFO)));

	public static final class Param<R> extends AbstractBuilder<R> {

		/** ユーザーID */
		@Keep
		public static final Attribute<UserId> USER_ID =
			AttributeCompat.of(UserId.class, "user_id");

		/** フォルダ名 */
		@Keep
		public static final Attribute<String> FOLDER_NAME =
			AttributeCompat.of(String.class, "folder_name");

		@Keep
		public static final Attribute<String> TOKEN =
			AttributeCompat.of(String.class, "token");

		public Param(Function<AttributeMap, R> callback) {
			super(callback);
		}

		/**
		 * Each setter returns the same builder so calls chain, with the key taken from the
		 * matching static Attribute.
		 */
		public Param<R> userId(UserId userId) {
			put(USER_ID, userId);
			return this;
		}

		/** フォルダ名 */
		public Param<R> folderName(String folderName) {
			put(FOLDER_NAME, folderName);
			return this;
		}

		public Param<R> token(String token) {
			put(TOKEN, token);
			return this;
		}

	}

	public static final class Response extends AbstractComposite {

		/** 結果 */
		@Keep
		public static final Attribute<Body> BODY =
			AttributeCompat.of(Body.class, "body");

		/** 結果 */
		public final Body body;

		@Keep
		public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);

		@Keep
		public Response(AttributeMap attribute_map) {
			super(attribute_map);
			// Body is read once from the "body" key and typed through BODY, so the field is fixed
			// after construction.
			this.body = attribute_map.get(BODY);
		}

	}

	public static final class Body extends AbstractComposite {

		/** フォルダID */
		@Keep
		public static final Attribute<FolderId> FOLDER_ID =
			AttributeCompat.of(FolderId.class, "folder_id");

		/** フォルダID */
		public final FolderId folderId;

		@Keep
		public static final DecodeInfo<Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Body.class, AttributeMap.class);

		@Keep
		public Body(AttributeMap attribute_map) {
			super(attribute_map);
			// The folder id is taken from the "folder_id" key of the nested body map.
			this.folderId = attribute_map.get(FOLDER_ID);
		}

	}

}
