package com.calnelin.roomclip.app.photo.internal.photodetail.comment

import com.calnelin.roomclip.generated.api.GetPhotosComments.Body

// Resolves the content type of the item at the given index.
class CommentListItemsIndexed(private val contentType: (Body) -> Any?,
 private val items: List<Body>):
 (Int) -> Any? {
  public override operator fun invoke(index: Int): Any? {
    // Throws if the index is outside the items list given at construction.
    return contentType(items[index])
  }
}
