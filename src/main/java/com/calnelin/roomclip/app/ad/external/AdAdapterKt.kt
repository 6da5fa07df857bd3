/*
 * Maps AdLocation to the generated HouseAdLocation that the impression and click reports need.
 * Because the when is exhaustive, every location must have a mapping.
 */
package com.calnelin.roomclip.app.ad.external

import com.calnelin.roomclip.app.ad.internal.AdLocation
import com.calnelin.roomclip.generated.HouseAdLocation

internal fun AdLocation.convertHouseAdLocation(): HouseAdLocation {
    return when (this) {
        AdLocation.SEARCH_RESULT_PHOTOS -> HouseAdLocation.searchResultPhotos()
        AdLocation.HOME_LISTED_PHOTOS -> HouseAdLocation.homeListedPhotos()
    }
}
