/*
 * Logs the PhotoFilter screen with a null page value. It has one view handle per filter choice
 * plus the done button, and it defines no sections, so every handle here sits on the page itself.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker

class PhotoFilterPageTracker(delegate: Delegate) :
    AbstractActionTracker(pageName, null, delegate) {

    companion object : PageDescription("PhotoFilter")

    val doneButton = view("done_button")
    val normalButton = view("normal_button")
    val cafeButton = view("cafe_button")
    val factoryButton = view("factory_button")
    val libraryButton = view("library_button")
    val museumButton = view("museum_button")
    val theaterButton = view("theater_button")
    val bakeryButton = view("bakery_button")
    val airportButton = view("airport_button")
    val salonButton = view("salon_button")
}
