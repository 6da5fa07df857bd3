package com.calnelin.roomclip.app.system.external

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import twitter4j.TwitterException

/**
 * Runs the call on the IO dispatcher; only TwitterException becomes Failure, anything else
 * propagates.
 */
internal suspend fun <T> runTwitterApi(process: suspend () -> T): TwitterClient.Result<T> = withContext(Dispatchers.IO) {
    try {
        return@withContext TwitterClient.Result.Success(process())
    } catch (e: TwitterException) {
        return@withContext TwitterClient.Result.Failure(e)
    }
}
