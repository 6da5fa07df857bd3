package com.calnelin.roomclip.generated.tracking;

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker;
import com.calnelin.roomclip.common.tracking.firebase.ActionLog;
import com.calnelin.roomclip.generated.api.UserId;

import java.util.Objects;

public final class SignUpSnsFriendsListPageTracker extends AbstractActionTracker {

    private final ViewTracker doneButton = view("done_button");
    /**
     * Field initializers run after the base constructor, so section("users") is called on an
     * already initialised tracker.
     */
    private final Users users = new Users(section("users"));


    private static ActionLog.Value checkedValue(String keyword, Delegate delegate) {
        Objects.requireNonNull(keyword, "keyword");
        Objects.requireNonNull(delegate, "delegate");
        return AbstractActionTracker.Companion.valueOfKeyword(keyword);
    }

    public final ViewTracker getDoneButton() {
        return doneButton;
    }

    public final Users getUsers() {
        return users;
    }

    public SignUpSnsFriendsListPageTracker(String keyword, Delegate delegate) {
        this(checkedValue(keyword, delegate), delegate);
    }
    private SignUpSnsFriendsListPageTracker(ActionLog.Value screenValue, Delegate delegate) {
        super("SignUpSnsFriendsList", screenValue, delegate);
    }
    /**
     * Holds the one Section shared by every user row tracker that at creates.
     */
    public static final class Users {
        private final Section section;
        public Users(Section section) {
            Objects.requireNonNull(section, "section");
            this.section = section;
        }
        /**
         * Each call returns a new UserListSectionTracker, nothing is cached, so calling it twice
         * for the same row yields two trackers; a null userId throws before any is built.
         */
        public final UserListSectionTracker at(int order, UserId userId) {
            Objects.requireNonNull(userId, "userId");
            return new UserListSectionTracker(section, order, AbstractActionTracker.Companion.valueOf(userId));
        }
    }

}
