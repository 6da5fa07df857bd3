/*
 * Fetches the current user's Facebook friends who are also known to the app's server, as a Single
 * of list rows. fetch asks the Facebook Graph for me/friends with the read-friends permission. The
 * fetch$2 step then takes out the friend ids and calls fetchFacebookUsers. That method sends the
 * ids, together with the logged-in user's id, to the server and maps the reply to
 * UserListData.User rows. Facebook errors are reported as ConnectException, so callers treat them
 * as connection failures.
 */
package com.calnelin.roomclip.app.user.external;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookException;
import com.facebook.GraphResponse;
import com.calnelin.roomclip.common.external.FacebookSupportAuth;
import com.calnelin.roomclip.common.external.FacebookSupportPermission;
import com.calnelin.roomclip.common.external.FacebookSupportRequest;
import com.calnelin.roomclip.models.dtos.params.FbFriendListHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.FbFriendListHttpResultDto;
import com.calnelin.roomclip.models.logics.async.FbFriendListHttpAsyncTask;
import com.calnelin.roomclip.utils.UserDefault;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import rx.Single;

public final class FacebookFriendsList {
    public static final FacebookFriendsList INSTANCE = new FacebookFriendsList();

    private FacebookFriendsList() {
    }

    final Single<List<UserListData.User>> fetchFacebookUsers(Context context, List<String> list) {
        FbFriendListHttpRequestDto dto = new FbFriendListHttpRequestDto();
        // The request names the requester by the user id stored in UserDefault for this context.
        dto.setEnduserId(UserDefault.getUserId(context));
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (String str : list) {
            // Facebook ids arrive as strings and are sent as longs. A non-numeric id makes
            // Long.parseLong throw NumberFormatException here, before the request is built.
            arrayList.add(Long.parseLong(str));
        }
        dto.setFacebookIdList(arrayList);
        // The task gets the application context rather than the given context. toSingle turns the
        // observable's single result into the Single; an empty or multi-item result becomes an
        // error.
        Single single = new FbFriendListHttpAsyncTask(context.getApplicationContext()).asObservable(dto).toSingle();
        final FacebookFriendsList$fetchFacebookUsers$2 facebookFriendsList$fetchFacebookUsers$2 = FacebookFriendsList$fetchFacebookUsers$2.INSTANCE;
        Single<List<UserListData.User>> map = single.map(o -> (List) facebookFriendsList$fetchFacebookUsers$2.invoke((FbFriendListHttpResultDto) o));
        Intrinsics.checkNotNullExpressionValue(map, "FbFriendListHttpAsyncTas…      }\n                }");
        return map;
    }

    public final Single<List<UserListData.User>> fetch(Activity activity, Fragment fragment, FacebookSupportAuth facebookAuth) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(facebookAuth, "facebookAuth");
        Single onErrorResumeNext = FacebookSupportRequest.get("me/friends", "", FacebookSupportPermission.READ_FRIENDS)
                .request(facebookAuth, activity, fragment)
                .onErrorResumeNext(error -> (error instanceof FacebookException) ? Single.error(new ConnectException()) : Single.error(error));
        final Function1<GraphResponse, Single<? extends List<? extends UserListData.User>>> function1 = new FacebookFriendsList$fetch$2(activity);
        // Each GraphResponse goes to the fetch$2 step, and its Single takes the place of the Graph
        // result; with no friends it ends as an empty list.
        return onErrorResumeNext.flatMap(o -> (Single<List<UserListData.User>>) function1.invoke((GraphResponse) o));
    }
}
