/*
 * Serializable record of a push type id, a source id and an app status, kept as a raw int. create
 * parses string ids and turns the foreground flag into that int.
 */
package com.calnelin.roomclip.app.notification.internal

import com.calnelin.roomclip.generated.api.PostLogPushActivity.AppStatusType
import java.io.Serializable

class TscLogData(
    val typeId: Int,
    val sourceId: Int,
    private val statusValue: Int
) : Serializable {

    /**
     * A fresh AppStatusType is rebuilt from the stored int on each access.
     */
    val status get() = AppStatusType(statusValue)

    val isAppInForeground get() = status.kind == AppStatusType.FOREGROUND

    companion object {
        /**
         * Only the background and foreground kinds map back to an int; any other kind throws.
         * create only passes these two.
         */
        private fun getValue(type: AppStatusType) = with(type) {
            when (kind) {
                AppStatusType.BACKGROUND -> get(AppStatusType.BACKGROUND)
                AppStatusType.FOREGROUND -> get(AppStatusType.FOREGROUND)
                else -> throw IllegalArgumentException("定義されていない値です。 ( $kind )")
            }
        }

        fun create(typeId: String?, sourceId: String?, isAppInForeground: Boolean): TscLogData? {
            val intTypeId = typeId?.toIntOrNull()
            val intSourceId = sourceId?.toIntOrNull()
            // Either id being null or not numeric, e.g. "12a", yields null instead of a record.
            if (intTypeId == null || intSourceId == null) return null

            val type =
                if (isAppInForeground) AppStatusType.foreground() else AppStatusType.background()
            val bgStatusValue = getValue(type)
            return TscLogData(intTypeId, intSourceId, bgStatusValue)
        }
    }
}
