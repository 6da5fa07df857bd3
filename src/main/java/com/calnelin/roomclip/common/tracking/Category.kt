/*
 * Groups a Record by its screen, domain and error.
 */
package com.calnelin.roomclip.common.tracking

internal data class Category(val screen: String, val domain: String, val error: String?) {
    constructor(record: Record) : this(record.viewInfo.screen, record.domain, record.error)
}
