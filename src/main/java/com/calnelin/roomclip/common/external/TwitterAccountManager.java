/*
 * Handles one Twitter login for the app through twitter4j. autherize sets up an OAuth consumer,
 * fetches a request token in the background and opens the authorization URL in a browser;
 * saveAutherizedDatas later trades the callback verifier for an access token, which it keeps in
 * memory and writes to SharedPreferencesManager. The shared instance holds oauth and accessToken,
 * which tweet and getProfileImageUrlSync read, while getFollowingIdList rebuilds credentials from
 * preferences on each call. Except getProfileImageUrlSync, which blocks its caller, network calls
 * run in AsyncTasks and report results through listener interfaces.
 */
package com.calnelin.roomclip.common.external;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.utils.SharedPreferencesManager;

import twitter4j.IDs;
import twitter4j.StatusUpdate;
import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.User;
import twitter4j.auth.AccessToken;
import twitter4j.auth.OAuthAuthorization;
import twitter4j.conf.Configuration;
import twitter4j.conf.ConfigurationContext;

public class TwitterAccountManager {
    private static final String TAG = "TwitterAccountManager";
    /**
     * Shared instance, created by the first getInstance call.
     */
    private static TwitterAccountManager manager;

    /**
     * Null until the constructor loads stored credentials or saveAutherizedDatas succeeds;
     * clearAccount sets it back to null.
     */
    private AccessToken accessToken;
    /**
     * Holds the request token between autherize and saveAutherizedDatas; it is only in memory, so
     * it does not survive a new process.
     */
    private OAuthAuthorization oauth;
    /**
     * Set only by saveAutherizedDatas: the screen name on success, null on failure; clearAccount
     * leaves it unchanged.
     */
    public String userName;

    /**
     * Each value supplies the last path segment of the OAuth callback URL, so the callback carries
     * which action started the login.
     */
    public enum ActionType {
        LOGIN("login"),
        POST("post"),
        REGISTER("register"),
        SIGN_UP("signup"),
        FOLLOWER_LIST("follower_list"),
        SNS_SHARE("sns_share"),
        SETTING("setting");

        private String uriPathName;

        private ActionType(String uriPathName) {
            this.uriPathName = uriPathName;
        }

        public String getUriPathName() {
            return uriPathName;
        }
    }

    /**
     * Gets true when an authorization URL was obtained and false when the request token fetch
     * failed.
     */
    public interface OnReadyForAuthScreenListener {
        void onReadyForAuthScreen(boolean isReady);
    }

    /**
     * After this, hasAccessToken returns false, and getInstance keeps returning the same instance,
     * now without a token.
     */
    public void clearAccount(Context context) {
        oauth = null;

        SharedPreferencesManager manager = new SharedPreferencesManager(context);
        manager.deleteTwitterAccessToken();
        manager.deleteTwitterTokenSecret();
        manager.deleteTwitterUserId();

        accessToken = null;
    }

    /**
     * A token is loaded only when both token and secret are non-empty; otherwise accessToken stays
     * null.
     */
    private TwitterAccountManager(Context context) {
        SharedPreferencesManager manager = new SharedPreferencesManager(context);
        if (hasAccessToken(context)) {
            accessToken = new AccessToken(manager.getTwitterAccessToken(), manager.getTwitterTokenSecret());
        }
    }

    /**
     * The context is used only on the first call; later calls ignore it.
     */
    public static TwitterAccountManager getInstance(Context context) {
        if (manager == null) {
            manager = new TwitterAccountManager(context);
        }
        return manager;
    }

    public boolean hasAccessToken(Context context) {
        SharedPreferencesManager manager = new SharedPreferencesManager(context);
        String accessToken = manager.getTwitterAccessToken();
        String tokenSecret = manager.getTwitterTokenSecret();

        // A null or empty token or secret gives false, since TextUtils.isEmpty treats both as
        // empty.
        return !TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(tokenSecret);
    }

    /**
     * Any earlier oauth is replaced, so saveAutherizedDatas exchanges its verifier against the
     * request token fetched by this latest call; the consumer key and secret come from string
     * resources.
     */
    public void autherize(Activity activity, ActionType action, OnReadyForAuthScreenListener listener) {
        Configuration configuration = ConfigurationContext.getInstance();
        oauth = new OAuthAuthorization(configuration);
        String consumerKey = activity.getString(R.string.twitter_consumer_key);
        String consumerSecret = activity.getString(R.string.twitter_consumer_secret);
        oauth.setOAuthConsumer(consumerKey, consumerSecret);

        // Fetching the request token is a network call, so it runs off the main thread.
        new BrowserStatingAsyncTask(activity, action, listener).execute();
    }

