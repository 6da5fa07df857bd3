/*
 * Wraps a twitter4j client for sign-in and a few account calls. Sign-in has two steps. startAuth
 * gets a request token, passes its authorization URL to the caller and returns an Auth. Auth.end
 * then trades the callback's verifier for an access token, saves the token, secret and user id
 * through SharedPreferencesManager, and builds a TwitterClient. getIfAuthorized rebuilds a client
 * from those saved values and clearAccount deletes them, while runTwitterApi runs each network
 * call on the IO dispatcher and returns a TwitterException as Result.Failure instead of throwing
 * it.
 */
package com.calnelin.roomclip.app.system.external

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.network.doExec
import com.calnelin.roomclip.controllers.activities.RcApplication
import com.calnelin.roomclip.infrastructure.misc.await
import com.calnelin.roomclip.models.dtos.params.PutSnsIdHttpRequestDto
import com.calnelin.roomclip.models.logics.async.PutSnsIdHttpAsyncTask
import com.calnelin.roomclip.utils.ApiTokenUtils
import com.calnelin.roomclip.utils.SharedPreferencesManager
import com.calnelin.roomclip.utils.UserDefault
import java.io.Serializable
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import twitter4j.Twitter
import twitter4j.TwitterException
import twitter4j.TwitterFactory
import twitter4j.auth.AccessToken
import twitter4j.auth.OAuthAuthorization
import twitter4j.conf.ConfigurationContext

