/*
 * Registers a user with a name, email and password through one POST endpoint. request wraps its
 * arguments in a Param and hands it to ApiService along with the companion endpoint descriptor and
 * the Response description. Each model pairs a companion Description with an onEncode. The
 * Description lists keyed Attributes and rebuilds the object in onDecode, and onEncode writes the
 * same keys back out. The reply holds a Result and optional tracking info; the Result is either a
 * registered user ID or a Failure that carries a name message.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.UnionValue

/** メールアドレスとパスワードでユーザー登録 */
@Suppress("ClassName", "RemoveRedundantQualifierName", "PropertyName")
class PostRegisterEmailAndPasswordButton(private val client: ApiService) {

    /**
     * The companion is the endpoint descriptor passed first to client.request and holds the HTTP
     * method and path; the trailing false is passed through to ApiDescription unchanged.
     */
    companion object : ApiDescription("POST", "/v2/2403/components/register_email_and_password_button", false)

    /**
     * The return type is whatever ApiService.request yields for the Response description;
     * rcGuestUser may be null because its attribute is built with ofOptional.
     */
    suspend fun request(
        name: String,
        email: String,
        password: String,
        rcGuestUser: Boolean?,
    ) = client.request(
        PostRegisterEmailAndPasswordButton,
        Param(name, email, password, rcGuestUser),
        false,
        Response,
    )

    /**
     * Request body whose fields are private, so only onEncode, equals, hashCode and toString read
     * them.
     */
    class Param constructor(
        private val name: String,
        private val email: String,
        private val password: String,
        private val rcGuestUser: Boolean?,
    ) : CompositeValue {

        @Keep
        companion object : CompositeValue.Description<Param>(Param::class) {

            private val NAME = Attribute.of(String, "name")

            private val EMAIL = Attribute.of(String, "email")

            private val PASSWORD = Attribute.of(String, "password")

            /**
             * Built with ofOptional so decoding yields a nullable Boolean that matches
             * rcGuestUser.
             */
            private val RC_GUEST_USER =
                Attribute.ofOptional(Boolean, "rc_guest_user", false)

            /**
             * Each decoder call reads one keyed attribute, and the results are passed by position,
             * so this argument order must match the constructor.
             */
            override fun onDecode(decoder: CompositeValue.Decoder): Param {
                return Param(
                    decoder(NAME),
                    decoder(EMAIL),
                    decoder(PASSWORD),
                    decoder(RC_GUEST_USER),
                )
            }
        }

        /**
         * Emits one key/value pair per attribute, using the same Attribute objects onDecode reads,
         * so a decode after an encode restores every field.
         */
        override fun onEncode(encoder: CompositeValue.Encoder): Array<out Pair<String, *>> {
            return arrayOf(
                encoder(NAME, name),
                encoder(EMAIL, email),
                encoder(PASSWORD, password),
                encoder(RC_GUEST_USER, rcGuestUser),
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Param) return false

            if (name != other.name) return false
            if (email != other.email) return false
            if (password != other.password) return false
            if (rcGuestUser != other.rcGuestUser) return false

            return true
        }

        /**
         * Folds the same four fields that equals compares with a multiplier of 31, so equal Params
         * hash equally; a null rcGuestUser adds 0 before the final step.
         */
        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + email.hashCode()
            result = 31 * result + password.hashCode()
            result = 31 * result + (rcGuestUser?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Param(" +
                "name=$name," +
                " email=$email," +
                " password=$password," +
                " rcGuestUser=$rcGuestUser" +
            ")"
        }
    }

    /** レスポンス */
    class Response constructor(
        /** API 実行結果 */
        val result: Result,
        val gaApplinkTrackingInfo: GaApplinkTrackingInfo?,
    ) : CompositeValue {

        /**
         * Kept for the same reason as the Param companion; RESULT is required and the tracking
         * info is optional.
         */
        @Keep
        companion object : CompositeValue.Description<Response>(Response::class) {

            private val RESULT = Attribute.of(Result, "result")

            private val GA_APPLINK_TRACKING_INFO =
                Attribute.ofOptional(GaApplinkTrackingInfo, "gaApplinkTrackingInfo", false)

            override fun onDecode(decoder: CompositeValue.Decoder): Response {
                return Response(
                    decoder(RESULT),
                    decoder(GA_APPLINK_TRACKING_INFO),
                )
            }
        }

        override fun onEncode(encoder: CompositeValue.Encoder): Array<out Pair<String, *>> {
            return arrayOf(
                encoder(RESULT, result),
                encoder(GA_APPLINK_TRACKING_INFO, gaApplinkTrackingInfo),
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Response) return false

            if (result != other.result) return false
            if (gaApplinkTrackingInfo != other.gaApplinkTrackingInfo) return false

            return true
        }

        /**
         * The local is named result1 because result is the property; with null tracking info the
         * hash is 31 times result.hashCode(), for example 31 * 5 = 155 when result hashes to 5.
         */
        override fun hashCode(): Int {
            var result1 = result.hashCode()
            result1 = 31 * result1 + (gaApplinkTrackingInfo?.hashCode() ?: 0)
            return result1
        }

        override fun toString(): String {
            return "Response(" +
                "result=$result," +
                " gaApplinkTrackingInfo=$gaApplinkTrackingInfo" +
            ")"
        }
    }

    /**
     * Sealed, so a when over Result can cover RegisteredUserId and Failure exhaustively without an
     * else branch.
     */
    sealed interface Result : UnionValue {

        /** API 実行結果 */
        @Keep
        companion object : UnionValue.Description<Result>(PostRegisterEmailAndPasswordButton.Result::class) {

            /**
             * Both branch keys are optional attributes, and each maps to its own wrapper class in
             * onDecode.
             */
            private val REGISTERED_USER_ID =
                Attribute.ofOptional(UserId, "registeredUserId", false)

            /**
             * Qualified as the outer Failure model because the nested Result.Failure wrapper
             * shares the same simple name.
             */
            private val FAILURE =
                Attribute.ofOptional(PostRegisterEmailAndPasswordButton.Failure, "failure", false)

            /**
             * Pairs each key with a constructor reference that wraps the decoded value; inside
             * Result, ::Failure resolves to the nested Result.Failure and not to the outer model.
             */
            override fun onDecode(decoder: UnionValue.Decoder) = arrayOf(
                decoder(REGISTERED_USER_ID, ::RegisteredUserId),
                decoder(FAILURE, ::Failure),
            )
        }

        /** ユーザーID */
        class RegisteredUserId(val value: UserId) : Result {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is RegisteredUserId) return false

                if (value != other.value) return false

                return true
            }

            override fun hashCode(): Int {
                return value.hashCode()
            }

            override fun toString(): String {
                return "RegisteredUserId(" +
                    "value=$value" +
                ")"
            }
        }

