/*
 * Reads and writes the Twitter OAuth token pair through SharedPreferencesManager and builds a
 * twitter4j client from it. storeAccessToken saves both parts, and hasAccessToken needs both to be
 * non-empty. getTwitterInstance adds the pair to the client only in that case, so a client built
 * before a token is stored holds the consumer key alone.
 */
package com.calnelin.roomclip.common.external;

import android.content.Context;
import android.text.TextUtils;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.utils.SharedPreferencesManager;

import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;

/**
 * The stored Twitter access token (the same preferences TwitterAccountManager uses) and a client
 * that posts with it.
 */
public final class TwitterUtils {
    /**
     * Only static members; the private constructor keeps the class from being instantiated.
     */
    private TwitterUtils() {
    }

    /** A client with the app's consumer key and, when one is stored, the user's access token. */
    public static Twitter getTwitterInstance(Context context) {
        Twitter twitter = new TwitterFactory().getInstance();
        twitter.setOAuthConsumer(context.getString(R.string.twitter_consumer_key), context.getString(R.string.twitter_consumer_secret));
        // A half-stored pair, such as a token with an empty secret, counts as no token, so the
        // client gets no access token.
        if (hasAccessToken(context)) {
            SharedPreferencesManager manager = new SharedPreferencesManager(context);
            twitter.setOAuthAccessToken(new AccessToken(manager.getTwitterAccessToken(), manager.getTwitterTokenSecret()));
        }
        return twitter;
    }

    public static boolean hasAccessToken(Context context) {
        SharedPreferencesManager manager = new SharedPreferencesManager(context);
        return !TextUtils.isEmpty(manager.getTwitterAccessToken()) && !TextUtils.isEmpty(manager.getTwitterTokenSecret());
    }

    public static void storeAccessToken(Context context, AccessToken accessToken) {
        SharedPreferencesManager manager = new SharedPreferencesManager(context);
        manager.setTwitterAccessToken(accessToken.getToken());
        manager.setTwitterTokenSecret(accessToken.getTokenSecret());
    }
}