@Suppress("MemberVisibilityCanBePrivate")
class TwitterClient(
    private val twitter: Twitter,
) : Serializable {
    /**
     * Builds a fresh Twitter instance with the consumer key and secret from string resources plus
     * the given access token, so the client can make signed calls at once.
     */
    constructor(
        accessToken: AccessToken,
        context: Context,
    ) : this(
        TwitterFactory()
            .instance
            .apply {
                setOAuthConsumer(
                    context.getString(R.string.twitter_consumer_key),
                    context.getString(R.string.twitter_consumer_secret),
                )
                oAuthAccessToken = accessToken
            },
    )

    /**
     * Holds the OAuthAuthorization that received the request token in startAuth, so end must be
     * called on this same instance for the verifier exchange to match.
     */
    class Auth internal constructor(
        private val oAuth: OAuthAuthorization,
    ) {
        suspend fun end(
            uri: Uri,
            context: Context,
        ): Result<TwitterClient> {
            val oauthVerifier = uri.getQueryParameter("oauth_verifier")
            // A missing or empty oauth_verifier fails before any network call; for example, a
            // callback Uri with no query returns Failure.
            if (oauthVerifier.isNullOrEmpty()) {
                return Result.Failure(
                    twitter4j.TwitterException("oauth_verifier が null です"),
                )
            }
            return runTwitterApi {
                val accessToken = oAuth.getOAuthAccessToken(oauthVerifier)
                // The token, secret and user id are saved before the new client is returned, so a
                // later getIfAuthorized can rebuild it.
                withContext(Dispatchers.Main) {
                    SharedPreferencesManager(context).apply {
                        twitterAccessToken = accessToken.token
                        twitterTokenSecret = accessToken.tokenSecret
                        twitterUserId = accessToken.userId
                    }
                }

                TwitterClient(accessToken, context)
            }
        }
    }

    private suspend fun fetchProfileImageUrl(): Result<String?> =
        runTwitterApi {
            val user = twitter.verifyCredentials()
            user?.originalProfileImageURLHttps
        }

    /**
     * TODO ちゃんとnullをfalseにしてちゃんと対処したい
     */
    suspend fun fetchTokenVerified(): Result<Boolean> =
        runTwitterApi {
            // Only a 401 means the token is not valid and gives Success(false); any other
            // TwitterException is rethrown and becomes Failure through runTwitterApi.
            try {
                twitter.verifyCredentials()
                true
            } catch (e: TwitterException) {
                if (e.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    false
                } else {
                    throw e
                }
            }
        }

    sealed class Result<out T> {
        class Success<T>(
            val value: T,
        ) : Result<T>()

        class Failure(
            private val rawException: TwitterException,
        ) : Result<Nothing>() {
            /**
             * Gives the underlying cause when one exists, otherwise the TwitterException itself.
             */
            val exception: Throwable
                get() = rawException.cause ?: rawException
        }
    }

    /**
     * Read from the access token set on the client, so for a client from getIfAuthorized this is
     * the saved user id.
     */
    fun getUserId(): Long = twitter.oAuthAccessToken.userId

    /**
     * A null screen name becomes an empty string; a token rebuilt from the saved values is created
     * without one.
     */
    fun getUserName(): String = twitter.oAuthAccessToken.screenName.orEmpty()

    suspend fun fetchFollowingIds(): Result<LongArray> =
        runTwitterApi {
            // Cursor -1 requests only the first page, and no further pages are fetched here.
            twitter.getFriendsIDs(-1).iDs
        }

    /**
     * Blocks the calling thread until the fetch, run on the IO dispatcher, finishes.
     */
    fun fetchProfileImageUrlSync(): Result<String?> = runBlocking { fetchProfileImageUrl() }

    suspend fun uploadTwitterId(activity: Activity) {
        val userId: Int
        val userIdStr = UserDefault.getUserId(activity)
        // toInt throws NumberFormatException if the stored app user id is not numeric.
        userId = userIdStr.toInt()
        // The encrypted token is built from the app user id and awaited before the request data is
        // filled in.
        val encryptedToken =
            ApiTokenUtils
                .createPutSnsIdToken(userId)
                .tryEncode(RcApplication.get(activity))
                .await()

        val task = PutSnsIdHttpAsyncTask(activity)
        val data =
            PutSnsIdHttpRequestDto::class.java.newInstance().apply {
                setTwitterId(getUserId())
                setUserId(userId)
                setToken(encryptedToken)
            }
        task.doExec(data)
    }

    /*
     * ######################################################
     * Factory
     * ######################################################
     */
    companion object {
        suspend fun startAuth(
            context: Context,
            openAuthSite: (url: String) -> Unit,
        ): Result<Auth> =
            withContext(Dispatchers.Main.immediate) {
                val conf = ConfigurationContext.getInstance()
                val oAuth =
                    OAuthAuthorization(conf).apply {
                        setOAuthConsumer(
                            context.getString(R.string.twitter_consumer_key),
                            context.getString(R.string.twitter_consumer_secret),
                        )
                    }
                val callback = RcURI.twitterCallback().toString()
                runTwitterApi {
                    val authorizationURL = oAuth.getOAuthRequestToken(callback).authorizationURL
                    // openAuthSite is called on the main thread only after the request token
                    // succeeds; on failure it is never called and Failure is returned.
                    withContext(Dispatchers.Main) { openAuthSite(authorizationURL) }
                    Auth(oAuth)
                }
            }

        fun clearAccount(context: Context) {
            SharedPreferencesManager(context).apply {
                deleteTwitterAccessToken()
                deleteTwitterTokenSecret()
                deleteTwitterUserId()
            }
        }

        /**
         * Returns null unless all three saved values exist: an empty token, an empty secret, or a
         * user id of -1 each mean not signed in.
         */
        fun getIfAuthorized(context: Context): TwitterClient? {
            val sharedPreferencesManager = SharedPreferencesManager(context)
            val accessToken = sharedPreferencesManager.twitterAccessToken
            if (accessToken.isEmpty()) {
                return null
            }
            val tokenSecret = sharedPreferencesManager.twitterTokenSecret
            if (tokenSecret.isEmpty()) {
                return null
            }
            val userId = sharedPreferencesManager.twitterUserId
            if (userId == -1L) {
                return null
            }
            val savedToken = AccessToken(accessToken, tokenSecret, userId)
            return TwitterClient(savedToken, context)
        }
    }
}

/**
 * Only TwitterException is caught; any other exception from process reaches the caller.
 */
internal suspend fun <T> runTwitterApi(process: suspend () -> T): TwitterClient.Result<T> = withContext(Dispatchers.IO) {
    try {
        return@withContext TwitterClient.Result.Success(process())
    } catch (e: TwitterException) {
        return@withContext TwitterClient.Result.Failure(e)
    }
}
