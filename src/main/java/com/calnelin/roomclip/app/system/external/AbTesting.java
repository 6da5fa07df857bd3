/*
 * Assigns the user to A/B test groups and reports them to analytics. One shared ABTestingManager
 * is set up with the ItemDetailDescription experiment and its SHOW value. It computes group maps
 * from the user id and the device locale; get reads one experiment's value and groups returns the
 * whole map. onStart sets an analytics user property per active experiment and clears experiments
 * saved as active at the previous start but absent now. It also clears several fixed item-detail
 * properties and saves the current set for next time.
 */
package com.calnelin.roomclip.app.system.external;

import android.content.Context;
import android.support.annotation.Nullable;

import com.calnelin.roomclip.common.abtesting.ABTestingManager;
import com.calnelin.roomclip.common.abtesting.Experiment;
import com.calnelin.roomclip.common.abtesting.Group;
import com.calnelin.roomclip.common.abtesting.GroupMap;
import com.calnelin.roomclip.common.tracking.firebase.ActionLogger;
import com.calnelin.roomclip.controllers.activities.RcApplication;
import com.calnelin.roomclip.utils.SharedPreferencesManager;
import com.calnelin.roomclip.utils.UserDefault;

import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class AbTesting {

  private static final ABTestingManager manager = new ABTestingManager.Builder()
      .experiment(ItemDetailDescription.class, ItemDetailDescription.SHOW)
      .build();

  public static <T extends Enum<T>> T get(Class<T> type, Context context) {
    Locale locale = context.getResources().getConfiguration().locale;
    GroupMap groups = manager.groups(userId(context), locale);
    // The unchecked cast relies on type being an experiment enum registered in manager, whose
    // group value is of that type.
    return (T) groups.get(manager.toExperiment(type)).value;
  }

  public static GroupMap groups(Context context) {
    Locale locale = context.getResources().getConfiguration().locale;
    return manager.groups(userId(context), locale);
  }

  @Nullable
  private static String userId(Context context) {
    String userId = UserDefault.getUserId(context);
    // A missing id and "0" are treated alike and passed on as null.
    return (userId == null || userId.equals("0")) ? null : userId;
  }

  public static void onStart(RcApplication context) {
    GroupMap groups = groups(context);
    ActionLogger actionLogger = LocalServices.get(context).getActionLogger();
    SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(context);

    Set<String> newActive = new HashSet<>();
    for (Map.Entry<Experiment<?>, Group<?>> g : groups.entrySet()) {
      newActive.add(g.getKey().id);
    }

    // STEP: 前回のアクティブなABテストのうち、現在アクティブでないものに未設定値を設定する
    Set<String> oldActive = new HashSet<>(sharedPreferencesManager.getAbtestingActive());
    // Example: previously saved {A, B} and now active {B} leave {A}, whose property is cleared
    // below.
    oldActive.removeAll(newActive);

    // STEP: ABテストのユーザープロパティを設定する
    for (Map.Entry<Experiment<?>, Group<?>> g : groups.entrySet()) {
      actionLogger.setUserProperty(g.getKey().id, g.getValue().textValue);
    }
    for (String i : oldActive) {
      actionLogger.setUserProperty(i, null);
    }

    // These fixed property names are cleared on every start, whatever the current groups are.
    actionLogger.setUserProperty("ItemDetailPricePosition", null);
    actionLogger.setUserProperty("ItemDetailButtonType", null);
    actionLogger.setUserProperty("ItemDetailButtonTitle", null);
    actionLogger.setUserProperty("ItemDetailPricePosition", null);

    // STEP: 次回起動に向けて保存する
    sharedPreferencesManager.setAbtestingActive(newActive);
  }

  /**
   * Values of the single registered experiment.
   */
  public enum ItemDetailDescription {
    SHOW,
    HIDE,
  }
}
