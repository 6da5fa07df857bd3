/*
 * Builds java.net.URI values for pages on the domain in Define.MAIN_DOMAIN by appending a fixed
 * path to it; methods that take an id place that id's integer value in the path, except folders,
 * which use the raw value, and photos, which use an encoded form.
 */
package com.calnelin.roomclip.app.system.external

import com.calnelin.roomclip.generated.api.EventId
import com.calnelin.roomclip.generated.api.FolderId
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.MagPostId
import com.calnelin.roomclip.generated.api.MonitorId
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.TagId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.utils.Define
import com.calnelin.roomclip.utils.StringUtils
import java.net.URI

/**
 * WEB ページを開くための URI 生成クラス
 */
object RcURI {

    /**
     * Plain string concatenation with no separator added, so each path must begin with "/";
     * URI.create throws IllegalArgumentException if the joined text is not valid URI syntax.
     */
    private fun uri(path: String): URI {
        return URI.create(Define.MAIN_DOMAIN + path)
    }

    fun eventDetail(eventId: EventId) = uri("/contest/${eventId.convertToIntegerValue()}")

    /**
     * Uses the id's value as it is, with no integer conversion, unlike the other id-taking
     * methods.
     */
    fun folderDetail(folderId: FolderId) = uri("/folder/${folderId.value}")

    fun forgotPassword() = uri("/auth/forgot_password")

    fun helpPage() = uri("/r?d=help")

    fun howToRc() = uri("/r?d=howtorc")

    fun howToRcShowRoom() = uri("/r?d=howto_07")

    fun itemDetail(itemId: ItemId) = uri("/shopping/products/${itemId.convertToIntegerValue()}")

    fun magDetail(magPostId: MagPostId) = uri("/mag/archives/${magPostId.convertToIntegerValue()}")

    fun magTop() = uri("/mag/")

    fun messageList() = uri("/shopping/messages")

    fun monitorPhotoList(monitorId: MonitorId) = uri("/monitor/${monitorId.convertToIntegerValue()}")

    fun myRoom(userId: UserId) = uri("/myroom/${userId.convertToIntegerValue()}")

    /**
     * The photo id's integer value is passed through StringUtils.encodeToTomHash, and only the
     * encoded text goes into the path.
     */
    fun photoDetail(photoId: PhotoId) = uri("/photo/${StringUtils.encodeToTomHash(photoId.convertToIntegerValue())}")

    fun privacyPolicy() = uri("/doc/privacy")

    fun requestForm() = uri("/r/?d=appform")

    fun returnPolicy() = uri("/r?d=return_policy")

    fun shoppingOrders() = uri("/shopping/orders")

    fun shoppingPoints() = uri("/shopping/points")

    fun tagDetail(tagId: TagId) = uri("/tag/${tagId.convertToIntegerValue()}")

    fun terms() = uri("/doc/terms")

    /** The OAuth callback page of Twitter sign-in; TwitterAuthActivity receives it as a link. */
    fun twitterCallback() = uri("/twitter/callback")
}
