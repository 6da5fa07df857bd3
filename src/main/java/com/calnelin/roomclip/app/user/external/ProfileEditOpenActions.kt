/*
 * Gathers the profile-editing screens behind one object, so callers can get an OpenAction for any
 * field without importing the internal profile activities. Each method forwards its arguments
 * unchanged to the matching activity's open. Most of them pass a trailing false, while the
 * description, website and additional-profiles screens take no such flag. The object holds no
 * state, so its methods can be called in any order.
 */
package com.calnelin.roomclip.app.user.external

import com.calnelin.roomclip.app.user.internal.profile.ProfileAreaViewActivity
import com.calnelin.roomclip.app.user.internal.profile.ProfileBirthViewActivity
import com.calnelin.roomclip.app.user.internal.profile.ProfileCountryViewActivity
import com.calnelin.roomclip.app.user.internal.profile.ProfileDescriptionViewActivity
import com.calnelin.roomclip.app.user.internal.profile.ProfileEditActivity
import com.calnelin.roomclip.app.user.internal.profile.ProfileGenderViewActivity
import com.calnelin.roomclip.app.user.internal.profile.ProfileJobViewActivity
import com.calnelin.roomclip.app.user.internal.profile.ProfileLayoutViewActivity
import com.calnelin.roomclip.app.user.internal.profile.ProfileRegionViewActivity
import com.calnelin.roomclip.app.user.internal.profile.ProfileStyleViewActivity
import com.calnelin.roomclip.app.user.internal.profile.ProfileWebsiteViewActivity
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.models.entities.UserProfileEntity

/**
 * Thin wrappers over the profile screens; each returns what that screen's open gives back.
 */
object ProfileEditOpenActions {
    /**
     * Unlike the other methods, this one takes no referrer or profile entity. The screen is picked
     * by the profileType string and shown with the given title.
     */
    fun openAdditionalProfiles(profileType: String, title: String): OpenAction {
        return ProfileEditActivity.open(profileType, title)
    }

    /**
     * The referrer may be null and is handed through as it is. The trailing false is fixed here,
     * so callers of this object cannot choose that argument.
     */
    fun openGender(referrer: String?, profile: UserProfileEntity): OpenAction {
        return ProfileGenderViewActivity.open(referrer, profile, false)
    }

    fun openBirth(referrer: String?, profile: UserProfileEntity): OpenAction {
        return ProfileBirthViewActivity.open(referrer, profile, false)
    }

    /**
     * Description here and website below forward only the referrer and the profile, with no
     * boolean argument.
     */
    fun openDescription(referrer: String?, profile: UserProfileEntity): OpenAction {
        return ProfileDescriptionViewActivity.open(referrer, profile)
    }

    fun openArea(referrer: String?, profile: UserProfileEntity): OpenAction {
        return ProfileAreaViewActivity.open(referrer, profile, false)
    }

    fun openCountry(referrer: String?, profile: UserProfileEntity): OpenAction {
        return ProfileCountryViewActivity.open(referrer, profile, false)
    }

    /**
     * This is the only method that needs a country string besides the profile. The country goes
     * before the profile, in the order the region screen's open takes it.
     */
    fun openRegion(referrer: String?, country: String, profile: UserProfileEntity): OpenAction {
        return ProfileRegionViewActivity.open(referrer, country, profile, false)
    }

    fun openWebsite(referrer: String?, profile: UserProfileEntity): OpenAction {
        return ProfileWebsiteViewActivity.open(referrer, profile)
    }

    fun openLayout(referrer: String?, profile: UserProfileEntity): OpenAction {
        return ProfileLayoutViewActivity.open(referrer, profile, false)
    }

    fun openJob(referrer: String?, profile: UserProfileEntity): OpenAction {
        return ProfileJobViewActivity.open(referrer, profile, false)
    }

    fun openStyle(referrer: String?, profile: UserProfileEntity): OpenAction {
        return ProfileStyleViewActivity.open(referrer, profile, false)
    }
}
