package com.calnelin.roomclip.app.photo.external

import com.calnelin.roomclip.app.photo.internal.search.SearchResultActivity
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.generated.SearchAlgorithm
import com.calnelin.roomclip.generated.SearchLocation

/** 画像を探す系導線 */
object SearchPhoto {

    /** オンボーディングからの画像を探す。キーワードのみでロケーションはオンボーディング用の値をセットする */
    @JvmStatic
    fun openFromOnboarding(keyword: String): OpenAction = SearchResultActivity.open(keyword, SearchLocation.onBoarding()[SearchLocation.ON_BOARDING].toInt(), SearchAlgorithm(9))

    /** 画像を探す。ロケーションはセットしない */
    fun openWithoutLocation(keyword: String): OpenAction = SearchResultActivity.open(keyword)

    // deepLinkから起動されるときは特定のタグ検索
    fun openTagxTagFromDeepLink(keyword: String, tagIds: IntArray):OpenAction = SearchResultActivity.openTagxTagFromDeepLink(keyword, tagIds)
}
