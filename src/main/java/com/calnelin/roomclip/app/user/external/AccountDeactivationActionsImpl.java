/*
 * Returns the open action for the account deactivation screen by delegating to that activity's
 * companion, adding nothing of its own.
 */
package com.calnelin.roomclip.app.user.external;

import com.calnelin.roomclip.app.user.internal.settings.account.AccountDeactivationActivity;
import com.calnelin.roomclip.common.tracking.firebase.OpenAction;

public final class AccountDeactivationActionsImpl {
    public final OpenAction.SimpleOpenAction open() {
        return AccountDeactivationActivity.Companion.open();
    }
}
