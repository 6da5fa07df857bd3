/*
 * Each constant names the read permissions a feature needs. hasPermission tests a token for all of
 * them, and login asks the SDK for exactly that list from an Activity or a Fragment.
 */
package com.calnelin.roomclip.common.external;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;

import java.util.Arrays;
import java.util.Collection;

public enum FacebookSupportPermission {
    /**
     * READ asks for no extra permissions, so hasPermission holds for any token.
     */
    READ(),
    READ_FRIENDS("user_friends"),
    READ_ALL("email", "user_friends");

    final private Collection<String> permissions;

    FacebookSupportPermission(String... permissions) {
        this.permissions = Arrays.asList(permissions);
    }

    boolean hasPermission(AccessToken token) {
        return token.getPermissions()
            .containsAll(permissions);
    }

    void login(LoginManager manager, Activity activity) {
        manager.logInWithReadPermissions(activity, permissions);
    }

    void login(LoginManager manager, Fragment fragment) {
        manager.logInWithReadPermissions(fragment, permissions);
    }
}
