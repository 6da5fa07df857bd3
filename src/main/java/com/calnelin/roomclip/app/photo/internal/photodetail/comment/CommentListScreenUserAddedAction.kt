/*
 * Handles a tap on a user in a comment: it moves focus to the entry field and adds that user to
 * the current entry manager.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail.comment

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester

internal class CommentListScreenUserAddedAction(
 private val focusManager: FocusManager,
 private val focusRequester: FocusRequester,
 private val entryCommentManagerDelegate: MutableState<EntryCommentManager>):
 (EntryCommentManager.CommentUserInfo) -> Unit {
  public override operator fun invoke(userInfo: EntryCommentManager.CommentUserInfo) {
    // With force set to false, focus is cleared only if the focused node lets it go. After that,
    // requestFocus moves focus to the requester's node.
    focusManager.clearFocus(false)
    focusRequester.requestFocus()
    entryCommentManagerDelegate.value.addUser(userInfo)
  }
}
