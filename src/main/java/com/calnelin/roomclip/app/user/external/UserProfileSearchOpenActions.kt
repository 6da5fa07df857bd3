/*
 * Builds OpenAction values that open the view activity for one profile field from a user search
 * context. Every function forwards the search query and the profile unchanged and passes true as
 * the last argument. openRegion alone also takes a country code, which it forwards ahead of the
 * query. The object holds no state, so the functions can be called in any order.
 */
package com.calnelin.roomclip.app.user.external

import com.calnelin.roomclip.app.user.internal.profile.ProfileAreaViewActivity
import com.calnelin.roomclip.app.user.internal.profile.ProfileBirthViewActivity
import com.calnelin.roomclip.app.user.internal.profile.ProfileCountryViewActivity
import com.calnelin.roomclip.app.user.internal.profile.ProfileGenderViewActivity
import com.calnelin.roomclip.app.user.internal.profile.ProfileJobViewActivity
import com.calnelin.roomclip.app.user.internal.profile.ProfileLayoutViewActivity
import com.calnelin.roomclip.app.user.internal.profile.ProfileRegionViewActivity
import com.calnelin.roomclip.app.user.internal.profile.ProfileStyleViewActivity
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.models.entities.UserProfileEntity

/**
 * Each function returns the OpenAction built by the matching activity's open, with no logic of its
 * own.
 */
object UserProfileSearchOpenActions {
    /**
     * searchingQuery may be null and is passed through unchanged, as in every function here.
     */
    fun openGender(searchingQuery: String?, profile: UserProfileEntity): OpenAction =
        ProfileGenderViewActivity.open(searchingQuery, profile, true)

    fun openJob(searchingQuery: String?, profile: UserProfileEntity): OpenAction =
        ProfileJobViewActivity.open(searchingQuery, profile, true)

    fun openBirth(searchingQuery: String?, profile: UserProfileEntity): OpenAction =
        ProfileBirthViewActivity.open(searchingQuery, profile, true)

    fun openLayout(searchingQuery: String?, profile: UserProfileEntity): OpenAction =
        ProfileLayoutViewActivity.open(searchingQuery, profile, true)

    fun openStyle(searchingQuery: String?, profile: UserProfileEntity): OpenAction =
        ProfileStyleViewActivity.open(searchingQuery, profile, true)

    fun openCountry(searchingQuery: String?, profile: UserProfileEntity): OpenAction =
            ProfileCountryViewActivity.open(searchingQuery, profile, true)

    /**
     * countryCode may be null; it is forwarded without any check, first among the arguments.
     */
    fun openRegion(countryCode: String?, searchingQuery: String?, profile: UserProfileEntity): OpenAction =
            ProfileRegionViewActivity.open(countryCode, searchingQuery, profile, true)

    fun openArea(searchingQuery: String?, profile: UserProfileEntity): OpenAction =
            ProfileAreaViewActivity.open(searchingQuery, profile, true)
}
