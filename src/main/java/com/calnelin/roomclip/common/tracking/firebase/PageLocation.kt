/*
 * Holds an encoded page location string, kept to its last 100 characters, and compares locations
 * by that string. A child location appends two encoded digits of a number to its parent's string.
 * bundle stores the string under the key that createParent reads back.
 */
package com.calnelin.roomclip.common.tracking.firebase

import android.content.Intent
import android.os.Bundle

class PageLocation(encoded: String?) {

    val encoded: String?

    companion object {
        fun createParent(intent: Intent): PageLocation? = intent.extras?.let { createParent(it) }
        fun createParent(bundle: Bundle): PageLocation? = bundle.getString("pagelocation_parent")?.let { PageLocation(it) }
    }

    init {
        // 長すぎる場合は末尾の 100 文字だけを残す
        this.encoded =
            encoded?.let { if (it.length > 100) it.substring(it.length - 100) else it }
    }

    constructor(location: PageLocation?, number: Int) :
            this("${location?.encoded ?: ""}${ActionTrackingCoreKt.encode6bit(number / 64)}${ActionTrackingCoreKt.encode6bit(number % 64)}")

    override fun equals(other: Any?): Boolean {
        val location = other as? PageLocation
        return encoded == location?.encoded
    }

    override fun hashCode(): Int = encoded?.hashCode() ?: 0

    override fun toString(): String = "PageLocation($encoded)"

    interface Provider {
        val pageLocation: PageLocation?
    }

    var bundle: Bundle = Bundle().also { it.putString("pagelocation_parent", this.encoded) }
        private set
}
