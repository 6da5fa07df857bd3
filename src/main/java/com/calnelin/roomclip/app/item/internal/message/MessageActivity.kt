/*
 * Hosts a chat channel screen on the Sendbird UIKit channel activity and passes each lifecycle
 * callback on to an ActivityHelper, which also supplies the page location and page tracking.
 * onCreate reads the item id extra and builds a MessagePageTracker from it. It then registers a
 * fragment-attach listener before super.onCreate, so the attached MessageFragment gets the
 * tracker. If the storage permission request is denied, a dialog offers a way to the app settings.
 */
package com.calnelin.roomclip.app.item.internal.message

import android.content.pm.PackageManager
import android.os.Bundle
import com.sendbird.uikit.activities.ChannelActivity
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.design.ConfirmationDialog
import com.calnelin.roomclip.common.misc.RcPermission
import com.calnelin.roomclip.common.tracking.firebase.PageLocation
import com.calnelin.roomclip.common.tracking.firebase.PageTrackingManager
import com.calnelin.roomclip.controllers.activities.helpers.ActivityHelper
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.tracking.MessagePageTracker
import com.calnelin.roomclip.utils.IBaseActivity

class MessageActivity : ChannelActivity(), IBaseActivity {

    private val activityHelper = ActivityHelper(this, true)
    private var tracker: MessagePageTracker? = null
    /**
     * Placeholder instance; it is replaced by whichever MessageFragment actually attaches, so only
     * the attached one ever holds the tracker.
     */
    private var fragment: MessageFragment = MessageFragment()

    override val pageLocation: PageLocation?
        get() = activityHelper.currentPageLocation

    override fun getPageTypes(): PageTrackingManager {
        return activityHelper.pageTypes
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Page tracking is told about the back press before super, because super may finish the
        // activity.
        pageTypes.onBackPressed()

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs ahead of everything else here, including building the tracker from pageTypes below.
        activityHelper.onCreate()

        // The cast throws if the extra is missing or of another type; MessageManagerActivity
        // always puts an ItemId under this key.
        val itemId = intent.getSerializableExtra("item_id") as ItemId
        tracker = MessagePageTracker(itemId, pageTypes.mainPage())

        // The tracker is handed to the MessageFragment that the base class attaches (the one
        // messageFragmentFactory builds, or the one restored after a recreation); the listener is
        // added before super.onCreate so it is already set when that fragment attaches.
        supportFragmentManager.addFragmentOnAttachListener { _, attached ->
            if (attached is MessageFragment) {
                fragment = attached
                // The tracker is assigned above before the listener is registered, so it is
                // non-null whenever a fragment attaches.
                fragment.setTracker(tracker!!)
            }
        }

        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Teardown runs in reverse of setup: UIKit is destroyed first, then the helper.
        super.onDestroy()

        activityHelper.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        activityHelper.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 101 is the storage permission request made by the attach button of MessageFragment
        if (requestCode == 101 && permissions.size == 1 && grantResults.get(0) == PackageManager.PERMISSION_DENIED) {
            val title = getString(R.string.MESSAGE_PERMISSION_TITLE)
            val message = getString(R.string.MESSAGE_PERMISSION_MESSAGE)
            val positiveLabel = getString(R.string.SETTINGS)

            ConfirmationDialog
                .create(title, message, positiveLabel)
                .setOnPositiveClickListener({
                    // RcPermission is Java: its Companion field is read through a typed value
                    val permission: RcPermission.Companion = RcPermission.Companion
                    permission.openAppSetting(this, 0)
                })
                .show(this)
        }
    }

    override fun onResume() {
        super.onResume()

        activityHelper.onResume()
    }

    override fun onStart() {
        super.onStart()

        activityHelper.onStart()
    }

    override fun onStop() {
        super.onStop()

        activityHelper.onStop()
    }
}