    public long getTwitterId(Context context) {
        return new SharedPreferencesManager(context).getTwitterUserId();
    }

    private class BrowserStatingAsyncTask extends AsyncTask<Void, Void, String> {
        private Context context;
        private ActionType action;
        private OnReadyForAuthScreenListener listener;

        public BrowserStatingAsyncTask(Context context, ActionType action, OnReadyForAuthScreenListener listener) {
            this.context = context;
            this.action = action;
            this.listener = listener;
        }

        @Override
        protected String doInBackground(Void... voids) {
            try {
                // For example, SIGN_UP produces a URL ending in /twitter/signup.
                String callbackUrl = "https://app.sample-host.example/twitter/" + action.getUriPathName();
                return oauth.getOAuthRequestToken(callbackUrl).getAuthorizationURL();
            } catch (TwitterException e) {
                e.printStackTrace();
            }
            // A failed fetch returns null, which onPostExecute reports to the listener as not
            // ready.
            return null;
        }

        @Override
        protected void onPostExecute(String urlStr) {
            // The listener is called before the browser starts and on failure too, so it must not
            // be null.
            listener.onReadyForAuthScreen(urlStr != null);

            // With a context that is not an Activity, the listener still hears true, but no
            // browser is opened.
            if (urlStr != null && context instanceof Activity) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlStr));
                ((Activity) context).startActivityForResult(intent, 0);
            }
        }
    }

    public interface OnFinishOAuthListener {
        void onFinishOAuth(boolean isSuccess, String userName);
    }

    /**
     * Exchanges the verifier from the callback for an access token using the request token held by
     * oauth, so autherize must have run first in this process; otherwise oauth is null and the
     * listener is told of a failure.
     */
    public void saveAutherizedDatas(final Context context, String verifier, final OnFinishOAuthListener onFinishListener) {
        new AsyncTask<String, Void, AccessToken>() {
            @Override
            protected AccessToken doInBackground(String... strings) {
                OAuthAuthorization currentOAuth = oauth;
                if (currentOAuth == null) {
                    return null;
                }
                try {
                    // The verifier arrives as the single execute argument.
                    return currentOAuth.getOAuthAccessToken(strings[0]);
                } catch (TwitterException e) {
                }
                return null;
            }

            @Override
            protected void onPostExecute(AccessToken token) {
                // Null covers both a missing oauth and a failed exchange, because the catch block
                // above also ends in null.
                if (token == null) {
                    userName = null;
                    onFinishListener.onFinishOAuth(false, null);
                    return;
                }
                // Kept in memory first, so tweet and getProfileImageUrlSync in this process use
                // the new token without reading preferences.
                accessToken = token;

                SharedPreferencesManager manager = new SharedPreferencesManager(context);
                manager.setTwitterAccessToken(token.getToken());
                manager.setTwitterTokenSecret(token.getTokenSecret());
                // The user id is stored so getTwitterId and getFollowingIdList can use it later.
                manager.setTwitterUserId(token.getUserId());

                userName = token.getScreenName();
                onFinishListener.onFinishOAuth(true, token.getScreenName());
            }
        }.execute(verifier);
    }

    /**
     * Blocks on a network call, so callers must be off the main thread; it returns null when
     * verifyCredentials throws or yields no user.
     */
    public String getProfileImageUrlSync(Context context) {
        Twitter twitter = new TwitterFactory().getInstance();
        twitter.setOAuthConsumer(context.getString(R.string.twitter_consumer_key), context.getString(R.string.twitter_consumer_secret));
        twitter.setOAuthAccessToken(accessToken);
        try {
            User user = twitter.verifyCredentials();
            return user != null ? user.getOriginalProfileImageURL() : null;
        } catch (TwitterException e) {
            e.printStackTrace();
            return null;
        }
    }


    public interface TweetCallBack{
        void onFinishTweet(boolean isSuccess);
    }


    public void tweet(final String message, final TweetCallBack cb, Context context, final boolean isToAddGeoLocation){
        final Twitter twitter = new TwitterFactory().getInstance();
        twitter.setOAuthConsumer(context.getString(R.string.twitter_consumer_key), context.getString(R.string.twitter_consumer_secret));
        twitter.setOAuthAccessToken(accessToken);

        // すでにauthorization flowを経て情報を取得済み
        // oauthが生成済みでisEnabledがtrueが返されるかどうかを判断に使う
        // そうでない場合(単純にアプリを起動した際)はaccesstokenは持ってても有効な物か判断が出来ないので
        // verifyCredentialsで有効な情報かどうかを確認する
        if(oauth != null && oauth.isEnabled()){
            postTweetRequest(twitter, message, cb, isToAddGeoLocation);
        }else{
            // Checks the stored token with verifyCredentials in the background and hands back the
            // same Twitter object only when that call succeeds.
            new AsyncTask<Twitter, Void, Twitter>(){
                @Override
                protected Twitter doInBackground(Twitter... twitters) {
                    try {
                        // The returned user is not used; only whether the call throws decides the
                        // outcome.
                        User user = twitters[0].verifyCredentials();
                        return twitters[0];
                    } catch (TwitterException e) {
                        e.printStackTrace();
                        return null;
                    }
                }
                @Override
                protected void onPostExecute(Twitter authenticatedTwitterForTweet) {
                    // postTweet
                    if(authenticatedTwitterForTweet != null){
                        postTweetRequest(authenticatedTwitterForTweet, message, cb, isToAddGeoLocation);
                    }else{
                        // 取得失敗した場合は各リスナに折り返す
                        if(cb != null)
                            cb.onFinishTweet(false);
                    }
                }
            }.execute(twitter);
        }

    }

    /**
     * Sends the message as a status update in the background; cb, which may be null, gets true
     * only when Twitter returns the posted status.
     */
    private void postTweetRequest(final Twitter twitter, final String message, final TweetCallBack cb, boolean isToAddGeoLocation){
        new AsyncTask<Twitter, Void, twitter4j.Status>() {
            @Override
            protected twitter4j.Status doInBackground(Twitter... twitters) {
                try{
                    StatusUpdate statusUpdate = new StatusUpdate(message);
                    return twitters[0].updateStatus(statusUpdate);
                }catch (TwitterException e){
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(twitter4j.Status resultStatus) {
                if(cb != null)
                    cb.onFinishTweet(resultStatus!=null);
            }
        }.execute(twitter);
    }



    /**
     * On failure isSuccess is false and ids is null.
     */
    public interface FollowingIdListCallback{
        void onFinishGetFollowingIdList(boolean isSuccess, long[] ids);
    }

    /**
     * フォローしてるユーザーのIDリストを取得する
     */
    public void getFollowingIdList(long userId, final FollowingIdListCallback cb, Context context){
        // Credentials, including the user id, are read from preferences here rather than from
        // accessToken, so this uses whatever was last stored.
        final Twitter twitter = new TwitterFactory().getInstance();
        twitter.setOAuthConsumer(context.getString(R.string.twitter_consumer_key), context.getString(R.string.twitter_consumer_secret));
        SharedPreferencesManager manager = new SharedPreferencesManager(context);
        String accesstoken = manager.getTwitterAccessToken();
        String secret = manager.getTwitterTokenSecret();
        long id = manager.getTwitterUserId();
        AccessToken autherizedInfo = new AccessToken(accesstoken, secret, id);
        twitter.setOAuthAccessToken(autherizedInfo);
        new AsyncTask<Twitter, Void, IDs>() {
            @Override
            protected IDs doInBackground(Twitter... twitters) {
                try{
                    // Cursor -1 asks for the first page; only that page's IDs are passed on, and
                    // later cursors are not followed.
                    return twitters[0].getFriendsIDs(-1);
                }catch (TwitterException e){
                    e.printStackTrace();
                    return null;
                }
            }
            @Override
            protected void onPostExecute(IDs result) {
                // Unlike in tweet, cb is not null-checked, so callers must pass one.
                if(result != null){
                    cb.onFinishGetFollowingIdList(true, result.getIDs());
                }else{
                    cb.onFinishGetFollowingIdList(false, null);
                }
            }
        }.execute(twitter);
    }
}
