/*
 * Shows the product categories as a vertical list. The view model supplies the categories through
 * screenData, which replaces the adapter's list, and supplies initialLoad, which drives the
 * loading layout. Each row binds a name, a caption and an image. A tap on a row is logged through
 * the page tracker at the row's position. The category url is then handed to URIHandler, and the
 * OpenAction it returns runs on this activity.
 */
package com.calnelin.roomclip.app.item.external

import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.URIHandler
import com.calnelin.roomclip.app.system.external.rcViewModels
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.databinding.ProductCategoriesActivityBinding
import com.calnelin.roomclip.databinding.ProductCategoriesListItemBinding
import com.calnelin.roomclip.generated.tracking.ProductCategoriesPageTracker
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder
import com.calnelin.roomclip.views.loading.bind

/**
 * 商品カテゴリ一覧; a tap opens the category's url through URIHandler.
 */
class ProductCategoriesActivity : RcActivity() {
    companion object {
        /**
         * The screen needs no arguments, so the Bundle stays empty.
         */
        fun open(): OpenAction.SimpleOpenAction = OpenAction.of(ProductCategoriesActivity::class.java, Bundle())
    }

    private val vm by rcViewModels<ProductCategoriesViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One page tracker is made for each onCreate and is shared by all rows.
        val pageTracker = ProductCategoriesPageTracker(pageTypes.mainPage())
        val binding = DataBindingUtil.setContentView<ProductCategoriesActivityBinding>(
            this, R.layout.product_categories_activity
        )
        val adapter = CategoryAdapter(pageTracker)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Bound to this activity's lifecycle, so new lists arrive only while it is started and
        // stop once it is destroyed.
        vm.screenData.observe(this) { adapter.categories = it }
        binding.loadingLayout.bind(vm.initialLoad, this)
    }

    /**
     * An inner class, so that it can use the activity's layoutInflater and run the open action on
     * the activity.
     */
    private inner class CategoryAdapter(
        private val pageTracker: ProductCategoriesPageTracker,
    ) : RecyclerView.Adapter<BindingViewHolder<ProductCategoriesListItemBinding>>() {
        var categories: List<ProductCategory> = emptyList()
            set(value) {
                field = value
                // Every new list redraws all rows.
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int = categories.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BindingViewHolder.of(ProductCategoriesListItemBinding.inflate(layoutInflater, parent, false))

        override fun onBindViewHolder(holder: BindingViewHolder<ProductCategoriesListItemBinding>, position: Int) {
            val category = categories[position]
            val binding = holder.binding
            binding.setName(category.name)
            binding.setCaption(category.caption)
            binding.image.setImage(imageLoader.from(category.image, 180))
            // The position and the category name given to the tracker are those of the row as it
            // is bound.
            binding.setOnClick(pageTracker.productCategories.at(position, category.name).sectionItem.onClick {
                URIHandler.handle(category.url).openAction().execute(this@ProductCategoriesActivity)
            })
        }
    }
}
