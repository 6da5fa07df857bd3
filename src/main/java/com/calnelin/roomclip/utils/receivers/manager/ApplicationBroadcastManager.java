/*
 * Process-wide registry that wraps activity listeners in event receivers, registers each with
 * LocalBroadcastManager under the receiver's own action name, and records it per activity so that
 * all of an activity's receivers can be unregistered in one call. Each public register method
 * builds one receiver type and passes it to the private registerReceiver. Single-argument variants
 * cast the listener itself to Activity, while two-argument variants take the activity separately.
 * Registrations and map entries persist until unregisterReceivers is called for the same activity.
 */
package com.calnelin.roomclip.utils.receivers.manager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import com.calnelin.roomclip.utils.receivers.BaseBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.BlockUserBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.BlockUserBroadcastReceiver.OnBlockUserListener;
import com.calnelin.roomclip.utils.receivers.ChangedItemLocationMarkerVisibilityBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.ChangedItemLocationMarkerVisibilityBroadcastReceiver.OnChangedItemLocationMarkerVisibilityListener;
import com.calnelin.roomclip.utils.receivers.CommentsChangedBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.CommentsChangedBroadcastReceiver.OnCommentsChangedListener;
import com.calnelin.roomclip.utils.receivers.DefinitiveSignUpCompletedBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.DefinitiveSignUpCompletedBroadcastReceiver.OnDefinitiveSignUpCompletedListener;
import com.calnelin.roomclip.utils.receivers.FollowToggledBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.FollowToggledBroadcastReceiver.OnFollowToggledListener;
import com.calnelin.roomclip.utils.receivers.ItemAllUntaggedBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.ItemAllUntaggedBroadcastReceiver.OnItemAllUntaggedListener;
import com.calnelin.roomclip.utils.receivers.ItemDetailReviewHelpfulChangeBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.ItemDetailReviewHelpfulChangeBroadcastReceiver.OnChangeItemDetailHelpfulListener;
import com.calnelin.roomclip.utils.receivers.NewsScoreChangedBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.NewsScoreChangedBroadcastReceiver.OnNewsScoreChangedListener;
import com.calnelin.roomclip.utils.receivers.PhotoDeletedBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.PhotoDeletedBroadcastReceiver.OnPhotoDeleteListener;
import com.calnelin.roomclip.utils.receivers.PhotoSaveBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.PhotoSaveBroadcastReceiver.OnPhotoSaveListener;
import com.calnelin.roomclip.utils.receivers.ToggleLikedBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.ToggleLikedBroadcastReceiver.OnLikeToggleListener;
import com.calnelin.roomclip.utils.receivers.ToggleTagFavBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.ToggleTagFavBroadcastReceiver.OnTagFavToggledListener;
import com.calnelin.roomclip.utils.receivers.UserPhotoChangedBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.UserPhotoChangedBroadcastReceiver.OnUserPhotoChangedListener;
import com.calnelin.roomclip.utils.receivers.WantChangedBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.WantChangedBroadcastReceiver.OnWantChangedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class ApplicationBroadcastManager {
    /**
     * Keyed by the activity that owns the receivers. Each list keeps registration order and may
     * hold the same receiver type more than once.
     */
    private Map<Activity, List<BroadcastReceiver>> map = new HashMap();

    /**
     * Created lazily by getInstance and held in a static field, so it lasts as long as the class
     * stays loaded.
     */
    private static ApplicationBroadcastManager instance;

    private ApplicationBroadcastManager() {
    }

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static ApplicationBroadcastManager getInstance() {
        if (instance == null) {
            instance = new ApplicationBroadcastManager();
        }
        return instance;
    }

    /**
     * Appends the receiver to the activity's list, creating the list on first use, then registers
     * it with a filter on getActionName(). Registering the same listener twice yields two
     * receivers, so each broadcast triggers two callbacks. The receiver holds its listener until
     * unregisterReceivers removes it.
     */
    private void registerReceiver(Activity act, BaseBroadcastReceiver receiver) {
        List<BroadcastReceiver> list = this.map.get(act);
        if (list == null) {
            list = new ArrayList();
            list.add(receiver);
            this.map.put(act, list);
        } else {
            list.add(receiver);
        }
        // The filter matches only the action string, so any local intent with that action reaches
        // this receiver whatever its extras.
        LocalBroadcastManager.getInstance(act.getApplicationContext()).registerReceiver(receiver, new IntentFilter(receiver.getActionName()));
    }

    /**
     * Single-argument variants like this one require the listener to be an Activity; otherwise the
     * cast throws ClassCastException before anything is recorded or registered.
     */
    public void registerToggleLikedReceiver(OnLikeToggleListener listener) {
        registerReceiver((Activity) listener, new ToggleLikedBroadcastReceiver(listener));
    }

    public void registerToggleTagFavBroadcastReceiver(OnTagFavToggledListener l) {
        registerReceiver((Activity) l, new ToggleTagFavBroadcastReceiver(l));
    }

    public void registerPhotoSaveReceiver(OnPhotoSaveListener listener) {
        registerReceiver((Activity) listener, new PhotoSaveBroadcastReceiver(listener));
    }

    public void registerPhotoDeleteReceiver(OnPhotoDeleteListener l) {
        registerReceiver((Activity) l, new PhotoDeletedBroadcastReceiver(l));
    }

    public void registerCommentsChangedReceiver(OnCommentsChangedListener l) {
        registerReceiver((Activity) l, new CommentsChangedBroadcastReceiver(l));
    }

    public void registerWantChangedReceiver(OnWantChangedListener l) {
        registerReceiver((Activity) l, new WantChangedBroadcastReceiver(l));
    }

    public void registerUserPhotoChangedReceiver(OnUserPhotoChangedListener l) {
        registerReceiver((Activity) l, new UserPhotoChangedBroadcastReceiver(l));
    }

    public void registerNewsScoreChangedBroadcastReceiver(OnNewsScoreChangedListener l) {
        registerReceiver((Activity) l, new NewsScoreChangedBroadcastReceiver(l));
    }

    public void registerItemAllUntaggedReceiver(OnItemAllUntaggedListener l) {
        registerReceiver((Activity) l, new ItemAllUntaggedBroadcastReceiver(l));
    }

    /**
     * Two-argument overload for a listener that is not the activity itself; the receiver is filed
     * under the given activity instead.
     */
    public void registerDefinitiveSignUpCompletedBroadcastReceiver(Activity act, OnDefinitiveSignUpCompletedListener l) {
        registerReceiver(act, new DefinitiveSignUpCompletedBroadcastReceiver(l));
    }

    public void registerDefinitiveSignUpCompletedBroadcastReceiver(OnDefinitiveSignUpCompletedListener l) {
        registerReceiver((Activity) l, new DefinitiveSignUpCompletedBroadcastReceiver(l));
    }

    public void registerFollowToggledBroadcastReceiver(Activity act, OnFollowToggledListener l) {
        registerReceiver(act, new FollowToggledBroadcastReceiver(l));
    }

    public void registerFollowToggledBroadcastReceiver(OnFollowToggledListener l) {
        registerReceiver((Activity) l, new FollowToggledBroadcastReceiver(l));
    }

    public void registerBlockUserBroadcastReceiver(Activity act, OnBlockUserListener l) {
        registerReceiver(act, new BlockUserBroadcastReceiver(l));
    }

    public void registerChangedItemLocationMarkerVisibilityBroadcastReceiver(Activity act, OnChangedItemLocationMarkerVisibilityListener l) {
        registerReceiver(act, new ChangedItemLocationMarkerVisibilityBroadcastReceiver(l));
    }

    public void registerItemDetailReviewHelpfulChangeBroadcastReceiver(final Activity act, OnChangeItemDetailHelpfulListener l) {
        registerReceiver(act, new ItemDetailReviewHelpfulChangeBroadcastReceiver(l));
    }

    /**
     * Unregisters every receiver recorded for the activity, then drops its entry; for an activity
     * with no entry this does nothing. After this call the activity can register again, starting
     * from an empty list.
     */
    public void unregisterReceivers(Activity act) {
        List<BroadcastReceiver> list = this.map.get(act);
        if (list != null) {
            for (BroadcastReceiver broadcastReceiver : list) {
                LocalBroadcastManager.getInstance(act.getApplicationContext()).unregisterReceiver(broadcastReceiver);
            }
        }
        // Removal comes after the loop, so every recorded receiver is unregistered first; remove
        // on a missing key does nothing.
        this.map.remove(act);
    }
}
