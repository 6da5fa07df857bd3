package com.calnelin.roomclip.common.image

import C4.f_2
import C4.h_2
import android.content.Context
import androidx.fragment.app.Fragment

/**
 * Applied as the first step of every loader created through Factory.
 */
internal val defaultRequestCustomizer: f_2.a_2.() -> Unit = { h_2.b(this, true) }

/**
 * [Factory] を作成します。
 */
val Context.imageLoader: ImageLoader.Factory
    get() = ImageLoader.Factory(this)

val Fragment.imageLoader: ImageLoader.Factory
    get() {
        // requireContext throws if the fragment is not attached.
        return ImageLoader.Factory(requireContext())
    }
