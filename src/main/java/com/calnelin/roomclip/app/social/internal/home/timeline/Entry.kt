/*
 * Flattens a timeline state into the ordered entries a list shows: an optional header, then one
 * entry per timeline item, where each photo also carries its position among photos alone.
 */
package com.calnelin.roomclip.app.social.internal.home.timeline

internal sealed class Entry {

    data class Photo(
        val item: TimelineItemInfo.Photo,
        val index: Int,
    ) : Entry()

    data class NewUsers(val data: TimelineUserListViewState) : Entry()

    data class ReturningPhotoTakers(val data: TimelineUserListViewState) : Entry() {
    }

    data object Header : Entry() {
    }

    companion object {
        fun getEntries(
            isScrolledToTop: Boolean,
            state: TimelineState,
        ): List<Entry> {
            // Photos are numbered among themselves, skipping the user list entries
            var photoIndex = 0
            // listOfNotNull drops the header when the list is not scrolled to the top, and the
            // mapped items are spread in after it, so with a header the first photo sits at list
            // position 1 but keeps index 0.
            return listOfNotNull(
                Header.takeIf { isScrolledToTop },
                *state.dataList.map { item ->
                    val entry = when (item) {
                        is TimelineItemInfo.NewComers -> NewUsers(item.state)
                        is TimelineItemInfo.ReturningPhotoTaker -> ReturningPhotoTakers(item.state)
                        is TimelineItemInfo.Photo -> Photo(item, photoIndex)
                    }
                    // Example: the items NewComers, Photo, ReturningPhotoTaker, Photo give the two
                    // photos the indexes 0 and 1.
                    if (entry is Photo) {
                        photoIndex++
                    }
                    entry
                }.toTypedArray()
            )
        }
    }
}
