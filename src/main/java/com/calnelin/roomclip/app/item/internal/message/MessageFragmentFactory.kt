/*
 * Creates a MessageFragment for a chat channel and passes the channel URL to it through its
 * arguments bundle.
 */
package com.calnelin.roomclip.app.item.internal.message

import android.os.Bundle

import androidx.fragment.app.Fragment

import e8.n4_2

class MessageFragmentFactory : n4_2() {
    override fun newChannelFragment(channelUrl: String, args: Bundle): Fragment =
        MessageFragment().apply {
            // This writes into the bundle the caller passed in, so the caller's bundle also gains
            // the key.
            args.putString("KEY_CHANNEL_URL", channelUrl)
            arguments = args
        }
}
