/*
 * Single shared entry point for the account settings screen, returning open actions for either a
 * normal screen or a dialog that awaits a result.
 */
package com.calnelin.roomclip.app.user.external;

import com.calnelin.roomclip.app.user.internal.settings.account.AccountSettingActivity;
import com.calnelin.roomclip.common.tracking.firebase.OpenAction;

public final class AccountSettingActionsImpl {

    public static final AccountSettingActionsImpl INSTANCE = new AccountSettingActionsImpl();

    private AccountSettingActionsImpl() {
    }

    public final OpenAction.SimpleOpenAction open() {
        return AccountSettingActivity.Companion.open();
    }

    /**
     * The request code passes through unchanged so the caller can match the returned result.
     */
    public final OpenAction.OpenActionForResult openAsDialog(int requestCode) {
        return AccountSettingActivity.Companion.openAsDialog(requestCode);
    }
}
