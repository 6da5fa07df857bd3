/*
 * Supplies the default customizer, which enables crossfade, and imageLoader extensions that create
 * a Factory from a Context or from a fragment's required context.
 */
@file:JvmName("ImageLoaderKt")

package com.calnelin.roomclip.common.image

import android.content.Context
import coil3.request.ImageRequest
import coil3.request.crossfade
import androidx.fragment.app.Fragment

internal val defaultRequestCustomizer: ImageRequest.Builder.() -> Unit = { crossfade(true) }

/**
 * [Factory] を作成します。
 */
val Context.imageLoader: ImageLoader.Factory
    get() = ImageLoader.Factory(this)

val Fragment.imageLoader: ImageLoader.Factory
    get() {
        return ImageLoader.Factory(requireContext())
    }
