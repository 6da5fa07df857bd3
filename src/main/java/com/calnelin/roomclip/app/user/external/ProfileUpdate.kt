/*
 * Carries a partial profile change through LocalBroadcastManager within the app, where a null
 * field means unchanged. A sender calls broadCast. A receiver registered with intentFilter()
 * rebuilds the object with from, then applies it to its own UserProfileEntity with updateEntity.
 */
package com.calnelin.roomclip.app.user.external

import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.calnelin.roomclip.models.entities.UserProfileEntity

import java.io.Serializable

class ProfileUpdate(
    var userName: String? = null,
    var country: String? = null,
    var region: String? = null,
    var style: String? = null,
    var job: String? = null,
    var birthYear: String? = null,
    var layout: String? = null,
    var area: String? = null,
    var website: String? = null,
    var description: String? = null,
    var gender: Int? = null
): Serializable {

    fun broadCast(context: Context) {
        LocalBroadcastManager.getInstance(context).apply {
            sendBroadcast(
                Intent(PROFILE_CHANGED_ACTION).apply {
                    // This key must match the one read in from; the whole object travels as one
                    // Serializable extra.
                    putExtra("new_profile", this@ProfileUpdate)
                }
            )
        }
    }

    /**
     * Only non-null fields overwrite the entity. For example, an update holding only gender = 2
     * leaves all other fields as they were.
     */
    fun updateEntity(profile: UserProfileEntity) {
        userName?.let { profile.userName = it }
        country?.let { profile.country = it }
        region?.let { profile.region = it }
        style?.let { profile.style = it }
        job?.let { profile.job = it }
        birthYear?.let { profile.birthYear = it }
        layout?.let { profile.layout = it }
        area?.let { profile.area = it }
        website?.let { profile.website = it }
        description?.let { profile.description = it }
        gender?.let { profile.gender = it }
    }

    companion object {
        private const val PROFILE_CHANGED_ACTION = "profile_changed"
        fun intentFilter(): IntentFilter = IntentFilter(PROFILE_CHANGED_ACTION)

        fun from(intent: Intent): ProfileUpdate {
            // Expects an intent sent by broadCast; a missing or differently typed extra makes this
            // cast throw.
            return intent.getSerializableExtra("new_profile") as ProfileUpdate
        }
    }
}
