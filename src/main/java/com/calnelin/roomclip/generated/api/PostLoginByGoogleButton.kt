/*
 * Describes a POST endpoint that logs in with a Google ID token. request wraps the token, email
 * and optional guest flag in Param and hands it to ApiService together with the companion's method
 * and path and the Response description used to decode the reply. Param and Response each pair
 * onEncode with a companion onDecode built on the same private Attribute keys. Result is a union
 * whose companion maps each of three optional keys to one variant constructor.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep

import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.UnionValue

/**
 * Google ID Token でログイン
 */
class PostLoginByGoogleButton(private val client: ApiService) {

  /**
   * Passed as the first argument of client.request, so it is this class's companion that ties the
   * call to POST and this path.
   */
  companion object : ApiDescription(
    "POST",
    "/v2/2310/components/login_by_google_button",
    false
  )

  /**
   * Suspends, so it must run inside a coroutine, and it is typed to Response because Response's
   * companion is passed as the decoder description.
   */
  suspend fun request(
    googleIdToken: String,
    email: String,
    rcGuestUser: Boolean?
  ): Response = client.request(
    Companion,
    Param(googleIdToken = googleIdToken, email = email, rcGuestUser = rcGuestUser),
    false,
    Response
  )

  /**
   * リクエスト内容
   *
   */
  data class Param(
    /**
     * Google の ID トークン
     */
    val googleIdToken: String,
    val email: String,
    val rcGuestUser: Boolean?
  ) : CompositeValue {

    /**
     * The keys come from the companion attributes, so the wire name of rcGuestUser is
     * "rc_guest_user", unlike the camelCase names of the other two fields.
     */
    override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
        encoder(GOOGLE_ID_TOKEN, googleIdToken),
        encoder(EMAIL, email),
        encoder(RC_GUEST_USER, rcGuestUser)
    )

    @Keep
    companion object : CompositeValue.Description<Param>(Param::class) {
      private val GOOGLE_ID_TOKEN = Attribute.of(String, "googleIdToken")
      private val EMAIL = Attribute.of(String, "email")
      // rcGuestUser is declared optional, which is why Param accepts null for it.
      private val RC_GUEST_USER = Attribute.ofOptional(Boolean, "rc_guest_user", false)

      // The decoded values are passed by position, so their order must stay token, email, guest
      // flag to match the Param constructor.
      override fun onDecode(decoder: CompositeValue.Decoder) = Param(
          decoder(GOOGLE_ID_TOKEN),
          decoder(EMAIL),
          decoder(RC_GUEST_USER)
      )
    }
  }

  /**
   * レスポンスの内容
   *
   */
  data class Response(
    val result: Result,
    val gaApplinkTrackingInfo: GaApplinkTrackingInfo?
  ) : CompositeValue {

    override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(
        encoder(RESULT, result),
        encoder(GA_APPLINK_TRACKING_INFO, gaApplinkTrackingInfo)
    )

    @Keep
    companion object : CompositeValue.Description<Response>(Response::class) {
      private val RESULT = Attribute.of(Result, "result")
      // gaApplinkTrackingInfo is optional, so a decoded Response may carry null there while result
      // is required.
      private val GA_APPLINK_TRACKING_INFO = Attribute.ofOptional(GaApplinkTrackingInfo, "gaApplinkTrackingInfo", false)

      override fun onDecode(decoder: CompositeValue.Decoder) = Response(
          decoder(RESULT),
          decoder(GA_APPLINK_TRACKING_INFO)
      )
    }
  }

  /**
   * ログイン／エラー結果
   *
   * @see LoginUserId
   * @see EmailAddressAlreadyExist
   * @see UserNotFound
   */
  sealed interface Result : UnionValue {

    /**
     * 既に同じemailアドレスでアカウントが作成されている
     */
    data class EmailAddressAlreadyExist(
      val value: NoValue
    ) : Result

    /**
     * ログイン成功したユーザーのユーザーID
     */
    data class LoginUserId(
      val value: UserId
    ) : Result

    /**
     * ユーザーがいない（新規登録ユーザー）
     */
    data class UserNotFound(
      val value: NoValue
    ) : Result

    /**
     * Each key is paired with a variant constructor: loginUserId gives LoginUserId, and the other
     * two keys give the NoValue variants, where the variant alone carries the outcome.
     */
    @Keep
    companion object : UnionValue.Description<Result>(PostLoginByGoogleButton.Result::class) {
      private val LOGIN_USER_ID = Attribute.ofOptional(UserId, "loginUserId", false)
      private val EMAIL_ADDRESS_ALREADY_EXIST = Attribute.ofOptional(NoValue, "emailAddressAlreadyExist", false)
      private val USER_NOT_FOUND = Attribute.ofOptional(NoValue, "userNotFound", false)

      override fun onDecode(decoder: UnionValue.Decoder) = arrayOf(
        decoder(LOGIN_USER_ID, ::LoginUserId),
        decoder(EMAIL_ADDRESS_ALREADY_EXIST, ::EmailAddressAlreadyExist),
        decoder(USER_NOT_FOUND, ::UserNotFound)
      )
    }
  }
}
