/*
 * Lets the user pick a floor-area range from a fixed list and then either saves it to the profile
 * or passes it back to a search screen. onCreate reads the extras that open packs, shows
 * ProfileList, and routes the chosen item by the isSearch flag. updateArea runs
 * ProfileModifyingHttpAsyncTask and then broadcasts a ProfileUpdate, while updateSearchArea sends
 * a local "content_changed" broadcast. Both paths finish the activity.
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
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.models.dtos.params.ProfileModifyingHttpRequestDto
import com.calnelin.roomclip.models.entities.UserProfileEntity
import com.calnelin.roomclip.models.logics.async.ProfileModifyingHttpAsyncTask
import com.calnelin.roomclip.utils.UserDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ProfileAreaViewActivity : RcActivity(true) {

  private val foregroundScope: CoroutineScope by foregroundScopes()

  /**
   * The profile's area at launch, which updateArea compares against so an unchanged choice sends
   * nothing.
   */
  private var originallySelectedArea: String? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val isSearch = intent.getBooleanExtra("isSearch", false)
    // The cast throws if the "profile" extra is absent, so callers should build the intent through
    // open.
    val profile = intent.getSerializableExtra("profile") as UserProfileEntity
    val content = intent.getStringExtra("content")
    originallySelectedArea = profile.area

    val listState = InitialLoad(lifecycleScope) { ProfileListState(list = listStrings) }

    setContent {
      ProfileList(
        initialLoad = listState,
        title = getString(R.string.AREA),
        initialSelectedItem = content,

        onDone = {
          if (isSearch) {
            // A null selection reaches the search screen as an empty string.
            updateSearchArea(it.orEmpty())
          } else {
            updateArea(it)
          }
        },
        onBack = {
          finish()
        },
      )
    }
  }

  /**
   * The getter builds a new list on each access, and its first entry is the localized "not
   * selected" label.
   */
  private val listStrings: List<String>
    get() = listOf(
      getString(R.string.NOT_SELECTED),
      "~15㎡",
      "15~20㎡",
      "20~25㎡",
      "25~30㎡",
      "30~35㎡",
      "35~40㎡",
      "40~45㎡",
      "45~50㎡",
      "50~60㎡",
      "60~70㎡",
      "70~80㎡",
      "80~90㎡",
      "90~100㎡",
      "100~200㎡",
      "200~300㎡",
      "300~400㎡",
      "400~500㎡",
      "500㎡~"
    )

  private fun updateArea(area: String?) {
    val task = ProfileModifyingHttpAsyncTask(this)
    // An unchanged selection closes the screen with no request or broadcast. A null area compares
    // as the text "null".
    if (area.toString() == originallySelectedArea) {
      this@ProfileAreaViewActivity.finish()
      return
    }

    foregroundScope.launch {

      // broadcast
      val content = ProfileUpdate().apply { this.area = area ?: "" }

      // dto
      val param = ProfileModifyingHttpRequestDto::class.java.newInstance().apply {
        this.area = area ?: ""
      }

      param.userId = UserDefault.getUserId(this@ProfileAreaViewActivity.applicationContext).toInt()
      // The request completes before the broadcast and finish, so listeners are notified only
      // after doExec returns.
      task.doExec(param)
      content.broadCast(this@ProfileAreaViewActivity.applicationContext)
      this@ProfileAreaViewActivity.finish()
    }
  }

  private fun updateSearchArea(area: String) {
    val broadcast = Intent("content_changed").apply {
      // The column extra, set to the AREA label, tells the receiver which field this content
      // belongs to.
      putExtra("column", getString(R.string.AREA))
      putExtra("content", area)
    }
    LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast)
    this@ProfileAreaViewActivity.finish()
  }

  companion object {

    /**
     * The bundle keys must match the names onCreate reads back.
     */
    fun open(content: String?, profile: UserProfileEntity, isSearch: Boolean): OpenAction {

      val bundle = bundleOf(
        "content" to content,
        "profile" to profile,
        "isSearch" to isSearch
      )

      return OpenAction.of(ProfileAreaViewActivity::class.java, bundle)
    }
  }
}
