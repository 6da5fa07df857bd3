/*
 * Email variant of the sign-up strategy: reads the address and password from the bundle under
 * "email" and "password", defaulting to empty strings. It builds either a sign-up DTO with
 * register type "email" or a promote request through
 * PromoteUserToDefinitiveRegistrationByEmailApi. After success it hides the keyboard and moves to
 * the completion message, with no extra post-success work.
 */
package com.calnelin.roomclip.app.user.internal.signup;

import com.calnelin.roomclip.generated.api.PromoteUserToDefinitiveRegistrationByEmail;
import android.app.Activity;
import android.os.Bundle;

import com.calnelin.roomclip.app.user.external.SignUpAndLoginEventListener;
import com.calnelin.roomclip.generated.api.Email;
import com.calnelin.roomclip.generated.api.OSType;
import com.calnelin.roomclip.generated.api.UserId;
import com.calnelin.roomclip.infrastructure.android.DeviceUtils;
import com.calnelin.roomclip.models.dtos.params.SignUpHttpRequestDto;
import com.calnelin.roomclip.utils.UserDefault;

import rx.Observable;
import rx.Single;
import rx.functions.Func1;

public class EmailSignUpStrategy extends BaseSignUpStrategy {

    private Bundle bundle;

    public EmailSignUpStrategy(Activity activity, StrategyObserver observer, Bundle bundle, SignUpAndLoginEventListener listener) {
        super(activity, observer, listener);
        // A null bundle becomes an empty one, so the getters fall back to their defaults.
        this.bundle = (bundle != null) ? bundle : new Bundle();
    }

    @Override
    protected void onRegisterHttpSuccess() {

    }

    @Override
    public void moveToNextScreen() {
        observer.hideKeyboard();
        listener.moveToCompleteMessage();
    }

    @Override
    protected Single<UserId> getPromoteRequest() {
        // Promotes the user id currently stored for the provisional account.
        return PromoteUserToDefinitiveRegistrationByEmailApi.param(activity)
                .userId(new UserId(UserDefault.getUserId(activity)))
                .name(observer.getUserName())
                .email(new Email(getEmail()))
                .password(getPassword())
                .os(OSType.android())
                .appversion(DeviceUtils.getAppVersionName(activity))
                .build()
                .map(new Func1<PromoteUserToDefinitiveRegistrationByEmail.Response, UserId>() {
                    @Override
                    public UserId call(PromoteUserToDefinitiveRegistrationByEmail.Response response) {
                        // Only the user id from the response body is passed on.
                        return response.body.userId;
                    }
                });
    }

    @Override
    protected Observable<SignUpHttpRequestDto> getSignupRequestParam() {
        SignUpHttpRequestDto dto = new SignUpHttpRequestDto();
        dto.setRegisterType("email");
        dto.setEmail(getEmail());
        dto.setUserName(observer.getUserName());
        dto.setPassword(getPassword());
        // Emits exactly one request, so signUp sends one sign-up call.
        return Observable.just(dto);
    }

    private String getEmail() {
        return this.bundle.getString("email", "");
    }

    private String getPassword() {
        return this.bundle.getString("password", "");
    }

    /**
     * Keeps the part before the "@": the pattern removes "@" and everything after it, so "abc@def"
     * gives "abc"; a value with no "@" followed by text is returned unchanged.
     */
    public String getDefaultUseName() {
        String email = getEmail();
        if (email == null) {
            return "";
        }
        String atStr = "@.+$";
        return email.replaceAll(atStr, "");
    }
}
