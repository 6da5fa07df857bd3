/*
 * Keeps the latest news badge score. Several lifecycle hooks fetch the badge from the API, store
 * the score and broadcast it as NewsScoreUpdatedEvents. Pausing the news view instead posts 0 and
 * clears the score without any request.
 */
package com.calnelin.roomclip.app.social.external

import android.content.Context
import com.calnelin.roomclip.app.social.internal.news.PostNewsReadtimeApi
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.from
import com.calnelin.roomclip.common.api.request
import com.calnelin.roomclip.common.misc.broadcaster
import com.calnelin.roomclip.common.network.RxSupport
import com.calnelin.roomclip.generated.api.GetNewsBadge
import com.calnelin.roomclip.infrastructure.apiref.Decodable
import com.calnelin.roomclip.utils.UserDefault
import rx.Single

object NewsScoreEventReceiver {

    /**
     * Readable anywhere, but written only by this object.
     */
    var score: Int = 0
        private set

    /**
     * Only builds a Single, and no request is sent until it is subscribed. On success the score is
     * stored before the broadcast.
     */
    private fun broadcastNewsScore(context: Context): Single<GetNewsBadge.Response> {
        return GetNewsBadge.Param<Single<GetNewsBadge.Response>> { map ->
            ApiService.from(context)
                .request("GET", "/v1/1710/components/news_badge", map)
                .map { Decodable.decode(GetNewsBadge.Response.DECODE_INFO, it) }
        }.build()
            .doOnSuccess {
                score = it.body.score
                NewsScoreUpdatedEvents.post(context.broadcaster, it.body.score)
            }
    }

    fun onClickBottomNavigationButton(context: Context) {
        // Subscribed with a background subscriber; the same fetch also runs on resume and on
        // notification.
        broadcastNewsScore(context).subscribe(RxSupport.backgroundSubscriber())
    }

    fun onLandingActivityResumed(context: Context) {
        broadcastNewsScore(context).subscribe(RxSupport.backgroundSubscriber())
    }

    fun onNewsRefreshedExplicitly(context: Context) {
        // The read-time update runs only after the badge fetch succeeds.
        broadcastNewsScore(context).doOnSuccess {
            PostNewsReadtimeApi.updateNewsScore(context, UserDefault.getUserIdNum(context))
        }.subscribe(RxSupport.backgroundSubscriber())
    }

    fun onNewsViewPaused(context: Context) {
        // Makes no network request; the badge is cleared by broadcasting 0.
        NewsScoreUpdatedEvents.post(context.broadcaster, 0)
        score = 0
    }

    fun onNotificationReceived(context: Context) {
        broadcastNewsScore(context).subscribe(RxSupport.backgroundSubscriber())
    }
}
