/*
 * The interface exposes only the next token, and of wraps a bare token, null included, into a
 * Page.
 */
package com.calnelin.roomclip.common.design.loading

/**
 * A single page of loaded data; next is the token of the following page (null: no further page).
 */
interface Page<T> {
    val next: T?

    companion object {
        /**
         * Wraps the token in a SimplePage so callers need not name the implementation.
         */
        fun <T> of(data: T?): Page<T> = SimplePage(data)
    }
}
