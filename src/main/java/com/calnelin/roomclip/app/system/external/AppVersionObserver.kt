/*
 * Checks whether the installed app version is older than the minimum the server reports and, if it
 * is, shows a blocking update dialog in the visible activity. Each time the process comes to the
 * foreground, one of two requests fetches the required version. needVersionsUpdate compares it
 * with the installed version, and a match sends a local broadcast. ActivityObserver instances
 * receive that broadcast while their activity is resumed, set the shared needVersionUpdate flag
 * and show the dialog. Activities resumed later see the flag and show the dialog themselves, so
 * each activity must call onResume and onPause on its observer.
 */
package com.calnelin.roomclip.app.system.external

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.user.external.PostAccessTimeApi
import com.calnelin.roomclip.common.network.RxSupport
import com.calnelin.roomclip.controllers.activities.RcApplication
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.android.DeviceUtils
import com.calnelin.roomclip.models.dtos.params.CurrentAdListHttpRequestDto
import com.calnelin.roomclip.models.dtos.results.BaseHttpResultDto
import com.calnelin.roomclip.models.dtos.results.CurrentAdListHttpResultDto
import com.calnelin.roomclip.models.logics.async.CurrentAdListHttpAsyncTask
import com.calnelin.roomclip.utils.UserDefault
import java.util.regex.Pattern

class AppVersionObserver(private val app: Application) {

    init {
        // The observer sits on the process-wide lifecycle, so ON_START fires when the app as a
        // whole becomes visible, not once per activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun didGoForeground() {
                appDidGoForeground()
            }
        })
    }

    /**
     * Only ActivityObserver.onReceive sets this, and nothing clears it. Once an update is
     * required, no further version requests are sent and every resumed activity shows the dialog.
     */
    private var needVersionUpdate: Boolean = false

    private fun appDidGoForeground() {
        val userId = UserDefault.getUserIdNum(app)
        // A stored nonzero user id selects the access-time request. A null id or 0 falls through
        // to the ad-list request, which also carries the required version.
        if (userId != null && userId != 0) {
            if (!needVersionUpdate) {
                val postAccessTimeApi = PostAccessTimeApi.postAtAppLaunch(RcApplication.get(app), UserId(userId))
                postAccessTimeApi.doOnNext { dto ->
                    if (dto.isSucceeded) {
                        versionNameCheckAndDialogLaunch(dto.version)
                    }
                }.subscribe(RxSupport.backgroundSubscriber())
            }
        } else {
            if (!needVersionUpdate) {
                val task = CurrentAdListHttpAsyncTask(app)
                task.setOnFinishListener { container ->
                    val resultDto = container.resultDto as CurrentAdListHttpResultDto
                    if (resultDto.isSucceeded) {
                        versionNameCheckAndDialogLaunch(resultDto.version)
                    }
                }
                // With this empty handler, a connection failure ends the check silently until the
                // next foreground event.
                task.setConnectionErrorHandler {}
                task.executeAA(CurrentAdListHttpRequestDto())
            }
        }
    }

    private fun versionNameCheckAndDialogLaunch(versions: BaseHttpResultDto.RequiredVersions?) {
        versions ?: return
        val versionName = versions.androidVersionName ?: return
        if (needVersionsUpdate(versionName, DeviceUtils.getAppVersionName(app))) {
            // This class holds no activity to show a dialog on, so it only broadcasts; an
            // ActivityObserver registered at that moment does the showing.
            LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("DR5iXa9n"))
        }
    }

    fun activityObserver(activity: Activity) = ActivityObserver(activity, this)

    class ActivityObserver(private val activity: Activity, private val appObserver: AppVersionObserver)
        : BroadcastReceiver() {

        private val manager = LocalBroadcastManager.getInstance(activity)

        private fun launchVersionUpDialog() {
            val builder = AlertDialog.Builder(activity)
            // The dialog cannot be dismissed by back or an outside tap; OK opens the app's store
            // page through a market URI.
            builder.setCancelable(false)
            builder.setTitle(R.string.VERSION_UPDATE_TITLE)
            builder.setMessage(R.string.VERSION_UPDATE_MESSAGE)
            builder.setPositiveButton("OK") { _, _ -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.calnelin.roomclip"))) }
            builder.show()
        }

        fun onPause() {
            manager.unregisterReceiver(this)
        }

        override fun onReceive(context: Context, intent: Intent) {
            appObserver.needVersionUpdate = true
            launchVersionUpDialog()
        }

        fun onResume() {
            if (appObserver.needVersionUpdate) {
                launchVersionUpDialog()
            }
            // The receiver is registered only while the activity is resumed, and onPause undoes
            // it. A broadcast sent while no activity is resumed is caught instead by the flag
            // check above.
            manager.registerReceiver(this, IntentFilter("DR5iXa9n"))
        }
    }
}

private fun needVersionsUpdate(requiredVersion: String, currentVersion: String?): Boolean {
    // find() searches instead of matching the whole string, so the first x.y.z inside each string
    // is compared part by part. For example, required 2.10.0 against current 2.9.5 ties at 2 and
    // then has minor 10 > 9, so the result is true. Equal versions, or a string with no such
    // triple, give false.
    val versionRegex = Pattern.compile("([0-9]+)\\.([0-9]+)\\.([0-9]+)")
    val required = versionRegex.matcher(requiredVersion)
    val current = versionRegex.matcher(currentVersion!!)

    if (!required.find() || !current.find()) return false

    val r0 = required.group(1).toInt()
    val c0 = current.group(1).toInt()
    if (r0 > c0) return true
    if (r0 < c0) return false

    val r1 = required.group(2).toInt()
    val c1 = current.group(2).toInt()
    if (r1 > c1) return true
    if (r1 < c1) return false

    val r2 = required.group(3).toInt()
    val c2 = current.group(3).toInt()

    return r2 > c2
}
