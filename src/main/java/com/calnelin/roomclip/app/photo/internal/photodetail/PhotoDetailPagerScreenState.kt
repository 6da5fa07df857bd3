/*
 * Keeps the ordered page list for the photo pager, built from accumulated photo ids plus insert
 * ads, and the pager state that counts it. Adding photos or ads rebuilds the whole list. Adding
 * ads also moves the current page by the number of ads placed at or before it.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.mutableStateListOf
import com.calnelin.roomclip.common.network.RxSupport
import com.calnelin.roomclip.generated.api.GetHelpDetail
import com.calnelin.roomclip.generated.api.GetPhotoDetailPagerInsertAds
import com.calnelin.roomclip.generated.api.PhotoId
import rx.Single

class PhotoDetailPagerScreenState(
    initialPhotoIds: List<PhotoId>,
    context: Context,
    initialPage: Int,
    initialPhotoOrdinal: Int
) {
    private val photoIds = initialPhotoIds.toMutableList()
    private val insertAds = mutableListOf<GetPhotoDetailPagerInsertAds.Ad>()
    /**
     * The page count lambda reads entries on each evaluation, so it follows every rebuild.
     */
    val pagerState = PagerState(initialPage) {
        entries.size
    }
    val entries = mutableStateListOf<PhotoDetailPageEntry>()
    var initialPhotoOrdinal: Int = initialPhotoOrdinal
        private set
    val helpLoader: Single<GetHelpDetail.Response> =
        GetHelpDetailApi.fetchSupposedItem(context).compose(RxSupport.cache<GetHelpDetail.Response>())

    init {
        // Subscribing here starts the help fetch as soon as the state exists.
        helpLoader.subscribe(RxSupport.backgroundSubscriber())
        updateEntries()
    }

    /**
     * Photos go in first, in order, then each ad is inserted at its index, so earlier ads shift
     * later ones. An ad whose index exceeds the current size is skipped this time but stays
     * stored. Example: with three photos, index 3 appends and index 5 waits for more photos.
     */
    private fun updateEntries() {
        val newEntries = mutableListOf<PhotoDetailPageEntry>()
        newEntries.addAll(photoIds.map {
            PhotoDetailPageEntry.Photo(it)
        })
        for (insertAd in insertAds) {
            val content = insertAd.content ?: continue
            if (newEntries.size >= insertAd.insertIndex) {
                newEntries.add(insertAd.insertIndex, PhotoDetailPageEntry.InsertAd(content))
            }
        }
        entries.clear()
        entries.addAll(newEntries)
    }

    fun addInsertAds(ads: List<GetPhotoDetailPagerInsertAds.Ad>) {
        insertAds.addAll(ads)
        updateEntries()
        // アニメーションなしでinsertAdを追加したとき、現在のページがズレてしまうため、位置を修正
        var offset = 0
        val currentPage = pagerState.currentPage

        for (ad in ads) {
            // Example: page 4 with ads at 2 and 5 gives offset 1, then 5 ≤ 5 gives 2, so the pager
            // moves to page 6.
            if (ad.insertIndex <= currentPage + offset) offset++
        }

        if (offset > 0) {
            pagerState.requestScrollToPage(currentPage + offset)
        }
    }

    fun addPhotoIds(photoIdList: List<PhotoId>) {
        photoIds.addAll(photoIdList)
        updateEntries()
    }

    /**
     * Throws if the entry list is empty.
     */
    val currentEntry: PhotoDetailPageEntry get() = entries[pagerState.currentPage]

    fun onLoadAnyPhoto() {
        // Once any photo has loaded, the ordinal stays 1 for every later page.
        initialPhotoOrdinal = 1
    }
}
