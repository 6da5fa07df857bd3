/*
 * Builds the tappable markers for the photo detail location view from a photo's item and question
 * lists. Each marker carries a type, an id, center coordinates and a click action. The action does
 * nothing unless the context is an Activity. It stops early when the login request dialog call
 * returns true. Otherwise it logs the tap and opens a screen: an item's detail for item markers,
 * or the photo's comment list for question markers.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import android.app.Activity
import android.content.Context
import com.calnelin.roomclip.app.item.external.ItemLocationView
import com.calnelin.roomclip.app.photo.internal.photodetail.comment.CommentListActivity
import com.calnelin.roomclip.app.photo.internal.photodetail.question.PostLogQuestionMarkerClick
import com.calnelin.roomclip.controllers.activities.ItemDetailActivity
import com.calnelin.roomclip.generated.PhotoDetailFull
import com.calnelin.roomclip.generated.PhotoId
import com.calnelin.roomclip.utils.EventUtils
import com.calnelin.roomclip.utils.ItemTransitionLogger

internal object PhotoDetailItems {

    /**
     * mapNotNull drops items with no photoLocationMarker, so three items with one missing marker
     * give two markers.
     */
    fun toMarkerInfo(context: Context, items: List<PhotoDetailFull.Items>, photoId: PhotoId): List<ItemLocationView.MarkerInfo> {
        return items
                .mapNotNull {
                    it.photoLocationMarker?.let { marker ->
                        ItemLocationView.MarkerInfo(ItemLocationView.MarkerType.ITEM, it.itemId, marker.centerX, marker.centerY, {
                            // With a non-Activity context the tap is a no-op.
                            if (context is Activity) {
                                if (EventUtils.showLoginRequestDialog(context)) {
                                    // This returns only from the click lambda, which skips the
                                    // logging and the navigation.
                                    return@MarkerInfo
                                }
                                ItemTransitionLogger.sendLogPhotoDetailLocationMarker(context, photoId, it.itemId)
                                ItemDetailActivity.openItem(it.itemId.convertToIntegerValue(), context).execute(context)
                            }
                        })
                    }
                }
    }

    /**
     * map rather than mapNotNull, so every question gives a marker; questionLocationMarker is read
     * with no null check.
     */
    fun toMarkerInfo(context: Context, items: List<PhotoDetailFull.Questions>, photoId: PhotoId, isMyPhoto: Boolean): List<ItemLocationView.MarkerInfo> {
        return items
                .map {
                    ItemLocationView.MarkerInfo(ItemLocationView.MarkerType.QUESTION, it.questionId, it.questionLocationMarker.centerX, it.questionLocationMarker.centerY, {
                        if (context is Activity) {
                            if (EventUtils.showLoginRequestDialog(context)) {
                                return@MarkerInfo
                            }
                            PostLogQuestionMarkerClick.post(context, it.questionId)
                            // This opens the whole photo's comment list; the question id reaches
                            // only the log call above.
                            CommentListActivity.open(photoId, isMyPhoto).execute(context)
                        }
                    })
                }
    }


}
