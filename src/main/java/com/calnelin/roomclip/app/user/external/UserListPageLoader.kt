/*
 * Serializable to travel in an intent; loads one user page per cursor mark.
 */
package com.calnelin.roomclip.app.user.external

import android.content.Context
import rx.Single
import java.io.Serializable

interface UserListPageLoader : Serializable {
    fun load(context: Context, cursorMark: String? = null): Single<UserListData>
}
