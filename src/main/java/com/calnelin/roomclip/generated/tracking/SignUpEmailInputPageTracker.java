/*
 * Builds the analytics tracker for the email sign-up input screen. The public constructor checks
 * that keyword and delegate are non-null, turns the keyword into a screen value, and passes the
 * fixed screen name "SignUpEmailInput", that value and the delegate to the base tracker. The done
 * and skip button trackers come from the base view helper in field initializers, which Java runs
 * only after the super constructor returns.
 */
package com.calnelin.roomclip.generated.tracking;

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker;
import com.calnelin.roomclip.common.tracking.firebase.ActionLog;

import java.util.Objects;

public final class SignUpEmailInputPageTracker extends AbstractActionTracker {

    private final ViewTracker doneButton = view("done_button");
    private final ViewTracker skipButton = view("skip_button");


    /**
     * Static because it runs inside the this(...) argument list, before the instance exists; a
     * null argument throws NullPointerException naming it, and delegate is only checked, not used
     * for the value.
     */
    private static ActionLog.Value checkedValue(String keyword, Delegate delegate) {
        Objects.requireNonNull(keyword, "keyword");
        Objects.requireNonNull(delegate, "delegate");
        return AbstractActionTracker.Companion.valueOfKeyword(keyword);
    }

    public final ViewTracker getDoneButton() {
        return doneButton;
    }

    public final ViewTracker getSkipButton() {
        return skipButton;
    }

    /**
     * Each call goes through checkedValue first, so the base constructor never sees a null keyword
     * or delegate.
     */
    public SignUpEmailInputPageTracker(String keyword, Delegate delegate) {
        this(checkedValue(keyword, delegate), delegate);
    }
    private SignUpEmailInputPageTracker(ActionLog.Value screenValue, Delegate delegate) {
        super("SignUpEmailInput", screenValue, delegate);
    }
}
