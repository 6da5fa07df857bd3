/*
 * Kinds of request event, each with its lowercase name stored for building counter keys.
 */
package com.calnelin.roomclip.common.tracking

enum class EventType {
    REQUESTED
    , FAILED
    , SUCCEEDED
    ;
    val lowercase: String = name.lowercase()
}
