/*
 * Holds a sub-header right button's label and its click handler.
 */
package com.calnelin.roomclip.common.ui

data class SubHeaderRightButton(
    val text: String,
    val onClick: () -> Unit
)
