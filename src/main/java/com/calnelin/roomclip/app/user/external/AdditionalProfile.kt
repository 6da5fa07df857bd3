/*
 * Immutable value holding one profile entry: its type, title and value.
 */
package com.calnelin.roomclip.app.user.external

data class AdditionalProfile(
    val profileType: String,
    val title: String,
    val value: String
)
