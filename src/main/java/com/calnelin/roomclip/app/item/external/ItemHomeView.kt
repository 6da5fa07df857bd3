/*
 * Shows a scrolling shopping home screen. It fetches a GetShoppingHomeScreen response, flattens
 * its sections into a list of Entry rows and draws each row through a RecyclerView adapter. Click
 * listeners on the rows are logged through ShoppingHomePageTracker and open item details or URIs.
 * initView must run first, because it sets the lateinit activity, tracker and adapter that refresh
 * and binding depend on, and then starts the first load. Each successful refresh passes the
 * response to Adapter.setData, which rebuilds the rows, renumbers item positions with one running
 * counter and hands the old and new lists to RecyclerViewItem.doUpdate.
 */
package com.calnelin.roomclip.app.item.external

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.SearchBoxSupport
import com.calnelin.roomclip.app.photo.external.SearchFormParams
import com.calnelin.roomclip.app.photo.external.SearchParams
import com.calnelin.roomclip.app.system.external.URIHandler
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.common.design.SubHeaderViewHolder
import com.calnelin.roomclip.common.design.loading.initialLoad
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.controllers.activities.LandingActivity
import com.calnelin.roomclip.databinding.ItemGridMediumRowBinding
import com.calnelin.roomclip.databinding.ItemHomePhoto3columnBinding
import com.calnelin.roomclip.databinding.ItemHomeSeeMoreBinding
import com.calnelin.roomclip.databinding.ItemHomeViewBinding
import com.calnelin.roomclip.databinding.ShopHeaderBinding
import com.calnelin.roomclip.databinding.ShoppingHomeBannerBinding
import com.calnelin.roomclip.databinding.ShoppingHomeExtendedSubHeaderBinding
import com.calnelin.roomclip.databinding.ShoppingHomeProductCategory2columnBinding
import com.calnelin.roomclip.databinding.ShoppingHomeRanking1ColumnBinding
import com.calnelin.roomclip.databinding.ShoppingHomeRanking2ColumnBinding
import com.calnelin.roomclip.generated.api.GetShoppingHomeScreen
import com.calnelin.roomclip.generated.api.GetShoppingHomeScreen.ContentBody
import com.calnelin.roomclip.generated.api.GetShoppingHomeScreen.ContentHeader
import com.calnelin.roomclip.generated.api.GetShoppingHomeScreen.ContentHeaderMetadata
import com.calnelin.roomclip.generated.api.GetShoppingHomeScreen.ItemGridMedium
import com.calnelin.roomclip.generated.api.GetShoppingHomeScreen.ItemGridSmall
import com.calnelin.roomclip.generated.api.GetShoppingHomeScreen.ProductCategory
import com.calnelin.roomclip.generated.api.GetShoppingHomeScreen.Response
import com.calnelin.roomclip.generated.tracking.ShoppingHomePageTracker
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem
import com.calnelin.roomclip.infrastructure.android.SpacerViewHolder
import com.calnelin.roomclip.infrastructure.android.StaticViewHolder
import com.calnelin.roomclip.infrastructure.android.UnitUtils
import com.calnelin.roomclip.infrastructure.misc.rxSingle
import rx.Single
import java.net.URI

/**
 * FrameLayout host whose content only exists after initView has inflated the layout into it;
 * before that call the view has no children and its lateinit fields are unset.
 */
class ItemHomeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Set by initView and used for the API, the image loader, the subscriber and as the context of
     * every open action; reading it before initView throws UninitializedPropertyAccessException.
     */
    lateinit var activity: LandingActivity
    private lateinit var adapter: Adapter
    private lateinit var actionTracker: ShoppingHomePageTracker

    /**
     * Delegates to the tracker, so reading this before initView throws just as the lateinit fields
     * do.
     */
    val page: ActionLog.Page get() = actionTracker.page

    /**
     * Order matters here: activity is assigned first because the tracker is built from
     * activity.pageTypes, and the adapter must exist before refresh runs, because refresh calls
     * adapter.setData when it succeeds.
     */
    fun initView(context: LandingActivity) {
        activity = context
        // The sub-page value from the activity's page types is passed straight into the
        // ShoppingHomePageTracker constructor, and every click listener below is obtained from
        // this tracker.
        actionTracker = activity.pageTypes.subPage().run(::ShoppingHomePageTracker)
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout rather
        // than being returned detached.
        val binding = ItemHomeViewBinding.inflate(LayoutInflater.from(activity), this, true)
        adapter = Adapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this.context)
        // Turning off change animations makes DefaultItemAnimator rebind a changed row in place
        // instead of cross-fading between two holders.
        binding.recyclerView.itemAnimator = DefaultItemAnimator().apply {
            supportsChangeAnimations = false
        }
        binding.recyclerView.adapter = adapter

        // Each pull starts a new request; the completion callback is attached with
        // doOnUnsubscribe, so it runs when the subscription ends, whether the request succeeds or
        // fails.
        binding.swipeRefreshLayout.setOnRefresh { completion ->
            refresh().doOnUnsubscribe(completion).subscribe(activity.subscriber())
        }

        // The search box starts with an empty query and a filter built with true.
        SearchBoxSupport.initFromHome(
            binding.searchEditText, activity, SearchFormParams.Item("", SearchParams.Item.Filter(true))
        )

        binding.swipeRefreshLayout.also {
            // scale is false; the two dp values are converted to pixels for the start and end
            // offsets of the refresh spinner.
            it.setProgressViewOffset(
                false, UnitUtils.convertDpToPx(16f, activity).toInt(), UnitUtils.convertDpToPx(80f, activity).toInt()
            )
        }

        // The only automatic fetch: loadingLayout is shown while this first request runs, and
        // later data arrives only through pull-to-refresh.
        refresh().initialLoad(binding.loadingLayout).subscribe(activity.subscriber())
    }

    /**
     * Nothing is sent until the Single is subscribed. The request runs inside rxSingle, and only a
     * successful response reaches adapter.setData; on error the adapter keeps its current rows and
     * the error goes to the subscriber.
     */
    private fun refresh(): Single<Response> {
        return rxSingle {
            val api = activity.api
            GetShoppingHomeScreen(api).request()
        }.doOnSuccess {
            adapter.setData(it)
        }
    }

    /**
     * One row of the list. itemIdentifier is the identity key of a row and itemState its content
     * key, and both travel with the entries lists passed to RecyclerViewItem.doUpdate.
     */
    sealed class Entry : RecyclerViewItem {
        /**
         * Keyed only by name, so two plain headers with the same title have the same identifier
         * and the same state.
         */
        class CategorySubHeader(
            val name: String, val viewMorePageUrl: String?, val position: Int
        ) : Entry() {
            override val itemState get() = name
            override val itemIdentifier get() = name
        }

        /**
         * All rows cut from one content share the same category and section position, so they have
         * the same identifier; only their state differs, through data. For example, 5 items give 3
         * rows that all have one identifier.
         */
        class Photo2Column(
            private val category: String, private val position: Int, val data: List<Photo>
        ) : Entry() {
            override val itemState get() = listOf(category, position, data)
            override val itemIdentifier get() = category to position

            /**
             * position comes from the adapter's running itemPosition counter and is unique across
             * the whole response, not just within this row.
             */
            data class Photo(val data: ItemGridMedium, val position: Int)
        }

        class Photo3Column(
            private val category: String, private val position: Int, val data: List<Photo>
        ) : Entry() {
            override val itemState get() = listOf(category, position, data)
            override val itemIdentifier get() = category to position

            data class Photo(val data: ItemGridSmall, val position: Int)
        }

        /**
         * Keyed by caption, so two footers with the same title cannot be told apart by identifier.
         */
        class SeeMore(val caption: String, val url: String, val position: Int) : Entry() {
            override val itemState get() = caption
            override val itemIdentifier get() = caption
        }

        /**
         * Keyed by the target url, which serves as both its identity and its state.
         */
        class Banner(val image: Image, val url: String) : Entry() {
            override val itemState get() = url
            override val itemIdentifier get() = url
        }

        class ProductCategory2Column(
            private val title: String, private val position: Int, val data: List<Category>
        ) : Entry() {
            override val itemState get() = listOf(title, position, data)
            override val itemIdentifier get() = title to position

            data class Category(val data: ProductCategory, val position: Int)
        }

        /**
         * A single shared instance that setData always places first.
         */
        object TopBlankCard : Entry(), RecyclerViewItem.Unique

        /**
         * The identifier is a fixed string, so only one row of this kind can appear in a list;
         * setData adds exactly one, right after TopBlankCard.
         */
        class RcPoint(val rcPoint: GetShoppingHomeScreen.RcPoint) : Entry() {
            override val itemState = rcPoint
            override val itemIdentifier = "rc_point"
        }

        /**
         * Keyed by name. url is null when the header has no see-more action, and the binding code
         * then hides that button.
         */
        class ShopSubHeader(
            val name: String, val subTitle: String, val url: String?, val icon: Image, val position: Int
        ) : Entry() {
            override val itemState get() = name
            override val itemIdentifier get() = name
        }

        class ExtendedSubHeader(
            val title: String, val subTitle: String, val url: String?, val position: Int
        ) : Entry() {
            override val itemState get() = title
            override val itemIdentifier get() = title
        }

        /**
         * Holds exactly one item; the Ranking branch of createBody creates these for the first
         * four ranking items only.
         */
        class Ranking1Column(
            private val title: String, private val position: Int, val item: RankingItem
        ) : Entry() {
            override val itemState get() = listOf(title, position, item)
            override val itemIdentifier get() = title to position

            data class RankingItem(val data: GetShoppingHomeScreen.RankingItem, val position: Int)
        }

        class Ranking2Column(
            private val title: String, private val position: Int, val items: List<RankingItem>
        ) : Entry() {
            override val itemState get() = listOf(title, position, items)
            override val itemIdentifier get() = title to position

            data class RankingItem(val data: GetShoppingHomeScreen.RankingItem, val position: Int)
        }

        /**
         * A shared divider row placed between contents within a section and between sections.
         */
        object Border1dp : Entry(), RecyclerViewItem.Unique

        object Space8dp : Entry(), RecyclerViewItem.Unique
    }

    /**
     * An inner class so that it can read the view's activity, actionTracker and context directly.
     */
    inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Replaced as a whole by setData and never changed in place, so getItemCount,
         * getItemViewType and onBindViewHolder always see one consistent list.
         */
        private var entries: List<Entry> = emptyList()
        private val layoutInflater = LayoutInflater.from(context)
        /**
         * Running item number used to number items within one setData pass; setData resets it and
         * createBody advances it.
         */
        private var itemPosition = 0

        override fun getItemCount() = entries.size

        /**
         * These codes must match the cases in onCreateViewHolder. The when covers the sealed class
         * exhaustively, so any new Entry subclass also needs a case here before this compiles.
         */
        override fun getItemViewType(position: Int) = when (entries[position]) {
            is Entry.CategorySubHeader -> 1
            is Entry.Photo2Column -> 0
            is Entry.SeeMore -> 4
            is Entry.Banner -> 6
            is Entry.TopBlankCard -> 5
            is Entry.Photo3Column -> 7
            is Entry.RcPoint -> 8
            is Entry.ProductCategory2Column -> 9
            is Entry.ShopSubHeader -> 2
            is Entry.Space8dp -> 10
            is Entry.ExtendedSubHeader -> 11
            is Entry.Ranking1Column -> 12
            is Entry.Ranking2Column -> 13
            is Entry.Border1dp -> 3
        }

        /**
         * Each branch requires both the entry type and the holder or binding type to match; if
         * either differs, the else branch leaves the recycled view as it was.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val entry = entries[position]
            val binding = BindingViewHolder.binding(holder)
            when {
                entry is Entry.Photo2Column && binding is ItemGridMediumRowBinding -> {
                    // zip stops at the shorter list, so a row holding one photo binds only photo1.
                    listOf(binding.photo1, binding.photo2).zip(entry.data).forEach { (columnBinding, photo) ->
                        columnBinding.image.setImage(activity.imageLoader.from(photo.data.image, 320))
                        columnBinding.setPointBack(photo.data.pointBack)
                        columnBinding.setName(photo.data.name)
                        columnBinding.setPrice(photo.data.price)
                        columnBinding.setCouponText(photo.data.coupon)
                        // The tracker returns a listener for this item's global position and id;
                        // onClick wraps the lambda, which opens the item detail with the
                        // category-photos referer.
                        columnBinding.setOnClick(actionTracker.items.at(photo.position, photo.data.itemId.toItemIdOrOldProductId())
                            .sectionItem.onClick {
                                ItemOpenActions.openItemDetail(
                                    photo.data.itemId.toItemIdOrOldProductId(),
                                    itemId = photo.data.itemId,
                                    itemDetailCaller = null
                                ).execute(
                                    activity, ItemReferer.itemHomeViewCategoryPhotos()
                                )
                            })
                    }
                    // Recycled rows may have had photo2 hidden earlier, so visibility is set on
                    // every bind. INVISIBLE keeps the slot's space in the layout, unlike GONE.
                    binding.photo2.root.visibility = if (entry.data.size < 2) View.INVISIBLE else View.VISIBLE
                }

                // Same pattern as the two-column row, but with three slots, without a name and
                // using the itemsGridSmall tracker section.
                entry is Entry.Photo3Column && binding is ItemHomePhoto3columnBinding -> {
                    listOf(binding.photo1, binding.photo2, binding.photo3).zip(entry.data).forEach { (columnBinding, photo) ->
                        columnBinding.image.setImage(activity.imageLoader.from(photo.data.image, 320))
                        columnBinding.setPointBack(photo.data.pointBack)
                        columnBinding.setPrice(photo.data.price)
                        columnBinding.setCouponText(photo.data.coupon)
                        columnBinding.setOnClick(actionTracker.itemsGridSmall.at(photo.position, photo.data.itemId.toItemIdOrOldProductId())
                            .sectionItem.onClick {
                                ItemOpenActions.openItemDetail(
                                    photo.data.itemId.toItemIdOrOldProductId(), itemId = photo.data.itemId,
                                    itemDetailCaller = null
                                ).execute(
                                    activity, ItemReferer.itemHomeViewCategoryPhotos()
                                )
                            })
                    }
                    // For example, 7 items chunked by 3 give a last row of 1: photo2 and photo3
                    // become INVISIBLE, and full rows set them back to VISIBLE.
                    binding.photo2.root.visibility = if (entry.data.size < 2) View.INVISIBLE else View.VISIBLE
                    binding.photo3.root.visibility = if (entry.data.size < 3) View.INVISIBLE else View.VISIBLE
                }

                // This header uses its own SubHeaderViewHolder type rather than a data binding, so
                // the match is on the holder.
                entry is Entry.CategorySubHeader && holder is SubHeaderViewHolder -> {
                    holder.title(entry.name)
                    // clearButton is called when there is no URL, so a recycled holder does not
                    // keep a button left over from an earlier header.
                    if (entry.viewMorePageUrl == null) {
                        holder.clearButton()
                    } else {
                        // The tracker's listener is built from the section position and the URL
                        // string.
                        val listener = actionTracker.contentHeader.at(entry.position, entry.viewMorePageUrl).seeMoreButton.onClick {
                            URIHandler.handle(entry.viewMorePageUrl).openAction().execute(activity)
                        }
                        holder.textButton(R.string.SHOP_LIST_VIEW_MORE_BUTTON, listener)
                    }
                }

                entry is Entry.ShopSubHeader && binding is ShopHeaderBinding -> {
                    binding.shopNameText.text = entry.name
                    binding.shopNameDetail.text = entry.subTitle
                    binding.shopImage.setImage(activity.imageLoader.from(entry.icon, 180))
                    // With no URL, the see-more control is set to GONE; otherwise it is shown and
                    // wired to the tracked click.
                    if (entry.url == null) {
                        binding.setSeeMoreVisiblity(View.GONE)
                    } else {
                        binding.setSeeMoreVisiblity(View.VISIBLE)
                        binding.setOnClick(actionTracker.contentHeader.at(entry.position, entry.url)
                            .seeMoreButton.onClick {
                                // java.net.URI parses the string when the click happens, so a
                                // malformed URL throws URISyntaxException at that moment, not
                                // during binding.
                                URIHandler.handle(URI(entry.url)).openAction().execute(activity)
                            })
                    }
                }

                entry is Entry.SeeMore && binding is ItemHomeSeeMoreBinding -> {
                    binding.setTitle(entry.caption)
                    // entry.position here is the footer counter from setData, not the section
                    // position.
                    binding.setOnClick(actionTracker.sectionFooter.at(entry.position, entry.url).allShopButton.onClick {
                        URIHandler.handle(URI(entry.url)).openAction().execute(activity)
                    })
                }

                // The tracker's contents position is 0 for every banner.
                entry is Entry.Banner && binding is ShoppingHomeBannerBinding -> {
                    binding.image.setImage(activity.imageLoader.from(entry.image, 320))
                    binding.setOnClick(
                        actionTracker.contents.at(0, entry.url).bannerContentButton.onClick {
                            URIHandler.handle(entry.url).openAction().execute(
                                activity
                            )
                        })
                }

                // The holder type is matched directly, since this row is a Compose view rather
                // than a data binding.
                entry is Entry.RcPoint && holder is RcPointRowCompose.ViewHolder -> {
                    holder.bind(
                        entry.rcPoint.availablePoint,
                        actionTracker.pointAcquireButton.click {
                            PointAcquireItemsBottomSheet.open().execute(activity)
                        }
                    )
                }

                // Same two-slot pattern as the photo rows; the image request size is 40dp
                // converted to pixels, and the click opens the category's own URL.
                entry is Entry.ProductCategory2Column && binding is ShoppingHomeProductCategory2columnBinding -> {
                    listOf(binding.category1, binding.category2).zip(entry.data).forEach { (columnBinding, category) ->
                        val size = UnitUtils.convertDpToPx(40f, activity).toInt()
                        columnBinding.image.setImage(activity.imageLoader.from(category.data.image, size))
                        columnBinding.setName(category.data.name)
                        columnBinding.setOnClick(actionTracker.productCategories.at(category.position, category.data.name)
                            .sectionItem.onClick {
                                URIHandler.handle(category.data.url).openAction().execute(activity)
                            })
                    }
                    binding.category2.root.visibility = if (entry.data.size < 2) View.INVISIBLE else View.VISIBLE
                }

                // Setting the listener to null when there is no URL clears a listener a recycled
                // binding may still hold.
                entry is Entry.ExtendedSubHeader && binding is ShoppingHomeExtendedSubHeaderBinding -> {
                    binding.setTitle(entry.title)
                    binding.setSubTitle(entry.subTitle)
                    if (entry.url == null) {
                        binding.setOnClick(null)
                    } else {
                        binding.setOnClick(
                            actionTracker.contentHeader.at(entry.position, entry.url)
                                .seeMoreButton.onClick {
                                    URIHandler.handle(URI(entry.url)).openAction().execute(activity)
                                })
                    }
                }

                // Binds a single large ranking card; userPhotosCount may be null, and then a null
                // photo count is passed to the binding.
                entry is Entry.Ranking1Column && binding is ShoppingHomeRanking1ColumnBinding -> {
                    val item = entry.item.data
                    val size = UnitUtils.convertDpToPx(156f, activity).toInt()
                    binding.mainImage.setImage(activity.imageLoader.from(item.image, size))
                    binding.setRank(item.rank.toString())
                    binding.setName(item.name)
                    binding.setPrice(item.price)
                    binding.setCouponText(item.coupon)
                    binding.setShippingCostText(item.shippingCost.text)
                    binding.setIsShippingCostHighlight(item.shippingCost.highlightPrice)
                    binding.setPointBack(item.pointBack)
                    binding.setPhotoCount(item.userPhotosCount?.toInt()?.toString())

                    // A null photo list hides the whole strip. Otherwise the four slots are filled
                    // in order: with 2 photos, subImage1 and subImage2 are shown and the other two
                    // are INVISIBLE, and any photos beyond the fourth are ignored.
                    if (item.photos == null) {
                        binding.subImageContainer.visibility = View.GONE
                    } else {
                        binding.subImageContainer.visibility = View.VISIBLE
                        listOf(
                            binding.subImage1, binding.subImage2, binding.subImage3, binding.subImage4
                        ).forEachIndexed { index, photo ->
                            if (item.photos.size <= index) {
                                photo.visibility = View.INVISIBLE
                            } else {
                                photo.visibility = View.VISIBLE
                                val imageSize = UnitUtils.convertDpToPx(76f, activity).toInt()
                                photo.setImage(activity.imageLoader.from(item.photos[index].image, imageSize))
                            }
                        }
                    }
                    // The id is computed once and used for both the tracker position key and the
                    // detail action.
                    val id = item.itemId.toItemIdOrOldProductId()
                    binding.setOnClick(actionTracker.ranking.at(entry.item.position, id)
                        .sectionItem.onClick {
                            ItemOpenActions.openItemDetailWithNoReferer(id).execute(
                                activity
                            )
                        })
                }

                // Same field bindings as the single card, but across two columns and without the
                // sub-image strip; item2 is hidden when the last pair holds one item.
                entry is Entry.Ranking2Column && binding is ShoppingHomeRanking2ColumnBinding -> {
                    listOf(binding.item1, binding.item2).zip(entry.items).forEach { (columnBinding, item) ->
                        val size = UnitUtils.convertDpToPx(156f, activity).toInt()
                        columnBinding.image.setImage(activity.imageLoader.from(item.data.image, size))
                        columnBinding.setRank(item.data.rank.toString())
                        columnBinding.setName(item.data.name)
                        columnBinding.setPrice(item.data.price)
                        columnBinding.setShippingCostText(item.data.shippingCost.text)
                        columnBinding.setIsShippingCostHighlight(item.data.shippingCost.highlightPrice)
                        columnBinding.setPointBack(item.data.pointBack)
                        columnBinding.setCouponText(item.data.coupon)
                        columnBinding.setPhotoCount(item.data.userPhotosCount?.toInt()?.toString())
                        val id = item.data.itemId.toItemIdOrOldProductId()
                        columnBinding.setOnClick(actionTracker.ranking.at(item.position, id)
                            .sectionItem.onClick {
                                ItemOpenActions.openItemDetailWithNoReferer(id).execute(
                                    activity
                                )
                            })
                    }
                    binding.item2.root.visibility = if (entry.items.size < 2) View.INVISIBLE else View.VISIBLE
                }

                else -> {}
            }
        }

        /**
         * The inverse of getItemViewType. Any unknown code fails at once through error, so the two
         * tables must be kept in step.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
            0 -> BindingViewHolder.of(ItemGridMediumRowBinding.inflate(layoutInflater, parent, false))
            1 -> SubHeaderViewHolder(activity)
            2 -> BindingViewHolder.of(ShopHeaderBinding.inflate(layoutInflater, parent, false))
            3 -> {
                val view = layoutInflater.inflate(R.layout.item_home_border_1dp, parent, false)
                StaticViewHolder(view)
            }
            4 -> BindingViewHolder.of(ItemHomeSeeMoreBinding.inflate(layoutInflater, parent, false))
            5 -> {
                val view = layoutInflater.inflate(R.layout.item_home_top_blank_card, parent, false)
                StaticViewHolder(view)
            }
            6 -> BindingViewHolder.of(ShoppingHomeBannerBinding.inflate(layoutInflater, parent, false))
            7 -> BindingViewHolder.of(ItemHomePhoto3columnBinding.inflate(layoutInflater, parent, false))
            // The Compose host is created with the parent's context.
            8 -> RcPointRowCompose.ViewHolder(RcPointRowCompose.Compose(parent.context))
            9 -> BindingViewHolder.of(ShoppingHomeProductCategory2columnBinding.inflate(layoutInflater, parent, false))
            // The spacer holder is created with a height of 8f.
            10 -> SpacerViewHolder.height(8f, context)
            11 -> BindingViewHolder.of(ShoppingHomeExtendedSubHeaderBinding.inflate(layoutInflater, parent, false))
            12 -> BindingViewHolder.of(ShoppingHomeRanking1ColumnBinding.inflate(layoutInflater, parent, false))
            13 -> BindingViewHolder.of(ShoppingHomeRanking2ColumnBinding.inflate(layoutInflater, parent, false))
            else -> error("意図しない viewType: $viewType")
        }

        /** コンテンツ（レスポンスの body ）を Entry のリストに変換してする
         * @param position セクション順の位置
         */
        private fun createBody(position: Int, content: GetShoppingHomeScreen.Content): List<Entry> =
            when (val body = content.body) {
                is ContentBody.Items -> body.value.chunked(2).map { data ->
                    val list: List<Entry.Photo2Column.Photo> = data.map { medium ->
                        Entry.Photo2Column.Photo(medium, ++itemPosition)
                    }
                    // Each chunk of two medium items becomes one row, and ++itemPosition numbers
                    // the items in order across all contents. For example, 5 items give chunks of
                    // 2, 2 and 1, so 3 rows. A missing header gives an empty category string.
                    val category = content.header?.title ?: ""
                    Entry.Photo2Column(category, position, list)
                }

                is ContentBody.ItemsGridSmall -> body.value.chunked(3).map { data ->
                    val list: List<Entry.Photo3Column.Photo> = data.map { small ->
                        Entry.Photo3Column.Photo(small, ++itemPosition)
                    }
                    // The same logic in chunks of three: 7 items give rows of 3, 3 and 1.
                    val category = content.header?.title ?: ""
                    Entry.Photo3Column(category, position, list)
                }

                is ContentBody.Banner -> listOf(Entry.Banner(body.value.image, body.value.url))

                is ContentBody.ProductCategories -> body.value.chunked(2).map { data ->
                    val list: List<Entry.ProductCategory2Column.Category> = data.map { category ->
                        Entry.ProductCategory2Column.Category(category, ++itemPosition)
                    }
                    // Space8dp is appended after the category rows even when there are no
                    // categories, so this branch never returns an empty list and setData always
                    // keeps its header.
                    val title = content.header?.title ?: ""
                    Entry.ProductCategory2Column(title, position, list)
                } + Entry.Space8dp

                is ContentBody.Ranking -> {
                    // The first four ranking items each get a full-width row; the running
                    // itemPosition continues into the paired rows after them.
                    val first4 = body.value.take(4).map { item ->
                        Entry.Ranking1Column(content.header?.title ?: "", position, Entry.Ranking1Column.RankingItem(item, ++itemPosition))
                    }
                    // takeLast(size - first4.size) is the list after the first four items. For
                    // example, 9 items leave 5, chunked into 2, 2 and 1, so 3 Ranking2Column rows;
                    // 4 items or fewer leave none.
                    val others = body.value.takeLast(body.value.size - first4.size).chunked(2).map { data ->
                        val list: List<Entry.Ranking2Column.RankingItem> = data.map { item ->
                            Entry.Ranking2Column.RankingItem(item, ++itemPosition)
                        }
                        Entry.Ranking2Column(content.header?.title ?: "", position, list)
                    }
                    // The single rows come first, so ranks appear in response order.
                    first4 + others
                }

                else -> emptyList()
            }

        /**
         * A null header gives no header row. A header without metadata becomes a plain
         * CategorySubHeader. Shop metadata adds a subtitle and an icon, and SubTitle metadata adds
         * a subtitle only; header.url may be null in every case.
         */
        private fun createHeader(position: Int, header: ContentHeader?): Entry? {
            if (header == null) {
                return null
            }
            return if (header.metadata == null) {
                Entry.CategorySubHeader(header.title, header.url, position)
            } else {
                when (val metadata = header.metadata!!) {
                    is ContentHeaderMetadata.Shop -> Entry.ShopSubHeader(
                        header.title, metadata.value.subtitle, header.url, metadata.value.image, position
                    )

                    is ContentHeaderMetadata.SubTitle -> Entry.ExtendedSubHeader(
                        header.title, metadata.value, header.url, position
                    )

                }
            }
        }

        /**
         * Rebuilds all rows from a response and then hands the old and new lists to
         * RecyclerViewItem.doUpdate.
         */
        fun setData(res: Response) {
            // Starting at -1 makes the first ++itemPosition in createBody produce 0.
            itemPosition = -1
            val oldEntries = entries
            val newEntries = buildList {
                // These two rows always lead, whatever the response holds.
                add(Entry.TopBlankCard)
                add(Entry.RcPoint(res.rcPoint))

                var totalSectionPosition = 0 // 各セクションの香盤
                var totalFooterPosition = 0 // 各フッターの香盤

                // Each section adds its rows, then an optional footer, then an optional divider.
                res.sections.forEachIndexed { sectionPosition, section ->
                    val list = mutableListOf<Entry>()

                    // totalSectionPosition increases for every content, even an empty one, so
                    // positions count contents across all sections. For example, a section with 2
                    // contents followed by one with 1 gives positions 0, 1 and 2.
                    section.body.forEachIndexed { eachBodyPosition, content ->
                        val body = createBody(totalSectionPosition, content)
                        // A content whose body produces no rows is left out completely, header
                        // included, but it still uses up a position number.
                        if (body.isNotEmpty()) {
                            createHeader(totalSectionPosition, content.header)?.let(list::add)

                            list += body
                            // A divider follows a non-empty content whenever it is not the
                            // section's last content, even if every later content in the section
                            // turns out empty.
                            if (eachBodyPosition < section.body.size - 1) {
                                list += Entry.Border1dp
                            }
                        }
                        totalSectionPosition++
                    }
                    // A section with no rows adds nothing: no footer and no divider, and the
                    // footer counter does not advance.
                    if (list.isEmpty()) {
                        return@forEachIndexed
                    }

                    addAll(list)
                    if (section.footer != null) {
                        // The footer counter advances only when a footer is actually added; a null
                        // footer URL becomes an empty string.
                        this += Entry.SeeMore(section.footer.title, section.footer.url ?: "", totalFooterPosition++)
                    }
                    // The divider is skipped after the last section and when the section's first
                    // row is a Banner; that check looks only at list[0], which is a header row
                    // when the banner content has a header.
                    if (sectionPosition < res.sections.size - 1 && list[0] !is Entry.Banner) {
                        this += Entry.Border1dp
                    }
                }
            }
            // entries is replaced before doUpdate, so that any count or bind that follows its
            // change reports reads the new list.
            entries = newEntries
            RecyclerViewItem.doUpdate(this, oldEntries, newEntries)
        }
    }
}
