package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.generated.api.FolderId
import com.calnelin.roomclip.generated.api.PhotoId

/** FolderDialog ページ の トラッキングクラス */
@Generated
class FolderDialogPageTracker private constructor(
    value: ActionLog.Value?,
    delegate: Delegate,
) : AbstractActionTracker(
    "FolderDialog",
    value,
    delegate,
) {
    constructor(photoId: PhotoId, delegate: Delegate) : this(
        valueOf(photoId),
        delegate,
    )

    val createStartButton = view("create_start_button")

    val createDoneButton = view("create_done_button")

    val closeButton = view("close_button")

    val folders = Folders(section("folders"))

    class Folders(private val section: Section) {
        fun at(index: Int, folderId: FolderId) = FoldersSectionTracker(
            section,
            index,
            valueOf(folderId),
        )
    }

    class FoldersSectionTracker(
        section: Section,
        index: Int,
        value: ActionLog.Value?,
    ) : AbstractActionTracker(
        section,
        index,
        value,
    ) {
        val sectionItem = view("section_item")
    }
}
