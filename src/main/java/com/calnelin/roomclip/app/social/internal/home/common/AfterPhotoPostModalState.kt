/*
 * Holds the modal's fixed tracking code and content, plus a key that HomeModalScreen observes as
 * Compose state.
 */
package com.calnelin.roomclip.app.social.internal.home.common

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.calnelin.roomclip.generated.api.PostPhotoForm

class AfterPhotoPostModalState(val trackingCode: PostPhotoForm.AfterPhotoPostModalTrackingCode, val data: HomeModalData) {
    var key by mutableStateOf("")
}
