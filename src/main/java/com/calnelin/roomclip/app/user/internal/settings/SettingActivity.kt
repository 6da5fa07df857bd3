/*
 * Runs the user settings screen: each settings row is wired to a click handler, and the `when` in
 * onClick sends it to a dialog, another screen or a web page. Some rows get this activity directly
 * as their listener; the others are given a listener built by the page tracker's onClick from this
 * activity. Whether the user is provisional decides which rows show and whether a success toast
 * appears, and a completed sign-up broadcast updates that state while the screen is open. The
 * Google connection state lives in GoogleConnectionStatus. Connecting runs in a coroutine that
 * gets a Google ID token and posts it to the API, while disconnecting only happens after a
 * confirmation dialog. The broadcast receivers registered in onCreate stay active until onDestroy
 * unregisters them.
 */
package com.calnelin.roomclip.app.user.internal.settings

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.PhotoForProfileOpenAction
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.RcURI
import com.calnelin.roomclip.app.system.external.RcWebViewActivity
import com.calnelin.roomclip.app.system.external.foregroundScopes
import com.calnelin.roomclip.app.user.external.AccountSettingActionsImpl
import com.calnelin.roomclip.app.user.external.GoogleConnectionState
import com.calnelin.roomclip.app.user.external.GoogleConnectionStatus
import com.calnelin.roomclip.app.user.external.ProvisionalUserDialogs
import com.calnelin.roomclip.app.user.external.VideoAutoplaySettingDialog
import com.calnelin.roomclip.app.user.external.deleteProfileImageAction
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.design.ConfirmationDialog
import com.calnelin.roomclip.common.design.SingleOptionAlertDialog
import com.calnelin.roomclip.common.design.safeDrawingViewPadding
import com.calnelin.roomclip.common.external.GoogleCredentialManager
import com.calnelin.roomclip.common.failsafe.ErrorReport
import com.calnelin.roomclip.controllers.dialogs.LogoutAlertDialog
import com.calnelin.roomclip.generated.api.PostConnectGoogleAccountButton
import com.calnelin.roomclip.generated.tracking.SettingPageTracker
import com.calnelin.roomclip.utils.EventUtils
import com.calnelin.roomclip.utils.UserDefault
import com.calnelin.roomclip.utils.receivers.DefinitiveSignUpCompletedBroadcastReceiver
import com.calnelin.roomclip.utils.receivers.UserPhotoChangedBroadcastReceiver
import com.calnelin.roomclip.utils.receivers.manager.ApplicationBroadcastManager
import kotlinx.coroutines.launch

/**
 * Listens for clicks, profile photo changes and completed sign-ups, so every broadcast callback
 * runs against this screen's views and dialogs.
 */
