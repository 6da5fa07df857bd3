/*
 * Sets up a search box from the home screen by wrapping the binding in a new SearchBoxController
 * and calling its initFromHome; the controller is not kept afterwards.
 */
package com.calnelin.roomclip.app.photo.external

import androidx.fragment.app.FragmentActivity

import com.calnelin.roomclip.app.photo.internal.search.SearchBoxController
import com.calnelin.roomclip.databinding.SearchBoxBinding

object SearchBoxSupport {
    fun initFromHome(binding: SearchBoxBinding, activity: FragmentActivity, params: SearchFormParams) {
        val p = SearchBoxController(binding)
        p.initFromHome(activity, params)
    }
}
