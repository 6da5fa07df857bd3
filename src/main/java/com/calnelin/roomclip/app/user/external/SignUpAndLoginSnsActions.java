/*
 * Entry point for social sign-up and login: it runs Facebook login from a Fragment and returns the
 * result as a Single. The shared instance holds no state, and loginByFacebookInfo only passes its
 * arguments on to LoginByFacebookInfo.login.
 */
package com.calnelin.roomclip.app.user.external;

import androidx.fragment.app.Fragment;

import com.calnelin.roomclip.app.user.internal.login.LoginByFacebookInfo;
import com.calnelin.roomclip.common.external.FacebookSupportAuth;

import kotlin.jvm.internal.Intrinsics;

import rx.Single;

public final class SignUpAndLoginSnsActions
{
    public static final SignUpAndLoginSnsActions INSTANCE = new SignUpAndLoginSnsActions();

    private SignUpAndLoginSnsActions()
    {
    }

    public final Single<LoginByFacebookInfo.Result> loginByFacebookInfo(Fragment fragment, FacebookSupportAuth facebookAuth) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(facebookAuth, "facebookAuth");
        // requireActivity throws IllegalStateException when the fragment has no activity, so this
        // must be called while the fragment is attached.
        Single<LoginByFacebookInfo.Result> loginByFacebookInfo = LoginByFacebookInfo.login(fragment.requireActivity(), fragment, facebookAuth);
        Intrinsics.checkNotNullExpressionValue(loginByFacebookInfo, "login(fragment.requireAc…, fragment, facebookAuth)");
        return loginByFacebookInfo;
    }
}
