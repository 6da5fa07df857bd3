/*
 * Registers an account through a Google ID token with a POST endpoint. request wraps its four
 * arguments in a Param, which encodes itself as named attributes, and hands it to the ApiService
 * together with the endpoint's ApiDescription and the Response description used to decode the
 * reply. The reply's result is one of two Result cases, a registered user id or an
 * email-already-exists marker, alongside optional tracking info. Each type keeps its wire
 * description in its companion object.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep

import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.infrastructure.apiref.ApiDescription
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue
import com.calnelin.roomclip.infrastructure.apiref.UnionValue

class PostRegisterByGoogleButton(private val client: ApiService) {
  companion object : ApiDescription("POST", "/v2/2310/components/register_by_google_button", false)

  /**
   * A null rcGuestUser is passed on unchanged and goes out under the optional "rc_guest_user" key,
   * the only snake_case key in Param.
   */
  suspend fun request(name: String, email: String, googleIdToken: String, rcGuestUser: Boolean?): Response =
      client.request(Companion, Param(name, email, googleIdToken, rcGuestUser), false, Response.Companion)

  /**
   * Each Result case wraps the value of one optional attribute, and onDecode pairs each attribute
   * with the constructor of the case it produces.
   */
  sealed interface Result : UnionValue {
    @Keep
    companion object : UnionValue.Description<Result>(PostRegisterByGoogleButton.Result::class) {
      private val REGISTERED_USER_ID = Attribute.ofOptional(UserId, "registeredUserId", false)
      private val EMAIL_ADDRESS_ALREADY_EXIST = Attribute.ofOptional(NoValue, "emailAddressAlreadyExist", false)

      // Each union member is decoded through the constructor of its wrapper class.
      override fun onDecode(decoder: UnionValue.Decoder) = arrayOf(
          decoder(REGISTERED_USER_ID, ::RegisteredUserId),
          decoder(EMAIL_ADDRESS_ALREADY_EXIST, ::EmailAddressAlreadyExist)
      )
    }

    data class RegisteredUserId(val value: UserId) : Result
    data class EmailAddressAlreadyExist(val value: NoValue) : Result
  }

  data class Param(val name: String, val email: String, val googleIdToken: String, val rcGuestUser: Boolean?) :
      CompositeValue {
    @Keep
    companion object : CompositeValue.Description<Param>(Param::class) {
      private val NAME = Attribute.of(String, "name")
      private val EMAIL = Attribute.of(String, "email")
      private val GOOGLE_ID_TOKEN = Attribute.of(String, "googleIdToken")
      private val RC_GUEST_USER = Attribute.ofOptional(Boolean, "rc_guest_user", false)

      /**
       * The fields are read in constructor order, so a new field needs an Attribute, a decoder
       * call here and a matching encoder entry in onEncode.
       */
      override fun onDecode(decoder: CompositeValue.Decoder) = Param(decoder(NAME), decoder(EMAIL),
          decoder(GOOGLE_ID_TOKEN), decoder(RC_GUEST_USER))
    }

    override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(encoder(NAME, name), encoder(EMAIL, email),
        encoder(GOOGLE_ID_TOKEN, googleIdToken), encoder(RC_GUEST_USER, rcGuestUser))
  }

  /**
   * result is always present in the reply, while gaApplinkTrackingInfo is optional and may decode
   * to null.
   */
  data class Response(val result: Result, val gaApplinkTrackingInfo: GaApplinkTrackingInfo?) : CompositeValue {
    @Keep
    companion object : CompositeValue.Description<Response>(Response::class) {
      private val RESULT = Attribute.of(Result, "result")
      private val GA_APPLINK_TRACKING_INFO = Attribute.ofOptional(GaApplinkTrackingInfo, "gaApplinkTrackingInfo", false)

      override fun onDecode(decoder: CompositeValue.Decoder) = Response(decoder(RESULT), decoder(GA_APPLINK_TRACKING_INFO))
    }

    override fun onEncode(encoder: CompositeValue.Encoder) = arrayOf(encoder(RESULT, result),
        encoder(GA_APPLINK_TRACKING_INFO, gaApplinkTrackingInfo))
  }
}
