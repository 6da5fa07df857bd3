/*
 * Shows a photo's supposed-items summary in a RecyclerView row by hosting composable content in a
 * view. The holder's bind packs the photo id, items, count and tracker into one state object and
 * sets the help loader. Content reads both properties and draws PhotoDetailSupposedItemsSummary
 * inside RcTheme once state is non-null.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.a_2
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.generated.api.GetHelpDetail
import com.calnelin.roomclip.generated.api.GetPhotoDetailScreen
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.tracking.PhotoDetailPageTracker
import l1.e3_2
import rx.Single

sealed class PhotoDetailSupposedItemsSummaryView {
    class ViewHolder(
        private val compose: Compose
    ) : RecyclerView.f0_2(compose) {
        /**
         * The value passed as supposedItemScore is stored as the state's supposedItemCount.
         */
        fun bind(
            photoId: PhotoId,
            supposedItems: List<GetPhotoDetailScreen.Item>,
            supposedItemScore: Int,
            tracker: PhotoDetailPageTracker,
            helpLoader: Single<GetHelpDetail.Response>,
        ) {
            // Each bind replaces the whole state, so a recycled holder never keeps the items,
            // count or tracker from an earlier photo.
            compose.state = PhotoDetailSupposedItemsSummaryState(
                photoId = photoId,
                supposedItems = supposedItems,
                supposedItemCount = supposedItemScore,
                tracker = tracker
            )
            compose.helpLoader = helpLoader
        }
    }

    class Compose constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : a_2(context, attrs, defStyleAttr) {
        internal var state by e3_2.j<PhotoDetailSupposedItemsSummaryState?>(null)
        /**
         * Until bind replaces it, this loader never emits, because its create block never calls
         * the subscriber.
         */
        internal var helpLoader by e3_2.j(Single.create<GetHelpDetail.Response> { })

        @androidx.compose.runtime.Composable
        override fun Content() {
            // State is null before the first bind, so an unbound row renders nothing instead of
            // failing.
            state?.let { state ->
                RcTheme {
                    PhotoDetailSupposedItemsSummary(
                        state = state,
                        helpLoader = helpLoader,
                    )
                }
            }
        }
    }
}
