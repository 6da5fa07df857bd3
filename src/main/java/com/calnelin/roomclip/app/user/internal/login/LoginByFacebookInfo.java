/*
 * Logs in to the app with a Facebook account. login() has FacebookSupportRequest sign in and fetch
 * the Graph "me" node with id, first_name and email. Under a progress dialog, it then sends that
 * Facebook id, the email and the access token as a GET to "/users/@all/login". A successful
 * response becomes a Result holding the app user id, a small profile map and the token. An HTTP
 * 401 from the app API is turned into a Result with a null userId instead of an error, so callers
 * can go on to registration. param() builds the generated request object whose build step sends
 * the request and decodes the reply.
 */
package com.calnelin.roomclip.app.user.internal.login;

import com.calnelin.roomclip.generated.api.LoginUserByFacebook;
import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.AccessToken;
import com.facebook.GraphResponse;
import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.api.ApiService;
import com.calnelin.roomclip.common.design.RcProgressDialogKt;
import com.calnelin.roomclip.common.external.FacebookSupportAuth;
import com.calnelin.roomclip.common.external.FacebookSupportPermission;
import com.calnelin.roomclip.common.external.FacebookSupportRequest;
import com.calnelin.roomclip.generated.api.Email;
import com.calnelin.roomclip.generated.api.UserId;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.Decodable;
import com.calnelin.roomclip.infrastructure.apiref.Function;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Single;
import rx.functions.Func1;

public abstract class LoginByFacebookInfo {

    /**
     * Outcome of one Facebook login attempt. userId is set only when the app API accepted the
     * login, while profile and accessToken are filled in both the success and the 401 case.
     */
    public static class Result {
        public final UserId userId; // null when the Facebook account is not registered
        public final Map<String, String> profile;
        public final String accessToken; // FB access token

        Result(UserId userId, Map<String, String> profile, String accessToken) {
            this.userId = userId;
            this.profile = profile;
            this.accessToken = accessToken;
        }
    }

    /**
     * "id" is required: if it is missing, getString throws JSONException, which is rethrown as a
     * RuntimeException right away, before any request is built. email and first_name fall back to
     * "" when absent.
     */
    private static Single<Result> getFacebookProfileAndLogin(Activity activity, JSONObject profile, AccessToken accessToken) {
        final Map<String, String> profileToContinue;
        final String fuId;
        final String uuId;
        try {
            fuId = profile.getString("id");
            uuId = profile.optString("email", "");
            // The map is captured by both callbacks below, so the same fuid/email/funame entries
            // reach the caller whether or not the account is registered.
            profileToContinue = new HashMap<>();
            profileToContinue.put("fuid", fuId);
            profileToContinue.put("email", uuId);
            profileToContinue.put("funame", profile.optString("first_name", ""));
        } catch (final JSONException e) {
            throw new RuntimeException(e);
        }
        // The builder collects email, Facebook id and token into an attribute map, and build()
        // hands it to the function defined in param().
        return param(activity)
                .email(uuId != null ? new Email(uuId) : null)
                .facebookId(fuId)
                .accessToken(accessToken.getToken())
                .build()
                .map(new Func1<LoginUserByFacebook.Response, Result>() {
                    @Override
                    public Result call(LoginUserByFacebook.Response response) {
                        return new Result(response.body.userId, profileToContinue, accessToken.getToken());
                    }
                })
                .onErrorReturn(new Func1<Throwable, Result>() {
                    @Override
                    public Result call(Throwable err) {
                        if (err instanceof ApiService.ApiException) {
                            ApiService.ApiException e = (ApiService.ApiException)err;
                            if (e.getHttpStatus() == 401) {
                                return new Result(null, profileToContinue, accessToken.getToken());
                            } else {
                                throw e;
                            }
                        } else if (err instanceof RuntimeException) {
                            throw (RuntimeException)err;
                        } else {
                            throw new RuntimeException(err);
                        }
                    }
                });
    }

    /**
     * Control runs in this order: Facebook login through auth, the Graph request, then the app
     * login in flatMap, so the app API is called only after the Graph response arrives.
     */
    public static Single<Result> login(final FragmentActivity activity, final Fragment fragment, final FacebookSupportAuth auth) {
        return FacebookSupportRequest
                .get("me", "id,first_name,email", FacebookSupportPermission.READ_ALL)
                .loginAndRequest(auth, activity, fragment)
                .flatMap(new Func1<GraphResponse, Single<? extends Result>>() {
                    @Override
                    public Single<? extends Result> call(GraphResponse response) {
                        // The token comes from the Graph request that just ran, so the app API
                        // receives the same token the profile was read with.
                        final AccessToken accessToken = response.getRequest().getAccessToken();
                        return RcProgressDialogKt.progressDialog(
                                getFacebookProfileAndLogin(activity, response.getJSONObject(), accessToken),
                                activity, R.string.SENDING);
                    }
                });
    }

    /**
     * The terminal function sends the collected attributes as a GET through
     * ApiService.from(context, false). It then decodes the untyped result with the generated
     * DECODE_INFO into a typed Response.
     */
    private static LoginUserByFacebook.Param<Single<LoginUserByFacebook.Response>> param(final Context context) {
        return new LoginUserByFacebook.Param<>(new Function<AttributeMap, Single<LoginUserByFacebook.Response>>() {
            @Override
            public Single<LoginUserByFacebook.Response> apply(AttributeMap a) {
                return ApiService.from(context, false).request("GET", "/users/@all/login", a).map(new Func1<Object, LoginUserByFacebook.Response>() {
                    @Override
                    public LoginUserByFacebook.Response call(Object o) {
                        return Decodable.decode(LoginUserByFacebook.Response.DECODE_INFO, o);
                    }
                });
            }
        });
    }

}
