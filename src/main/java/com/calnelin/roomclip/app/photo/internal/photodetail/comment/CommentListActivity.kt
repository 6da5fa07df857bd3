/*
 * Hosts the comment list screen for one photo. `open` puts the is-my-photo flag and photo id into
 * the launch bundle. The view model from rcViewModels feeds CommentListScreen, and the lambdas
 * passed to the screen send user, link and question taps to other screens. While the activity
 * exists it is registered for comment-change broadcasts, and each broadcast makes the view model
 * reload from its initial-load value. Registration in onCreate is paired with unregistration in
 * onDestroy, so notifications stop once the activity is gone.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail.comment

import android.os.Bundle
import androidx.activity.compose.setContent
import com.calnelin.roomclip.app.photo.external.QuestionDetailOpenAction
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.URIHandler
import com.calnelin.roomclip.app.system.external.rcViewModels
import com.calnelin.roomclip.app.user.external.MyPageActivity
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.utils.EventUtils
import com.calnelin.roomclip.utils.receivers.CommentsChangedBroadcastReceiver
import com.calnelin.roomclip.utils.receivers.manager.ApplicationBroadcastManager

class CommentListActivity : RcActivity(true), CommentsChangedBroadcastReceiver.OnCommentsChangedListener {

    companion object {

        fun open(photoId: PhotoId, isMyPhoto: Boolean): OpenAction = OpenAction.of(
            CommentListActivity::class.java,
            Bundle().apply {
                putBoolean("is_my_photo", isMyPhoto)
                putSerializable("pid", photoId)
            }
        )
    }

    private val vm: CommentListViewModel by rcViewModels()

    /**
     * The broadcast's photoId is never compared, so a change to any photo's comments triggers this
     * reload.
     */
    override fun onCommentsChanged(photoId: Int) {
        vm.receiveCommentUpdate(vm.initialLoad.valueOfInitialLoad)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ApplicationBroadcastManager.getInstance().registerCommentsChangedReceiver(this)

        setContent {
            CommentListScreen(
                vm,
                { finish() },
                { userId -> MyPageActivity.open(userId).execute(this) },
                { uri -> URIHandler.handle(uri).openAction().execute(this) },
                { commentId, questionId ->
                    if (!EventUtils.showLoginRequestDialog(this)) {
                        // The question screen opens only when showLoginRequestDialog returns
                        // false; otherwise the tap does nothing further here.
                        QuestionDetailOpenAction.open(
                            vm.photoId,
                            commentId,
                            questionId,
                            vm.isMyPhoto
                        ).execute(this)
                    }
                }
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        ApplicationBroadcastManager.getInstance().unregisterReceivers(this)
    }
}
