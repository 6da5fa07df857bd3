/*
 * Entry screen that decides how to get to the landing screen. onCreate builds an Intent for
 * LandingActivity that carries the home tab, the forced-logout flag and any browser deep link with
 * its referrer. It then hands that Intent to authenticate. With no stored user id, or with token
 * login already marked done, it goes straight on. Otherwise it sends a one-time token login
 * request. Success moves on to the landing screen. A failure or connection error logs a forced
 * logout and relaunches this activity after a preference reset. The urlDataFromBrowser and
 * referrerUri fields keep the deep link so that relaunch can pass it on.
 */
package com.calnelin.roomclip.controllers.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.calnelin.roomclip.app.social.external.HomeTabSelectAction;
import com.calnelin.roomclip.app.system.external.RcActivity;
import com.calnelin.roomclip.common.tracking.firebase.OpenAction;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.params.LoginHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.LoginHttpResultDto;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.LoginHttpAsyncTask;
import com.calnelin.roomclip.utils.ApiTokenUtils;
import com.calnelin.roomclip.utils.EventUtils;
import com.calnelin.roomclip.utils.SharedPreferencesManager;
import com.calnelin.roomclip.utils.UserDefault;

import java.util.List;

public class MainActivity extends RcActivity
{
    private final static String TAG = "MainActivity";

    /**
     * Set in onCreate and read by logout, so a deep link survives the forced relaunch.
     */
    private String urlDataFromBrowser;
    private Uri referrerUri;


