/*
 * Gets a Google ID token and email through the Android Credential Manager's Sign in with Google
 * flow, tied to one Activity. getGoogleAccount builds a request for the server client ID, waits
 * for the credential, and passes the response to handleResult, which accepts only a Google ID
 * token credential. Every failure leaves as a GetGoogleAccountException subclass, so callers can
 * catch the base type or pick out user cancellation on its own.
 */
package com.calnelin.roomclip.common.external

import android.app.Activity
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.calnelin.roomclip.common.tracking.GooglePlayServiceAvailability

class GoogleCredentialManager(private val activity: Activity) {
  open class GetGoogleAccountException: RuntimeException {
    constructor(
      e: Exception,
    ): super(e)

    /**
     * The message is wrapped in a RuntimeException that becomes the cause, so the outer message
     * reads as that cause's toString, e.g. "java.lang.RuntimeException: Unexpected type of
     * credential (x)".
     */
    constructor(
      message: String,
    ): this(
      RuntimeException(message)
    )
  }

  class UnexpectedCredentialException: GetGoogleAccountException {
    constructor(
      message: String,
    ): super("Unexpected type of credential (${message})")
  }

  class InvalidGoogleIdTokenException: GetGoogleAccountException {
    constructor(
      e: GoogleIdTokenParsingException,
    ): super(e)
  }

  class UserActionCancellationException: GetGoogleAccountException {
    constructor(
      e: GetCredentialCancellationException,
    ): super(e)
  }

  data class GoogleAccount(
    val idToken: String,
    val email: String,
  )
  private val serverClientId = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
  private val credentialManager: CredentialManager

  init {
    credentialManager = CredentialManager.create(activity)
  }

  private fun handleResult(response: GetCredentialResponse): GoogleAccount {
    val credential = response.credential
    if (credential is CustomCredential) {
      if (credential.type != GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
        throw UnexpectedCredentialException(credential.type)
      }

      try {
        val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)
        return GoogleAccount(
          idToken = googleIdTokenCredential.idToken,
          email = googleIdTokenCredential.id,
        )
      } catch (exception: GoogleIdTokenParsingException) {
        throw InvalidGoogleIdTokenException(exception)
      }
    } else {
      throw UnexpectedCredentialException(credential.javaClass.name)
    }
  }

  suspend fun getGoogleAccount(): GoogleAccount {
    try {
      GooglePlayServiceAvailability.log(activity, "GoogleCredentialManager")

      val googleIdOption = GetSignInWithGoogleOption.Builder(serverClientId)
        .build()

      val request = GetCredentialRequest.Builder()
        .addCredentialOption(googleIdOption)
        .build()

      // Suspends while the system shows the account picker to the user.
      val response = credentialManager.getCredential(
        context = activity,
        request = request,
      )
      // Exceptions from handleResult are RuntimeExceptions, so they pass through both catch blocks
      // unchanged. The cancellation catch must stay before the GetCredentialException one because
      // cancellation is its subclass and would otherwise be wrapped as a generic failure.
      return handleResult(response)
    }
    catch (exception: GetCredentialCancellationException) {
      throw UserActionCancellationException(exception)
    }
    catch (exception: GetCredentialException) {
      throw GetGoogleAccountException(exception)
    }
  }
}
