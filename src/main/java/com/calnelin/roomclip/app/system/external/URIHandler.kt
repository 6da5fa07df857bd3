/*
 * Turns a link string or URI into a NextAction that says which screen, web view, browser tab or
 * mailer should open, and each NextAction turns itself into an OpenAction that is run later with
 * an Activity. handle(String) parses the text and falls back to URIHandlingError if parsing or
 * routing throws; handle(URI) splits on the URI type and passes app-scheme, site and item-site
 * links to private path routers. Each router tests its path against patterns in a fixed order, the
 * first match wins, and paths that match nothing become UnsupportedRcURI, which shows the page in
 * the app web view. No state is shared between calls.
 */
package com.calnelin.roomclip.app.system.external

import android.app.Activity
import android.widget.Toast
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.external.ItemOpenActions
import com.calnelin.roomclip.app.item.external.ItemReviewRootActivity
import com.calnelin.roomclip.app.item.external.MessageConfig
import com.calnelin.roomclip.app.item.external.ProductCategoriesActivity
import com.calnelin.roomclip.app.item.external.ShopListOpenActions
import com.calnelin.roomclip.app.item.external.toItemIdOrOldProductId
import com.calnelin.roomclip.app.photo.external.MonitorPhotoListOpenAction
import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction
import com.calnelin.roomclip.app.photo.external.PhotoPickerOpenAction
import com.calnelin.roomclip.app.photo.external.SearchOpenAction
import com.calnelin.roomclip.app.photo.external.SearchParams
import com.calnelin.roomclip.app.photo.external.TagDetailOpenAction
import com.calnelin.roomclip.app.social.external.EventOpenAction
import com.calnelin.roomclip.app.user.external.FolderOpenActions
import com.calnelin.roomclip.app.user.external.MyPageActivity
import com.calnelin.roomclip.app.user.external.MyPageOpenActions
import com.calnelin.roomclip.app.user.external.ShoppingOrdersWebViewActivity
import com.calnelin.roomclip.common.browser.ChromeCustomTabs
import com.calnelin.roomclip.common.browser.ExternalBrowser
import com.calnelin.roomclip.common.failsafe.ErrorReport
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.controllers.activities.MagActivity
import com.calnelin.roomclip.generated.api.EventId
import com.calnelin.roomclip.generated.api.FolderId
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.ItemIdOrOldProductId
import com.calnelin.roomclip.generated.api.MagPostId
import com.calnelin.roomclip.generated.api.MonitorId
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.RCsSelectionId
import com.calnelin.roomclip.generated.api.RcsCollectionId
import com.calnelin.roomclip.generated.api.TagId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.misc.getQueryMap
import com.calnelin.roomclip.infrastructure.misc.getQueryParameter
import com.calnelin.roomclip.utils.StringUtils
import java.net.URI

object URIHandler {
    /**
     * Each result of routing: a subtype holds only the ids or URI its screen needs, and
     * openAction() builds the OpenAction only when called, so routing itself opens nothing.
     */
    sealed class NextAction {
        /**
         * リンクを開けない旨のエラーをトーストで表示する
         */
        abstract class CustomNextAction : NextAction() {
            /**
             * Subtypes that extend this class and add no openAction of their own (News,
             * ShoppingHome and TagxTag) all end in this error toast, even though their links
             * matched a known path.
             */
            override fun openAction(): OpenAction {
                return object : OpenAction() {
                    override fun execute(context: Activity) {
                        Toast.makeText(
                            context,
                            R.string.ERROR_MESSAGE_OPEN_LINK,
                            Toast.LENGTH_LONG,
                        ).show()
                    }
                }
            }
        }

        /**
         * Returned only by handle(String) when parsing or routing throws; it shows the same error
         * toast as CustomNextAction.
         */
        data object URIHandlingError : NextAction() {
            override fun openAction(): OpenAction {
                return object : OpenAction() {
                    override fun execute(context: Activity) {
                        Toast.makeText(
                            context,
                            R.string.ERROR_MESSAGE_OPEN_LINK,
                            Toast.LENGTH_LONG,
                        ).show()
                    }
                }
            }
        }

