/*
 * Signs in or signs up with a Google account. It fetches the account from GoogleCredentialManager,
 * posts its ID token and email to the login endpoint, and routes the server's answer to callbacks
 * supplied by the caller. The two public entry points share the private login routine and differ
 * in the guest flag and in how an unknown user is handled. If the email already belongs to an
 * existing account, a confirmation dialog and then a password dialog are shown, and the password
 * and ID token are posted to link the accounts. Every successful path calls prepareOpenHome before
 * passing the user ID to moveToHome.
 */
package com.calnelin.roomclip.app.user.external

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.foregroundScopes
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.design.ConfirmationDialog
import com.calnelin.roomclip.common.design.SingleOptionAlertDialog
import com.calnelin.roomclip.common.external.GoogleCredentialManager
import com.calnelin.roomclip.common.failsafe.ErrorReport
import com.calnelin.roomclip.common.failsafe.MaintenanceModeException
import com.calnelin.roomclip.common.failsafe.isConnectionError
import com.calnelin.roomclip.generated.api.PostLoginByEmailAndPasswordAndGoogleIdToken
import com.calnelin.roomclip.generated.api.PostLoginByGoogleButton
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.generated.tracking.GoogleRcPasswordInputDialogSectionTracker
import com.calnelin.roomclip.utils.EventUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GoogleConnection(private val activity: FragmentActivity) {
	/**
	 * Both the first login request and the later password submission are launched in this scope.
	 */
	private val scope = activity.foregroundScopes().value
	private val credentialManager = GoogleCredentialManager(activity)

	private suspend fun postLoginByGoogleButton(account: GoogleCredentialManager.GoogleAccount, rcGuestUser: Boolean) =
		PostLoginByGoogleButton(activity.api).request(
			account.idToken,
			account.email,
			rcGuestUser
		)

	/**
	 * Links Google to an existing account using its email, password and ID token; the last
	 * argument is always true here.
	 */
	private suspend fun postLoginByEmailAndPasswordAndGoogleIdToken(
		account: GoogleCredentialManager.GoogleAccount,
		password: String
	) =
		PostLoginByEmailAndPasswordAndGoogleIdToken(activity.api).request(
			account.email,
			password,
			account.idToken,
			true
		)

	/**
	 * Runs before each move to home: it resets stored preferences and then marks the Google
	 * connection as Connected.
	 */
	private fun prepareOpenHome() {
		EventUtils.preferenceReset(activity)
		GoogleConnectionStatus(activity).value = GoogleConnectionState.Connected
	}

	/**
	 * The progress dialog is shown only after the account is obtained, but dismissProcessDialog
	 * runs in finally on every exit. So it is also called when getGoogleAccount throws before any
	 * dialog was shown.
	 */
	private suspend fun login(
		showProgressDialog: () -> Unit,
		dismissProcessDialog: () -> Unit,
		moveToHome: (UserId) -> Unit,
		showPasswordInput: (GoogleCredentialManager.GoogleAccount) -> Unit,
		showNotRegistered: (GoogleCredentialManager.GoogleAccount) -> Unit,
		rcGuestUser: Boolean,
	) {
		try {
			val account = credentialManager.getGoogleAccount()
			showProgressDialog()
			// Applink tracking info, when present, is logged before the result is dispatched, so
			// it is recorded whichever branch follows.
			postLoginByGoogleButton(account, rcGuestUser).also { response ->
				response.gaApplinkTrackingInfo?.let {
					ApplinkTrackingLogger.log(
						activity,
						it
					)
				}
			}.result.let { result ->
				when (result) {
					is PostLoginByGoogleButton.Result.LoginUserId -> moveToHome(
						result.value
					)

					is PostLoginByGoogleButton.Result.EmailAddressAlreadyExist -> showPasswordInput(
						account
					)

					is PostLoginByGoogleButton.Result.UserNotFound -> showNotRegistered(account)
				}
			}
		} catch (e: Exception) {
			// Only the two credential-manager exceptions are handled here. Any other exception,
			// including one thrown by the login request, is rethrown after finally dismisses the
			// dialog.
			if (e is GoogleCredentialManager.UserActionCancellationException) {
				// ユーザーの操作によるキャンセルの場合は何もしない
			} else if (e is GoogleCredentialManager.GetGoogleAccountException) {
				// A failure to get the account shows a long toast and is reported, and the flow
				// ends without calling any callback.
				Toast.makeText(activity, activity.getString(R.string.SSO_FAILED), Toast.LENGTH_LONG)
					.show()
				ErrorReport.recordException(e)
			} else throw e
		} finally {
			dismissProcessDialog()
		}
	}

	/**
	 * Login always sends rcGuestUser as true, and an unknown Google user only sees a
	 * not-registered alert.
	 */
	fun startLoginWithGoogle(
		tracker: GoogleRcPasswordInputDialogSectionTracker,
		showProgressDialog: () -> Unit,
		dismissProcessDialog: () -> Unit,
		moveToHome: (UserId) -> Unit,
		openForgotPasswordWebPage: () -> Unit,
	) {
		scope.launch(Dispatchers.Main) {
			login(
				showProgressDialog = showProgressDialog,
				dismissProcessDialog = dismissProcessDialog,
				moveToHome = {
					prepareOpenHome()
					moveToHome(it)
				},
				showPasswordInput = { account ->
					showGoogleConnectDialog(false, tracker) {
						// The password callback is a plain function, so a new coroutine is
						// launched on Main for the linking request.
						showPasswordInputDialog(account.email, tracker, { password ->
							scope.launch(Dispatchers.Main) {
								try {
									showProgressDialog()
									postLoginByEmailAndPasswordAndGoogleIdToken(
										account,
										password
									).also { response ->
										val userId = response.userId
										response.gaApplinkTrackingInfo?.let {
											ApplinkTrackingLogger.log(
												activity,
												it
											)
										}
										prepareOpenHome()
										moveToHome(userId)
									}
								} catch (e: Exception) {
									// Connection and maintenance errors are rethrown and handled
									// elsewhere; any other failure shows the incorrect-input
									// alert.
									if (e.isConnectionError() || e is MaintenanceModeException) throw e
									showLoginFailureDialog()
								} finally {
									dismissProcessDialog()
								}
							}
						}, openForgotPasswordWebPage)
					}
				},
				showNotRegistered = {
					showNotRegisteredDialog()
				},
				rcGuestUser = true
			)
		}
	}

	/**
	 * Sign-up passes rcGuestUser through. An unknown Google user is sent to a name-input fragment
	 * built from the account's email and ID token instead of seeing an alert.
	 */
	fun startSignUpWithGoogle(
		tracker: GoogleRcPasswordInputDialogSectionTracker,
		rcGuestUser: Boolean,
		showProgressDialog: () -> Unit,
		dismissProgressDialog: () -> Unit,
		moveToHome: (UserId) -> Unit,
		moveToNameInputView: (Fragment) -> Unit,
		openForgotPasswordWebPage: () -> Unit,
	) {
		scope.launch(Dispatchers.Main) {
			login(
				showProgressDialog = showProgressDialog,
				dismissProcessDialog = dismissProgressDialog,
				moveToHome = {
					prepareOpenHome()
					moveToHome(it)
				},
				showPasswordInput = { account ->
					showGoogleConnectDialog(true, tracker) {
						showPasswordInputDialog(account.email, tracker, { password ->
							scope.launch(Dispatchers.Main) {
								try {
									showProgressDialog()
									postLoginByEmailAndPasswordAndGoogleIdToken(
										account,
										password
									).also { response ->
										val userId = response.userId
										response.gaApplinkTrackingInfo?.let {
											ApplinkTrackingLogger.log(
												activity,
												it
											)
										}
										prepareOpenHome()
										moveToHome(userId)
									}
								} catch (e: Exception) {
									if (e.isConnectionError() || e is MaintenanceModeException) throw e
									showLoginFailureDialog()
								} finally {
									dismissProgressDialog()
								}
							}
						}, openForgotPasswordWebPage)
					}
				},
				showNotRegistered = { account ->
					moveToNameInputView(
						SignUpAndLoginOpenActions.createSignUpNameInputViewWithGoogle(
							account.email,
							account.idToken
						)
					)
				},
				rcGuestUser = rcGuestUser
			)
		}
	}

	private fun showGoogleConnectDialog(
		isSignUp: Boolean,
		tracker: GoogleRcPasswordInputDialogSectionTracker,
		onPositiveClick: () -> Unit,
	) {
		// The login wording is the default; when isSignUp is true, both the title and the message
		// are replaced with the sign-up strings.
		var title = R.string.LOGIN_GOOGLE_CONNECT_ACCOUNT_TITLE
		var message = R.string.LOGIN_GOOGLE_CONNECT_ACCOUNT_TEXT
		if (isSignUp) {
			title = R.string.SIGN_UP_GOOGLE_CONNECT_ACCOUNT_TITLE
			message = R.string.SIGN_UP_GOOGLE_CONNECT_ACCOUNT_TEXT
		}
		val connectAccountMessage = activity.getString(message)
		ConfirmationDialog.create(
			title = activity.getString(title),
			message = connectAccountMessage,
			positiveButtonText = activity.getString(R.string.GOOGLE_CONNECT_ACCOUNT_INPUT_PASSWORD),
		).apply {
			setOnPositiveClickListener {
				// The tap is logged before onPositiveClick opens the password dialog; cancelling
				// only logs.
				tracker.inputPasswordButton.sendLog(null)
				onPositiveClick()
			}
			setOnCancelListener {
				tracker.cancelButton.sendLog(null)
			}
		}.show(activity)
	}

	private fun showPasswordInputDialog(
		email: String,
		tracker: GoogleRcPasswordInputDialogSectionTracker,
		onPasswordEntered: (String) -> Unit,
		onForgotPassword: () -> Unit,
	) {
		GoogleRcPasswordInputDialog.create(email, tracker, onPasswordEntered, onForgotPassword)
			.show(activity)
	}

	private fun showNotRegisteredDialog() {
		SingleOptionAlertDialog.show(
			activity,
			activity.getString(R.string.LOGIN_FAILURE),
			activity.getString(R.string.LOGIN_FAILURE_NOT_REGISTERED_WITH_SOCIAL_ACCOUNT)
		)
	}

	/**
	 * Shown for any failure of the linking request that is not a connection or maintenance error.
	 */
	private fun showLoginFailureDialog() {
		SingleOptionAlertDialog.show(
			activity,
			activity.getString(R.string.LOGIN_FAILURE),
			activity.getString(R.string.INPUT_NOT_CORRECT)
		)
	}
}
