/*
 * A fragment that lists item search results in a two-column grid, pages in more results as the
 * user scrolls, and hands the tapped item to the host activity. It also offers a footer form for
 * searching again with another word or shop. onCreateView reads the arguments built by open, sets
 * up the grid and loads page 1. loadData fetches a page with GetItems, updates pageAnchor and the
 * adapter's footer flag, and feeds onLastItemShowed (which appends) and research (which replaces).
 * The adapter works out each row's kind from the shared items list and that flag, and
 * progressMonitor keeps paging requests from overlapping.
 */
package com.calnelin.roomclip.app.item.internal.itemadd

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcFragment
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.ProgressMonitor
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.design.PagingViewHolder
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.common.tracking.firebase.FragmentOpenAction
import com.calnelin.roomclip.common.tracking.firebase.fragmentPage
import com.calnelin.roomclip.databinding.ItemAddSearchActivityBinding
import com.calnelin.roomclip.databinding.ItemAddSearchItemBinding
import com.calnelin.roomclip.generated.api.ApiCode
import com.calnelin.roomclip.generated.api.AspItemId
import com.calnelin.roomclip.generated.api.GetItems
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.android.UnitUtils
import com.calnelin.roomclip.infrastructure.android.hideKeyboard
import com.calnelin.roomclip.infrastructure.misc.rxSingle
import com.calnelin.roomclip.utils.UserDefault
import com.calnelin.roomclip.views.RcSimpleToolbar
import rx.Single

class ItemAddSearchFragment : RcFragment(), RcSimpleToolbar.OnFinishListener {

    /**
     * Wraps one GetItems.Body, with each getter reading the entity on access. selectedItem builds
     * a new SelectedItemModel on every call and takes imageLarge, while url (used in the grid)
     * takes assureImage.
     */
    private class ItemViewModel(private val entity: GetItems.Body) {

        val selectedItem: SelectedItemModel
            get() = SelectedItemModel(
                entity.aspItemId,
                entity.itemId,
                entity.title,
                entity.imageLarge?.value,
                entity.brand,
                entity.category,
                entity.shownPrice
            )

        val aspItemId: AspItemId
            get() = entity.aspItemId

        val name: String
            get() = entity.title

        val brand: String?
            get() = entity.brand

        val price: String?
            get() = entity.shownPrice

        val url: String?
            get() {
                val assureImage = entity.assureImage
                return assureImage?.value
            }
    }

    /**
     * The row kinds the adapter can show. Their ordinal is the int view type, and
     * onCreateViewHolder and the span lookup turn it back with values()[viewType], so the order
     * only has to stay the same across those calls.
     */
    private enum class ItemViewTypes {
        Item,
        ItemWithNoPrice,
        NextPage,
        NoItem,
        Footer
    }

    private lateinit var binding: ItemAddSearchActivityBinding

    /**
     * The page number to request next, or null once a page came back short. When it is null,
     * onLastItemShowed does nothing.
     */
    private var pageAnchor: Int? = INITIAL_PAGE_ANCHOR

    /**
     * Shared by the initial load, paging and the scroll listener. While it reports a request in
     * progress, no new page is requested and the paging row is bound as loading.
     */
    private val progressMonitor = ProgressMonitor()

    /**
     * Backs the adapter, where positions 0 to size-1 are these items and the rows for paging, no
     * result or the footer come after them.
     */
    private val items = mutableListOf<ItemViewModel>()

    private lateinit var photoId: PhotoId

    private lateinit var query: String

    private lateinit var apiCode: String

    private lateinit var shopName: String

    private lateinit var shopList: ShopList

    private val adapter = Adapter()
    private lateinit var tracker: PageActionTracker

    private fun close() {
        fragmentManager?.popBackStack()
    }

    /**
     * The map block runs only when the request succeeds, so pageAnchor and the footer flag change
     * only on success. A null body counts as an empty page. The user id from UserDefault is
     * asserted non-null with !!.
     */
    private fun loadData(page: Int): Single<List<GetItems.Body>> {
        return rxSingle {
            GetItems(requireContext().api).request(
                query,
                ApiCode(apiCode),
                page,
                photoId,
                UserDefault.getUserIdNum(context)!!.let { UserId(it) }
            )
        }.map {
            // A full page means more may follow. Requesting page 1 and getting 10 bodies sets
            // pageAnchor to 2, while getting 7 sets it to null and stops paging.
            pageAnchor = if ((it.body ?: listOf()).size < MAX_ITEMS_PER_PAGE) {
                null
            } else {
                page + 1
            }
            // Only the adapter's flag changes here. The rows pick it up at the caller's next
            // notify call.
            if (it.isLast) {
                adapter.showSearchView()
            } else {
                adapter.hideSearchView()
            }

            it.body?.toList() ?: listOf()
        }
    }

