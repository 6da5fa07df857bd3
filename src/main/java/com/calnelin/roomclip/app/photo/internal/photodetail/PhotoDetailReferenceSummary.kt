/*
 * Fills the reference row inside a given FrameLayout with the referring and referred counts, and
 * wires each column to open its reference list. The click handlers come from the tracker set
 * through setTracker. When the tracker or its button is null, the chain yields null and the
 * column's listener is cleared. setReference returns early when there are no references or no
 * referred photos, so later views keep their earlier text and listeners.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.calnelin.roomclip.R
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.tracking.PhotoDetailPageTracker
import com.calnelin.roomclip.utils.EventUtils

class PhotoDetailReferenceSummary(
    private val activity: Activity,
    private val layout: FrameLayout,
) {

    private var tracker: PhotoDetailPageTracker? = null

    fun setTracker(tracker: PhotoDetailPageTracker?) {
        this.tracker = tracker
    }

    fun setReference(photoId: PhotoId, referringCount: Int, referredCount: Int) {
        // Only positive counts count here. For example, referring 0 and referred 3 shows the
        // referring column with "0" plus the referred column.
        val hasReferred = referredCount > 0
        val hasAnyReference = referringCount > 0 || referredCount > 0
        val referenceRow = layout.requireViewById<View>(R.id.photo_detail_reference_row)
        val referringColumn = layout.requireViewById<View>(R.id.photo_detail_referring_col)
        val referredColumn = layout.requireViewById<View>(R.id.photo_detail_referred_col)
        val referenceCountView = layout.requireViewById<TextView>(R.id.photo_detail_reference)
        val referredCountView = layout.requireViewById<TextView>(R.id.photo_detail_referred)
        val referredBorder = layout.requireViewById<View>(R.id.photo_detail_referred_border)

        // On an early return, the hidden views keep the counts and listeners from any earlier
        // call.
        referenceRow.visibility = if (hasAnyReference) View.VISIBLE else View.GONE
        if (!hasAnyReference) {
            return
        }

        referenceCountView.text = referringCount.toString()
        // The tracker's onClick wraps the body into a listener, and a login dialog being shown
        // cancels the navigation.
        referringColumn.setOnClickListener(
            tracker?.referringButton?.onClick {
                if (EventUtils.showLoginRequestDialog(activity)) {
                    return@onClick
                }
                PhotoReferenceListActivity.openPhotoReferences(photoId).execute(activity)
            }
        )

        // The referred column and its border are shown or hidden together, while the referring
        // column stays visible whenever any reference exists.
        referredColumn.visibility = if (hasReferred) View.VISIBLE else View.GONE
        referredBorder.visibility = if (hasReferred) View.VISIBLE else View.GONE
        if (!hasReferred) {
            return
        }

        referredCountView.text = referredCount.toString()
        referredColumn.setOnClickListener(
            tracker?.referredButton?.onClick {
                if (EventUtils.showLoginRequestDialog(activity)) {
                    return@onClick
                }
                PhotoReferenceListActivity.openReferred(photoId).execute(activity)
            }
        )
    }
}
