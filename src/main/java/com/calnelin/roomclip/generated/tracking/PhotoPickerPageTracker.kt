/*
 * Logs the PhotoPicker screen with a null page value. It has six button handles and two
 * position-only sections: one for the photo grid and one for the remove controls on already
 * selected images. Both wrappers create a new SimpleSectionTracker on each at call with a null
 * value, so a row is identified only by its section name and index.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker

class PhotoPickerPageTracker(delegate: Delegate) :
    AbstractActionTracker(pageName, null, delegate) {

    companion object : PageDescription("PhotoPicker")

    val openCameraButton = view("open_camera_button")
    val selectDirectoryButton = view("select_directory_button")
    val openDocumentsUiButton = view("open_documents_ui_button")
    val openAppSettingButton = view("open_app_setting_button")
    val draftButton = view("draft_button")
    val nextButton = view("next_button")

    class Photos(private val section: Section) {
        fun at(position: Int): SimpleSectionTracker =
            SimpleSectionTracker(section, position, null)
    }

    val photos: Photos = Photos(section("photos"))

    class SelectedImageRemove(private val section: Section) {
        fun at(position: Int): SimpleSectionTracker =
            SimpleSectionTracker(section, position, null)
    }

    val selectedImageRemove: SelectedImageRemove = SelectedImageRemove(section("selected_image_remove"))
}
