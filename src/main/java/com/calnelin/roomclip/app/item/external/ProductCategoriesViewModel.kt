/*
 * Loads the product category list from the screen API and exposes it as ProductCategory values.
 * The loader block feeds initialLoad, and screenData re-maps each list that initialLoad emits.
 */
package com.calnelin.roomclip.app.item.external

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.generated.api.GetProductCategoriesScreen

class ProductCategoriesViewModel(app: Application) : RcViewModel(app) {

    val initialLoad = InitialLoad(scope) {
        val screen = GetProductCategoriesScreen(api)
        val productCategories = screen.request().productCategories
        // An empty list counts as a failure: error throws IllegalStateException, so an empty list
        // never reaches screenData.
        if (productCategories.isEmpty()) {
            error("カテゴリが0件です。")
        }

        return@InitialLoad productCategories
    }

    /** 初期表示用データ */
    val screenData: LiveData<List<ProductCategory>> = MediatorLiveData<List<ProductCategory>>().apply {
        addSource(initialLoad) { productCategories ->
            value = productCategories.map { category ->
                ProductCategory(category.name, category.caption, category.image, category.url)
            }
        }
    }
}
