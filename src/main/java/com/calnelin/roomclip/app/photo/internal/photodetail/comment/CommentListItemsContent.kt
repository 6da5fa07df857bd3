/*
 * Draws the comment at one index of a lazy list as a Comment composable, using the view model's
 * display user id and my-photo flag and the screen's callbacks. Tapping a user in a comment runs
 * CommentListScreenUserAddedAction, which moves focus to the comment entry and adds that user. The
 * delete action stores the comment in deleteCommentIdDelegate.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail.comment

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.generated.api.CommentId
import com.calnelin.roomclip.generated.api.GetPhotosComments.Body
import com.calnelin.roomclip.generated.api.QuestionId
import com.calnelin.roomclip.generated.api.UserId
import java.net.URI

internal class CommentListItemsContent(
 private val items: List<Body>,
 private val viewModel: CommentListViewModel,
 private val focusManager: FocusManager,
 private val onUserClick: (UserId) -> Unit,
 private val onQuestionClick: (CommentId, QuestionId) -> Unit,
 private val onUrlClick: (URI) -> Unit,
 private val focusRequester: FocusRequester,
 private val entryCommentManagerDelegate: MutableState<EntryCommentManager>,
 private val deleteCommentIdDelegate: MutableState<Body?>) {
  @Composable
  public operator fun invoke(scope: LazyItemScope, index: Int) {
    // The index must lie inside items; an index out of range throws IndexOutOfBoundsException.
    val body = items[index]
    // animateItem is only reachable inside LazyItemScope, hence the with(scope).
    Comment(with(scope) { Modifier.padding(top = 16.dp).animateItem() },
        viewModel.displayUserId,
        body,
        remember(focusManager) {
          CommentListScreenUserAddedAction(focusManager,
          focusRequester,
          entryCommentManagerDelegate)
        },
        onUserClick,
        remember(body) {
          CommentListScreenDeleteAction(body,
          deleteCommentIdDelegate)
        },
        onQuestionClick,
        onUrlClick,
        viewModel.isMyPhoto)
  }
}