        /** 失敗 */
        class Failure(val value: PostRegisterEmailAndPasswordButton.Failure) : Result {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Qualified explicitly because the outer Failure class is also in scope under the
                // same name.
                if (other !is Result.Failure) return false

                if (value != other.value) return false

                return true
            }

            override fun hashCode(): Int {
                return value.hashCode()
            }

            override fun toString(): String {
                return "Failure(" +
                    "value=$value" +
                ")"
            }
        }
    }

    /** 失敗の理由 */
    class Failure constructor(
        val nameMessage: String,
    ) : CompositeValue {

        /**
         * This Description is the one the union's FAILURE attribute uses to decode the failure key
         * into a Failure.
         */
        @Keep
        companion object : CompositeValue.Description<Failure>(Failure::class) {

            private val NAME_MESSAGE = Attribute.of(String, "nameMessage")

            override fun onDecode(decoder: CompositeValue.Decoder): Failure {
                return Failure(
                    decoder(NAME_MESSAGE),
                )
            }
        }

        override fun onEncode(encoder: CompositeValue.Encoder): Array<out Pair<String, *>> {
            return arrayOf(
                encoder(NAME_MESSAGE, nameMessage),
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Failure) return false

            if (nameMessage != other.nameMessage) return false

            return true
        }

        /**
         * Uses only nameMessage, the single field equals compares, so equal failures hash equally.
         */
        override fun hashCode(): Int {
            return nameMessage.hashCode()
        }

        override fun toString(): String {
            return "Failure(" +
                "nameMessage=$nameMessage" +
            ")"
        }
    }
}
