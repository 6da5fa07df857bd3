/*
 * Sends an incoming RoomClip URL to the matching screen and reports the visit to the server.
 * moveToRcUriActivityFromBrowser parses the URL and lets URIHandler classify it. Most classified
 * targets become a LogData of link type and id, which sendLogDeepLinkActivity posts together with
 * the referrer that getReferrer classifies. The action's open step then runs. Tag-by-tag links go
 * through moveToTagXTag instead, which fetches both tags' info first and logs only once that
 * request succeeds. deepLinkType holds the type of the last link logged through the main path.
 */
package com.calnelin.roomclip.utils

import android.app.Activity
import android.content.Context
import android.net.Uri

import com.calnelin.roomclip.app.photo.external.SearchOpenAction
import com.calnelin.roomclip.app.social.external.EventOpenAction
import com.calnelin.roomclip.app.social.external.HomeTabSelectAction
import com.calnelin.roomclip.app.system.external.RcWebViewActivity
import com.calnelin.roomclip.app.system.external.URIHandler
import com.calnelin.roomclip.common.failsafe.ErrorReport
import com.calnelin.roomclip.common.network.RxSupport
import com.calnelin.roomclip.controllers.activities.LandingActivity
import com.calnelin.roomclip.generated.api.TagId
import com.calnelin.roomclip.models.dtos.params.DeepLinkActivityPostHttpRequestDto
import com.calnelin.roomclip.models.dtos.params.MultiTagsInfoHttpRequestDto
import com.calnelin.roomclip.models.dtos.results.DeepLinkActivityPostHttpResultDto
import com.calnelin.roomclip.models.dtos.results.MultiTagsInfoHttpResultDto
import com.calnelin.roomclip.models.entities.MultiTagsInfoEntity
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask
import com.calnelin.roomclip.models.logics.async.DeepLinkActivityPostHttpAsyncTask
import com.calnelin.roomclip.models.logics.async.MultiTagsInfoHttpAsyncTask

import java.net.URI

/**
 * ディープリンク周辺の機能を提供する
 */
object DeepLinkManager {
    /**
     * Referrer type codes sent with the visit log: getReferrer picks 1 for http or https referrers
     * and 4 for android-app referrers.
     */
    private const val REFERRER_TYPE_BROWSER = 1
    private const val REFERRER_TYPE_OTHER_ANDROID_APP = 4

    /**
     * The kind of screen the last deep link opened; the screen sets it to reported once it has
     * recorded the visit.
     */
    @JvmStatic
    var deepLinkType: DeepLinkType = DeepLinkType.reported

