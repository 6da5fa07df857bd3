/*
 * Logs a user in through the backend with a Twitter id plus any stored Twitter access token and
 * secret, and returns the decoded response as an rx Single.
 */
package com.calnelin.roomclip.app.user.external

import android.app.Activity
import android.content.Context
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.from
import com.calnelin.roomclip.common.api.request
import com.calnelin.roomclip.generated.api.LoginUserByTwitter
import com.calnelin.roomclip.infrastructure.apiref.Decodable
import com.calnelin.roomclip.utils.SharedPreferencesManager
import rx.Single

object UserLoginApi {
	/**
	 * The lambda turns the collected params into a GET on the login path and decodes the body with
	 * the response's DECODE_INFO.
	 */
	private fun paramTwitter(context: Context): LoginUserByTwitter.Param<Single<LoginUserByTwitter.Response>> {
		return LoginUserByTwitter.Param { params ->
			ApiService.from(context)
				.request("GET", "/users/@all/login", params)
				.map { Decodable.decode(LoginUserByTwitter.Response.DECODE_INFO, it) }
		}
	}

    fun byTwitter(activity: Activity, twitterId: String): Single<LoginUserByTwitter.Response> {
        val pref = SharedPreferencesManager(activity)
        // Empty stored values become null, so a missing token or secret reaches the builder as
        // null rather than as an empty string.
        val token = pref.twitterAccessToken.isEmpty().ifElse({ null }, { pref.twitterAccessToken })
        val secret = pref.twitterTokenSecret.isEmpty().ifElse({ null }, { pref.twitterTokenSecret })
        return paramTwitter(activity)
          .twitterId(twitterId)
          .accessTokenKey(token)
          .accessTokenSecret(secret)
          .build()
    }
}

/**
 * Inline helper that runs only the lambda for the matching branch.
 */
private inline fun <T> Boolean.ifElse(ifTrue: () -> T, ifFalse: () -> T): T = if (this) ifTrue() else ifFalse()
