/*
 * Returns the string payload of a DisabledActionValue for the FOLLOW, COMMENT and LIKE kinds, and
 * an empty string for any other kind.
 */
package com.calnelin.roomclip.app.user.external

import com.calnelin.roomclip.generated.DisabledActionValue

fun DisabledActionValue.convertToStringValue(): String {
    return when {
        kind == DisabledActionValue.FOLLOW ->get(DisabledActionValue.FOLLOW) as String
        kind == DisabledActionValue.COMMENT -> get(DisabledActionValue.COMMENT) as String
        kind == DisabledActionValue.LIKE ->get(DisabledActionValue.LIKE) as String
        else -> ""
    }
}