    /**
     * 指定された URL スキームをロケータとして、対応したアクティビティを復元して開く
     *
     * @param url URL スキーム。
     * @param activity RoomClip の URL スキームを扱うアクティビティ。
     */
    fun moveToRcUriActivityFromBrowser(activity: Activity, url: String, referrer: Uri?) {
        // Blank or whitespace-only input ends the call with no screen opened and nothing logged.
        if (url.isBlank()) {
            return
        }

        // The text is trimmed before parsing, so surrounding spaces do not break it. URI.create
        // throws on malformed syntax, and any such failure silently drops the link.
        val locatorUri = try {
            URI.create(url.trim().toString())
        } catch (e: Exception) {
            return
        }

        if (isLaunchUrl(locatorUri)) {
            return
        }

        val action = URIHandler.handle(locatorUri)
        // Both actions are derived up front from the same URI. action2 is used only at the end,
        // and only when the caller is the landing screen.
        val action2 = HomeTabSelectAction.select(locatorUri)

        // Each logged case pairs a DeepLinkType with the target id rendered as text; a photo id of
        // 42, for example, gives target "42". Cases that yield null skip logging but still
        // continue to the open step below.
        val logData: LogData? = when (action) {
            is URIHandler.NextAction.UnsupportedRcURI,
            is URIHandler.NextAction.ChromeCustomTab -> {
                // Unsupported links are reported as exceptions rather than logged as visits, and
                // they still reach the open step at the end.
                ErrorReport.recordException(
                    DeepLinkUnsupportedUrlException.create(
                        url,
                        referrer
                    )
                )
                null
            }

            is URIHandler.NextAction.TagDetail -> {
                LogData(
                    DeepLinkType.TagDetail,
                    action.tagId.value.toString()
                )
            }

            is URIHandler.NextAction.MagDetail -> {
                LogData(
                    DeepLinkType.MagArchive,
                    action.magId.value.toString()
                )
            }

            is URIHandler.NextAction.PhotoDetail -> {
                LogData(
                    DeepLinkType.PhotoDetail,
                    action.photoId.value.toString()
                )
            }

            is URIHandler.NextAction.EventDetail -> {
                LogData(
                    DeepLinkType.EventDetail,
                    action.eventId.value.toString()
                )
            }

            is URIHandler.NextAction.MyRoom -> {
                LogData(
                    DeepLinkType.MyPage,
                    action.userId.value.toString()
                )
            }

            is URIHandler.NextAction.TagxTag -> {
                // Returns at once: this path opens its screen and logs asynchronously, and it
                // never sets deepLinkType.
                moveToTagXTag(activity, locatorUri, referrer, action.tag1, action.tag2)
                return
            }

            is URIHandler.NextAction.EventPhotos -> {
                // Opens the event detail here and records no visit.
                EventOpenAction.createDetailOpenAction(
                    eventId = action.eventId.value.toString()
                ).execute(activity)
                null
            }

            is URIHandler.NextAction.MonitorPhotoList -> {
                LogData(
                    DeepLinkType.MonitorPhotoList,
                    action.monitorId.value.toString()
                )
            }

            is URIHandler.NextAction.Folder -> {
                LogData(
                    DeepLinkType.Folder,
                    action.folderId.value.toString()
                )
            }

            else -> null
        }

        if (logData != null) {
            // Set before the request is sent, so it reflects this link even if the log post fails.
            deepLinkType = logData.deepLinkType
            sendLogDeepLinkActivity(
                activity,
                logData,
                referrer,
            )
        }

        // 次画面を開く
        // ランディングからの遷移でホームタブの指定があり、ゲストユーザでない場合はホームタブを選択する
        if (activity is LandingActivity && action2 != null && !UserDefault.getInstance().isGuestUser()) {
            // The home tab replaces the URIHandler action entirely; the visit, if any, has already
            // been logged above.
            action2.execute(activity)
            return
        }

        // Remaining paths end here, including unsupported links and cases whose logData was null.
        action
            .openAction()
            .execute(activity)
    }

    /**
     * Resolves two tag ids into a combined tag search and logs the visit only after the tag info
     * request returns success.
     */
    private fun moveToTagXTag(
        activity: Activity,
        locatorUri: URI,
        referrer: Uri?,
        idString1: TagId,
        idString2: TagId,
    ) {
        val tagIds = try {
            // Both conversions sit in one try, so a single non-integer id sends the whole link to
            // the WebView.
            intArrayOf(idString1.convertToIntegerValue(), idString2.convertToIntegerValue())
        } catch (e: NumberFormatException) {
            // タグ ID を整数に変換できない場合はタグ検索に飛ばず WebView で開く
            RcWebViewActivity.open(locatorUri).execute(activity)
            return
        }

        val requestDto = MultiTagsInfoHttpRequestDto().apply {
            setTagIds(tagIds)
        }

        val task: BaseHttpAsyncTask<MultiTagsInfoHttpRequestDto, MultiTagsInfoHttpResultDto> =
            MultiTagsInfoHttpAsyncTask(activity).apply {
                setLogOutIfNotAutherized(false)
            }
        task
            .asObservable(requestDto)
            .doOnNext { dto ->
                if (dto.isSucceeded) {
                    val destSearchText = StringBuilder()
                    val destTagIds = StringBuilder()
                    val results = dto.tagInfoList
                    // Called on the list before any name is read, so the loop uses whatever names
                    // the list holds afterwards.
                    MultiTagsInfoEntity.convertPlaceTagsByLang(results)
                    for (entity in results) {
                        // The non-blank check marks that a name has already been written. Tags
                        // sofa/12 and wood/34, for example, give the search text "sofa wood" and
                        // the ids "12,34".
                        if (destSearchText.isNotBlank()) {
                            destSearchText.append(" ")
                            destTagIds.append(",")
                        }
                        destSearchText.append(entity.name)
                        destTagIds.append(entity.tagId.toInt())
                    }

                    // ログ送信
                    val logData = LogData(
                        DeepLinkType.TagxTag,
                        destTagIds.toString()
                    )
                    // Logged here rather than in the caller, because the target is the
                    // comma-joined id list, which is only known after the response arrives.
                    sendLogDeepLinkActivity(activity, logData, referrer)

                    SearchOpenAction
                        .openTagxTagFromDeepLink(destSearchText.toString())
                        .execute(activity)
                } else {
                    // Throwing inside doOnNext turns an unsuccessful response into a stream error,
                    // so the search screen is not opened.
                    throw RuntimeException("Unexpected result")
                }
            }
            .subscribe(
                RxSupport.backgroundSubscriber {
                    // The lambda handed to backgroundSubscriber opens the original locator URI in
                    // the WebView.
                    RcWebViewActivity.open(locatorUri).execute(activity)
                }
            )
    }

