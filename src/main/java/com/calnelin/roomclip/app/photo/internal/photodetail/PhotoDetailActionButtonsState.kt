/*
 * Immutable snapshot of the scores and toggle flags that the action buttons render.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

class PhotoDetailActionButtonsState(
    val scores: PhotoDetailScores,
    val hasLiked: Boolean,
    val hasSaved: Boolean,
    val showItemEditButton: Boolean,
)
