/*
 * Pairs each of two bottom-item kinds with the string resource id of its title, read back through
 * getTitleRes.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.calnelin.roomclip.R;

public enum PhotoDetailBottomItemsType {
    RELATED_ITEMS(R.string.PHOTO_DETAIL_RELATED_ITEMS_HEADER_TITLE),
    SIMILAR_ROOM_ITEMS(R.string.PHOTO_DETAIL_SIMILAR_ROOM_ITEMS_TITLE);

    private static final EnumEntries<PhotoDetailBottomItemsType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Holds an R.string id rather than the text itself, so callers must resolve it through
     * resources.
     */
    private final int titleRes;

    PhotoDetailBottomItemsType(int titleRes) {
        this.titleRes = titleRes;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }
}