    /**
     * URI がアプリ起動用の URL スキームかどうか判定する。
     *
     * @param uri URI。
     */
    private fun isLaunchUrl(uri: URI): Boolean =
        """roomclip://app/top""".toRegex().matches(uri.toString())

    private fun getReferrer(referrer: Uri?): ReferrerData? {
        if (referrer == null) {
            return null
        }

        // The scheme comparison is exact and case-sensitive. An android-app referrer gets type 4,
        // while a null referrer or any other scheme yields no referrer data.
        return if (referrer.scheme == "http" || referrer.scheme == "https") {
            ReferrerData(REFERRER_TYPE_BROWSER, referrer.toString())
        } else if (referrer.scheme == "android-app") {
            ReferrerData(REFERRER_TYPE_OTHER_ANDROID_APP, referrer.toString())
        } else {
            null
        }
    }

    private fun sendLogDeepLinkActivity(
        context: Context,
        logData: LogData,
        referrer: Uri?,
    ) {
        val referrerData = getReferrer(referrer)

        val task: BaseHttpAsyncTask<DeepLinkActivityPostHttpRequestDto, DeepLinkActivityPostHttpResultDto> =
            DeepLinkActivityPostHttpAsyncTask(context).apply {
                setLogOutIfNotAutherized(false)
            }

        val requestDto = DeepLinkActivityPostHttpRequestDto().apply {
            setLinkType(logData.deepLinkType.linkType)
            setTarget(logData.target)
            // Referrer fields stay unset when getReferrer returns null, so the request then
            // carries only the link type and target.
            if (referrerData != null) {
                setDeeplinkReferrerType(referrerData.type)
                setDeeplinkReferrerUri(referrerData.uri)
            }
        }

        // The result is neither awaited nor inspected; the post runs through a background
        // subscriber given no callback.
        task.asObservable(requestDto)
            .subscribe(RxSupport.backgroundSubscriber())
    }

    /**
     * ディープリンクURL未対応時のエラー
     */
    private class DeepLinkUnsupportedUrlException private constructor(message: String) : Exception(message) {
        companion object {
            fun create(url: String, referrer: Uri?): DeepLinkUnsupportedUrlException {
                // Only referrers that getReferrer accepts contribute their URI to the message; any
                // others leave that part blank.
                val referrerUri = getReferrer(referrer)?.uri ?: ""

                return DeepLinkUnsupportedUrlException(
                    "url : $url, referrer uri : $referrerUri"
                )
            }
        }
    }

    /**
     * These link type numbers are the values sent to the server. They are not ordinal positions,
     * since TagxTag is 4 and is listed second. reported is never sent: it marks a deep link whose
     * visit has been recorded (or no deep link).
     */
    enum class DeepLinkType(val linkType: Int) {
        reported(0),
        TagDetail(1),
        TagxTag(4),
        MagArchive(2),
        PhotoDetail(3),
        EventDetail(5),
        MyPage(6),
        MonitorPhotoList(7),
        Folder(8),
    }

    /**
     * Pairs the link type with the target text posted to the server. The target is a single id, or
     * the comma-joined tag ids for TagxTag.
     */
    private class LogData(
        val deepLinkType: DeepLinkType,
        val target: String,
    )

    /**
     * リファラ情報
     */
    private class ReferrerData(
        val type: Int,
        val uri: String,
    )
}