    /**
     * The data handed to the host activity when the user picks a result.
     */
    class SelectedItemModel(
        val aspItemId: AspItemId,
        val rcItemId: ItemId?,
        val title: String,
        val imageLarge: String?,
        val brand: String?,
        val category: String?,
        val price: String?
    )

    /**
     * The host activity must implement this. open rejects other activities, and openItemDetail
     * casts to it.
     */
    interface ParentActivity {
        fun onOpenItemSearchResult(selectedItem: SelectedItemModel)
    }

    /**
     * Runs only when no request is in progress and a next page exists. New rows are inserted after
     * the existing ones. For example, with 10 items and a next page of 10, positions 10 to 19 are
     * inserted, and the trailing paging or footer row moves down.
     */
    private fun onLastItemShowed() {
        if (!progressMonitor.isInProgress) {
            pageAnchor?.let {
                loadData(it)
                    .compose(progressMonitor.progressSingle {
                        PagingViewHolder.updatePaging(binding.itemSearchList)
                    })
                    .doOnSuccess { nextItems ->
                        val originalSize = items.size
                        items.addAll(nextItems.map { ItemViewModel(it) })
                        adapter.notifyItemRangeInserted(originalSize, nextItems.size)
                    }
                    .subscribe(subscriber { t ->
                        if (t is ApiService.ApiException && t.rcCode == 2050) {
                            showExternalApiErrorDialog()
                        } else {
                            throw t
                        }
                    })
            }
        }
    }

    /**
     * Casts the host activity to ParentActivity and passes on a freshly built SelectedItemModel.
     */
    private fun openItemDetail(
        model: ItemViewModel
    ) {
        (activity as ParentActivity).onOpenItemSearchResult(model.selectedItem)
    }

    /**
     * Runs a new search from page 1 and replaces the whole list on success. It does not go through
     * progressMonitor. Instead it disables the footer's search button and shows binding.progress
     * until the request ends.
     */
    private fun research(query: String, apiCode: String, shopName: String) {
        // The previous values are kept so doOnError can restore them, leaving the title, the
        // footer and later paging in line with the list still shown.
        val oldQuery = this.query
        val oldApiCode = this.apiCode
        val oldShopName = this.shopName

        // These must be set before loadData is subscribed, because the request reads query and
        // apiCode from these fields.
        this.query = query
        this.apiCode = apiCode
        this.shopName = shopName

        loadData(INITIAL_PAGE_ANCHOR)
            .doOnSubscribe {
                adapter.setSearchButtonEnabled(false)
                binding.progress.visibility = View.VISIBLE
            }
            .doOnSuccess {
                binding.setTitle(query)
                binding.setSubtitle(shopName)
                // pageAnchor has already been reset to 2 or null by loadData, so paging continues
                // from the new results.
                items.clear()
                items.addAll(it.map { body -> ItemViewModel(body) })
                adapter.notifyDataSetChanged()
                binding.itemSearchList.scrollToPosition(0)
            }
            .doOnError {
                this.query = oldQuery
                this.apiCode = oldApiCode
                this.shopName = oldShopName
            }
            .doOnUnsubscribe {
                adapter.setSearchButtonEnabled(true)
                binding.progress.visibility = View.GONE
            }
            .subscribe(subscriber { t ->
                if (t is ApiService.ApiException && t.rcCode == 2050) {
                    showExternalApiErrorDialog()
                } else {
                    throw t
                }
            })
    }

    /**
     * Both the OK button and cancelling the dialog pop the back stack, so this error always ends
     * the screen.
     */
    private fun showExternalApiErrorDialog() {
        AlertDialog.Builder(context)
            .setMessage(getString(R.string.ITEM_SEARCH_RESULT_EXTERNAL_API_ERROR, shopName))
            .setPositiveButton(getString(R.string.OK)) { _, _ -> close() }
            .setOnCancelListener { close() }
            .show()
    }

