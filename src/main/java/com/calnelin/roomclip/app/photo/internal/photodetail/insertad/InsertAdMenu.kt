/*
 * Wires the photo-detail pager toolbar for an inserted ad page. Tapping share logs a click only
 * when the tracker is the insert-ad article tracker, then opens a share chooser for the given URI.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail.insertad

import androidx.appcompat.widget.Toolbar
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.internal.photodetail.PhotoDetailPagerActivity
import com.calnelin.roomclip.app.system.external.Share
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.generated.tracking.PhotoDetailPagerInsertAdArticlePageTracker
import java.net.URI

internal object InsertAdMenu {
    fun inflate(
        activity: PhotoDetailPagerActivity,
        toolbar: Toolbar,
        uri: URI,
        tracker: AbstractActionTracker?,
    ) {
        // Set before inflating. The lambda returns true for every item, so every click counts as
        // handled, not only share.
        toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.menu_share) {
                // A safe cast: a null tracker or any other tracker type skips the log, but the
                // chooser still opens.
                val articleTracker = tracker as? PhotoDetailPagerInsertAdArticlePageTracker
                articleTracker?.shareButton?.sendLog(null)
                Share.openChooser("", uri).execute(activity)
            }
            true
        }
        // inflateMenu adds to the current items, so clearing first stops repeated calls from
        // duplicating the share entry.
        toolbar.menu.clear()
        toolbar.inflateMenu(R.menu.photo_detail_pager_insert_ad)
    }
}
