package com.calnelin.roomclip.app.photo.internal.photodetail.comment

// Default content type for list items: none.
object CommentListItemsNoContentType: (Any?) -> Nothing? {
  /**
   * Returning null gives every item the same content type.
   */
  public override operator fun invoke(item: Any?): Nothing? = null
}
