/*
 * Holds one category's name, caption, image and url, as built by ProductCategoriesViewModel.
 */
package com.calnelin.roomclip.app.item.external

import com.calnelin.roomclip.common.apiref.Image

data class ProductCategory(
    val name: String,
    val caption: String,
    val image: Image,
    val url: String,
)
