/*
 * Facebook variant of the sign-up strategy: the Facebook id, name, e-mail and access token come
 * from the bundle, and the profile picture is fetched and downloaded before either request is
 * built. getSignupRequestParam and getPromoteRequest both set the email field first, and
 * moveToNextScreen later reads it to choose between asking for an e-mail and showing the friend
 * list. Navigation therefore depends on a request having been built. After either kind of success
 * it records that the account is connected to Facebook.
 */
package com.calnelin.roomclip.app.user.internal.signup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.calnelin.roomclip.app.user.external.SignUpAndLoginEventListener;
import com.calnelin.roomclip.common.apiref.Content;
import com.calnelin.roomclip.common.external.FacebookSupportPermission;
import com.calnelin.roomclip.common.external.FacebookSupportRequest;
import com.calnelin.roomclip.generated.api.Email;
import com.calnelin.roomclip.generated.api.OSType;
import com.calnelin.roomclip.generated.api.UserId;
import com.calnelin.roomclip.infrastructure.android.DeviceUtils;
import com.calnelin.roomclip.models.dtos.params.SignUpHttpRequestDto;
import com.calnelin.roomclip.utils.SharedPreferencesManager;
import com.calnelin.roomclip.utils.UserDefault;

import org.json.JSONException;

import rx.Observable;
import rx.Single;
import rx.schedulers.Schedulers;

public class FbSignUpStrategy extends BaseSignUpStrategy {

    /**
     * Set when a request is built and read on navigation; stays null until then.
     */
    private String email;
    private Bundle bundle;

    public FbSignUpStrategy(Activity activity, StrategyObserver observer, Bundle bundle, SignUpAndLoginEventListener listener) {
        super(activity, observer, listener);
        // A null bundle becomes an empty one, so the getters fall back to their defaults.
        this.bundle = (bundle != null) ? bundle : new Bundle();
    }

    @Override
    protected void onRegisterHttpSuccess() {
        SharedPreferencesManager preferencesManager = new SharedPreferencesManager(activity);
        // Runs after both sign-up and promote succeed, before navigation.
        preferencesManager.setConnectToFb(true);
    }

    @Override
    public void moveToNextScreen() {
        // Without a Facebook e-mail address, ask for one; otherwise go on to the friend list
        if (TextUtils.isEmpty(email)) {
            listener.moveToEmailInputView(SignUpEmailInputFragment.create(1, observer.getUserName()));
        } else {
            observer.hideKeyboard();
            listener.moveToFriendListView(SignUpSnsFriendsListFragment.createWithFacebook());
        }
    }

    /**
     * Asks for the current user's large picture when the permission allows. It then downloads the
     * image on the computation scheduler, since getUserImage blocks for up to 7.5 s. The result is
     * null when the JSON lacks the URL or the download fails.
     */
    private Single<Bitmap> getFacebookUserImage() {
        return FacebookSupportRequest.get("me", "picture.type(large)", FacebookSupportPermission.READ)
                .requestIfPermitted()
                .observeOn(Schedulers.computation())
                .map(response -> {
                    Bitmap image = null;
                    try {
                        // Expected response shape: picture, then data, then url.
                        String imageUrl = response.getJSONObject().getJSONObject("picture").getJSONObject("data").getString("url");
                        image = getUserImage(imageUrl);

                    } catch (JSONException e) {
                        return null;
                    }
                    return image;
                });
    }

    public String getAccessToken() {
        // Null when absent, unlike the other getters, which default to empty or "0".
        return this.bundle.getString("access_token", null);
    }

    private String getFacebookUserName() {
        return this.bundle.getString("funame", "");
    }
    private String getFacebookId() {
        // Defaults to "0", so Long.valueOf in the sign-up DTO still parses when the id is missing.
        return this.bundle.getString("fuid", "0");
    }
    private String getFacebookEmail() {
        return this.bundle.getString("email", "");
    }

    public String getDefaultUseName() {
        return getFacebookUserName();
    }

    @Override
    protected Single<UserId> getPromoteRequest() {
        final String fuid = getFacebookId();
        // Saved for moveToNextScreen; an empty value is sent as a null email field below.
        email = getFacebookEmail();

        // The picture is fetched first; a null bitmap means no upload file is attached.
        return getFacebookUserImage()
                .flatMap(bitmap ->
                        PromoteUserToDefinitiveRegistrationByFacebookApi.param(activity)
                                .userId(new UserId(UserDefault.getUserId(activity)))
                                .uploadFile(bitmap != null ? Content.jpeg(bitmap) : null)
                                .name(observer.getUserName())
                                .email(!TextUtils.isEmpty(email) ? new Email(email) : null)
                                .facebookId(fuid)
                                .os(OSType.android())
                                .appversion(DeviceUtils.getAppVersionName(activity))
                                .accessToken(getAccessToken())
                                .build()
                )
                .map(response -> response.body.userId);
    }

    @Override
    protected Observable<SignUpHttpRequestDto> getSignupRequestParam() {
        // fuid must be numeric: Long.valueOf below throws otherwise, and signUp's onError reports
        // that as a non-maintenance failure.
        final String fuid = getFacebookId();
        email = getFacebookEmail();
        Single<Bitmap> image = getFacebookUserImage();

        return image
                .observeOn(Schedulers.computation())
                .map(bitmap -> {
                    SignUpHttpRequestDto dto = new SignUpHttpRequestDto();
                    dto.setRegisterType("facebook");
                    dto.setEmail(email);
                    dto.setUserName(observer.getUserName());
                    dto.setFacebookId(Long.valueOf(fuid));
                    dto.setAccessToken(getAccessToken());
                    // The bitmap is set only when the download produced one.
                    if (bitmap != null) {
                        dto.setBitmap(bitmap);
                    }
                    return dto;
                })
                .toObservable();
    }
}
