/*
 * Describes one GET call that fetches a user's page screen, along with the typed values it sends
 * and receives. request wraps the given UserId in Param. It then hands the outer companion's
 * method and path, that Param and the Response description to ApiService.request, which returns a
 * Response. Each CompositeValue class has a companion Description, whose private attributes name
 * the wire keys and whose onDecode builds the object, plus an onEncode that writes the same
 * attributes back. Response nests a list of Profiles and a nullable PrivateInfo, and their
 * attributes are built from those classes' companions.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.Attribute.NullSupported
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Decoder
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Description
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue.Encoder
import com.calnelin.roomclip.infrastructure.apiref.Optional

public class GetMypageScreen(
    private val client: ApiService
) {
    /**
     * GetMypageScreen here is the companion object at the bottom of this class, not a new
     * instance, so the GET method and path stored there go with the call.
     */
    public suspend fun request(id: UserId): Response = client.request(GetMypageScreen, Param(id), false, Response)
    /**
     * Request parameters are a single user id, written under the key user_id.
     */
    public class Param(private val userId: UserId) : CompositeValue {
        // @Keep stops code shrinking from removing or renaming the companion, which serves as the
        // Description for Param.
        @Keep
        public companion object : Description<Param>(Param::class) {
            /**
             * The string is the exact key read and written on the wire, so renaming it breaks
             * matching with the server's field.
             */
            private val USER_ID: NullSupported<UserId, UserId> =
                Attribute.of(UserId, "user_id")


            override fun onDecode(decoder: Decoder): Param {
                return Param(
                    decoder(USER_ID)
                )
            }
        }

        // Writes userId through the same attribute that onDecode reads, so encoding and decoding
        // stay symmetric; each attribute yields one key/value pair.
        override fun onEncode(encoder: Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder(USER_ID, userId)
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Param) return false

            if (userId != other.userId) return false

            return true
        }

        override fun hashCode(): Int {
            return userId.hashCode()
        }

        override fun toString(): String {
            return "Param(userId=$userId)"
        }
    }
    /**
     * Holds extra figures in the Response, which keeps it as a nullable field. rcPoint and
     * favoriteTagsCount use snake_case keys, while hidesUpperPointSection uses its camelCase name
     * as the key.
     */
    public class PrivateInfo(
        public val rcPoint: Int,
        public val favoriteTagsCount: Int,
        public val hidesUpperPointSection: Boolean
    ) : CompositeValue {
        @Keep
        public companion object : Description<PrivateInfo>(PrivateInfo::class) {
            private val RC_POINT: NullSupported<Int, Int> =
                Attribute.of(Int, "rc_point")
            private val FAVORITE_TAGS_COUNT: NullSupported<Int, Int> =
                Attribute.of(Int, "favorite_tags_count")
            private val HIDES_UPPER_POINT_SECTION: NullSupported<Boolean, Boolean> =
                Attribute.of(Boolean, "hidesUpperPointSection")


            /**
             * The arguments are positional, so they must follow the constructor order: rcPoint,
             * favoriteTagsCount, hidesUpperPointSection.
             */
            override fun onDecode(decoder: Decoder): PrivateInfo {
                return PrivateInfo(
                    decoder(RC_POINT),
                    decoder(FAVORITE_TAGS_COUNT),
                    decoder(HIDES_UPPER_POINT_SECTION)
                )
            }
        }

        override fun onEncode(encoder: Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder(RC_POINT, rcPoint),
            encoder(FAVORITE_TAGS_COUNT, favoriteTagsCount),
            encoder(HIDES_UPPER_POINT_SECTION, hidesUpperPointSection)
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PrivateInfo) return false

            if (rcPoint != other.rcPoint) return false
            if (favoriteTagsCount != other.favoriteTagsCount) return false
            if (hidesUpperPointSection != other.hidesUpperPointSection) return false

            return true
        }

        /**
         * Combines the fields with the 31 multiplier in field order. With rcPoint 2,
         * favoriteTagsCount 3 and hidesUpperPointSection true (Boolean hash 1231), the result is
         * (2*31+3)*31+1231 = 3246.
         */
        override fun hashCode(): Int {
            var result = rcPoint.hashCode()
            result = 31 * result + favoriteTagsCount.hashCode()
            result = 31 * result + hidesUpperPointSection.hashCode()
            return result
        }

        override fun toString(): String {
            return "PrivateInfo(rcPoint=$rcPoint, favoriteTagsCount=$favoriteTagsCount, hidesUpperPointSection=$hidesUpperPointSection)"
        }
    }
    /**
     * One labelled profile entry: key and displayTitle are required strings, and displayValue may
     * be null.
     */
    public class Profiles(
        public val key: String,
        public val displayTitle: String,
        public val displayValue: String?
    ) : CompositeValue {
        @Keep
        public companion object : Description<Profiles>(Profiles::class) {
            private val KEY: NullSupported<String, String> =
                Attribute.of(String, "key")
            private val DISPLAY_TITLE: NullSupported<String, String> =
                Attribute.of(String, "displayTitle")
            /**
             * Unlike PRIVATE_INFO below, this optional attribute passes true as its third
             * argument; its value fills the nullable displayValue field.
             */
            private val DISPLAY_VALUE: NullSupported<Optional<String>, String> =
                Attribute.ofOptional(String, "displayValue", true)


            override fun onDecode(decoder: Decoder): Profiles {
                return Profiles(
                    decoder(KEY),
                    decoder(DISPLAY_TITLE),
                    decoder(DISPLAY_VALUE)
                )
            }
        }

        override fun onEncode(encoder: Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder(KEY, key),
            encoder(DISPLAY_TITLE, displayTitle),
            encoder(DISPLAY_VALUE, displayValue)
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Profiles) return false

            if (key != other.key) return false
            if (displayTitle != other.displayTitle) return false
            if (displayValue != other.displayValue) return false

            return true
        }

        /**
         * A null displayValue contributes 0 to the hash.
         */
        override fun hashCode(): Int {
            var result = key.hashCode()
            result = 31 * result + displayTitle.hashCode()
            result = 31 * result + (displayValue?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Profiles(key=$key, displayTitle=$displayTitle, displayValue=$displayValue)"
        }
    }
    /**
     * The decoded result of the call: the like and want counts, the profile list and the
     * PrivateInfo block, which may be null.
     */
    public class Response(
        public val likesCount: Int,
        public val wantsCount: Int,
        public val profiles: List<Profiles>,
        public val privateInfo: PrivateInfo?
    ) : CompositeValue {
        @Keep
        public companion object : Description<Response>(Response::class) {
            /**
             * Built from the PrivateInfo companion and declared first here. onDecode passes it by
             * name, so this declaration order does not have to follow the constructor.
             */
            private val PRIVATE_INFO: NullSupported<Optional<PrivateInfo>, PrivateInfo> =
                Attribute.ofOptional(PrivateInfo, "private_info", false)
            private val LIKES_COUNT: NullSupported<Int, Int> =
                Attribute.of(Int, "likes_count")
            private val WANTS_COUNT: NullSupported<Int, Int> =
                Attribute.of(Int, "wants_count")
            /**
             * Uses the Profiles companion as the element description for the list.
             */
            private val PROFILES: NullSupported<List<Profiles>, List<Profiles>> =
                Attribute.ofList(Profiles, "profiles")


            /**
             * Named arguments let this read privateInfo first even though the constructor lists it
             * last; onEncode writes in the same order.
             */
            override fun onDecode(decoder: Decoder): Response {
                return Response(
                    privateInfo = decoder(PRIVATE_INFO),
                    likesCount = decoder(LIKES_COUNT),
                    wantsCount = decoder(WANTS_COUNT),
                    profiles = decoder(PROFILES)
                )
            }
        }

        override fun onEncode(encoder: Encoder): Array<Pair<String, Any?>> = arrayOf(
            encoder(PRIVATE_INFO, privateInfo),
            encoder(LIKES_COUNT, likesCount),
            encoder(WANTS_COUNT, wantsCount),
            encoder(PROFILES, profiles)
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Response) return false

            if (likesCount != other.likesCount) return false
            if (wantsCount != other.wantsCount) return false
            if (profiles != other.profiles) return false
            if (privateInfo != other.privateInfo) return false

            return true
        }

        /**
         * With likesCount 1, wantsCount 2, an empty profiles list (hash 1) and a null privateInfo
         * (0), the result is ((1*31+2)*31+1)*31+0 = 31744.
         */
        override fun hashCode(): Int {
            var result = likesCount.hashCode()
            result = 31 * result + wantsCount.hashCode()
            result = 31 * result + profiles.hashCode()
            result = 31 * result + (privateInfo?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Response(likesCount=$likesCount, wantsCount=$wantsCount, profiles=$profiles, privateInfo=$privateInfo)"
        }
    }

    /**
     * Holds the method, the path and a false flag for this endpoint; request passes this companion
     * to ApiService as the call description.
     */
    public companion object : ApiDescription(
            "GET",
            "/v2/2110/screens/mypage_screen",
            false
    )
}
