/*
 * Builds the POST request that registers a photo in a folder at
 * "/folders/{folder_id}/photos/{photo_id}". The Param builder collects user id, photo id, folder
 * id and token through chained setters. Its folder id and photo id keys share their names with the
 * path placeholders. It also carries an optional search log id. The decoded Response holds no
 * typed fields of its own.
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
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/** フォルダに写真を登録する */
public abstract class PostFolderPhoto {

	/**
	 * Same pattern as the folder creation call: each factory use yields a fresh Param whose
	 * callback targets this path and decodes with Response.DECODE_INFO.
	 */
	public static final ApiDesc<Param<ApiDesc.Future<Response>>, Response>
		request = new ApiDesc<>(param -> new Param<>(
			ApiDesc.callback(param, true, "POST", "/folders/{folder_id}/photos/{photo_id}", Response.DECODE_INFO)));

	public static final class Param<R> extends AbstractBuilder<R> {

		/** ユーザーID */
		@Keep
		public static final Attribute<UserId> USER_ID =
			AttributeCompat.of(UserId.class, "user_id");

		/** 写真ID */
		@Keep
		public static final Attribute<PhotoId> PHOTO_ID =
			AttributeCompat.of(PhotoId.class, "photo_id");

		/** フォルダID */
		@Keep
		public static final Attribute<FolderId> FOLDER_ID =
			AttributeCompat.of(FolderId.class, "folder_id");

		/** 検索結果からこのAPIがコールされた場合、検索ログID。 */
		@Keep
		public static final Attribute<Optional<Integer>> SEARCH_LOGGING =
			AttributeCompat.ofOptional(Integer.class, "search_logging", false);

		@Keep
		public static final Attribute<String> TOKEN =
			AttributeCompat.of(String.class, "token");

		public Param(Function<AttributeMap, R> callback) {
			super(callback);
			// SEARCH_LOGGING is seeded with null through putOptional before any setter runs, and
			// this builder offers no setter for it, so callers here always leave it at that
			// initial state.
			putOptional(SEARCH_LOGGING, null);
		}

		public Param<R> userId(UserId userId) {
			put(USER_ID, userId);
			return this;
		}

		public Param<R> photoId(PhotoId photoId) {
			put(PHOTO_ID, photoId);
			return this;
		}

		public Param<R> folderId(FolderId folderId) {
			put(FOLDER_ID, folderId);
			return this;
		}

		public Param<R> token(String token) {
			put(TOKEN, token);
			return this;
		}

	}

	public static final class Response extends AbstractComposite {

		@Keep
		public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);

		@Keep
		public Response(AttributeMap attribute_map) {
			// Only the map is handed to the superclass; unlike the folder creation response, no
			// body is extracted.
			super(attribute_map);
		}

	}

}
