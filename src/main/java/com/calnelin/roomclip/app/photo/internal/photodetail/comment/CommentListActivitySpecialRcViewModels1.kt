/*
 * Turns a Lazy into a function that forces it and casts the value to RcViewModel.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail.comment

import com.calnelin.roomclip.app.system.external.RcViewModel

class CommentListActivitySpecialRcViewModels1(private val source: Lazy<*>):
 () -> RcViewModel {
  public override operator fun invoke(): RcViewModel = source.value as RcViewModel
}
