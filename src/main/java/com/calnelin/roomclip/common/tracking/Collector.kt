/*
 * Counts Records per event type and rounded duration, and counts REQUESTED events per ViewInfo. It
 * also keeps the first error detail it sees. entries turns both maps into name/count pairs, using
 * the Context to resolve view ids to resource entry names.
 */
package com.calnelin.roomclip.common.tracking

import android.content.Context

internal class Collector {
    private data class EventWithDuration(val type: EventType, val duration: Duration?) {
        /**
         * Example: FAILED with Duration(200) gives "failed_200", and a null duration gives
         * "failed".
         */
        val name: String get() = type.lowercase + (duration?.let { "_${it.value}" } ?: "")
    }
    private var _sampleErrorDetail: Record.ErrorDetail? = null
    val sampleErrorDetail: Record.ErrorDetail? get() = _sampleErrorDetail
    private val countByType: MutableMap<EventWithDuration, Int> = mutableMapOf()
    private val countByView: MutableMap<ViewInfo, Int> = mutableMapOf()

    private fun getViewId(info: ViewInfo, context: Context): String {
        // A viewId of -1 marks a record with no view, so no resource lookup is attempted.
        return if (info.viewId == -1) {
            "v_none"
        } else {
            "v_${context.resources.getResourceEntryName(info.viewId)}".asFAKey()
        }

    }
    fun add(record: Record) {
        val eventWithDuration =EventWithDuration(record.type, record.duration)
        countByType[eventWithDuration] = (countByType[eventWithDuration] ?: 0) + 1
        if (record.type == EventType.REQUESTED) {
            record.viewInfo.let { countByView[it] = (countByView[it] ?: 0) + 1 }
        }
        // Only the first non-null error detail is kept, and later ones are ignored.
        if (_sampleErrorDetail == null && record.errorDetail != null) {
            _sampleErrorDetail = record.errorDetail
        }
    }

    fun entries(context: Context): List<Pair<String, Int>> {
        // 同 key count を合算しないので、 type と view を merge して return する。
        val types = countByType.map{ it.key.name to it.value}
        val views = countByView.map{ getViewId(it.key, context) to it.value}
        return types + views
    }
}