        /**
         * 対応しないパターン
         */
        data class UnsupportedRcURI(private val uri: URI) : NextAction() {
            /**
             * Unmatched links still open, as a page in the app web view, so a new site path never
             * leaves the user with nothing.
             */
            override fun openAction(): OpenAction {
                return RcWebViewActivity.open(uri)
            }
        }

        data class MonitorPhotoList(val monitorId: MonitorId) : NextAction() {
            override fun openAction(): OpenAction {
                return MonitorPhotoListOpenAction.open(monitorId)
            }
        }

        object News : CustomNextAction()

        object ShoppingHome : CustomNextAction()

        data object ShopList : NextAction() {
            override fun openAction(): OpenAction {
                return ShopListOpenActions.openShopList()
            }
        }

        data class ShopDetail(private val shopId: UserId) : NextAction() {
            override fun openAction(): OpenAction {
                return ShopListOpenActions.openShopDetail(shopId)
            }
        }

        data object ProductCategories : NextAction() {
            override fun toString(): String {
                return "ProductCategories"
            }

            override fun openAction(): OpenAction.SimpleOpenAction {
                return ProductCategoriesActivity.open()
            }
        }

        data object MyItemReviews : NextAction() {
            override fun openAction(): OpenAction =
                ItemReviewRootActivity.openMyItemReviews()
        }

        /**
         * productId drives the screen that opens; referralItemId is kept only when the link named
         * a current item id, as from /market/items/ links, and is null for /products/ and
         * /shopping/products/ links.
         */
        data class Item(
            private val productId: ItemIdOrOldProductId,
            private val referralItemId: ItemId?,
        ) : NextAction() {
            /**
             * Used when the link holds a current ItemId: the same id fills both the product slot,
             * after conversion, and the referral slot.
             */
            constructor(itemId: ItemId) : this(itemId.toItemIdOrOldProductId(), itemId)

            /**
             * Built once, when the object is made, and null whenever referralItemId is null;
             * openAction() below does not use it.
             */
            val itemDetailOpenAction = referralItemId?.let { id ->
                ItemOpenActions.openItemDetail(referralItemId = id)
            }

            override fun openAction(): OpenAction {
                return ItemOpenActions.openItemDetailWithNoReferer(productId)
            }
        }

        data class ItemSearch(
            private val keyword: String?,
            private val filter: SearchParams.Item.Filter,
        ) : NextAction() {
            override fun openAction(): OpenAction.SimpleOpenAction {
                return SearchOpenAction.openWithoutLocation(
                    SearchParams.Item(keyword, null, null, filter)
                )
            }
        }

        data class TagDetail(val tagId: TagId) : NextAction() {
            override fun openAction(): OpenAction {
                return TagDetailOpenAction.open(tagId)
            }
        }

        data class TagxTag(val tag1: TagId, val tag2: TagId) : CustomNextAction()

        data class EventDetail(val eventId: EventId) : NextAction() {
            override fun openAction(): OpenAction {
                return EventOpenAction.createDetailOpenAction(eventId.value.toString())
            }
        }

        data object EventArchive : NextAction() {
            override fun openAction(): OpenAction {
                return EventOpenAction.createArchiveOpenAction()
            }
        }

        data object EventAwards : NextAction() {
            override fun openAction(): OpenAction {
                return EventOpenAction.createAwardsOpenAction()
            }
        }

        data object EventTop : NextAction() {
            override fun openAction(): OpenAction {
                return EventOpenAction.createTopOpenAction()
            }
        }

        data class EventPhotos(val eventId: EventId) : NextAction() {
            override fun openAction(): OpenAction {
                return EventOpenAction.createPhotosOpenAction(eventId)
            }
        }

        data class MyItem(private val userId: UserId) : NextAction() {
            override fun openAction(): OpenAction {
                return MyPageOpenActions.openUserItemList(userId)
            }
        }

        data class MyRoom(val userId: UserId) : NextAction() {
            override fun openAction(): OpenAction {
                return MyPageActivity.open(userId) as OpenAction
            }
        }

