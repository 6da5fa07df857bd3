/*
 * Holds the views of a user list screen and feeds a loading Single of users into them. The views
 * are a progress bar, a not-found text and a recycler view backed by UserListAdapter. The loading
 * method wraps the caller's Single so that the progress bar is hidden on unsubscribe and each
 * outcome reaches setResults: the users on success, or an empty list on failure. The follow and
 * block methods pass row changes straight to the same adapter. The root view must contain the
 * three ids looked up in the constructor.
 */
package com.calnelin.roomclip.app.user.external;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.user.internal.usersearch.UserListAdapter;
import com.calnelin.roomclip.common.external.SocialAuthCancelException;
import com.calnelin.roomclip.generated.api.UserId;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import rx.Single;

final class Components {
    private final UserListAdapter adapter;
    private final ProgressBar progressBar;
    private final TextView notFoundView;
    private final RecyclerView listView;

    public Components(View root, FragmentActivity activity, Function0 createSubscriber,
                      Function2 listener, boolean isFbFriendPage) {
        Intrinsics.checkNotNullParameter(root, "root");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(createSubscriber, "createSubscriber");
        // This single adapter is later filled by setResults and changed by the follow and block
        // methods, so all of them act on the same rows.
        adapter = new UserListAdapter(activity, createSubscriber, listener, isFbFriendPage);
        View findViewById = root.findViewById(R.id.progress_bar);
        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.progress_bar)");
        progressBar = (ProgressBar) findViewById;
        View findViewById2 = root.findViewById(R.id.user_list_no_user_text);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "root.findViewById(R.id.user_list_no_user_text)");
        notFoundView = (TextView) findViewById2;
        View findViewById3 = root.findViewById(R.id.listview);
        RecyclerView recyclerView = (RecyclerView) findViewById3;
        recyclerView.setAdapter(adapter);
        // The adapter and the vertical layout are attached only once, here. Later updates only
        // switch visibility and hand data to the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        Intrinsics.checkNotNullExpressionValue(findViewById3, "root.findViewById<Recycl…utManager(activity)\n    }");
        listView = recyclerView;
    }

    public final Single<List<UserListData.User>> loading(Single<List<UserListData.User>> single) {
        Intrinsics.checkNotNullParameter(single, "single");
        // The progress bar is hidden when the subscription is unsubscribed. A
        // SocialAuthCancelException becomes an empty list, so a cancelled social login shows the
        // not-found text instead of an error. Every other error passes on unchanged.
        Single<List<UserListData.User>> onErrorResumeNext = single.doOnUnsubscribe(() -> progressBar.setVisibility(View.GONE))
                .onErrorResumeNext(e -> (e instanceof SocialAuthCancelException) ? Single.just(CollectionsKt.emptyList()) : Single.error(e));
        // Wraps setResults as a Function1 so the success callback below can call it.
        Function1 function1 = new Function1() {
            @Override
            public Object invoke(Object obj) {
                invoke((List<UserListData.User>) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(List<UserListData.User> list) {
                Components components = Components.this;
                Intrinsics.checkNotNullExpressionValue(list, "friendList");
                components.setResults(list);
            }
        };
        // Results reach the views as a side effect, and the returned Single still emits the list
        // or the error to the caller. The doOnError fallback sees only errors left after the
        // cancel mapping. It puts the screen into the not-found state before the error continues.
        Single<List<UserListData.User>> doOnError = onErrorResumeNext.doOnSuccess(o -> function1.invoke((List<UserListData.User>) o))
                .doOnError(error -> setResults(CollectionsKt.emptyList()));
        Intrinsics.checkNotNullExpressionValue(doOnError, "fun loading(single: Sing…Results(listOf()) }\n    }");
        return doOnError;
    }

    public final void onFollowToggled(int userId, boolean isFollowed) {
        // The raw int id is wrapped in UserId so the adapter can find the matching row and set its
        // follow state.
        this.adapter.updateFollowState(new UserId(userId), isFollowed);
    }

    public final void removeBlockUser(UserId targetUserId, boolean isBlock) {
        Intrinsics.checkNotNullParameter(targetUserId, "targetUserId");
        // The id and the block flag are handed to the adapter unchanged.
        adapter.removeBlockUser(targetUserId, isBlock);
    }

    /**
     * An empty list hides the list and shows the not-found text; a later non-empty result shows
     * the list again and hides the text.
     */
    public final void setResults(List<UserListData.User> friendList) {
        Intrinsics.checkNotNullParameter(friendList, "friendList");
        if (friendList.isEmpty()) {
            listView.setVisibility(View.GONE);
            notFoundView.setVisibility(View.VISIBLE);
            return;
        }
        listView.setVisibility(View.VISIBLE);
        notFoundView.setVisibility(View.GONE);
        // Nothing here clears earlier adapter content. The list is wrapped in UserListData with a
        // null second field and passed to addAll with false. An empty result never reaches the
        // adapter, so earlier rows stay there but are hidden.
        adapter.addAll(new UserListData(friendList, null), false);
    }
}
