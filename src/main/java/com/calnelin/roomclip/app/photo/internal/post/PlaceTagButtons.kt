/*
 * Binds nine profile toggle buttons to place tags by position and keeps each button's checked
 * state matched to an integer active flag stored on the view. initPlaceTag must run first: it
 * labels each button, sets every flag from the selected places, and installs click handlers that
 * flip the flag through setActive and report the tag and its new state to onClickPlaceTag.
 */
package com.calnelin.roomclip.app.photo.internal.post

import android.app.Activity
import android.view.View
import android.widget.ToggleButton
import com.calnelin.roomclip.R

internal class PlaceTagButtons(activity : Activity) {
    /**
     * List order is the index passed to findWithIndex, so profiletag_button_1 shows the tag at
     * index 0.
     */
    private val profileTagBtns: List<ToggleButton> = listOf(
        activity.requireViewById<ToggleButton>(R.id.profiletag_button_1),
        activity.requireViewById<ToggleButton>(R.id.profiletag_button_2),
        activity.requireViewById<ToggleButton>(R.id.profiletag_button_3),
        activity.requireViewById<ToggleButton>(R.id.profiletag_button_4),
        activity.requireViewById<ToggleButton>(R.id.profiletag_button_5),
        activity.requireViewById<ToggleButton>(R.id.profiletag_button_6),
        activity.requireViewById<ToggleButton>(R.id.profiletag_button_7),
        activity.requireViewById<ToggleButton>(R.id.profiletag_button_8),
        activity.requireViewById<ToggleButton>(R.id.profiletag_button_9))

    var onClickPlaceTag: ((PlaceTag, Boolean) -> Unit)? = null

    fun initPlaceTag(selectedPlaces: List<PlaceTag>, placeTags: PlaceTags) {
        profileTagBtns.forEachIndexed { i, button ->
            val tag = placeTags.findWithIndex(i)!!
            button.textOn = tag.name
            button.textOff = tag.name

            button.setOnClickListener(object: View.OnClickListener {
                override fun onClick(view: View) {
                    // The button has already toggled isChecked by the time onClick runs, so the
                    // stored flag is what gives the state before the click.
                    val active = view.getTag(R.id.PROPERTY_KEY_ACTIVE_STATUS) != 0
                    setActive(i, !active)
                    onClickPlaceTag?.invoke(tag, !active)
                }
            })

            setButtonActive(button, selectedPlaces.contains(tag))
        }
    }

    /**
     * Activating position 2 while 5 is active unchecks 5 and checks 2. Deactivating changes only
     * the given button. The as Int cast needs every flag to be set, which initPlaceTag does.
     */
    fun setActive(position: Int, active: Boolean) {
        if (active) {
            // Only one button may be active at a time
            profileTagBtns.forEachIndexed { i, it ->
                if (i != position) {
                    if (it.getTag(R.id.PROPERTY_KEY_ACTIVE_STATUS) as Int == 1) {
                        setButtonActive(it, false)
                    }
                } else {
                    setButtonActive(it, true)
                }
            }
        } else {
            setButtonActive(profileTagBtns.get(position), false)
        }
    }

    // Stores the active state on the button as 1 (active) or 0 (inactive)
    private fun setButtonActive(button: ToggleButton, active: Boolean) {
        button.setChecked(active)
        button.setTag(R.id.PROPERTY_KEY_ACTIVE_STATUS, if(active) 1 else 0)
    }
}
