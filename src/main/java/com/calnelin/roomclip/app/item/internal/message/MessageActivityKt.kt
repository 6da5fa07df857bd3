@file:JvmName("MessageActivityKt")

package com.calnelin.roomclip.app.item.internal.message

import a9.N0_2
import android.os.Bundle
import c9.e_2
import com.calnelin.roomclip.R

/**
 * Builds each channel fragment as a MessageFragment, so the tracker and click handling defined
 * there apply to every channel opened through this factory.
 */
val messageFragmentFactory = e_2({ channelUrl: String, args: Bundle ->
    N0_2.c_2(channelUrl)
        .b(MessageFragment())
        .d(args)
        .a()
})

/**
 * Drawables meant to replace the chat library's default icons.
 */
private val overwriteImagesOfSendBird = listOf(
    R.drawable.icon_arrow_left,
    R.drawable.icon_done_all,
    R.drawable.icon_error,
)
