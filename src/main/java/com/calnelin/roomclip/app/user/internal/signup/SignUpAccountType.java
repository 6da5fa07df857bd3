package com.calnelin.roomclip.app.user.internal.signup;

/**
 * Holder for account types
 */
public final class SignUpAccountType {

    public static final SignUpAccountType INSTANCE = new SignUpAccountType();

    private SignUpAccountType() {
    }

    /**
     * Log text of the account type
     *
     * @param accountType account type used for logging
     */
    public final String getLogText(int accountType) {
        // Only 0 and 3 have their own log text; any other value, including a negative one, is
        // logged as unsupported.
        switch (accountType) {
            case 3:
                return "account_type_google";
            case 0:
                return "account_type_email";
            default:
                return "account_type_unsupported";
        }
    }
}
