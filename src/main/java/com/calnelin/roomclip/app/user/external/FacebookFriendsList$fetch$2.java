/*
 * Second step of the Facebook friend fetch. It turns the Graph response for me/friends into a list
 * of friend id strings and hands them, with the stored Activity, to
 * FacebookFriendsList.fetchFacebookUsers to find the matching app users. A response with no JSON
 * body, no data array or an empty array returns a Single of an empty list, and no server call is
 * made.
 */
package com.calnelin.roomclip.app.user.external;

import android.app.Activity;

import com.facebook.GraphResponse;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Single;

final class FacebookFriendsList$fetch$2 extends Lambda implements Function1<GraphResponse, Single<? extends List<? extends UserListData.User>>> {
    final Activity activity;

    FacebookFriendsList$fetch$2(Activity activity) {
        super(1);
        this.activity = activity;
    }

    public final Single<? extends List<UserListData.User>> invoke(GraphResponse response) {
        try {
            List emptyList;
            JSONArray optJSONArray;
            JSONObject jsonObject = response.getJsonObject();
            // A missing JSON body and a missing data field are handled the same way, as no
            // friends.
            if (jsonObject != null) {
                optJSONArray = jsonObject.optJSONArray("data");
            } else {
                optJSONArray = null;
            }
            if (optJSONArray == null) {
                emptyList = CollectionsKt.emptyList();
            } else {
                IntRange until = RangesKt.until(0, optJSONArray.length());
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(until, 10));
                Iterator iterator = until.iterator();
                while (iterator.hasNext()) {
                    // Each data entry must be an object with a string id, or getString throws a
                    // JSONException, which leaves through the catch below. For data
                    // [{"id":"12"},{"id":"34"}] the list becomes ["12", "34"].
                    arrayList.add(optJSONArray.getJSONObject(((IntIterator) iterator).nextInt()).getString("id"));
                }
                emptyList = arrayList;
            }
            if (emptyList.isEmpty()) {
                return Single.just(CollectionsKt.emptyList());
            }
            return FacebookFriendsList.INSTANCE.fetchFacebookUsers(activity, emptyList);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