        data class PhotoPost(
            private val tagIds: List<TagId>?,
            private val eventId: EventId?,
            private val itemId: ItemId?,
            private val appliedMonitorId: MonitorId?,
            private val monitorId: MonitorId?,
        ) : NextAction() {
            override fun openAction(): OpenAction {
                return PhotoPickerOpenAction.open(tagIds, eventId, itemId, appliedMonitorId, monitorId)
            }
        }

        /**
         * ordinal comes from the URI fragment in handleRcUri and is 1 when the fragment is absent
         * or not a number.
         */
        data class PhotoDetail(val photoId: PhotoId, private val ordinal: Int) : NextAction() {
            override fun openAction(): OpenAction.SimpleOpenAction {
                return PhotoDetailOpenAction.single(photoId, ordinal)
            }
        }

        data class PhotoSearch(private val keyword: String): NextAction() {
            override fun openAction(): OpenAction.SimpleOpenAction {
                return SearchOpenAction.openWithoutLocation(
                    SearchParams.Photo(keyword, null)
                )
            }
        }

        data class UserPhotoList(private val userId: UserId) : NextAction() {
            override fun openAction(): OpenAction.SimpleOpenAction {
                return MyPageOpenActions.openUserAllPhotos(userId)
            }
        }

        data class Folder(val folderId: FolderId) : NextAction() {
            override fun openAction(): OpenAction {
                return FolderOpenActions.openDetail(folderId)
            }
        }

        data class Message(private val itemId: ItemId) : NextAction() {
            override fun openAction(): OpenAction {
                return MessageConfig.open(itemId)
            }
        }

        data class RcsSelectionItems(private val selectionId: RCsSelectionId) : NextAction() {
            override fun openAction(): OpenAction {
                return ItemOpenActions.openSelectionItems(selectionId)
            }
        }

        /**
         * Used for links of the SUPPORT_SNS type; the full URI is passed on as a string.
         */
        data class ExternalApp(private val uri: URI) : NextAction() {
            override fun openAction(): OpenAction {
                return ExternalBrowser.openCustomTabs(uri.toString())
            }
        }

        data class RcWeb(private val uri: URI) : NextAction() {
            override fun openAction(): OpenAction {
                return RcWebViewActivity.open(uri)
            }
        }

        data class RcWebPrivate(private val uri: URI) : NextAction() {
            override fun openAction(): OpenAction {
                return RcWebViewActivity.openAsPrivatePage(uri)
            }
        }

        data class RcWebTerms(private val uri: URI) : NextAction() {
            override fun openAction(): OpenAction {
                return RcWebViewActivity.openTerms(uri)
            }
        }

        data class ShoppingOrders(private val uri: URI) : NextAction() {
            override fun openAction(): OpenAction {
                return ShoppingOrdersWebViewActivity.open(uri)
            }
        }

        /**
         * pageName is one of the fixed labels handleMag sets, such as "MagTop" or "MagSearch";
         * keyword is empty unless the link was a search.
         */
        data class MagWithKeyword(
            private val uri: URI,
            private val keyword: String,
            private val pageName: String
        ) : NextAction() {
            override fun openAction(): OpenAction {
                return MagActivity.openWithKeyword(uri, keyword, pageName)!!
            }
        }

        data class MagWithId(private val uri: URI, private val id: Int, private val pageName: String) : NextAction() {
            override fun openAction(): OpenAction {
                return MagActivity.openWithId(uri, id, pageName)!!
            }
        }

        data class MagDetail(private val uri: URI, val magId: MagPostId) : NextAction() {
            override fun openAction(): OpenAction {
                return MagActivity.openMagDetail(uri, magId)!!
            }
        }

        data class ReviewForm(private val itemId: ItemId) : NextAction() {
            override fun openAction(): OpenAction {
                return ItemReviewRootActivity.openItemReviewForm(itemId)
            }
        }

        data class Mailer(private val uri: URI) : NextAction() {
            override fun openAction(): OpenAction {
                return uri.openMailer()
            }
        }

