/*
 * Callbacks a host implements so that sign-up and login screens can ask it to navigate, go back,
 * or open the forgot-password web page.
 */
package com.calnelin.roomclip.app.user.external;

import androidx.fragment.app.Fragment;

public interface SignUpAndLoginEventListener {
    void backToPreviousView();

    void moveToCompleteMessage();

    void moveToHomeView();

    void moveToLoginView();

    void moveToNameInputView(Fragment fragment);

    void moveToOnboardingView();

    void moveToPrivacyPolicy();

    void moveToSignUpView();

    void moveToTermsView();

    void openForgotPasswordWebPage();
}
