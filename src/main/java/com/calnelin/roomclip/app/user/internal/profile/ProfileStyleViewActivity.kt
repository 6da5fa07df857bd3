/*
 * Shows a fixed list of localized style options through ProfileList and acts on the confirmed
 * choice in one of two ways. A search caller gets the choice back through a local broadcast.
 * Otherwise the style is sent to the server as a profile change. The extras written by open drive
 * this: "isSearch" picks the path, "content" preselects an entry, and "profile" supplies the
 * starting style. The activity keeps that starting style so that an unchanged choice only closes
 * the screen.
 */
package com.calnelin.roomclip.app.user.internal.profile

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.foregroundScopes
import com.calnelin.roomclip.app.user.external.ProfileUpdate
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.network.doExec
import com.calnelin.roomclip.common.misc.NSLocale
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.models.dtos.params.ProfileModifyingHttpRequestDto
import com.calnelin.roomclip.models.entities.UserProfileEntity
import com.calnelin.roomclip.models.logics.async.ProfileModifyingHttpAsyncTask
import com.calnelin.roomclip.utils.FixupProfile
import com.calnelin.roomclip.utils.UserDefault
import kotlinx.coroutines.launch

class ProfileStyleViewActivity : RcActivity(true) {

  private val foregroundScope by foregroundScopes()
  private var originallySelectedStyle: String? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    var item = intent.getBooleanExtra("isSearch", false)
    // The cast throws if the extra is missing or has another type, so callers must go through
    // open.
    val profile = intent.getSerializableExtra("profile") as UserProfileEntity
    val selectItem = intent.getStringExtra("content")
    originallySelectedStyle = profile.style
    val initialLoad = InitialLoad(lifecycleScope) {
      ProfileListState(
        list = getListStrings(),
      )
    }
    setContent {
      ProfileList(
        initialLoad = initialLoad,
        title = getString(R.string.STYLE),
        initialSelectedItem = selectItem,
        onDone = {
          if (item) {
            // On the search path a null choice is sent as an empty string.
            updateSearchStyle(it ?: "")
          } else {
            updateStyle(it)
          }
        },
        onBack = { finish() },
      )
    }
  }


  companion object {
    fun open(content: String?, profile: UserProfileEntity, isSearch: Boolean) =
      OpenAction.of(
        ProfileStyleViewActivity::class.java,
        bundleOf(
          "content" to content,
          "profile" to profile,
          "isSearch" to isSearch,
        ),
      )
  }

  private fun getListStrings(): List<String> {
    return mutableListOf(
      getString(R.string.NOT_SELECTED),
      getString(R.string.FAMILY),
      getString(R.string.SINGLE),
      getString(R.string.SHARING),
      getString(R.string.COUPLE),
      getString(R.string.OTHER),
    )
  }

  private fun updateSearchStyle(content: String) {
    // Receivers tell this result apart by the "column" extra, which is the localized STYLE title,
    // not a fixed key.
    val it = Intent("content_changed")
    it.putExtra("column", getString(R.string.STYLE))
    it.putExtra("content", content)
    LocalBroadcastManager.getInstance(this).sendBroadcast(it)
    finish()
  }

  /**
   * Compares the choice against the style the activity opened with. Only a changed choice starts
   * the coroutine that builds the request and the ProfileUpdate with the same value.
   */
  private fun updateStyle(style: String?) {
    val task = ProfileModifyingHttpAsyncTask(this)
    if (style != originallySelectedStyle) {
      foregroundScope.launch {
        val profileUpdate = ProfileUpdate()
        val request = ProfileModifyingHttpRequestDto()
        if (style != null) {
          //日本語のスタイル名を英語に変換する
          val styleName = if (NSLocale.lang() == "ja") {
            FixupProfile.styleJaToEn(style.toString())
          } else {
            style.toString()
          }
          request.style = styleName
          profileUpdate.style = styleName
        } else {
          // A null choice is stored as an empty style on both the request and the broadcast
          // update.
          request.style = ""
          profileUpdate.style = ""
        }
        // The stored user id is converted with toInt, which throws if it is not numeric.
        request.userId = UserDefault.getUserId(applicationContext).toInt()
        task.doExec(request)
        // The update is broadcast and the screen closed only after doExec returns inside the
        // coroutine.
        profileUpdate.broadCast(applicationContext)
        finish()
      }
      return
    }

    // An unchanged selection closes the screen without any request or broadcast.
    finish()
  }
}
