/*
 * Exposes friendsList, an SnsFriendsListView, from a friends-list layout; the binding declares no
 * variables, so callers use it only to reach that view.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("WeakerAccess")
public abstract class UsersearchFacebookFriendsListActivityBinding extends ViewDataBinding {
    public final com.calnelin.roomclip.app.user.external.SnsFriendsListView friendsList;

    protected UsersearchFacebookFriendsListActivityBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        com.calnelin.roomclip.app.user.external.SnsFriendsListView friendsList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.friendsList = friendsList;
    }

}
