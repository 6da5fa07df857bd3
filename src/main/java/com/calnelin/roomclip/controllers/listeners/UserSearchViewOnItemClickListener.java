/*
 * Launches friend search by name or by user ID, matching the tapped row's string against the
 * localized ROOMCLIP_FRIENDS and SEARCH_BY_USERID labels; any other label does nothing.
 */
package com.calnelin.roomclip.controllers.listeners;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.user.internal.usersearch.FriendsSearchActivity;

public class UserSearchViewOnItemClickListener extends AbstractOnItemClickListener {

    public UserSearchViewOnItemClickListener(Context context) {
        super(context);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListView listView = (ListView) parent;
        // Rows must be Strings, as UserSearchFragment supplies them; any other item type makes
        // this cast throw.
        String selectedItem = (String) listView.getItemAtPosition(position);
        if (selectedItem.equals(context.getResources().getString(R.string.ROOMCLIP_FRIENDS))) {
            context.startActivity(FriendsSearchActivity.Companion.open(context, FriendsSearchActivity.SearchType.NAME_SEARCH.name()));
        } else if (selectedItem.equals(context.getResources().getString(R.string.SEARCH_BY_USERID))) {
            context.startActivity(FriendsSearchActivity.Companion.open(context, FriendsSearchActivity.SearchType.ID_SEARCH.name()));
        }
    }
}