        data class ChromeCustomTab(private val uri: URI) : NextAction() {
            override fun openAction(): OpenAction {
                return ChromeCustomTabs.open(uri)
            }
        }

        /**
         * Every subtype must give its OpenAction here, or inherit the toast from CustomNextAction.
         */
        abstract fun openAction(): OpenAction
    }

    /**
     * Entry point for raw text; any exception from parsing or from the routing below is caught, so
     * a bad link never crashes the caller.
     */
    fun handle(url: String): NextAction {
        try {
            // URI.create throws IllegalArgumentException for text that is not a valid URI, such as
            // text with a space in it, and that lands in the catch below.
            return URI.create(url).let { handle(it) }
        } catch (e: Exception) {
            // The exception is wrapped so the report holds the failing url as its message and the
            // original error as its cause.
            ErrorReport.recordException(URIHandlerException(url, e))
            return NextAction.URIHandlingError
        }
    }

    /**
     * Routes on the kind of link that getType() reports; each branch gives back exactly one
     * NextAction and nothing here throws on its own.
     */
    fun handle(uri: URI): NextAction {
        return when (uri.getType()) {
            URIType.ROOMCLIP_APP_SCHEMA -> {
                handleAppSchemaUri(uri)
            }

            URIType.ROOMCLIP -> {
                handleRcUri(uri)
            }

            URIType.ROOMCLIP_ITEM -> {
                handleRciUri(uri)
            }

            URIType.SUPPORT_SNS -> {
                NextAction.ExternalApp(uri)
            }

            URIType.OTHER -> {
                // `mailto`で始まるリンクの場合はメーラーを開く
                val scheme = uri.scheme.orEmpty()
                if (scheme == "mailto") {
                    NextAction.Mailer(uri)
                } else {
                    NextAction.ChromeCustomTab(uri)
                }
            }
        }
    }

