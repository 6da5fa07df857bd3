/*
 * Shows a two-row list of user search options and a button that opens the refine-by-profile
 * screen. The list rows come from two parallel builders, one for labels and one for icon
 * drawables, matched by index. The fragment registers for the definitive sign-up completed
 * broadcast when its view is created. When that broadcast arrives, it rebuilds the rows and the
 * list height, and it unregisters when the view is destroyed.
 */
package com.calnelin.roomclip.controllers.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.system.external.RcFragment;
import com.calnelin.roomclip.controllers.activities.UserRefineViewActivity;
import com.calnelin.roomclip.controllers.adapters.SettingViewCustomAdapter;
import com.calnelin.roomclip.controllers.listeners.UserSearchViewOnItemClickListener;
import com.calnelin.roomclip.infrastructure.android.UnitUtils;
import com.calnelin.roomclip.utils.receivers.DefinitiveSignUpCompletedBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.manager.FragmentBroadcastManager;

import java.util.ArrayList;
import java.util.List;

public class UserSearchFragment extends RcFragment implements DefinitiveSignUpCompletedBroadcastReceiver.OnDefinitiveSignUpCompletedListener {

    private SettingViewCustomAdapter customAdapter;

    private ListView listView;
    private SharedPreferences pref;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View base = inflater.inflate(R.layout.usersearchview_base, null, false);
        final Context context = getActivity();
        // The shared "main" preferences supply the display width passed to the adapter, with 320
        // used when no value is stored.
        pref = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        View searchUser = base.findViewById(R.id.search_user);
        searchUser.setOnClickListener(view -> {
            Intent intent = UserRefineViewActivity.createIntent(context);
            context.startActivity(intent);
        });
        List<Object> objects = getObjectsInList();
        int[] resources = getResourcesInList();
        customAdapter = new SettingViewCustomAdapter(
                context,
                R.layout.settingview_row, objects, pref.getInt("displayWidth", 320), true, resources);
        listView = (ListView) base.findViewById(R.id.listview_2);
        listView.setAdapter(customAdapter);
        listView.setOnItemClickListener(new UserSearchViewOnItemClickListener(context));
        // Sizes the list at 44dp per row: two rows give 88dp, which is converted to pixels for the
        // layout params.
        listView.getLayoutParams().height
                = (int) UnitUtils.convertDpToPx(44 * objects.size(), context);

        // This registration is paired with unregisterReceivers in onDestroyView, so each recreated
        // view registers again.
        FragmentBroadcastManager.getInstance().registerDefinitiveSignUpCompletedBroadcastReceiver(this);

        return base;
    }

    /**
     * Icons are matched to labels by index, so this order must follow getObjectsInList: name icon
     * first, ID icon second.
     */
    private int[] getResourcesInList() {
        return new int[]{
                R.drawable.user_search_name_icon,
                R.drawable.user_search_id_icon
        };
    }

    /**
     * These label strings are also what UserSearchViewOnItemClickListener compares against to pick
     * the search type, so they must stay in sync.
     */
    private List<Object> getObjectsInList() {
        List<Object> objects = new ArrayList<Object>();
        objects.add(getString(R.string.ROOMCLIP_FRIENDS));
        objects.add(getString(R.string.SEARCH_BY_USERID));
        return objects;
    }

    /**
     * Rebuilds the same rows and resets the height. customAdapter and listView are set only in
     * onCreateView, so this relies on the view having been created first.
     */
    @Override
    public void onDefinitiveSignUpCompleted() {
        List<Object> objects = getObjectsInList();
        int[] resources = getResourcesInList();
        customAdapter.replaceAllItems(objects, resources);
        listView.getLayoutParams().height
                = (int) UnitUtils.convertDpToPx(44 * objects.size(), getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FragmentBroadcastManager.getInstance().unregisterReceivers(this);
    }
}
