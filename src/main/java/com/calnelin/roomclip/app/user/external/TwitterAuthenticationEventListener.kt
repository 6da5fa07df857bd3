package com.calnelin.roomclip.app.user.external

import android.net.Uri
import android.support.v4.app.FragmentActivity

/**
 * Twitterログインの結果を受け取るlistener
 */
interface TwitterAuthenticationEventListener {
    /**
     * Twitterから認証結果をもらった時に呼ばれる
     */
    fun onTwitterAuthenticationResult(activity: FragmentActivity, uri: Uri)
}
