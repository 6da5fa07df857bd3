package com.calnelin.roomclip.app.user.external

import android.net.Uri
import androidx.fragment.app.FragmentActivity

/**
 * Twitterログインの結果を受け取るlistener
 */
interface TwitterAuthenticationEventListener {
    /**
     * Twitterから認証結果をもらった時に呼ばれる
     */
    fun onTwitterAuthenticationResult(activity: FragmentActivity, uri: Uri)
}
