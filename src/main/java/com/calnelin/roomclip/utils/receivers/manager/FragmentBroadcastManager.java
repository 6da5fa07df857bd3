/*
 * Fragment counterpart of the activity registry. It wraps listeners in receivers, registers them
 * with LocalBroadcastManager by action name, and files them per fragment so that
 * unregisterReceivers can remove them all together. Registrations and map entries last until
 * unregisterReceivers is called for the same fragment.
 */
package com.calnelin.roomclip.utils.receivers.manager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import androidx.fragment.app.Fragment;

import com.calnelin.roomclip.utils.receivers.BaseBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.BlockUserBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.BlockUserBroadcastReceiver.OnBlockUserListener;
import com.calnelin.roomclip.utils.receivers.DefinitiveSignUpCompletedBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.DefinitiveSignUpCompletedBroadcastReceiver.OnDefinitiveSignUpCompletedListener;
import com.calnelin.roomclip.utils.receivers.FollowToggledBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.FollowToggledBroadcastReceiver.OnFollowToggledListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class FragmentBroadcastManager {
    private Map<Fragment, List<BroadcastReceiver>> map = new HashMap();

    private static FragmentBroadcastManager instance;

    private FragmentBroadcastManager() {
    }

    public static FragmentBroadcastManager getInstance() {
        if (instance == null) {
            instance = new FragmentBroadcastManager();
        }
        return instance;
    }

    /**
     * The fragment must be attached when this runs, since getActivity() is dereferenced to reach
     * the application context. The receiver is put in the map before that call, so a detached
     * fragment leaves it recorded but not registered.
     */
    private void registerReceiver(Fragment act, BaseBroadcastReceiver receiver) {
        List<BroadcastReceiver> list = this.map.get(act);
        if (list == null) {
            list = new ArrayList();
            list.add(receiver);
            this.map.put(act, list);
        } else {
            list.add(receiver);
        }
        LocalBroadcastManager.getInstance(act.getActivity().getApplicationContext()).registerReceiver(receiver, new IntentFilter(receiver.getActionName()));
    }

    /**
     * Casts the listener to Fragment, so it must itself be the fragment; otherwise
     * ClassCastException is thrown before any registration.
     */
    public void registerDefinitiveSignUpCompletedBroadcastReceiver(OnDefinitiveSignUpCompletedListener l) {
        registerReceiver((Fragment) l, new DefinitiveSignUpCompletedBroadcastReceiver(l));
    }

    public void registerFollowToggledBroadcastReceiver(OnFollowToggledListener l) {
        registerReceiver((Fragment) l, new FollowToggledBroadcastReceiver(l));
    }

    public void registerBlockUserBroadcastReceiver(Fragment fragment, OnBlockUserListener l) {
        registerReceiver(fragment, new BlockUserBroadcastReceiver(l));
    }

    /**
     * Also needs an attached fragment when it has receivers, because each loop pass calls
     * getActivity(). With no entry, the final remove has nothing to take out.
     */
    public void unregisterReceivers(Fragment fragment) {
        List<BroadcastReceiver> list = this.map.get(fragment);
        if (list != null) {
            for (BroadcastReceiver broadcastReceiver : list) {
                LocalBroadcastManager.getInstance(fragment.getActivity().getApplicationContext()).unregisterReceiver(broadcastReceiver);
            }
        }
        this.map.remove(fragment);
    }
}
