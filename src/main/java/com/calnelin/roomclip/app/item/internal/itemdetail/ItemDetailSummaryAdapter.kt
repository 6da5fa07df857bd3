/*
 * Shows the item detail summary as a single RecyclerView row: name, maker, prices, coupon badge,
 * review stars, point-back card, coupon card and a share action. The activity calls setData with a
 * Data built from the screen's Detail, and the adapter submits one Entry for it, or an empty list
 * for null. onBindViewHolder writes every value into the ItemDetailInfoBinding and attaches click
 * handlers. Each handler is wrapped by the activity's pageActionTracker and runs its action
 * against the activity.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Paint
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcURI
import com.calnelin.roomclip.app.system.external.Share
import com.calnelin.roomclip.app.system.external.URIHandler
import com.calnelin.roomclip.common.design.SingleOptionAlertDialog
import com.calnelin.roomclip.databinding.ItemDetailInfoBinding
import com.calnelin.roomclip.generated.api.GetItemDetailScreen
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem

class ItemDetailSummaryAdapter(private val activity: ItemDetailActivity) :
    ItemDetailConcatAdapter.SubAdapter<ItemDetailSummaryAdapter.Entry, BindingViewHolder<out ItemDetailInfoBinding>>() {
    data class Data(
        val itemId: ItemId,
        val name: String,
        val maker: String?,
        val price: String?,
        val priceBeforeDiscount: String?,
        val priceSupplementaryText: String?,
        val isShippingFree: Boolean,
        val pointBack: GetItemDetailScreen.PointBack?,
        val couponBadge: String?,
        val coupon: GetItemDetailScreen.Coupon?,
        val reviewSummary: GetItemDetailScreen.ItemReviewSummary?
    ) {
        /**
         * Copies the fields from the API detail, except that a price of exactly "-" becomes null
         * so no price value is bound.
         */
        constructor(itemId: ItemId, detail: GetItemDetailScreen.Detail): this(
            itemId = itemId,
            name = detail.name,
            maker = detail.maker,
            price = detail.price.takeIf { it != "-" },
            priceBeforeDiscount = detail.priceBeforeDiscount,
            priceSupplementaryText = detail.priceSupplementaryText,
            isShippingFree = detail.isFreeShipping,
            pointBack = detail.pointBack,
            couponBadge = detail.couponBadge,
            coupon = detail.coupon,
            reviewSummary = detail.itemReviewSummary
        )
    }

    /**
     * Wraps one Data so it can be submitted to the list adapter.
     */
    data class Entry(val item: Data) : RecyclerViewItem {
        /**
         * Every entry reports the same identifier, Unit, and the whole entry as its state.
         */
        override fun getItemIdentifier() = Unit
        override fun getItemState() = this
    }

    /**
     * Picks one star's look from the average rating and the star's two thresholds. Below minRating
     * it is a filled star tinted base_02. At or above maxRating it is a filled star tinted
     * accent_yellow. Between them it is a half star.
     */
    private fun setStarColor(view: ImageView, rating: Double, minRating: Double, maxRating: Double) {
        when {
            rating < minRating -> {
                view.setImageResource(R.drawable.system_star_filled_vector)
                view.imageTintList = activity.getColorStateList(R.color.base_02)
            }
            rating >= maxRating -> {
                view.setImageResource(R.drawable.system_star_filled_vector)
                view.imageTintList = activity.getColorStateList(R.color.accent_yellow)
            }
            else -> view.setImageResource(R.drawable.star_half_colored_vector)
        }
    }

    /**
     * The last Data given to setData. The review click handler reads the item id from here.
     */
    private var data: Data? = null

    fun setData(data: Data?): Unit {
        // Data is a data class, so equal content submits nothing again.
        if (this.data == data) return
        this.data = data
        updateEntries(data)
    }

    private fun updateEntries(data: Data?) {
        // Null data gives an empty list, which removes the summary row.
        submitList(data?.let { listOf(Entry(it)) } ?: emptyList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemDetailInfoBinding> =
        BindingViewHolder.of(ItemDetailInfoBinding.inflate(activity.layoutInflater, parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder<out ItemDetailInfoBinding>, position: Int) {
        val entry = getItem(position)
        holder.binding.run {
            name = entry.item.name
            maker = entry.item.maker
            priceSupplementaryText = entry.item.priceSupplementaryText
            price = entry.item.price
            // The current price uses main_a when a pre-discount price exists, and base_06_black
            // otherwise.
            if (entry.item.priceBeforeDiscount != null) priceText.setTextColor(ContextCompat.getColor(activity,
                R.color.main_a))
            else priceText.setTextColor(ContextCompat.getColor(activity, R.color.base_06_black))
            // This assignment replaces all other paint flags on the view with strike-through
            // alone.
            priceBeforeDiscountText.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            priceBeforeDiscount = entry.item.priceBeforeDiscount
            couponText = entry.item.couponBadge
            // Without a review summary only reviewText is cleared. The review click handler and
            // the star images are not touched.
            if (entry.item.reviewSummary != null) {
                reviewText = activity.getString(R.string.ITEM_RETAIL_REVIEW_TITILE, entry.item.reviewSummary.totalCount)
                setOnClickReview { ItemReviewsActivity.open(data?.itemId).execute(activity) }
                // Example with an average of 3.4: stars 1 to 3 reach their max of 0.75, 1.75 and
                // 2.75, so they are yellow. Star 4 lies between 3.25 and 3.75, so it is a half
                // star. Star 5 is below 4.25, so it is tinted base_02.
                setStarColor(star1, entry.item.reviewSummary.averageRating, 0.25, 0.75)
                setStarColor(star2, entry.item.reviewSummary.averageRating, 1.25, 1.75)
                setStarColor(star3, entry.item.reviewSummary.averageRating, 2.25, 2.75)
                setStarColor(star4, entry.item.reviewSummary.averageRating, 3.25, 3.75)
                setStarColor(star5, entry.item.reviewSummary.averageRating, 4.25, 4.75)
            }
            else {
                reviewText = null
            }
            pointBackCard = entry.item.pointBack

            // The point-back click handler is only assigned when a point-back exists. The lambda
            // opens the point-back URL.
            entry.item.pointBack?.let {
                onClickAboutPointButton = activity.pageActionTracker.pointBackButton.onClick { _ ->
                    URIHandler.handle(it.url)
                            .openAction()
                            .execute(activity)
                }
            }

            couponCard = entry.item.coupon

            // The copy handler is only assigned when a coupon exists. It copies that coupon's code
            // and then shows a confirmation dialog.
            entry.item.coupon?.let {
                onClickCouponCopy = activity.pageActionTracker.couponCodeCopyButton.onClick { _ ->
                    // クリップボードにオブジェクトをコピー
                    val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(
                        ClipData.newPlainText(
                            "couponCode",
                            it.couponCode
                        )
                    )

                    SingleOptionAlertDialog.show(
                        activity,
                        activity.getString(R.string.ITEM_DETAIL_COUPON_COPIED_DIALOG_TITLE),
                        activity.getString(R.string.ITEM_DETAIL_COUPON_COPIED_DIALOG_MESSAGE)
                    )
                }
            }
            // Shares the item-detail URI built from this entry's item id, with empty share text.
            onClickShare = activity.pageActionTracker.shareButton.onClick {
                val uri = RcURI.itemDetail(entry.item.itemId)
                Share.openChooser(text = "", itemUri = uri)
                    .execute(activity)
            }
            // Applies the binding variables set above right away, instead of waiting for the next
            // frame.
            executePendingBindings()
        }
    }
}