    /**
     * Branches are tried top to bottom and the first match returns; String.matches needs the whole
     * path to match, so a pattern without a trailing "$" still cannot match extra segments.
     */
    private fun handleRcUri(uri: URI): NextAction {
        val path = uri.path.orEmpty()
        when {
            // Every /tag/ path goes to handleTag, which handles plain tag ids, tag pairs and
            // search, before any later branch can see it.
            path.startsWith("/tag/") -> {
                return handleTag(uri)
            }

            path.startsWith("/monitor/") -> {
                // The id is the text after the final slash: "/monitor/42" gives "42".
                val monitorId: String = path
                    .split("/")
                    .last()
                return NextAction.MonitorPhotoList(MonitorId(monitorId))
            }

            path.startsWith("/housing_pages") -> {
                return NextAction.RcWeb(uri)
            }

            // 各種報告フォーム
            path.matches(Regex("/publication_report/[^/]+")) -> {
                return NextAction.RcWebPrivate(uri)
            }

            path.startsWith("/special/") -> {
                return NextAction.RcWeb(uri)
            }

            path.startsWith("/app_use/") -> {
                return NextAction.RcWeb(uri)
            }

            path.matches(Regex("^/folder/([0-9]+)/?$")) -> {
                // "/folder/42/" splits into "", "folder", "42" and "" and the first number-like
                // piece is "42"; a digit run too long for an Int yields no piece, and the link
                // becomes UnsupportedRcURI.
                path.split("/")
                    .firstOrNull { it.toIntOrNull() != null }
                    ?.let { return NextAction.Folder(FolderId(it)) }
                    ?: return NextAction.UnsupportedRcURI(uri)
            }

            path.matches(Regex("^/shopping/?.*")) -> {
                return handleShopping(uri)
            }

            path.matches(Regex("^/market/items/([0-9]+)/?$")) -> {
                // The branch above has already matched this pattern, so find always succeeds here;
                // "/market/items/77/" gives productId "77".
                val (productId) = Regex("^/market/items/([0-9]+)/?$").find(path)!!.destructured
                return NextAction.Item(ItemId(productId))
            }

            path.matches(Regex("^/contest/?.*")) -> {
                return handleEvent(uri)
            }

            // "/r" counts only when the query has a "d" key; without it the path goes on through
            // the later branches and ends as UnsupportedRcURI.
            path.matches(Regex("^/r/?$")) && uri.getQueryMap().containsKey("d") -> {
                return NextAction.RcWeb(uri)
            }

            path.matches(Regex("^/form/([0-9]+)/?$")) -> {
                return NextAction.RcWebPrivate(uri)
            }

            path.matches(Regex("^/myroom/([0-9]+)/?")) -> {
                // Replacing the whole match with group 1 leaves the id alone: "/myroom/123/"
                // becomes "123".
                val userId = Regex("^/myroom/([0-9]+)/?").replace(path, "$1")
                return NextAction.MyRoom(UserId(userId))
            }

            path.matches(Regex("^/myitem/([0-9]+)/?$")) -> {
                // The id must fit an Int: "/myitem/55" gives 55, while a longer digit run gives
                // null and so UnsupportedRcURI.
                val userId = Regex("^/myitem/([0-9]+)/?$").replace(path, "$1").toIntOrNull()
                return userId?.let { NextAction.MyItem(UserId(it)) } ?: NextAction.UnsupportedRcURI(uri)
            }

            // This branch must stay above the general /photo/ branch, which would also match
            // "/photo/123/dbg" and read its segment as a hash.
            path.matches(Regex("^/photo/([0-9]+)/dbg/?")) -> {
                val photoId = Regex("^/photo/([0-9]+)/dbg/?").replace(path, "$1")
                // The fragment picks which image to show: "#3" gives 3, and a missing or
                // non-numeric fragment gives 1.
                val ordinal = uri.fragment?.toIntOrNull() ?: 1
                return NextAction.PhotoDetail(PhotoId(photoId), ordinal)
            }

            path.matches(Regex("^/photo/([^/]+)/?")) -> {
                val photoTomHash = Regex("^/photo/([^/]+)/?").replace(path, "$1")
                // Here the segment is an encoded photo id that StringUtils turns into the id;
                // anything that call throws is caught in handle(String).
                val photoId = StringUtils.decodeTomHash(photoTomHash)
                val ordinal = uri.fragment?.toIntOrNull() ?: 1
                return NextAction.PhotoDetail(PhotoId(photoId), ordinal)
            }

            // Matches "/daily", "/daily/" and archive paths whose last part is digits and dashes,
            // such as "/daily/archive/".
            path.matches(Regex("^/daily/?(archive/?)?([-0-9])*/?$")) -> {
                return NextAction.RcWeb(uri)
            }

            path.matches(Regex("^/photo_upload/?$")) -> {
                return handlePhotoPost(uri)
            }

            path.matches(Regex("^/myphoto/([0-9]+)/?")) -> {
                val userId = Regex("^/myphoto/([0-9]+)/?").replace(path, "$1")
                return NextAction.UserPhotoList(UserId(userId))
            }

            path.matches(Regex("^/mag/?.*")) -> {
                return handleMag(uri)
            }

            path.matches(Regex("^/news/?$")) -> {
                return NextAction.News
            }

            path.matches(Regex("^/doc/.+")) -> {
                return NextAction.RcWebTerms(uri)
            }

            else -> {
                return NextAction.UnsupportedRcURI(uri)
            }
        }
    }

    /**
     * Handles links of the ROOMCLIP_ITEM type: only "/products/<digits>" is known, and it opens
     * the item with no referral id.
     */
    private fun handleRciUri(uri: URI): NextAction {
        val path = uri.path.orEmpty()
        return when {
            path.matches(Regex("^/products/([0-9]+)/?$")) -> {
                val (productId) = Regex("^/products/([0-9]+)/?$").find(path)!!.destructured
                NextAction.Item(ItemIdOrOldProductId(productId), null)
            }

            else -> NextAction.UnsupportedRcURI(uri)
        }
    }

