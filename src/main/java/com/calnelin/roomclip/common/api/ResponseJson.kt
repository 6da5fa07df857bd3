/*
 * Both subclasses carry the same JSON object; callers branch on the subclass to tell a logged-in
 * response from an unauthorized one.
 */
package com.calnelin.roomclip.common.api

import kotlinx.serialization.json.JsonObject

/**
 * A decoded response body: [Success] for a logged-in (or v2) response, [Unauthorized] for a v1
 * response whose auth says the user is not logged in.
 */
sealed class ResponseJson(val data: JsonObject) {
    class Success(data: JsonObject) : ResponseJson(data)

    class Unauthorized(data: JsonObject) : ResponseJson(data)
}
