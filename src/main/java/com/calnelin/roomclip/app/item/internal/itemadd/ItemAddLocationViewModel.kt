/*
 * Builds one ItemAddLocationState from the images, items and tracking value passed in the
 * SavedStateHandle. The guidance step is read from UserActionPreferences at construction and
 * written back on every change. The page tracker exists only after createPageTracker runs, and
 * state.tracker reads it on each access, so it returns null until then.
 */
package com.calnelin.roomclip.app.item.internal.itemadd

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.calnelin.roomclip.app.system.external.RcFragment
import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.app.system.external.UserActionPreferences
import com.calnelin.roomclip.common.tracking.firebase.mainPage
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.tracking.ItemAddLocationPageTracker

class ItemAddLocationViewModel(app: Application, savedStateHandle: SavedStateHandle) : RcViewModel(app) {
    /**
     * The !! throws during construction if this argument was not provided.
     */
    private val images: Array<ItemAddLocation.PhotoImage> = savedStateHandle["images"]!!
    private val items: Array<ItemAddLocation.ItemInfo> = savedStateHandle["items"]!!
    private val trackingValue: PhotoId = savedStateHandle["tracking_value"]!!

    private var pageTracker: ItemAddLocationPageTracker? = null

    val state: ItemAddLocationState = ItemAddLocationState(
        images = images.toList(),
        items = items.toList(),
        guidanceState = guidanceState(app),
        onUpdateGuidanceState = { value ->
            UserActionPreferences(app).set(UserActionPreferences.Key.ITEM_ADD_LOCATION_GUIDANCE_STATE, value.name)
        },
        getPageTracker = { pageTracker }
    )

    /**
     * An unknown stored string makes valueOf throw IllegalArgumentException; SHOW_TAP_GUIDANCE is
     * used when nothing has been stored.
     */
    private fun guidanceState(application: Application): ItemAddLocation.GuidanceState =
        ItemAddLocation.GuidanceState.valueOf(
            UserActionPreferences(application).get(
                UserActionPreferences.Key.ITEM_ADD_LOCATION_GUIDANCE_STATE,
                "SHOW_TAP_GUIDANCE"
            )
        )

    fun createPageTracker(fragment: RcFragment) {
        pageTracker = ItemAddLocationPageTracker(trackingValue, fragment.mainPage)
    }
}