    private void authenticate(Bundle extras, Intent moveIntent) {
        String id = UserDefault.getUserId(MainActivity.this);

        // An empty id or "0" counts as no signed-in user, and no token login is tried.
        if (id.length() == 0 || id.equals("0")) {
            moveToApp(extras, moveIntent);
            return;
        }

        SharedPreferencesManager spm = new SharedPreferencesManager(this);
        boolean tokenLoginAuthorized = spm.isTokenLoginAuthorized();

        if (!tokenLoginAuthorized) {
            // Only an all-digit id is parsed. For example, "123" gives 123 and "12a" gives -1.
            Integer userId = !TextUtils.isEmpty(id) && !"0".equals(id) && id.matches("^[0-9]+$") ? Integer.parseInt(id) : -1;

            tokenLoginAuthorize(userId, spm, extras, moveIntent);

        } else {
            moveToApp(extras, moveIntent);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        HomeTabSelectAction action = (HomeTabSelectAction)intent.getSerializableExtra("home_tab");
        Bundle extras = intent.getExtras();
        // action is null when the launching Intent had no "home_tab" extra, as with getOpenIntent.
        Intent moveIntent = LandingActivity.open(this, action);

        moveIntent.putExtra("is_forced_logout", intent.getBooleanExtra("is_forced_logout", false));

        String intentAction = intent.getAction();
        String intentDataString = intent.getDataString();
        Uri intentReferrerUri = getReferrer();
        urlDataFromBrowser = intent.getStringExtra("url_data_from_browser");
        referrerUri = intent.getParcelableExtra("referrer_uri");

        // A fresh VIEW intent with data, such as a link opened from a browser, takes priority. Its
        // data string and the activity's referrer are forwarded and remembered.
        if (Intent.ACTION_VIEW.equals(intentAction) && intentDataString != null) {
            moveIntent.putExtra("url_data_from_browser", intentDataString);
            moveIntent.putExtra("referrer_uri", intentReferrerUri);
            urlDataFromBrowser = intentDataString;
            referrerUri = intentReferrerUri;

        } else if (!TextUtils.isEmpty(urlDataFromBrowser)) {
            moveIntent.putExtra("url_data_from_browser", urlDataFromBrowser);
            moveIntent.putExtra("referrer_uri", referrerUri);

        }

        authenticate(extras, moveIntent);
    }

    public static OpenAction openAsSingleTopPage(HomeTabSelectAction action) {
        return new OpenAction() {
            @Override
            public void execute(Activity activity) {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The "home_tab" extra is omitted for a null action, and onCreate then reads null.
                if (action != null) {
                    intent.putExtra("home_tab", action);
                }
                activity.startActivity(intent);
            }
        };
    }

    public static Intent getOpenIntent(Activity context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return intent;
    }

    private void moveToApp(Bundle extras, Intent moveIntent) {
        // Copies every original extra onto moveIntent. A key present in both, such as
        // "is_forced_logout", ends up with the original Intent's value.
        if (extras != null){
            moveIntent.putExtras(extras);
        }
        // setFlags replaces any flags set by LandingActivity.open with CLEAR_TOP alone.
        moveIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(moveIntent);
        // Closes this screen so Back does not return to it.
        finish();
    }

    private void logout()
    {
        // Read before preferenceReset so it reflects the user being logged out. Only a
        // non-provisional user is flagged as forced out.
        boolean isProvisionalUser = UserDefault.isProvisionalUser(this);

        EventUtils.preferenceReset(this);

        // Relaunches this activity rather than the landing screen, carrying the remembered deep
        // link and referrer so the next pass can forward them.
        Intent intent = new Intent(MainActivity.this, MainActivity.class);
        intent.putExtra("is_forced_logout", !isProvisionalUser);
        intent.putExtra("url_data_from_browser", urlDataFromBrowser);
        intent.putExtra("referrer_uri", referrerUri);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
    }

    @Deprecated
    private void tokenLoginAuthorize(Integer userId, SharedPreferencesManager spm, Bundle extras, Intent moveIntent)
    {
        BaseHttpAsyncTask<LoginHttpRequestDto, LoginHttpResultDto> task = new LoginHttpAsyncTask(this);

        LoginHttpRequestDto dto = new LoginHttpRequestDto();
        // A token-type login for the stored user id, with a token built from that id by
        // ApiTokenUtils.
        dto.setType("token");
        dto.setUserId(userId);
        dto.setToken(ApiTokenUtils.createTokenLoginToken(userId));

        task.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<LoginHttpResultDto>()
        {
            @Override
            public void onFinish(HttpResultContainer<LoginHttpResultDto> resultContainer)
            {
                LoginHttpResultDto resultDto = resultContainer.getResultDto();

                // Success needs all three: the request succeeded, the response reports a login,
                // and the returned user id equals the one sent.
                if (resultDto.isSucceeded()
                        && resultDto.getAuth().isLogin()
                        && userId.intValue() == resultDto.getUserEntity().getUserId().intValue())
                {
                    spm.setTokenLoginAuthorized(true);
                    moveToApp(extras, moveIntent);

                } else {
                    String error_message = resultDto.getError().getMessage();
                    // Both error branches act the same; only the log text, which embeds the
                    // server's error message, differs.
                    if ("Auth token history exists".equals(error_message)) {
                        EventUtils.sendForcedLogoutLog(MainActivity.class, "すでにtokenでログインした事があった("+error_message+")");
                        logout();
                        // Written after logout(), so the flag is set after preferenceReset runs.
                        // Every outcome marks token login as done, so later authenticate calls
                        // skip the request.
                        spm.setTokenLoginAuthorized(true);

                    } else {
                        EventUtils.sendForcedLogoutLog(MainActivity.class, "\"Auth token history exists\"以外のエラー("+error_message+")");
                        logout();
                        spm.setTokenLoginAuthorized(true);
                    }
                }
            }
        });

        task.setConnectionErrorHandler(new BaseHttpAsyncTask.ConnectionErrorHandler() {
            @Override
            public void onError(List<Exception> exceptions) {
                // A connection failure is treated like a rejected login: a forced logout, then the
                // flag is marked done.
                EventUtils.sendForcedLogoutLog(MainActivity.class, "tokenLoginAuthorize ConnectionError");
                logout();
                spm.setTokenLoginAuthorized(true);
            }
        });

        // Starts the request; the outcome arrives only through the two listeners set above.
        task.executeAA(dto);
    }

}
