/*
 * Builds a route string with Uri.Builder: the route becomes the path, the parent page location is
 * passed to putParentPageLocation, then each non-null parameter is appended as a query parameter
 * in call order.
 */
package com.calnelin.roomclip.common.navigation

import android.net.Uri
import com.calnelin.roomclip.common.tracking.firebase.PageLocation
import com.calnelin.roomclip.common.tracking.firebase.putParentPageLocation
import com.calnelin.roomclip.infrastructure.apiref.StringValue

class ParamsBuilder(private val route: String, location: PageLocation?) {
    private val builder: Uri.Builder = Uri.Builder().also {
        it.path(route)
        it.putParentPageLocation(location)
    }

    /**
     * Returns the path plus any query, e.g. route "detail" with set("id", "5") ends in
     * "detail?id=5".
     */
    fun build() = builder.toString()

    val param = Param()

    inner class Param {
        fun set(key: String, value: String?) {
            // Null values are skipped, so the key is absent from the route.
            if (value != null) builder.appendQueryParameter(key, value)
        }

        // A StringValue is sent as its value string, and a Boolean as "true" or "false".
        fun set(key: String, value: StringValue?) = set(key, value?.value)

        fun set(key: String, value: Boolean?) = set(key, value?.toString())
    }
}
