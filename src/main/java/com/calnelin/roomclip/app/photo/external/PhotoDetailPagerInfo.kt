/*
 * Keeps a pager's photo ids in display order together with the cursor for fetching the next page.
 */
package com.calnelin.roomclip.app.photo.external

class PhotoDetailPagerInfo(val photoIdList: List<Int>, val nextCursorMark: String?) {

    fun merge(newInfo: PhotoDetailPagerInfo): PhotoDetailPagerInfo {
        val newIdList = mutableListOf<Int>()
        newIdList.addAll(this.photoIdList)
        newIdList.addAll(newInfo.photoIdList)
        // Old ids come first and duplicates are kept; the cursor is taken from newInfo only, so
        // merging a page with a null cursor clears it.
        return PhotoDetailPagerInfo(newIdList, newInfo.nextCursorMark)
    }
}