    /**
     * Routes every /shopping path; as in handleRcUri, the order of branches matters because
     * several patterns overlap.
     */
    private fun handleShopping(
        uri: URI,
    ): NextAction {
        val path = uri.path.orEmpty()
        return when {
            path.matches(Regex("^/shopping/products/([0-9]+)/?$")) -> {
                val (productId) = Regex("^/shopping/products/([0-9]+)/?$").find(path)!!.destructured
                NextAction.Item(ItemIdOrOldProductId(productId), null)
            }

            // Only the exact path with no trailing slash is matched here; "/shopping/search/"
            // falls to UnsupportedRcURI.
            path == "/shopping/search" -> {
                // A blank or missing keyword is stored as null, so the search opens with no
                // keyword rather than an empty one.
                val keyword = uri.getQueryParameter("keyword").let {
                    if (it.isNullOrBlank()) null
                    else it
                }
                // A flag is on only for the exact value "1"; a missing value, "0" or "true" all
                // leave it off, and the same rule applies to free_shipping below.
                val hasStock = (uri.getQueryParameter("has_stock") ?: "0") == "1"
                // A price that is missing or not an Int, such as "abc", becomes null, which leaves
                // that bound unset; the collection id below follows the same rule.
                val priceGe = uri.getQueryParameter("price_ge")
                    ?.let { it.toIntOrNull() }
                val priceLe = uri.getQueryParameter("price_le")
                    ?.let { it.toIntOrNull() }
                val freeShipping = (uri.getQueryParameter("free_shipping") ?: "0") == "1"
                val rcsCollectionId = uri.getQueryParameter("rcs_collection_id")
                    ?.let { it.toIntOrNull() }
                    ?.let { RcsCollectionId(it) }
                val filter = SearchParams.Item.Filter(
                    isInStock = hasStock,
                    isFreeShipping = freeShipping,
                    priceGe = priceGe,
                    priceLe = priceLe,
                    rcsCollectionId = rcsCollectionId
                )
                NextAction.ItemSearch(keyword = keyword, filter = filter)
            }

            // The messages list must be tested before the prefix branch below, which would
            // otherwise read "messages" as an item id.
            path.matches(Regex("^/shopping/messages/?$")) -> {
                NextAction.RcWebPrivate(uri)
            }

            path.startsWith("/shopping/messages") -> {
                // The item id is the last segment: "/shopping/messages/88" gives "88", while the
                // bare list path never gets here.
                val itemId = path.split("/").last()
                NextAction.Message(ItemId(itemId))
            }

            path.matches(Regex("^/shopping/orders/?$")) -> {
                NextAction.ShoppingOrders(uri)
            }

            path.matches(Regex("^/shopping/orders/[^/]+/?$")) -> {
                NextAction.RcWebPrivate(uri)
            }

            path.matches(Regex("^/shopping/points/?$")) -> {
                NextAction.RcWebPrivate(uri)
            }

            // Only a path with no trailing slash matches this pattern.
            path.matches(Regex("^/shopping/selections/([0-9+]+)$")) -> {
                val (selectionId) = Regex("^/shopping/selections/([0-9+]+)$").find(path)!!.destructured
                NextAction.RcsSelectionItems(RCsSelectionId(selectionId))
            }

            path.matches(Regex("^/shopping/genres/?$")) -> {
                NextAction.ProductCategories
            }

            path.startsWith("/shopping/special_features/") -> {
                NextAction.RcWeb(uri)
            }

            // Only the bare shopping root reaches ShoppingHome, and that ends in the error toast
            // from CustomNextAction.
            path.matches(Regex("^/shopping/?$")) -> {
                NextAction.ShoppingHome
            }

            // With an itemId query the review form opens for that item; without it the user's own
            // reviews list opens instead.
            path.matches(Regex("^/shopping/reviews/new")) -> {
                val itemId = uri.getQueryParameter("itemId")
                if (itemId != null) {
                    NextAction.ReviewForm(ItemId(itemId))
                } else {
                    NextAction.MyItemReviews
                }
            }

            else -> {
                NextAction.UnsupportedRcURI(uri)
            }
        }
    }