    /**
     * When items is empty, there are two rows: a no-result message and then the footer search
     * form. Otherwise each item gets one cell, followed by one full-width row, which is the paging
     * row until the last page has loaded and the footer after that.
     */
    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Examples: with 5 items and the footer flag set, positions 0 to 4 are item cells and
         * position 5 is Footer. With no items, position 0 is NoItem and position 1 is Footer.
         */
        private fun getType(i: Int): ItemViewTypes {
            return when {
                items.isEmpty() -> if (i == 0) {
                    ItemViewTypes.NoItem
                } else {
                    ItemViewTypes.Footer
                }
                // Items without a price use a separate view type, because their holder is created
                // with a fixed height measured without the price line.
                i < items.size -> if (items[i].price != null) {
                    ItemViewTypes.Item
                } else {
                    ItemViewTypes.ItemWithNoPrice
                }
                else -> {
                    if (!shouldShowSearchView) {
                        ItemViewTypes.NextPage
                    } else {
                        ItemViewTypes.Footer
                    }
                }
            }
        }

        override fun getItemViewType(position: Int): Int {
            return getType(position).ordinal
        }

        override fun getItemCount(): Int {
            if (items.isEmpty()) {
                // "検索結果が 0 件です" と 入力欄を表示するので 2
                return 2
            }
            // アイテムと同数に 次のページview で +1 する
            return items.size + 1
        }

        /**
         * With two columns, an even position is the left cell and positions 0 and 1 form the top
         * row. Each cell gets its own tracker keyed by position and aspItemId.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ItemViewHolder) {
                val model = items[position]

                val isLeft = position % 2 == 0
                val isTop = (position < 2)

                holder.bind(
                    model,
                    isLeft,
                    isTop,
                    SectionActionTracker(tracker.items, position, model.aspItemId)
                ) {
                    openItemDetail(model)
                }
                return
            }
            // The paging row is told whether a request is in progress at bind time.
            if (holder is PagingViewHolder) {
                holder.setOnLoad(progressMonitor.isInProgress)
                return
            }
            if (holder is NoItemViewHolder) {
                holder.bind(query)
                return
            }
            // The footer is pre-filled with the current query and apiCode. Its callback hides the
            // keyboard and asserts all three values non-null before calling research.
            if (holder is FooterViewHolder) {
                holder.bind(shopList, query, apiCode, tracker) { word, code, shop ->
                    activity?.hideKeyboard()
                    research(word!!, code!!, shop!!)
                }
                return
            }
        }

        /**
         * Only the footer view is remembered, so the latest one created is the one
         * setSearchButtonEnabled reaches.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (ItemViewTypes.values()[viewType]) {
                ItemViewTypes.Item -> {
                    ItemViewHolder.create(layoutInflater, true, parent)
                }
                ItemViewTypes.ItemWithNoPrice -> {
                    ItemViewHolder.create(layoutInflater, false, parent)
                }
                ItemViewTypes.NextPage -> {
                    PagingViewHolder.create(parent.context)
                }
                ItemViewTypes.NoItem -> {
                    NoItemViewHolder.create(parent.context)
                }
                ItemViewTypes.Footer -> {
                    itemSearchView = FooterViewHolder.getView(parent.context)
                    FooterViewHolder.create(itemSearchView!!)
                }
            }
        }

        /**
         * Null until a footer row has been created. Until then, setSearchButtonEnabled does
         * nothing.
         */
        private var itemSearchView: ItemSearchView? = null

        fun setSearchButtonEnabled(enabled: Boolean) {
            itemSearchView?.setSearchButtonEnabled(enabled)
        }

        /**
         * Set from the response's isLast by loadData. When it is false, the row after the items is
         * the paging row.
         */
        private var shouldShowSearchView: Boolean = false

        fun showSearchView() {
            shouldShowSearchView = true
        }

