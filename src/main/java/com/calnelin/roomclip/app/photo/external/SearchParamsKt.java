/*
 * Turns a search keyword plus optional extra keywords into tracking text by passing either their
 * joined form or the keyword alone through AbstractActionTracker's keyword conversion.
 */
package com.calnelin.roomclip.app.photo.external;

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker;
import com.calnelin.roomclip.common.tracking.firebase.ActionLog;

import kotlin.collections.CollectionsKt;

public abstract class SearchParamsKt {
    // Joins the non-null keywords with spaces; falls back to the first keyword when the result exceeds 100 characters.
    static final String toTrackingText(String keyword, String... additionalKeywords) {
        // The keyword comes first, filterNotNull drops a null keyword or null extras, and the
        // limit of -1 means no truncation, so the "..." marker is never added.
        String it = CollectionsKt.joinToString(CollectionsKt.filterNotNull(CollectionsKt.plus(CollectionsKt.listOf(keyword), additionalKeywords)), " ", "", "", -1, "...", null);
        // For example, a 60-character keyword and a 50-character extra join to 111 characters, so
        // only the keyword is converted.
        ActionLog.Value.Text text = it.length() > 100 ? AbstractActionTracker.Companion.valueOfKeyword(keyword) : AbstractActionTracker.Companion.valueOfKeyword(it);
        if (text != null) {
            String value = text.getValue();
            if (value != null) {
                return value;
            }
        }
        // Reached when the conversion returns null or a Text whose value is null.
        return "";
    }
}
