package com.calnelin.roomclip.app.photo.external

import com.calnelin.roomclip.app.photo.internal.search.SearchResultActivity
import com.calnelin.roomclip.common.tracking.firebase.OpenAction

/** 画像を探す系導線 */
object SearchPhoto {

    /** オンボーディングからの画像を探す。キーワードのみでロケーションはオンボーディング用の値をセットする */
    @JvmStatic
    fun openFromOnboarding(keyword: String): OpenAction = SearchOpenAction.openFromOnboarding(keyword)

    /** 画像を探す。ロケーションはセットしない */
    fun openWithoutLocation(keyword: String): OpenAction = SearchResultActivity.open(SearchParams.Photo(keyword, null))

    // deepLinkから起動されるときは特定のタグ検索
    fun openTagxTagFromDeepLink(keyword: String, tagIds: IntArray):OpenAction = SearchOpenAction.openTagxTagFromDeepLink(keyword)
}
