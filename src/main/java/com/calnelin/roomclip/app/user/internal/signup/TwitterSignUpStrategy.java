/*
 * Supplies the Twitter-specific hooks of BaseSignUpStrategy: sign-up request parameters, the
 * promote-to-full-registration request, the default user name and the next screen. The Twitter id
 * and user name come from the Bundle given to the constructor, while the access token key and
 * secret are read from SharedPreferencesManager each time they are needed. Both request builders
 * look up the profile image inside work that runs on the computation scheduler. After a successful
 * registration, Twitter posting is switched on in preferences.
 */
package com.calnelin.roomclip.app.user.internal.signup;

import com.calnelin.roomclip.generated.api.PromoteUserToDefinitiveRegistrationByTwitter;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.calnelin.roomclip.app.system.external.TwitterClient;
import com.calnelin.roomclip.app.user.external.SignUpAndLoginEventListener;
import com.calnelin.roomclip.common.apiref.Content;
import com.calnelin.roomclip.generated.api.OSType;
import com.calnelin.roomclip.generated.api.UserId;
import com.calnelin.roomclip.infrastructure.android.DeviceUtils;
import com.calnelin.roomclip.models.dtos.params.SignUpHttpRequestDto;
import com.calnelin.roomclip.utils.SharedPreferencesManager;
import com.calnelin.roomclip.utils.UserDefault;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Single;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 *
 * ソーシャル連携でのSignUp処理(Twitter)
 */
public class TwitterSignUpStrategy extends BaseSignUpStrategy {
    /** twitterアカウントのukey */
    private long twitterId;
    /**
     * Never null after construction: a missing bundle is replaced by an empty one, so lookups fall
     * back to their defaults.
     */
    private Bundle bundle;

    public TwitterSignUpStrategy(final Activity activity, StrategyObserver observer, Bundle bundle, SignUpAndLoginEventListener listener) {
        super(activity, observer, listener);
        this.bundle = null == bundle ? new Bundle() : bundle;
        // Stays -1 when no twitter_id was passed, and that value is then sent in both requests.
        this.twitterId = this.bundle.getLong("twitter_id", -1L);
    }

    /**
     * アクセストークンキーを取得する
     *
     * @return アクセストークンキー
     */
    private String getAccessTokenKey() {
        // Read on every call, so each request built later sees the token stored at that moment.
        return new SharedPreferencesManager(activity).getTwitterAccessToken();
    }

    /**
     * アクセストークンシークレットを取得する
     *
     * @return アクセストークンシークレット
     */
    private String getAccessTokenSecret() {
        return new SharedPreferencesManager(activity).getTwitterTokenSecret();
    }

    /**
     * 次の画面に項目移動する
     */
    @Override
    public void moveToNextScreen() {
        // Account type 2 makes the email screen go on to the Twitter friends list after the user
        // finishes or skips it.
        listener.moveToEmailInputView(SignUpEmailInputFragment.create(2, observer.getUserName()));
    }

    /**
     * Twitterで登録したユーザ名を取得する
     *
     * @return ユーザ名
     */
    private String getTwitterUserName() {
        // Empty string when the bundle has no tuname; this then becomes the default name.
        return bundle.getString("tuname", "");
    }

    /**
     * ユーザのプロフィール画像を取得する
     *
     * @return bitmap
     */
    private Bitmap getUserImage() {
        // Returns null, meaning no image is uploaded, when there is no authorized client or the
        // URL lookup does not succeed.
        TwitterClient client = TwitterClient.Companion.getIfAuthorized(activity);
        if (client == null) {
            return null;
        }
        TwitterClient.Result<String> result = client.fetchProfileImageUrlSync();
        // Only a Success result carries the URL; every other result type is treated as no image.
        if (result instanceof TwitterClient.Result.Success) {
            String imageUrl = ((TwitterClient.Result.Success<String>) result).getValue();
            return BaseSignUpStrategy.getUserImage(imageUrl);
        } else {
            return null;
        }
    }

    /**
     * デフォルトのユーザ名を取得する
     *
     * @return ユーザ名
     */
    @Override
    public String getDefaultUseName() {
        return getTwitterUserName();
    }

    @Override
    protected Single<UserId> getPromoteRequest() {
        // 画像が取得できない場合はnullを渡す

        return Single.defer(new Callable<Single<UserId>>() {
            @Override
            public Single<UserId> call() throws Exception {
                // Because of defer, the image lookup and token reads happen on each subscription,
                // on the scheduler set by subscribeOn, not when this method is called.
                Bitmap bitmap = getUserImage();
                Single<PromoteUserToDefinitiveRegistrationByTwitter.Response> request = PromoteUserToDefinitiveRegistrationByTwitterApi.param(activity)
                        .userId(new UserId(UserDefault.getUserId(activity)))
                        .name(observer.getUserName())
                        .twitterId(String.valueOf(twitterId))
                        .os(OSType.android())
                        .appversion(DeviceUtils.getAppVersionName(activity))
                        .uploadFile(bitmap != null ? Content.jpeg(bitmap) : null)
                        .accessTokenKey(getAccessTokenKey())
                        .accessTokenSecret(getAccessTokenSecret())
                        .build();

                return request.map(new Func1<PromoteUserToDefinitiveRegistrationByTwitter.Response, UserId>() {
                    @Override
                    public UserId call(PromoteUserToDefinitiveRegistrationByTwitter.Response response) {
                        // Only the user id from the response body is passed on.
                        return response.body.userId;
                    }
                });

            }
        })
                .subscribeOn(Schedulers.computation());
    }

    @Override
    protected Observable<SignUpHttpRequestDto> getSignupRequestParam() {
        // just(null) only seeds the chain, so the map runs after observeOn has moved it to the
        // computation scheduler.
        return Observable.just(null).observeOn(Schedulers.computation())
                .map(new Func1<Object, SignUpHttpRequestDto>() {
                    @Override
                    public SignUpHttpRequestDto call(Object o) {
                        // パラメータを組み立てる
                        SignUpHttpRequestDto dto = new SignUpHttpRequestDto();

                        // 登録タイプ
                        dto.setRegisterType("twitter");
                        // プロバイダのユーザーID
                        dto.setTwitterId(twitterId);
                        // アクセストークンキーとアクセストークンシークレット
                        dto.setAccessTokenKey(getAccessTokenKey());
                        dto.setAccessTokenSecret(getAccessTokenSecret());

                        // プロフィール画像
                        Bitmap bitmap = getUserImage();
                        // The image is optional; without it the dto is sent with no bitmap.
                        if (bitmap != null) {
                            dto.setBitmap(bitmap);
                        }
                        // ユーザ名
                        dto.setUserName(observer.getUserName());
                        return dto;
                    }
                });
    }

    @Override
    protected void onRegisterHttpSuccess() {
        // Runs only after registration succeeds.
        new SharedPreferencesManager(activity).setTwitterPostOn(true);
    }
}
