/*
 * Shows the user's push and mail acceptance settings in a RecyclerView. The InitialLoad runs in
 * the foreground coroutine scope and requests GetUserAcceptSettingsScreen. It converts the
 * response's pushSettings and mailSettings fields into UserAcceptItem lists in a fixed display
 * order. onCreate builds the list view and passes each loaded result to
 * UserAcceptSettingsAdapter.setData, and it binds the loading layout to the same load.
 */
package com.calnelin.roomclip.app.user.internal.settings

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.foregroundScopes
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.design.safeDrawingViewPadding
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.databinding.ActivityUserAcceptSettingsBinding
import com.calnelin.roomclip.generated.api.GetUserAcceptSettingsScreen
import com.calnelin.roomclip.views.loading.bind
import kotlinx.coroutines.CoroutineScope

class UserAcceptSettingsActivity : RcActivity() {

    private lateinit var adapter: UserAcceptSettingsAdapter

    val scope: CoroutineScope by foregroundScopes()
    
    /**
     * The block runs in scope, and its last expression, the UserAcceptSettingItems, is the value
     * that observers receive.
     */
    private val initialLoad = InitialLoad(scope) {
        val response = GetUserAcceptSettingsScreen(api).request()
        // The listOf order is the display order, not the order of the when branches. For example,
        // PUSH_FOLDER_SAVE shows third even though its branch comes after PUSH_FOLLOW, and
        // PUSH_ADMIN_INFO reads roomclipRecommendation.
        val pushDisplaySettingItems =
            listOf(
                UserAcceptSettingType.PUSH_LIKE,
                UserAcceptSettingType.PUSH_COMMENT,
                UserAcceptSettingType.PUSH_FOLDER_SAVE,
                UserAcceptSettingType.PUSH_FOLLOW,
                UserAcceptSettingType.PUSH_MAG_PUBLISHED,
                UserAcceptSettingType.PUSH_ADMIN_INFO,
            ).map { pushItem ->
                return@map when (pushItem) {
                    // A type added to the listOf without its own branch falls through to else,
                    // which throws IllegalStateException inside the load.
                    UserAcceptSettingType.PUSH_LIKE ->
                        UserAcceptItem(pushItem, response.pushSettings.like)
    
                    UserAcceptSettingType.PUSH_COMMENT ->
                        UserAcceptItem(pushItem, response.pushSettings.comment)
    
                    UserAcceptSettingType.PUSH_FOLLOW ->
                        UserAcceptItem(pushItem, response.pushSettings.follow)
    
                    UserAcceptSettingType.PUSH_FOLDER_SAVE ->
                        UserAcceptItem(pushItem, response.pushSettings.folderSave)
    
                    UserAcceptSettingType.PUSH_MAG_PUBLISHED ->
                        UserAcceptItem(pushItem, response.pushSettings.magPublished)
    
                    UserAcceptSettingType.PUSH_ADMIN_INFO ->
                        UserAcceptItem(
                            pushItem,
                            response.pushSettings.roomclipRecommendation
                        )
    
                    else -> error("予期しないpushItem")
                }
    
            }
        // Mail items follow the same pattern: MAIL_SHOPPING_INFO is listed first, so it shows
        // above MAIL_RC_INFO even though its branch comes second.
        val mailSettingItems =
            listOf(
                UserAcceptSettingType.MAIL_SHOPPING_INFO,
                UserAcceptSettingType.MAIL_RC_INFO
            ).map { mailItem ->
                return@map when (mailItem) {
                    UserAcceptSettingType.MAIL_RC_INFO -> UserAcceptItem(
                        mailItem,
                        response.mailSettings.infoFromRoomclip
                    )
    
                    UserAcceptSettingType.MAIL_SHOPPING_INFO ->
                        UserAcceptItem(mailItem, response.mailSettings.infoShopping)
    
                    else -> error("予期しないmailItem")
                }
            }
    
        UserAcceptSettingItems(
            pushSettings = pushDisplaySettingItems,
            mailSettings = mailSettingItems,
        )
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = UserAcceptSettingsAdapter(this)
        val binding =
            DataBindingUtil.setContentView<ActivityUserAcceptSettingsBinding>(
                this,
                R.layout.activity_user_accept_settings
            )
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@UserAcceptSettingsActivity)
            // Turning off change animations stops rows from cross-fading when an item is updated
            // in place.
            itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
            adapter = this@UserAcceptSettingsActivity.adapter
            safeDrawingViewPadding(top = false)
        }
        // The lateinit adapter is assigned earlier in onCreate, so it already exists when this
        // observer delivers data.
        initialLoad.observe(this) { adapter.setData(it) }
        binding.loadingLayout.bind(initialLoad, this)
    }
    
    companion object{
        /**
         * The activity takes no extras, so it is opened with an empty Bundle.
         */
        fun open(): OpenAction = OpenAction.of(UserAcceptSettingsActivity::class.java, Bundle())
    }
}
