/*
 * Describes the call that updates a user's push-notification settings. Param collects a user id
 * and optional push switches held as strings. Its constructor first records all ten optional push
 * attributes with null, and the setters then call putOptional again on individual keys. The reply
 * is a Response whose body field holds a UserPushSettings, which in turn exposes the user id read
 * from its own map.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

public final class UpdateUserAboutPush {

	public static final class UserPushSettings extends AbstractComposite {

		@Keep
		public static final Attribute<UserId> USER_ID = Attribute.of(UserId.class, "user_id");

		@Keep
		public static final DecodeInfo<UserPushSettings, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(UserPushSettings.class, AttributeMap.class);

		public final UserId userId;

		@Keep
		public UserPushSettings(AttributeMap attrs) {
			super(attrs);
			// The id is read once at construction and the field is final, so it keeps whatever
			// attrs held for user_id at that moment.
			this.userId = attrs.get(USER_ID);
		}

	}

	public static final class Response extends AbstractComposite {

		@Keep
		public static final Attribute<UserPushSettings> BODY = Attribute.of(UserPushSettings.class, "body");

		@Keep
		public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);

		public final UserPushSettings body;

		@Keep
		public Response(AttributeMap attrs) {
			super(attrs);
			this.body = attrs.get(BODY);
		}

	}

	public static final class Param<R> extends AbstractBuilder<R> {

		@Keep
		public static final Attribute<UserId> USER_ID = Attribute.of(UserId.class, "user_id");
		@Keep
		public static final Attribute<String> TOKEN = Attribute.of(String.class, "token");
		@Keep
		public static final Attribute<Optional<String>> PUSH_LIKE = Attribute.ofOptional(String.class, "push_like", false);
		@Keep
		public static final Attribute<Optional<String>> PUSH_COMMENT = Attribute.ofOptional(String.class, "push_comment", false);
		@Keep
		public static final Attribute<Optional<String>> PUSH_FOLLOW = Attribute.ofOptional(String.class, "push_follow", false);
		@Keep
		public static final Attribute<Optional<String>> PUSH_RECOMMEND_PHOTO = Attribute.ofOptional(String.class, "push_recommend_photo", false);
		@Keep
		public static final Attribute<Optional<String>> PUSH_MAG_PUBLISHED = Attribute.ofOptional(String.class, "push_mag_published", false);
		@Keep
		public static final Attribute<Optional<String>> PUSH_CONTEST = Attribute.ofOptional(String.class, "push_contest", false);
		@Keep
		public static final Attribute<Optional<String>> PUSH_PICKUP_USER = Attribute.ofOptional(String.class, "push_pickup_user", false);
		@Keep
		public static final Attribute<Optional<String>> PUSH_FOLLOWING_POST = Attribute.ofOptional(String.class, "push_following_post", false);
		@Keep
		public static final Attribute<Optional<String>> PUSH_FOLDER_SAVE = Attribute.ofOptional(String.class, "push_folder_save", false);
		@Keep
		public static final Attribute<Optional<String>> PUSH_ADMIN_INFORMATION = Attribute.ofOptional(String.class, "push_admin_information", false);

		public Param(Function<AttributeMap, R> fn) {
			super(fn);
			// Seeding each optional key with null before any setter runs means that a Param built
			// without, say, pushLike() still calls putOptional for PUSH_LIKE, with a null value.
			putOptional(PUSH_LIKE, null);
			putOptional(PUSH_COMMENT, null);
			putOptional(PUSH_FOLLOW, null);
			putOptional(PUSH_RECOMMEND_PHOTO, null);
			putOptional(PUSH_MAG_PUBLISHED, null);
			putOptional(PUSH_CONTEST, null);
			putOptional(PUSH_PICKUP_USER, null);
			putOptional(PUSH_FOLLOWING_POST, null);
			putOptional(PUSH_FOLDER_SAVE, null);
			putOptional(PUSH_ADMIN_INFORMATION, null);
		}

		public Param<R> userId(UserId userId) {
			// userId uses put rather than putOptional because USER_ID is declared with
			// Attribute.of, not ofOptional.
			put(USER_ID, userId);
			return this;
		}

		public Param<R> pushLike(String pushLike) {
			// Passing null here makes the same putOptional(PUSH_LIKE, null) call the constructor
			// already made, so it matches never calling this setter.
			putOptional(PUSH_LIKE, pushLike);
			return this;
		}

		public Param<R> pushComment(String pushComment) {
			putOptional(PUSH_COMMENT, pushComment);
			return this;
		}

		public Param<R> pushFollow(String pushFollow) {
			putOptional(PUSH_FOLLOW, pushFollow);
			return this;
		}

		public Param<R> pushMagPublished(String pushMagPublished) {
			putOptional(PUSH_MAG_PUBLISHED, pushMagPublished);
			return this;
		}

		public Param<R> pushFolderSave(String pushFolderSave) {
			putOptional(PUSH_FOLDER_SAVE, pushFolderSave);
			return this;
		}

		public Param<R> pushAdminInformation(String pushAdminInformation) {
			putOptional(PUSH_ADMIN_INFORMATION, pushAdminInformation);
			return this;
		}

	}

}
