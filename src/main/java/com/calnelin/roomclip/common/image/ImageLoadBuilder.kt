/*
 * Fluent contract for an image load, where each listener setter returns the builder for chaining.
 * The chain ends in an into call that takes an ImageView or a Glide target.
 */
package com.calnelin.roomclip.common.image

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.target.Target

interface ImageLoadBuilder<TranscodeType> {
    fun  onRequestError(listener: (Exception?) -> Unit): ImageLoadBuilder<TranscodeType>
    fun  onRequestSuccess(listener: (Boolean) -> Unit): ImageLoadBuilder<TranscodeType>
    fun  into(view: ImageView)
    fun <Y : Target<TranscodeType>> into(view: View?, target: Y)
}
