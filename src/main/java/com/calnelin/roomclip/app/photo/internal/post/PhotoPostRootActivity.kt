/*
 * Hosts the photo-post picker screen in Compose, built from navigation params carried in the
 * launch extras. open() packs the optional tags, event, item and monitor ids into a serializable
 * params object under the "params" key, and onCreate reads it back to build the view model, which
 * shares a draft manager with the navigation UI. For provisional users it shows a camera sign-up
 * dialog and closes itself when the "SignUpGuidance" fragment goes away, unless isSignUpViewOpened
 * says otherwise. When sign-up completes, it asks for storage permission.
 */
package com.calnelin.roomclip.app.photo.internal.post

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.rcViewModel
import com.calnelin.roomclip.app.user.external.ProvisionalUserDialogs
import com.calnelin.roomclip.common.misc.RcPermission
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.generated.api.EventId
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.MonitorId
import com.calnelin.roomclip.generated.api.TagId
import com.calnelin.roomclip.utils.UserDefault
import com.calnelin.roomclip.utils.receivers.DefinitiveSignUpCompletedBroadcastReceiver
import com.calnelin.roomclip.utils.receivers.manager.ApplicationBroadcastManager
import androidx.activity.compose.setContent

internal class PhotoPostRootActivity : RcActivity(false),
    DefinitiveSignUpCompletedBroadcastReceiver.OnDefinitiveSignUpCompletedListener {

    /**
     * Set by a non-finishing pause of a provisional user and cleared on the next resume that still
     * finds the guidance fragment; while it is true, detaching that fragment does not finish the
     * activity.
     */
    private var isSignUpViewOpened = false

    companion object {
        fun open(
            initialTags: List<TagId>? = null,
            eventId: EventId? = null,
            itemId: ItemId? = null,
            sourceMonitorId: MonitorId? = null,
            referrerMonitorId: MonitorId? = null,
        ): OpenAction {
            val params = PhotoPostPickerNavigationParams(
                initialTags,
                eventId,
                itemId,
                sourceMonitorId,
                referrerMonitorId,
            )

            val bundle = Bundle().apply {
                // onCreate reads this same key from the saved-state handle and casts it with !!,
                // so a launch without it fails there.
                putSerializable("params", params)
            }

            return OpenAction.of(PhotoPostRootActivity::class.java, bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            RcTheme {
                val draftManager = rememberDraftManager()
                val viewModel: PhotoPostPickerNavigationViewModel =
                    rcViewModel(key = null) { app, savedStateHandle ->
                        val params = savedStateHandle.get<Any>("params")!! as PhotoPostPickerNavigationParams
                        PhotoPostPickerNavigationViewModel(
                            app = app,
                            params = params,
                            draftManager = draftManager,
                        )
                    }
                PhotoPostPickerNavigation(
                    viewModel.navigationState,
                    this@PhotoPostRootActivity,
                    viewModel.itemId,
                    draftManager,
                )
            }
        }

        // The sign-up receiver is registered only when the dialog was shown, while onDestroy
        // unregisters in every case.
        if (showProvisionalUserDialogIfNeeded()) {
            ApplicationBroadcastManager.getInstance()
                .registerDefinitiveSignUpCompletedBroadcastReceiver(this, this)
        }
    }

    private fun showProvisionalUserDialogIfNeeded(): Boolean {
        return ProvisionalUserDialogs.camera().showDialogIfNeeded(this).also { showDialog ->
            if (showDialog) {
                // The false argument limits the callback to fragments of this activity's own
                // manager, not child fragments.
                supportFragmentManager.registerFragmentLifecycleCallbacks(
                    object : FragmentManager.FragmentLifecycleCallbacks() {
                        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                            super.onFragmentDetached(fm, f)

                            // Only the guidance fragment counts, and only when no pause has been
                            // recorded in between.
                            if (!isSignUpViewOpened && f.tag == "SignUpGuidance") {
                                finish()
                            }
                        }
                    },
                    false
                )
            }
        }
    }

    override fun onDefinitiveSignUpCompleted() {
        // Asks for storage access with request code 0 only if it is not already granted.
        if (!RcPermission.STORAGE.isGranted(this)) {
            RcPermission.STORAGE.request(this, 0)
        }
    }

    override fun onDestroy() {
        // Unregistering here pairs with the conditional registration in onCreate.
        ApplicationBroadcastManager.getInstance().unregisterReceivers(this)
        super.onDestroy()
    }

    override fun onPause() {
        // A finishing activity is skipped so that closing the screen is not taken as opening the
        // sign-up view.
        if (!isFinishing && UserDefault.isProvisionalUser(this)) {
            isSignUpViewOpened = true
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // 仮ユーザーの場合、仮ユーザー登録画面が存在していなければこのviewをfinishする
        if (UserDefault.isProvisionalUser(this)) {
            if (supportFragmentManager.findFragmentByTag("SignUpGuidance") == null) {
                finish()
            } else {
                // Clearing the flag on return means a later detach of the guidance fragment
                // finishes the activity again.
                isSignUpViewOpened = false
            }
        }
    }
}