    /**
     * The fixed names archive and awards are tested before the numeric pattern; only a path of
     * digits after /contest/ becomes an EventDetail.
     */
    private fun handleEvent(uri: URI): NextAction {
        val path = uri.path.orEmpty()
        return when {
            Regex("^/contest/archive/?$").matches(path) -> {
                NextAction.EventArchive
            }

            Regex("^/contest/awards/?$").matches(path) -> {
                NextAction.EventAwards
            }

            Regex("^/contest/?$").matches(path) -> {
                NextAction.EventTop
            }

            Regex("^/contest/([0-9]+)/?$").matches(path) -> {
                // "/contest/15/" becomes "15" once the whole match is replaced by group 1.
                val replaced = Regex("^/contest/([0-9]+)/?$").replace(path, "$1")
                NextAction.EventDetail(EventId(replaced))
            }

            else -> {
                NextAction.UnsupportedRcURI(uri)
            }
        }
    }

    /**
     * Each query value is optional and stays null when absent; tag_ids is split on commas, so
     * "3,8" gives the tags 3 and 8.
     */
    private fun handlePhotoPost(uri: URI): NextAction {
        val tagIds = uri.getQueryParameter("tag_ids")?.split(",")?.toTypedArray()
        val itemId = uri.getQueryParameter("item_id")
        val eventId = uri.getQueryParameter("event_id")
        val appliedMonitorId = uri.getQueryParameter("applied_monitor_id")
        val monitorId = uri.getQueryParameter("monitor_id")

        return NextAction.PhotoPost(
            tagIds?.map { TagId(it) },
            eventId?.let { EventId(it) },
            itemId?.let { ItemId(it) },
            appliedMonitorId?.let { MonitorId(it) },
            monitorId?.let { MonitorId(it) },
        )
    }

    /**
     * Each pattern must match the whole path, so "/tag/12x34" fails the first branch because of
     * the "x" and is caught by the pair branch.
     */
    private fun handleTag(uri: URI): NextAction {
        val path = uri.path.orEmpty()
        return when {
            Regex("^/tag/([0-9]+)/?").matches(path) -> {
                val tagId = Regex("^/tag/([0-9]+)/?").replace(path, "$1")
                // A non-empty contest_id wins over the tag: the photos for that event open and the
                // tag id from the path is not used.
                val eventId = uri.getQueryParameter("contest_id").orEmpty()
                if (eventId.isNotEmpty()) NextAction.EventPhotos(EventId(eventId)) else NextAction.TagDetail(TagId(tagId))
            }

            Regex("^/tag/([0-9]+)x([0-9]+)/?").matches(path) -> {
                // Each replace keeps one group: "/tag/12x34" gives tag1 "12" and tag2 "34".
                val tag1 = Regex("^/tag/([0-9]+)x([0-9]+)/?").replace(path, "$1")
                val tag2 = Regex("^/tag/([0-9]+)x([0-9]+)/?").replace(path, "$2")
                NextAction.TagxTag(TagId(tag1), TagId(tag2))
            }

            Regex("^/tag/search/?").matches(path) -> {
                // A missing keyword becomes an empty string, so the photo search still opens.
                val keyword = uri.getQueryParameter("keyword").orEmpty()
                NextAction.PhotoSearch(keyword)
            }

            else -> {
                NextAction.UnsupportedRcURI(uri)
            }
        }
    }

    /**
     * Handles links of the ROOMCLIP_APP_SCHEMA type by path prefix; each id comes from the query,
     * and a missing id is passed on as an empty string.
     */
    private fun handleAppSchemaUri(uri: URI): NextAction {
        val path = uri.path.orEmpty()
        return when {
            path.startsWith("/RCsShopItems") -> {
                val userId = uri.getQueryParameter("user_id").orEmpty()
                NextAction.ShopDetail(UserId(userId))
            }

            path.startsWith("/RCsShops") -> {
                NextAction.ShopList
            }

            path.startsWith("/RCsSelectionItems") -> {
                val selectionId = uri.getQueryParameter("selection_id").orEmpty()
                NextAction.RcsSelectionItems(RCsSelectionId(selectionId))
            }

            else -> {
                // Unknown app-scheme paths do not show the incoming link; a fixed page URI is
                // opened in the web view instead.
                NextAction.UnsupportedRcURI(URI.create("https://service.example/app_use/request_update"))
            }
        }
    }

