package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog

/** GoogleRc パスワード入力ダイアログ セクション の トラッキングクラス */
@Generated
class GoogleRcPasswordInputDialogSectionTracker(
    section: Section,
    index: Int,
    value: ActionLog.Value?,
) : AbstractActionTracker(
    section,
    index,
    value,
) {
    val inputPasswordButton = view("input_password_button")

    val cancelButton = view("cancel_button")

    val loginButton = view("login_button")

    val loginCancelButton = view("login_cancel_button")

    val passwordLostButton = view("password_lost_button")
}
