/*
 * Describes one GET call to the event portal screen endpoint and the typed tree its reply decodes
 * into. request() hands the endpoint description, the empty Param and Response's companion to
 * ApiService.request, which drives the decoding. Each response class declares its wire keys as
 * attributes in its companion. It decodes by reading each attribute through the decoder and
 * encodes by pairing the same attributes with its values, so each key and its type are declared
 * once per class. Response holds Body, Body holds lists of Event and Award, and each Award nests
 * one AwardPhoto and one AwardUser.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep

import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute.Companion.of
import com.calnelin.roomclip.infrastructure.apiref.Attribute.Companion.ofList
import com.calnelin.roomclip.infrastructure.apiref.Attribute.Companion.ofOptional
import com.calnelin.roomclip.infrastructure.apiref.Attribute.Companion.ofOptionalList
import com.calnelin.roomclip.infrastructure.apiref.Attribute.NullSupported
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.Optional

// This class is generated.
class GetEventPortal(private val client: ApiService) {
	//region Parameter
	object Param : CompositeValue.Description<Param>(Param::class),
		CompositeValue.NoAttribute {
		/**
		 * Param has no fields, so decoding reads nothing and returns the singleton itself; every
		 * request shares this one value.
		 */
		override fun onDecode(decoder: CompositeValue.Decoder): Param = this
	} //endregion

	//region Response
	class Response(
		val body: Body
	) : CompositeValue {
		/**
		 * The whole reply sits under the single key "body"; decoding reads the same BODY constant,
		 * so renaming the key means changing only that constant.
		 */
		override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> =
			arrayOf(
				encoder(BODY, body)
			)

		/**
		 * Equality and hashCode both rest only on body, so two responses with equal bodies count
		 * as the same key in a hash map.
		 */
		override fun equals(o: Any?): Boolean {
			if (this === o) return true
			if (o !is Response) return false
			if (body != o.body) return false
			return true
		}

		override fun hashCode(): Int = body.hashCode()

		override fun toString(): String = "Response(body=$body)"

		@Keep
		companion object : CompositeValue.Description<Response>(Response::class) {
			/**
			 * Declared with of and Body's companion, so the nested object is built by Body's own
			 * onDecode.
			 */
			private val BODY: NullSupported<Body, Body> = of(Body.Companion, "body")

			override fun onDecode(decoder: CompositeValue.Decoder): Response =
				Response(
					body = decoder(BODY)
				)
		}
	}

	/**
	 * largeBannerEventCount is private, yet onEncode still writes it and equals and hashCode still
	 * count it, so two bodies that differ only in this count are unequal.
	 */
	class Body(
		val events: List<Event>,
		private val largeBannerEventCount: Int,
		val awards: List<Award>?
	) : CompositeValue {
		override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> =
			arrayOf(
				encoder(EVENTS, events),
				encoder(LARGE_BANNER_EVENT_COUNT, largeBannerEventCount),
				encoder(AWARDS, awards)
			)

		override fun equals(o: Any?): Boolean {
			if (this === o) return true
			if (o !is Body) return false
			if (events != o.events) return false
			if (largeBannerEventCount != o.largeBannerEventCount) return false
			if (awards != o.awards) return false
			return true
		}

		/**
		 * Folds the same fields that equals checks, with multiplier 31. Kotlin's hashCode on a
		 * null awards gives 0, so an empty events list (hash 1), a count of 2 and no awards give
		 * (1 * 31 + 2) * 31 + 0 = 1023.
		 */
		override fun hashCode(): Int = (events.hashCode() * 31 + largeBannerEventCount.hashCode()) * 31 + awards.hashCode()

		override fun toString(): String = "Body(events=$events, largeBannerEventCount=$largeBannerEventCount, awards=$awards)"

		@Keep
		companion object : CompositeValue.Description<Body>(Body::class) {
			private val EVENTS: NullSupported<List<Event>, List<Event>> = ofList(Event.Companion, "events")
			private val LARGE_BANNER_EVENT_COUNT: NullSupported<Int, Int> = of(Int.Companion, "large_banner_event_count")
			/**
			 * Unlike EVENTS, which uses ofList and fills a non-null list, this uses ofOptionalList
			 * and its decoded value goes into the nullable awards property.
			 */
			private val AWARDS: NullSupported<Optional<List<Award>>, List<Award>> = ofOptionalList(Award.Companion, "awards", true)

			override fun onDecode(decoder: CompositeValue.Decoder): Body =
				Body(
					events = decoder(EVENTS),
					largeBannerEventCount = decoder(LARGE_BANNER_EVENT_COUNT),
					awards = decoder(AWARDS)
				)
		}
	}

	/**
	 * Four of the eight properties are private, but all eight are still encoded, compared, hashed
	 * and printed.
	 */
	class Event(
		val contestId: EventId,
		private val titleJa: String,
		private val titleEn: String,
		val startTime: String,
		val judgeTime: String,
		private val isPickup: Boolean,
		val leftSeconds: Int,
		val image: ImgUrl?
	) : CompositeValue {
		/**
		 * Writes image second, unlike the constructor order; onDecode passes named arguments, so
		 * the two orders need not match.
		 */
		override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> =
			arrayOf(
				encoder(CONTEST_ID, contestId),
				encoder(IMAGE, image),
				encoder(TITLE_JA, titleJa),
				encoder(TITLE_EN, titleEn),
				encoder(START_TIME, startTime),
				encoder(JUDGE_TIME, judgeTime),
				encoder(IS_PICKUP, isPickup),
				encoder(LEFT_SECONDS, leftSeconds)
			)

		override fun equals(o: Any?): Boolean {
			if (this === o) return true
			if (o !is Event) return false
			if (contestId != o.contestId) return false
			if (titleJa != o.titleJa) return false
			if (titleEn != o.titleEn) return false
			if (startTime != o.startTime) return false
			if (judgeTime != o.judgeTime) return false
			if (isPickup != o.isPickup) return false
			if (leftSeconds != o.leftSeconds) return false
			if (image != o.image) return false
			return true
		}

		/**
		 * Folds all eight fields in constructor order with multiplier 31; a null image adds 0, and
		 * Int arithmetic wraps on overflow, so the result is always a plain Int.
		 */
		override fun hashCode(): Int = ((((((contestId.hashCode() * 31 + titleJa.hashCode()) * 31 + titleEn.hashCode()) * 31 + startTime.hashCode()) * 31 + judgeTime.hashCode()) * 31 + isPickup.hashCode()) * 31 + leftSeconds.hashCode()) * 31 + image.hashCode()

		override fun toString(): String = "Event(contestId=$contestId, titleJa=$titleJa, titleEn=$titleEn, startTime=$startTime, judgeTime=$judgeTime, isPickup=$isPickup, leftSeconds=$leftSeconds, image=$image)"

		@Keep
		companion object : CompositeValue.Description<Event>(Event::class) {
			private val CONTEST_ID: NullSupported<EventId, EventId> = of(EventId.Companion, "contest_id")
			/**
			 * The only attribute of Event declared with ofOptional, matching the one nullable
			 * property; the other seven use of and fill non-null properties.
			 */
			private val IMAGE: NullSupported<Optional<ImgUrl>, ImgUrl> = ofOptional(ImgUrl.Companion, "image", true)
			private val TITLE_JA: NullSupported<String, String> = of(String.Companion, "title_ja")
			private val TITLE_EN: NullSupported<String, String> = of(String.Companion, "title_en")
			private val START_TIME: NullSupported<String, String> = of(String.Companion, "start_time")
			private val JUDGE_TIME: NullSupported<String, String> = of(String.Companion, "judge_time")
			private val IS_PICKUP: NullSupported<Boolean, Boolean> = of(Boolean.Companion, "is_pickup")
			private val LEFT_SECONDS: NullSupported<Int, Int> = of(Int.Companion, "left_seconds")

			/**
			 * Each value is read by its constant and passed by name. A new field therefore needs a
			 * constant, an encoder entry, an equals check, a hash term and a line here.
			 */
			override fun onDecode(decoder: CompositeValue.Decoder): Event =
				Event(
					contestId = decoder(CONTEST_ID),
					image = decoder(IMAGE),
					titleJa = decoder(TITLE_JA),
					titleEn = decoder(TITLE_EN),
					startTime = decoder(START_TIME),
					judgeTime = decoder(JUDGE_TIME),
					isPickup = decoder(IS_PICKUP),
					leftSeconds = decoder(LEFT_SECONDS)
				)
		}
	}

	/**
	 * contestId is private but is still encoded and compared; it uses the same EventId type and
	 * "contest_id" key as Event.
	 */
	class Award(
		val awardId: AwardId,
		private val contestId: EventId,
		val titleJa: String,
		val titleEn: String,
		val photoInfo: AwardPhoto,
		val takerInfo: AwardUser
	) : CompositeValue {
		override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> =
			arrayOf(
				encoder(AWARD_ID, awardId),
				encoder(CONTEST_ID, contestId),
				encoder(TITLE_JA, titleJa),
				encoder(TITLE_EN, titleEn),
				encoder(PHOTO_INFO, photoInfo),
				encoder(TAKER_INFO, takerInfo)
			)

		override fun equals(o: Any?): Boolean {
			if (this === o) return true
			if (o !is Award) return false
			if (awardId != o.awardId) return false
			if (contestId != o.contestId) return false
			if (titleJa != o.titleJa) return false
			if (titleEn != o.titleEn) return false
			if (photoInfo != o.photoInfo) return false
			if (takerInfo != o.takerInfo) return false
			return true
		}

		override fun hashCode(): Int = ((((awardId.hashCode() * 31 + contestId.hashCode()) * 31 + titleJa.hashCode()) * 31 + titleEn.hashCode()) * 31 + photoInfo.hashCode()) * 31 + takerInfo.hashCode()

		override fun toString(): String = "Award(awardId=$awardId, contestId=$contestId, titleJa=$titleJa, titleEn=$titleEn, photoInfo=$photoInfo, takerInfo=$takerInfo)"

		@Keep
		companion object : CompositeValue.Description<Award>(Award::class) {
			private val AWARD_ID: NullSupported<AwardId, AwardId> = of(AwardId.Companion, "award_id")
			private val CONTEST_ID: NullSupported<EventId, EventId> = of(EventId.Companion, "contest_id")
			private val TITLE_JA: NullSupported<String, String> = of(String.Companion, "title_ja")
			private val TITLE_EN: NullSupported<String, String> = of(String.Companion, "title_en")
			/**
			 * photo_info and taker_info are nested objects decoded by AwardPhoto's and AwardUser's
			 * companions, so an Award is constructed only after both nested decodes return.
			 */
			private val PHOTO_INFO: NullSupported<AwardPhoto, AwardPhoto> = of(AwardPhoto.Companion, "photo_info")
			private val TAKER_INFO: NullSupported<AwardUser, AwardUser> = of(AwardUser.Companion, "taker_info")

			override fun onDecode(decoder: CompositeValue.Decoder): Award =
				Award(
					awardId = decoder(AWARD_ID),
					contestId = decoder(CONTEST_ID),
					titleJa = decoder(TITLE_JA),
					titleEn = decoder(TITLE_EN),
					photoInfo = decoder(PHOTO_INFO),
					takerInfo = decoder(TAKER_INFO)
				)
		}
	}

	/**
	 * imagePath uses the Image type from the common apiref package rather than a type declared in
	 * this class.
	 */
	class AwardPhoto(
		val photoId: PhotoId,
		val imagePath: Image
	) : CompositeValue {
		override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> =
			arrayOf(
				encoder(PHOTO_ID, photoId),
				encoder(IMAGE_PATH, imagePath)
			)

		override fun equals(o: Any?): Boolean {
			if (this === o) return true
			if (o !is AwardPhoto) return false
			if (photoId != o.photoId) return false
			if (imagePath != o.imagePath) return false
			return true
		}

		/**
		 * Two fields combine as photoId's hash times 31 plus imagePath's hash; for example, hashes
		 * 3 and 5 give 3 * 31 + 5 = 98.
		 */
		override fun hashCode(): Int = photoId.hashCode() * 31 + imagePath.hashCode()

		override fun toString(): String = "AwardPhoto(photoId=$photoId, imagePath=$imagePath)"

		@Keep
		companion object : CompositeValue.Description<AwardPhoto>(AwardPhoto::class) {
			private val PHOTO_ID: NullSupported<PhotoId, PhotoId> = of(PhotoId.Companion, "photo_id")
			private val IMAGE_PATH: NullSupported<Image, Image> = of(Image.Companion, "image_path")

			override fun onDecode(decoder: CompositeValue.Decoder): AwardPhoto =
				AwardPhoto(
					photoId = decoder(PHOTO_ID),
					imagePath = decoder(IMAGE_PATH)
				)
		}
	}

	/**
	 * image is nullable and declared with ofOptional, like Event's image but typed UserImage.
	 */
	class AwardUser(
		val userId: UserId,
		val name: String,
		val image: UserImage?
	) : CompositeValue {
		override fun onEncode(encoder: CompositeValue.Encoder): Array<Pair<*, *>> =
			arrayOf(
				encoder(USER_ID, userId),
				encoder(NAME, name),
				encoder(IMAGE, image)
			)

		override fun equals(o: Any?): Boolean {
			if (this === o) return true
			if (o !is AwardUser) return false
			if (userId != o.userId) return false
			if (name != o.name) return false
			if (image != o.image) return false
			return true
		}

		override fun hashCode(): Int = (userId.hashCode() * 31 + name.hashCode()) * 31 + image.hashCode()

		override fun toString(): String = "AwardUser(userId=$userId, name=$name, image=$image)"

		@Keep
		companion object : CompositeValue.Description<AwardUser>(AwardUser::class) {
			private val USER_ID: NullSupported<UserId, UserId> = of(UserId.Companion, "user_id")
			private val NAME: NullSupported<String, String> = of(String.Companion, "name")
			private val IMAGE: NullSupported<Optional<UserImage>, UserImage> = ofOptional(UserImage.Companion, "image", true)

			override fun onDecode(decoder: CompositeValue.Decoder): AwardUser =
				AwardUser(
					userId = decoder(USER_ID),
					name = decoder(NAME),
					image = decoder(IMAGE)
				)
		}
	} //endregion

	/**
	 * Suspends until the client returns a decoded Response. The call passes this class's companion
	 * for the method and path, the attribute-free Param, and Response's companion as the decoder
	 * for the reply.
	 */
	suspend fun request(): Response =
		client.request(Companion, Param, false, Response.Companion)

	/**
	 * Fixes the HTTP method and path once for every instance; request() passes it as the first
	 * argument so ApiService knows where to send the call.
	 */
	companion object : ApiDescription("GET", "/v1/1801/screens/event_portal_screen/", true)
}