internal class SettingActivity : RcActivity(),
    View.OnClickListener,
    UserPhotoChangedBroadcastReceiver.OnUserPhotoChangedListener,
    DefinitiveSignUpCompletedBroadcastReceiver.OnDefinitiveSignUpCompletedListener {
    /**
     * Coroutine scope in which connectGoogleAccount launches its credential request and API call.
     */
    private val scope by foregroundScopes()
    /**
     * Created once in onCreate and passed to deleteProfileImageAction, and onUserPhotoChanged
     * dismisses it whatever the outcome, so a send that reports back never leaves it on screen.
     */
    private lateinit var mProgressDialog: ProgressDialog
    /**
     * Starts true and is overwritten in onCreate from the provisional flag, then set back to true
     * when a sign-up completes; it only decides whether the "changed" toast is shown.
     */
    private var isRegistered = true
    private lateinit var googleConnectionStatus: GoogleConnectionStatus
    private lateinit var googleCredentialManager: GoogleCredentialManager
    private lateinit var tracker: SettingPageTracker
    /**
     * Label for the autoplay choice, set from the stored selection in onCreate and again whenever
     * the autoplay dialog calls back.
     */
    private lateinit var autoPlayValue: TextView

    private val visualMediaType = ActivityResultContracts.PickVisualMedia.ImageOnly

    /**
     * Declared as a field initializer so the launcher is registered before the activity starts,
     * which registerForActivityResult requires. A null uri means the picker was closed without a
     * choice, so nothing happens.
     */
    private val pickVisualMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                PhotoForProfileOpenAction.openTrimming(uri).execute(this)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.setting_activity)
        // Must be created before the rows are wired, because several listeners come from this
        // tracker's button fields.
        tracker = SettingPageTracker(pageTypes.mainPage())
        // Both of these must be set before controlDisplaySettingItems below, which reads
        // googleConnectionStatus.value.
        isRegistered = !UserDefault.isProvisionalUser(this)
        googleConnectionStatus = GoogleConnectionStatus(this)
        googleCredentialManager = GoogleCredentialManager(this)

        // Shown while a profile image delete is being sent. Being cancelable lets the user dismiss
        // it without waiting for the photo-changed broadcast.
        mProgressDialog = ProgressDialog(this).apply {
            setMessage(getString(R.string.SENDING))
            setCancelable(true)
        }

        // Rows wired straight to this activity are dispatched by onClick, and the tracker-built
        // listeners below replace that for the rows they cover.
        findViewById<View>(R.id.setting_change_profile_img)!!.setOnClickListener(this)

        findViewById<View>(R.id.setting_edit_profile)!!.apply {
            setOnClickListener(tracker.accountSettingButton.onClick(this@SettingActivity))
        }
        findViewById<View>(R.id.setting_push)!!.apply {
            setOnClickListener(tracker.pushSettingButton.onClick(this@SettingActivity))
        }
        findViewById<View>(R.id.setting_google_connection)!!.setOnClickListener(this)
        findViewById<View>(R.id.setting_video_autoplay)!!.setOnClickListener(this)
        findViewById<View>(R.id.setting_block_user_list)!!.apply {
            setOnClickListener(tracker.blockUserListButton.onClick(this@SettingActivity))
        }
        findViewById<View>(R.id.setting_how_to_roomclip)!!.apply {
            setOnClickListener(tracker.howToRoomclipButton.onClick(this@SettingActivity))
        }
        findViewById<View>(R.id.setting_agreement)!!.apply {
            setOnClickListener(tracker.termsButton.onClick(this@SettingActivity))
        }
        findViewById<View>(R.id.setting_privacy_policy)!!.apply {
            setOnClickListener(tracker.privacyPolicyButton.onClick(this@SettingActivity))
        }
        findViewById<View>(R.id.setting_feedback)!!.apply {
            setOnClickListener(tracker.requestButton.onClick(this@SettingActivity))
        }
        findViewById<View>(R.id.setting_oss_licenses)!!.apply {
            setOnClickListener(tracker.licenseButton.onClick(this@SettingActivity))
        }
        findViewById<View>(R.id.setting_logout)!!.apply {
            setOnClickListener(tracker.logoutButton.onClick(this@SettingActivity))
        }

        // Hides the rows that provisional users may not use and fills in the Google connection
        // label.
        controlDisplaySettingItems()

        // Paired with unregisterReceivers in onDestroy; without that call the manager would keep
        // calling back into a destroyed activity.
        ApplicationBroadcastManager.getInstance().also {
            it.registerUserPhotoChangedReceiver(this)
            it.registerDefinitiveSignUpCompletedBroadcastReceiver(this)
        }

        autoPlayValue =
            findViewById<TextView>(R.id.setting_video_autoplay_value)!!.apply {
                text = getString(VideoAutoplaySettingDialog.getSelectedState(this@SettingActivity).stringResId)
            }

        findViewById<View>(R.id.scroll_view)!!.safeDrawingViewPadding(top = false)
    }

    override fun onDestroy() {
        super.onDestroy()
        ApplicationBroadcastManager.getInstance().unregisterReceivers(this)
    }

    /**
     * Provisional users get the profile-edit dialog instead, and the method returns when that
     * dialog is shown. Otherwise the user chooses camera, gallery or delete from a list, and each
     * choice is logged before it runs.
     */
    private fun onClickChangeProfileButton() {
        if (ProvisionalUserDialogs.profileEdit().showDialogIfNeeded(this)) return
        val tracker = tracker.userProfileImage.at(0)
        val items = arrayOf<CharSequence>(
            getString(R.string.SETTING_CHANGE_PROFILE_IMAGE_CAMERA),
            getString(R.string.SETTING_CHANGE_PROFILE_IMAGE_SELECT),
            getString(R.string.SETTING_CHANGE_PROFILE_IMAGE_DELETE)
        )
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.SETTING_CHANGE_PROFILE_IMAGE))
            .setItems(items) { _, which ->
                when (items[which]) {
                    getString(R.string.SETTING_CHANGE_PROFILE_IMAGE_CAMERA) -> {
                        tracker.cameraButton.sendLog(null)
                        PhotoForProfileOpenAction.openCamera().execute(this)
                    }

                    getString(R.string.SETTING_CHANGE_PROFILE_IMAGE_SELECT) -> {
                        tracker.changeButton.sendLog(null)
                        // Opens the photo picker limited to images; the result comes back through
                        // the pickVisualMedia callback declared above.
                        pickVisualMedia.launch(PickVisualMediaRequest(visualMediaType))
                    }

                    getString(R.string.SETTING_CHANGE_PROFILE_IMAGE_DELETE) -> {
                        tracker.deleteButton.sendLog(null)
                        deleteProfileImageAction(this, mProgressDialog)
                    }
                }
            }.create().show()
    }

    private fun onClickEditProfileButton() {
        if (ProvisionalUserDialogs.profileEdit().showDialogIfNeeded(this)) return
        AccountSettingActionsImpl.INSTANCE.open().execute(this)
    }

    /**
     * Logs the current state (true when connected) before acting, so the log records the state the
     * user tapped on rather than the new one.
     */
    private fun onClickGoogleConnectionButton() {
        val googleConnectionState = googleConnectionStatus.value
        tracker.googleConnectionButton.sendLog(googleConnectionState == GoogleConnectionState.Connected)
        when (googleConnectionState) {
            GoogleConnectionState.NotConnected -> connectGoogleAccount()
            GoogleConnectionState.Connected -> disconnectGoogleAccount()
        }
    }

    /**
     * Provisional users get a title and a warning message of their own, while registered users
     * keep the generic logout message with no title.
     */
    private fun onClickLogoutButton() {
        var confirmMessage = resources.getString(R.string.SURE_TO_LOGOUT)
        var prompt_title = ""
        if (UserDefault.isProvisionalUser(this)) {
            prompt_title = resources.getString(R.string.SURE_TO_LOGOUT)
            confirmMessage = resources.getString(R.string.PROVISIONAL_USER_SURE_TO_LOGOUT)
        }
        val logoutAlertDialog = LogoutAlertDialog(this, prompt_title, confirmMessage)
        logoutAlertDialog.showAlertDialog()
    }

    /**
     * Dispatches by view id; an id with no branch here does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.setting_change_profile_img -> {
                onClickChangeProfileButton()
            }

            R.id.setting_edit_profile -> {
                onClickEditProfileButton()
            }

            R.id.setting_push -> {
                UserAcceptSettingsActivity.open().execute(this)
            }

            R.id.setting_google_connection -> {
                onClickGoogleConnectionButton()
            }

            R.id.setting_video_autoplay -> {
                val tracker = tracker.videoAutoplaySetting.at(0)
                // The callback rereads the saved selection rather than taking a value, so the
                // label always matches what the dialog stored.
                VideoAutoplaySettingDialog.showDialog(this, page = "Setting", tracker) {
                    autoPlayValue.text =
                        getString(VideoAutoplaySettingDialog.getSelectedState(this).stringResId)
                }
            }

            R.id.setting_block_user_list -> {
                BlockUserListActivity.open().execute(this)
            }

            R.id.setting_agreement -> {
                RcWebViewActivity.openTerms(RcURI.terms()).execute(this)
            }

            R.id.setting_privacy_policy -> {
                RcWebViewActivity.openTerms(RcURI.privacyPolicy()).execute(this)
            }

            R.id.setting_feedback -> {
                RcWebViewActivity.open(RcURI.helpPage()).execute(this)
            }

            R.id.setting_how_to_roomclip -> {
                RcWebViewActivity.open(RcURI.howToRc()).execute(this)
            }

            R.id.setting_oss_licenses -> {
                // The title is set before the activity starts so the licenses screen opens with
                // it.
                OssLicensesMenuActivity.setActivityTitle(getString(R.string.SETTING_LICENSES))
                startActivity(Intent(this, OssLicensesMenuActivity::class.java))
            }

            R.id.setting_logout -> {
                onClickLogoutButton()
            }
        }
    }

    /**
     * The dialog is dismissed first on both paths. A failure shows a connection error and stops
     * there, and on success only registered users see the "changed" toast.
     */
    override fun onUserPhotoChanged(eventInside: Boolean, success: Boolean) {
        mProgressDialog.dismiss()
        if (!success) {
            SingleOptionAlertDialog(
                this,
                getString(R.string.ERROR),
                getString(R.string.CONNECTION_FAILED)
            ).showAlertDialog()
            return
        }
        if (isRegistered) {
            Toast.makeText(this, R.string.CHANGED, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Once sign-up completes, the rows hidden for provisional users are recalculated and shown.
     */
    override fun onDefinitiveSignUpCompleted() {
        isRegistered = true
        controlDisplaySettingItems()
    }

    /**
     * Visibility is read again from UserDefault on every call rather than from isRegistered, so it
     * follows the stored provisional flag.
     */
    private fun controlDisplaySettingItems() {
        val provisionalUserVisibility = if (UserDefault.isProvisionalUser(this)) {
            View.GONE
        } else {
            View.VISIBLE
        }
        findViewById<View>(R.id.setting_google_connection)!!.visibility = provisionalUserVisibility
        findViewById<View>(R.id.setting_how_to_roomclip)!!.visibility = provisionalUserVisibility

        findViewById<TextView>(R.id.setting_google_connection_status)!!.text =
            getGoogleConnectionStatusText(googleConnectionStatus.value)
    }

    /**
     * Fetches the Google account, which may prompt the user, then sends its ID token to the
     * server. If the account is tied to another user, an error dialog appears and the state stays
     * NotConnected. A null error marks the state Connected, updates the label and shows a success
     * toast.
     */
    private fun connectGoogleAccount() {
        scope.launch {
            try {
                val googleAccount = googleCredentialManager.getGoogleAccount()
                val response = PostConnectGoogleAccountButton(api)
                    .request(googleAccount.idToken)
                when (response.error) {
                    is PostConnectGoogleAccountButton.Error.ConnectedToAnotherUser -> {
                        SingleOptionAlertDialog.show(
                            this@SettingActivity,
                            getString(R.string.ERROR),
                            getString(R.string.SETTING_GOOGLE_CONNECTION_CONNECTED_TO_ANOTHER_USER),
                        )
                    }

                    null -> {
                        val status = GoogleConnectionState.Connected
                        googleConnectionStatus.value = status
                        findViewById<TextView>(R.id.setting_google_connection_status)!!.text =
                            getGoogleConnectionStatusText(status)
                        Toast.makeText(
                            this@SettingActivity,
                            getString(R.string.SETTING_GOOGLE_CONNECTION_SUCCESS),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            } catch (e: GoogleCredentialManager.UserActionCancellationException) {
                // do nothing
            } catch (e: GoogleCredentialManager.GetGoogleAccountException) {
                // Any other failure to get the account shows a sign-in failure toast and records
                // the exception.
                Toast.makeText(this@SettingActivity, getString(R.string.SSO_FAILED), Toast.LENGTH_LONG).show()
                ErrorReport.recordException(e)
            }
        }
    }

    /**
     * Nothing changes until the positive button is tapped. Within this method, confirming only
     * sets googleConnectionStatus.value to NotConnected and updates the label.
     */
    private fun disconnectGoogleAccount() {
        ConfirmationDialog.create(
            title = getString(R.string.SETTING_GOOGLE_CONNECTION_DISCONNECT_DIALOG_TITLE),
            message = getString(R.string.SETTING_GOOGLE_CONNECTION_DISCONNECT_DIALOG_TEXT),
            getString(R.string.SETTING_GOOGLE_CONNECTION_DISCONNECT_DIALOG_BUTTON)
        ).setOnPositiveClickListener {
            val status = GoogleConnectionState.NotConnected
            googleConnectionStatus.value = status
            findViewById<TextView>(R.id.setting_google_connection_status)!!.text =
                getGoogleConnectionStatusText(status)
        }.show(this)
    }

    /**
     * Maps the two connection states to their label text; the `when` covers both, so it needs no
     * else branch.
     */
    private fun getGoogleConnectionStatusText(connectionState: GoogleConnectionState): String =
        when (connectionState) {
            GoogleConnectionState.NotConnected -> getString(R.string.SETTING_GOOGLE_CONNECTION_NOT_CONNECTED)
            GoogleConnectionState.Connected -> getString(R.string.SETTING_GOOGLE_CONNECTION_CONNECTED)
        }

    /**
     * Hands the preference reset to EventUtils, with this activity as the context.
     */
    fun preferenceReset() {
        EventUtils.preferenceReset(this)
    }
}