    /**
     * Every branch returns; the labels passed as pageName tell MagActivity which kind of list or
     * page it shows.
     */
    private fun handleMag(uri: URI): NextAction {
        val path = uri.path.orEmpty()
        when {
            Regex("^/mag/?$").matches(path) -> {
                // The top page with a "page" query key, even an empty one, is reported as the
                // paging variant.
                if (uri.getQueryMap().containsKey("page")) {
                    return NextAction.MagWithKeyword(uri, "", "MagTopPaging")
                } else {
                    return NextAction.MagWithKeyword(uri, "", "MagTop")
                }
            }

            Regex("^/mag/search/?").matches(path) -> {
                val keyword = uri.getQueryParameter("s").orEmpty()
                return NextAction.MagWithKeyword(uri, keyword, "MagSearch")
            }

            Regex("^/mag/special/?").matches(path) -> {
                return NextAction.MagWithKeyword(uri, "", "MagSpecial")
            }

            // A camera link under an article starts a photo post carrying only the tags from the
            // "tags" query; this branch must stay above the archive branch, which stops at the
            // first id.
            Regex("/mag/archives/([0-9]+)/camera/?").matches(path) -> {
                val tagIds = uri.getQueryParameter("tags")?.split(",")?.toTypedArray()
                return NextAction.PhotoPost(tagIds?.map { TagId(it) }, null, null, null, null)
            }

            Regex("^/mag/archives/([0-9]+)/?").matches(path) -> {
                val id = path.replace(
                    Regex("^/mag/archives/([0-9]+)/?"),
                    "$1"
                ).toIntOrNull()
                // A digit run too long for an Int gives null, and the link then opens as
                // UnsupportedRcURI in place of an article.
                id ?: run {
                    return NextAction.UnsupportedRcURI(uri)
                }
                return NextAction.MagDetail(uri, MagPostId(id))
            }

            // Category, tag, label, serial and author links all follow one shape: the digits after
            // the fixed prefix go to magWithId with the label for that list.
            Regex("^/mag/category/([0-9]+)/?").matches(path) -> {
                return magWithId(
                    uri,
                    path.replace(Regex("^/mag/category/([0-9]+)/?"), "$1").toIntOrNull(),
                    "MagCategory"
                )
            }

            Regex("^/mag/tag/([0-9]+)/?").matches(path) -> {
                return magWithId(
                    uri,
                    path.replace(Regex("^/mag/tag/([0-9]+)/?"), "$1").toIntOrNull(),
                    "MagTag"
                )
            }

            Regex("^/mag/label/([0-9]+)/?").matches(path) -> {
                return magWithId(
                    uri,
                    path.replace(Regex("^/mag/label/([0-9]+)/?"), "$1").toIntOrNull(),
                    "MagLabel"
                )
            }

            Regex("^/mag/serial/([0-9]+)/?").matches(path) -> {
                return magWithId(
                    uri,
                    path.replace(Regex("^/mag/serial/([0-9]+)/?"), "$1").toIntOrNull(),
                    "MagSerial"
                )
            }

            Regex("^/mag/author/([0-9]+)/?").matches(path) -> {
                return magWithId(
                    uri,
                    path.replace(Regex("^/mag/author/([0-9]+)/?"), "$1").toIntOrNull(),
                    "MagAuthor"
                )
            }

            else -> {
                return NextAction.UnsupportedRcURI(uri)
            }
        }
    }

    /**
     * Shared by the id-based mag branches: a null id, from digits that do not fit an Int, gives
     * UnsupportedRcURI, and any other value is passed through with its label.
     */
    private fun magWithId(uri: URI, integer: Int?, str: String): NextAction {
        integer ?: run {
            return NextAction.UnsupportedRcURI(uri)
        }
        return NextAction.MagWithId(uri, integer, str)
    }
    /**
     * Holds the failing url as the message and the original error as the cause for the error
     * report.
     */
    private class URIHandlerException(url: String, e: Throwable): Exception(url, e)
}
