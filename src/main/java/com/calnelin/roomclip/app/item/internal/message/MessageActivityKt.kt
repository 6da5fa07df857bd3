/*
 * Exposes, under the JVM class name MessageActivityKt, a provider that makes the UIKit channel
 * screen use a MessageFragment for a given channel URL and arguments, plus a list of drawable
 * resources.
 */
@file:JvmName("MessageActivityKt")

package com.calnelin.roomclip.app.item.internal.message

import android.os.Bundle
import com.sendbird.uikit.fragments.ChannelFragment
import com.sendbird.uikit.providers.ChannelFragmentProvider
import com.calnelin.roomclip.R

val messageFragmentFactory = ChannelFragmentProvider { channelUrl: String, args: Bundle ->
    ChannelFragment.Builder(channelUrl)
        .setCustomFragment(MessageFragment())
        .withArguments(args)
        .build()
}

private val overwriteImagesOfSendBird = listOf(
    R.drawable.icon_arrow_left,
    R.drawable.icon_done_all,
    R.drawable.icon_error,
)