        fun hideSearchView() {
            shouldShowSearchView = false
        }
    }

    /**
     * The item view must be an ItemSearchView, because it is cast on construction.
     */
    private class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val itemSearchView = (itemView as ItemSearchView)

        /**
         * Every bind pushes the shop list, the previous search, the click listener and the two
         * tracker views into the footer again.
         */
        fun bind(
            list: ShopList,
            query: String?,
            apiCode: String?,
            pageActionTracker: PageActionTracker,
            listener: ItemSearchView.OnSearchButtonClickListener
        ) {
            itemSearchView.setShopsData(list)
            itemSearchView.setPreviousSearchWord(query, apiCode)
            itemSearchView.setOnSearchButtonClickListener(listener)
            itemSearchView.setTracker(
                pageActionTracker.seeMoreShopsButton,
                pageActionTracker.searchButton
            )
        }

        companion object {
            fun create(view: ItemSearchView): RecyclerView.ViewHolder {
                return FooterViewHolder(view)
            }

            /**
             * Builds the footer view full width, with a 16dp top margin, a 50dp bottom margin, 24
             * bottom padding and the card background.
             */
            fun getView(context: Context): ItemSearchView {
                val view = ItemSearchView(context)
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.topMargin = UnitUtils.convertDpToPx(16F, context).toInt()
                params.bottomMargin = UnitUtils.convertDpToPx(50F, context).toInt()
                view.layoutParams = params
                view.setBottomPadding(24F)

                view.setMainText(context.resources.getString(R.string.ITEM_SEARCH_OTHER_WORD))
                view.setBackgroundResource(R.drawable.item_add_card_base_floating)
                return view
            }
        }
    }

    /**
     * One grid cell, whose height is fixed when it is created.
     */
    private class ItemViewHolder private constructor(
        private val binding: ItemAddSearchItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            vm: ItemViewModel,
            left: Boolean,
            top: Boolean,
            tracker: SectionActionTracker,
            onClickImageOrName: View.OnClickListener
        ) {
            val url = vm.url
            binding.setName(vm.name)
            binding.setBrand(vm.brand)
            binding.setPrice(vm.price)
            binding.setLeft(left)
            binding.setTop(top)
            // The old drawable is cleared first so a recycled cell does not show the previous
            // item's image while the new one loads. Without a url, the no-image drawable is shown.
            binding.imageView.setImageDrawable(null)
            if (url != null) {
                binding.imageView.setImage(binding.imageView.context.imageLoader.fromUrl(url))
            } else {
                binding.imageView.setImageResource(R.drawable.rc_no_image)
            }

            binding.imageView.setBackgroundDrawable(null)
            binding.setOnClick(tracker.image.onClick(onClickImageOrName))
        }

        companion object {
            /**
             * The cell is measured at exactly half the parent's width, which matches one of the
             * two grid columns, with an unbounded height. The measured height then becomes the
             * fixed layout height, so every cell of the same type gets the same height whatever
             * its real text is. hasPrice decides whether the price line counts toward that height.
             */
            fun create(
                layoutInflater: LayoutInflater,
                hasPrice: Boolean,
                parent: ViewGroup
            ): ItemViewHolder {
                // 行の高さを計測するための仮テキストを入れてから高さを固定する
                val binding = ItemAddSearchItemBinding.inflate(layoutInflater, parent, false).apply {
                    setName(" \n ")
                    setBrand(" ")
                    setPrice(if (hasPrice) {
                        " "
                    } else {
                        null
                    })
                    // Pending bindings must be applied before measuring, or the placeholder text
                    // would not be in the views yet.
                    executePendingBindings()
                    root.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            parent.width / 2,
                            View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(
                            0,
                            View.MeasureSpec.UNSPECIFIED
                        )
                    )
                    root.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        root.measuredHeight
                    )
                }

                return ItemViewHolder(binding)
            }
        }
    }

    /**
     * The toolbar's finish action closes the fragment by popping the back stack.
     */
    override fun onFinish() {
        close()
    }

    /**
     * A plain TextView row, 120dp tall with 48dp side padding, that shows the not-found message
     * formatted with the query.
     */
    class NoItemViewHolder private constructor(
        private val text: TextView
    ) : RecyclerView.ViewHolder(text) {
        fun bind(query: String?) {
            text.text = text.context.getString(R.string.ITEM_SEARCH_RESULT_NOT_FOUND, query)
        }

        companion object {
            fun create(context: Context): RecyclerView.ViewHolder {
                val view = TextView(context)

                val h = UnitUtils.convertDpToPx(120F, context).toInt()
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    h
                )
                val padding = UnitUtils.convertDpToPx(48F, context).toInt()
                view.setPadding(
                    padding,
                    0,
                    padding,
                    0
                )
                view.gravity = Gravity.CENTER_VERTICAL
                view.textSize = 14F
                return NoItemViewHolder(view)
            }
        }
    }

    /**
     * A page with fewer than MAX_ITEMS_PER_PAGE results is treated as the last one. Paging starts
     * at INITIAL_PAGE_ANCHOR.
     */
    companion object {
        private const val INITIAL_PAGE_ANCHOR = 1
        private const val MAX_ITEMS_PER_PAGE = 10

        /**
         * Checks the host activity, then builds a transaction with the open and close animations
         * plus the argument bundle, and returns both wrapped in a FragmentOpenAction. The bundle
         * keys must match the ones onCreateView reads. The shop lists are rebuilt from cloned
         * ShopEntity instances.
         */
        fun open(
            activity: FragmentActivity,
            query: String,
            apiCode: String,
            shopName: String,
            photoId: PhotoId,
            shopList: ShopList
        ): FragmentOpenAction {
            if (activity !is ItemAddSearchFragment.ParentActivity) {
                throw IllegalArgumentException("アクティビティが ParentActivity ではありません: $activity")
            }
            val transaction = activity.supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.rc_fragment_open_enter,
                    R.anim.rc_fragment_open_exit,
                    R.anim.rc_fragment_close_enter,
                    R.anim.rc_fragment_close_exit
                )
            // ShopList のインスタンスは clone して渡す
            val args = Bundle().apply {
                putSerializable("photo_id", photoId)
                putString("keyword", query)
                putString("api_code", apiCode)
                putString("shop_name", shopName)
                putSerializable(
                    "shop_list", ShopList(
                        shopList.displayedShops.map {
                            it.clone() as ShopEntity
                        },
                        shopList.undisplayedShops.map {
                            it.clone() as ShopEntity
                        }
                    )
                )
            }

            return FragmentOpenAction(
                ItemAddSearchFragment::class.java,
                transaction,
                args
            )
        }
    }

    /**
     * The page-level tracker for one photo. Its two button views go to the footer, and its items
     * section is the parent of each cell's SectionActionTracker.
     */
    class PageActionTracker(photoId: PhotoId, delegate: AbstractActionTracker.Delegate) : AbstractActionTracker(
        "ItemAddSearchResult",
        photoId,
        delegate
    ) {
        val seeMoreShopsButton = view("see_more_shops_button")
        val searchButton = view("search_button")
        private val shops = section("shops")
        val items = section("items")
    }

    /**
     * The tracker for a single result cell, keyed by its position in the list and its aspItemId
     * value.
     */
    class SectionActionTracker(
        section: AbstractActionTracker.Section,
        index: Int,
        aspItemId: AspItemId
    ) : AbstractActionTracker(section, index, ActionLog.Value.of(aspItemId.value)) {
        private val name = view("name")
        val image = view("image")
    }

    /**
     * Arguments are read before the tracker is built, because the tracker needs photoId. Missing
     * arguments throw IllegalStateException.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = ItemAddSearchActivityBinding.inflate(inflater, container, false)
        this.binding = binding

        arguments?.let {
            photoId = it.getSerializable("photo_id") as PhotoId
            query = it.getString("keyword")!!
            apiCode = it.getString("api_code")!!
            shopName = it.getString("shop_name")!!
            shopList = ShopList.cast(it.getSerializable("shop_list")!!)
        } ?: throw IllegalStateException()
        tracker = PageActionTracker(photoId, delegate = fragmentPage)

        binding.setTitle(query)
        binding.setSubtitle(shopName)

        // Change animations are turned off, so rebinding rows such as the paging row does not
        // trigger change animations.
        binding.itemSearchList.itemAnimator = DefaultItemAnimator().apply {
            supportsChangeAnimations = false
        }
        binding.itemSearchList.layoutManager = GridLayoutManager(
            context,
            2
        ).apply {
            // Item cells take one of the two spans, and every other row kind takes the full width.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (ItemViewTypes.values()[adapter.getItemViewType(position)]) {
                        ItemViewTypes.Item, ItemViewTypes.ItemWithNoPrice -> 1
                        else -> 2
                    }
                }
            }
        }
        binding.itemSearchList.adapter = adapter
        // Paging is triggered from scrolling only while no request is running and PagingViewHolder
        // reports that paging is needed.
        binding.itemSearchList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (progressMonitor.isInProgress) {
                    return
                }

                if (PagingViewHolder.needsPaging(recyclerView)) {
                    onLastItemShowed()
                }
            }
        })
        binding.setOnFinish(this)

        // The first page goes through the loading layout and progressMonitor, is appended to the
        // empty list, and uses the same 2050 handling as the other requests.
        loadData(INITIAL_PAGE_ANCHOR)
            .compose(binding.itemSearchLoadingLayout.initialLoad())
            .compose<List<GetItems.Body>>(progressMonitor.progressSingle())
            .doOnSuccess { initialItems ->
                items.addAll(initialItems.map {
                    ItemViewModel(it)
                })

                adapter.notifyDataSetChanged()
            }
            .subscribe(subscriber { t ->
                if (t is ApiService.ApiException && t.rcCode == 2050) {
                    showExternalApiErrorDialog()
                } else {
                    throw t
                }
            })

        return binding.root
    }
}
