/*
 * Sends news-click logs to the server. Each public function names where in a news item the tap
 * happened and passes that location, the news id and the target link to postLog. postLog builds
 * the request with a token made from the stored user id and the news id, then subscribes in the
 * background without returning a result.
 */
package com.calnelin.roomclip.app.social.internal.news

import android.content.Context
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.from
import com.calnelin.roomclip.common.api.request
import com.calnelin.roomclip.common.network.RxSupport
import com.calnelin.roomclip.generated.api.PostLogUtilityNewsClick
import com.calnelin.roomclip.generated.api.PostLogUtilityNewsClick.NewsClickLocation
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.apiref.Decodable
import com.calnelin.roomclip.utils.ApiTokenUtils
import com.calnelin.roomclip.utils.Define
import com.calnelin.roomclip.utils.UserDefault

object PostLogNewsClick {

    fun banner(context: Context, newsId: String, contentLink: String) =
        postLog(
            context,
            newsId,
            contentLink,
            NewsClickLocation.banner()
        )

    fun embeddedLink(context: Context, newsId: String, contentLink: String) =
        postLog(
            context,
            newsId,
            contentLink,
            NewsClickLocation.embeddedLink()
        )

    fun rectangleButton(context: Context, newsId: String, contentLink: String) =
        postLog(
            context,
            newsId,
            contentLink,
            NewsClickLocation.rectangleButton()
        )

    fun rightImage(context: Context, newsId: String, contentLink: String) =
        postLog(
            context,
            newsId,
            contentLink,
            NewsClickLocation.rightImage()
        )

    /**
     * The logged link is built here rather than passed in: it is the sender's myroom page on
     * MAIN_DOMAIN, using the integer form of the user id.
     */
    fun senderImage(context: Context, newsId: String, userId: UserId) =
        postLog(
            context,
            newsId,
            "${Define.MAIN_DOMAIN}/myroom/${userId.convertToIntegerValue()}",
            NewsClickLocation.senderImage()
        )

    fun textLink(context: Context, newsId: String, contentLink: String) =
        postLog(
            context,
            newsId,
            contentLink,
            NewsClickLocation.textLink()
        )

    private fun postLog(
            context: Context,
            newsId: String,
            contentLink: String,
            location: NewsClickLocation) {
        // The Param lambda gets the request parameters as it, POSTs them with the token, and
        // decodes the reply with the generated DECODE_INFO.
        PostLogUtilityNewsClick
            .Param {
                // The token combines the user id stored on this device with the news id, so each
                // news item gets its own token.
                val token = ApiTokenUtils.createPostLogNewsClickToken(UserDefault.getUserIdStr(context), newsId)
                ApiService.from(context)
                    .request("POST", "/v1/1711/utilities/log_utility/news_click", token, it)
                    .map { Decodable.decode(PostLogUtilityNewsClick.Response.DECODE_INFO, it) }
            }
            .newsId(newsId)
            .location(location)
            .contentLink(contentLink)
            .build()
            .subscribe(RxSupport.backgroundSubscriber())
    }
}
