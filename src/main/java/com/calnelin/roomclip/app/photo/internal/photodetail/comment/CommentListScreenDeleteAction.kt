/*
 * Stores its comment in the shared MutableState when invoked, replacing any comment that was
 * pending before.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail.comment

import androidx.compose.runtime.MutableState
import com.calnelin.roomclip.generated.api.GetPhotosComments.Body

// Marks the comment as the one pending deletion.
internal class CommentListScreenDeleteAction(private val body: Body,
 private val deleteCommentIdDelegate: MutableState<Body?>):
 () -> Unit {
  public override operator fun invoke() {
    deleteCommentIdDelegate.value = body
  }
}
