/*
 * Turns a batch of Records into analytics events. Records are grouped by Category and tallied by
 * one Collector per group. Each group's tallies are split into Bundles of up to 20 counters, and
 * every Bundle also carries the category's screen, domain and optional error. Groups with a sample
 * error log image_load_failed and also send that exception to ErrorReport unless it is a
 * connection error; other groups log image_load.
 */
package com.calnelin.roomclip.common.tracking

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.calnelin.roomclip.common.failsafe.ErrorReport
import com.calnelin.roomclip.common.failsafe.isConnectionError

/**
 * 40文字に制限
 */
internal fun String.asFAKey(): String =
    if (length < 40) this else substring(0, 40)

/**
 * 100文字に制限
 */
private fun String.asFAValue(): String =
    if (length < 100) this else substring(0, 100)

/**
 * 20件ごとに1つのBundleにまとめる
 */
private fun createParams(category: Category, results: List<Pair<String, Int>>): List<Bundle> =
    results.withIndex().groupBy { it.index / 20 }.values.map { tallys ->
        Bundle().apply {
            // With 45 tallies, indexes 0–19, 20–39 and 40–44 form three Bundles, and each one
            // repeats these fields.
            putString("screen", category.screen.asFAValue())
            putString("domain", category.domain.asFAValue())
            category.error?.let { putString("error", it) }
            tallys.forEach {
                val (key, value) = it.value
                putLong(key, value.toLong())
            }
        }
    }

internal fun sendReportToServer(context: Context, values: List<Record>) {
    // Keys are Category values, so records that yield equal categories share one Collector.
    val collectors = values.groupByTo(mutableMapOf()) {
        Category(it)
    }.mapValues {
        Collector().also { collector ->
            it.value.forEach { collector.add(it) }
        }
    }
    val analytics = FirebaseAnalytics.getInstance(context)
    collectors.forEach {
        val category = it.key
        val tallies = it.value.entries(context)
        val paramsList = createParams(category, tallies)
        val sampleErrorDetail = it.value.sampleErrorDetail
        // A sample error marks the whole group as failed and picks the event name below.
        if (sampleErrorDetail != null) {
            if (!sampleErrorDetail.exception.isConnectionError()) {
                ErrorReport.recordException(sampleErrorDetail.exception)
            }

            paramsList.forEach { params ->
                analytics.logEvent(
                    "image_load_failed",
                    params
                )
            }
        } else {
            paramsList.forEach { params ->
                analytics.logEvent(
                    "image_load",
                    params
                )
            }
        }
    }
}
