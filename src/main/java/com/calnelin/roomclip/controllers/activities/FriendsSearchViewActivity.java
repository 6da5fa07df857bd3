/*
 * Runs a user search screen that looks people up either by room number or by name prefix, and
 * shows the results in a list where each row opens that user's room or toggles following them. The
 * launch extra picks the search mode once in onCreate, which also builds all views; every later
 * method relies on those fields. A search builds a UserFilteredListHttpAsyncTask whose callbacks
 * fill the adapter and switch between the progress, list, error and empty states. Name searches
 * page further as the list is scrolled, guarded by isReadiongData, hasReadAll and
 * currentSearchWord. Follow and sign-up broadcasts update rows and the room-number row without a
 * new search.
 */
package com.calnelin.roomclip.controllers.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.social.external.UserFollowApi;
import com.calnelin.roomclip.app.user.external.ProvisionalUserDialogs;
import com.calnelin.roomclip.common.design.AdditionalReadingFooter;
import com.calnelin.roomclip.common.design.FlatUIButton;
import com.calnelin.roomclip.common.design.SingleOptionAlertDialog;
import com.calnelin.roomclip.common.design.image.CycleImageLoadingView;
import com.calnelin.roomclip.common.image.ImageLoader;
import com.calnelin.roomclip.generated.UserId;
import com.calnelin.roomclip.infrastructure.util.Zenkaku;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.params.UserFilteredListHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.UserFilteredListHttpRequestDto;
import com.calnelin.roomclip.models.entities.UserEntity;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.UserFilteredListHttpAsyncTask;
import com.calnelin.roomclip.utils.EventUtils;
import com.calnelin.roomclip.utils.SharedPreferencesManager;
import com.calnelin.roomclip.utils.UserDefault;
import com.calnelin.roomclip.utils.receivers.DefinitiveSignUpCompletedBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.FollowToggledBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.manager.ApplicationBroadcastManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class FriendsSearchViewActivity extends BaseFragmentActivity implements AbsListView.OnScrollListener, DefinitiveSignUpCompletedBroadcastReceiver.OnDefinitiveSignUpCompletedListener, FollowToggledBroadcastReceiver.OnFollowToggledListener {

    /**
     * Builds the launch intent with the mode stored under "search_type"; the value must be the
     * exact name of a SearchType constant, because onCreate turns it back into the enum with
     * valueOf, which throws IllegalArgumentException for any other text.
     */
    public static Intent open(Context context, String searchType) {
        Intent intent = new Intent(context, FriendsSearchViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("search_type", searchType);
        return intent;
    }

    private SearchType searchType;
    private EditText editText;
    private ListView listView;
    /**
     * Holds the rows for both search modes; a first-page search replaces its contents, while a
     * name-search reload appends to them.
     */
    private UserListCustomAdapter adapter;
    private View progressBar;
    private TextView errorText;
    private TextView noUserText;
    private View listViewFooter;
    /**
     * The name query used for the current result set; reloads reuse it instead of re-reading the
     * text box, so scrolling keeps paging the same query even after the box has been edited.
     */
    private String currentSearchWord;
    /**
     * Set when a request starts and cleared in both the finish and connection-error callbacks;
     * onScroll checks it so that only one page request is in flight at a time.
     */
    private boolean isReadiongData = false;
    /**
     * Only the name search writes this, from the server's last-page flag; while true, onScroll
     * stops asking for more pages.
     */
    private boolean hasReadAll = false;

    /**
     * Row click handler that captures one user id at bind time, so a recycled row must get a new
     * instance each time it is bound.
     */
    private class MyRoomTransformOnClickListener implements OnClickListener {
        private int userId;

        public MyRoomTransformOnClickListener(int userId) {
            this.userId = userId;
        }

        @Override
        public void onClick(View view) {
            EventUtils.moveToUserMyRoom(userId, FriendsSearchViewActivity.this);
        }
    }

    /**
     * Binds UserEntity items to rows of listview_row_users, wiring the avatar, name and follow
     * button for each position.
     */
    private class UserListCustomAdapter extends ArrayAdapter<UserEntity> {

        public UserListCustomAdapter(Context context) {
            // The layout id passed here is never used to inflate, because getView inflates its own
            // row layout.
            super(context, -1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // A new row is inflated only when the list has no recycled view; its child views are
            // cached in a ViewHolder tag so that later binds skip findViewById.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.listview_row_users, parent, false);
                holder = new ViewHolder();
                holder.userImg = (CycleImageLoadingView) convertView.findViewById(R.id.listview_row_users_user_icon);
                holder.unameTxt = (TextView) convertView.findViewById(R.id.listview_row_users_user_name);
                holder.followBtn = (FlatUIButton) convertView.findViewById(R.id.listview_row_users_button);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final UserEntity item = (UserEntity) getItem(position);

            // Listeners are set on every bind, not only on inflation, since a recycled row may now
            // show a different user.
            convertView.setOnClickListener(new MyRoomTransformOnClickListener(item.getUserId()));
            convertView.setBackgroundResource(R.drawable.listview_row_clickable_item);

            // ユーザ画像を読み込む
            String userImageUrl = item.getUserThumbnailFileName();
            if (TextUtils.isEmpty(userImageUrl)) {
                holder.userImg.setBlankImageResourse(R.drawable.default_user_icon, 0);
            } else {
                holder.userImg.setImage(ImageLoader.Companion.requestOfUserImage(userImageUrl, getContext()));
            }

            holder.userImg.setOnClickListener(new MyRoomTransformOnClickListener(item.getUserId()));


            //ユーザー名を読み込み
            String username = item.getUserName();
            holder.unameTxt.setText(username);

            // フォローボタン
            final Integer userId = item.getUserId();
            // The follow button carries the user id and row position as strings under two custom
            // tag keys, for any code that reads those keys back from the view.
            holder.followBtn.setTag(R.id.custom_data_key_0, userId.toString());
            holder.followBtn.setTag(R.id.custom_data_key_1, Integer.toString(position));
            String.format("user_list_%s", getClass().getSimpleName().replace("ListViewCustomAdapter", "").toLowerCase());
            holder.followBtn.setEnabled(true);

            // currentUserId is an int, so the Integer userId is unboxed and compared by value; for
            // example, a logged-in id of "42" hides the button on the row whose user id is 42.
            final int currentUserId = Integer.parseInt(UserDefault.getUserId(getContext()));
            if (userId == currentUserId) {
                // 自分自身のフォローボタンは表示しない
                holder.followBtn.setVisibility(View.INVISIBLE);
            } else {
                holder.followBtn.setVisibility(View.VISIBLE);
                holder.followBtn.setToggleOn(item.getHasFollowed() == 1);
            }

            // The handler reads the item captured for this bind and sends the opposite of its
            // stored follow flag: with hasFollowed == 1 it asks to unfollow, otherwise to follow.
            holder.followBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    final Integer userId = Integer.valueOf(UserDefault.getUserId(getContext()));

                    final Integer followedUserId = item.getUserId();
                    final boolean isFollowing = item.getHasFollowed() == 1;

                    // When showDialogIfNeeded returns true, the button is set back to the item's
                    // stored state before the request is sent.
                    boolean isNotMaintenance = ProvisionalUserDialogs.follow().showDialogIfNeeded(FriendsSearchViewActivity.this);
                    if (isNotMaintenance) {
                        ((FlatUIButton) v).setToggleOn(isFollowing);
                    }
                    // On an error the button is returned to the state it had before the tap; a
                    // successful change reaches the rows through onFollowToggled, which updates
                    // the item and the visible button.
                    UserFollowApi.setFollow(!isFollowing, new UserId(followedUserId), FriendsSearchViewActivity.this, new UserId(userId))
                            .doOnError(new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    ((FlatUIButton) v).setToggleOn(isFollowing);
                                }
                            })
                            .subscribe(subscriber());
                }
            });

            return convertView;
        }

        /**
         * Every row counts as enabled, so the whole row receives clicks.
         */
        @Override
        public boolean isEnabled(int position) {
            return true;
        }

        /**
         * Cached child views of one row, stored as the row's tag; onFollowToggled also reads it to
         * update a visible button in place.
         */
        private class ViewHolder {
            CycleImageLoadingView userImg;
            TextView unameTxt;
            FlatUIButton followBtn;
            TextView followBtnTxt;
            ProgressBar progressBar;
        }
    }

    /**
     * Filled once in the static block below with the ten full-width digit characters as keys and
     * their ASCII digits as values.
     */
    private static Map<Character, Character> numberMap = new HashMap<Character, Character>();

    // 全角の数字を半角の数字に変換するためのmap
    static {
        numberMap.put((Character) '０', (Character) '0');
        numberMap.put((Character) '１', (Character) '1');
        numberMap.put((Character) '２', (Character) '2');
        numberMap.put((Character) '３', (Character) '3');
        numberMap.put((Character) '４', (Character) '4');
        numberMap.put((Character) '５', (Character) '5');
        numberMap.put((Character) '６', (Character) '6');
        numberMap.put((Character) '７', (Character) '7');
        numberMap.put((Character) '８', (Character) '8');
        numberMap.put((Character) '９', (Character) '9');
    }

    /**
     * 実行して、フレンド検索を行う
     */
    public void searchFriend() {

        // Chooses the request for the mode; NAME_SEARCH falls through to default, so any value
        // other than ID_SEARCH runs a fresh name search.
        switch (searchType) {
            case ID_SEARCH:
                // ID検索
                searchUserById(false);
                break;
            case NAME_SEARCH:
                // 名前検索
            default:
                searchUserByText(false);
                break;
        }
    }


    /**
     * 名前でユーザー検索を行います.
     * @param reload trueの場合は既存の結果を残したまま、次のページのアイテムを追加します
     */
    private void searchUserByText(final boolean reload) {

        // 複数回のロードが行われないようにする
        isReadiongData = true;

        // 再読み込みのときとそれ以外では処理を分ける
        if (!reload) {
            // 検索処理を開始する
            showProgress();
        }

        // A new task is made for every request; its two callbacks are the only places that clear
        // isReadiongData for this search.
        UserFilteredListHttpAsyncTask task = new UserFilteredListHttpAsyncTask(this);
        task.setToShowDialogUnderMaintainance(true);
        task.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<UserFilteredListHttpResultDto>() {
            @Override
            public void onFinish(HttpResultContainer<UserFilteredListHttpResultDto> container) {
                // On failure a reload only shows a toast and keeps the rows already shown, while a
                // first search switches to the error text, which retries when tapped.
                isReadiongData = false;

                // APIの異常をチェック
                if (!container.getResultDto().isSucceeded()) {
                    if (reload) {
                        Toast.makeText(
                                FriendsSearchViewActivity.this,
                                R.string.entry_cannot_get_data,
                                Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        showErrorMessage();
                    }
                    return;
                }

                // A first search replaces the old results; a reload appends the new page after the
                // existing rows.
                if (!reload) {
                    adapter.clear();
                }

                UserFilteredListHttpResultDto resultDto = container.getResultDto();
                for (UserEntity user : resultDto.getUserList()) {
                    adapter.add(user);
                }

                // すべて読み込み終わったかどうか
                final boolean hasReadAll = resultDto.getIsLast();
                // The local flag hides the field, so the field is set through the outer-class
                // name; a null from getIsLast would throw when unboxed.
                FriendsSearchViewActivity.this.hasReadAll = hasReadAll;

                // フッター表示/非表示
                if (hasReadAll) {
                    hideListFooter();
                } else {
                    showListFooter();
                }

                // 表示の切り替えは次のループで行う
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // This runs from a Handler posted on the thread that ran onFinish, so it
                        // reads the adapter after the rows just added are in place; an empty
                        // result set shows the no-user text instead of the list.
                        if (adapter.getCount() == 0) {
                            showNoUserMessage();
                        } else {
                            showList();
                        }
                    }
                });
            }
        });
        task.setConnectionErrorHandler(new BaseHttpAsyncTask.ConnectionErrorHandler() {
            @Override
            public void onError(List<Exception> exs) {
                isReadiongData = false;

                if (reload) {
                    Toast.makeText(
                            FriendsSearchViewActivity.this,
                            R.string.entry_cannot_get_data,
                            Toast.LENGTH_SHORT)
                            .show();
                } else {
                    showErrorMessage();
                }
            }
        });

        UserFilteredListHttpRequestDto dto = new UserFilteredListHttpRequestDto();

        // リロードではない場合はテキストボックスの値を見に行く
        // リロード時は前回の検索値を使う
        if (!reload) {
            // Only a first search reads the text box; for example, searching "ab" and then
            // scrolling sends "ab" with a page anchor, whatever the box now holds.
            currentSearchWord = editText.getText().toString();
        }
        dto.setName(currentSearchWord);
        dto.setMatchType("prefix");
        dto.setEnduserId(Integer.valueOf(UserDefault.getUserId(this)));
        // Paging sends the photo count from the scores of the last row as the anchor; a first
        // search or an empty list sends none.
        if (reload && !adapter.isEmpty()) {
            int scorePhotoCount = adapter.getItem(adapter.getCount() - 1).getScores().getPhotoCount();
            dto.setPageAnchorPhotoCount(scorePhotoCount);
        }
        task.executeAA(dto);
    }

    /**
     * The four state methods below each show exactly one of progress bar, list, error text and
     * no-user text and hide the other three.
     */
    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);
        noUserText.setVisibility(View.GONE);
    }

    private void showList() {
        progressBar.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.GONE);
        noUserText.setVisibility(View.GONE);
    }

    private void showErrorMessage() {
        progressBar.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        errorText.setVisibility(View.VISIBLE);
        noUserText.setVisibility(View.GONE);
    }

    private void showNoUserMessage() {
        progressBar.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);
        noUserText.setVisibility(View.VISIBLE);
    }



    /**
     * ルームNo.で指定したユーザの情報を取得します
     * @param reload リロード処理の場合はtrue, そうでない場合はfalse
     */
    private void searchUserById(final boolean reload) {

        // 重複ロードを防ぐ
        isReadiongData = true;

        // 検索前に一旦リセット
        showProgress();

        // The room-number search has no paging; reload only changes how failure is reported, and
        // the progress view is shown in every case.
        if (!reload) {
            adapter.clear();
        }

        UserFilteredListHttpAsyncTask task = new UserFilteredListHttpAsyncTask(this);
        task.setToShowDialogUnderMaintainance(true);
        task.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<UserFilteredListHttpResultDto>() {
            @Override
            public void onFinish(HttpResultContainer<UserFilteredListHttpResultDto> container) {
                isReadiongData = false;

                // The rows are cleared before the result is checked, so after a failed room-number
                // search the list holds nothing.
                adapter.clear();

                UserFilteredListHttpResultDto resultDto = container.getResultDto();

                // APIの異常をチェック
                if (!container.getResultDto().isSucceeded()) {
                    if (reload) {
                        Toast.makeText(
                                FriendsSearchViewActivity.this,
                                R.string.entry_cannot_get_data,
                                Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        showErrorMessage();
                    }
                    return;
                }

                for (UserEntity user : resultDto.getUserList()) {
                    adapter.add(user);
                }

                // 表示の切り替えは次のループで行う
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter.getCount() == 0) {
                            showNoUserMessage();
                        } else {
                            showList();
                        }
                    }
                });
            }
        });
        task.setConnectionErrorHandler(new BaseHttpAsyncTask.ConnectionErrorHandler() {
            @Override
            public void onError(List<Exception> exs) {
                isReadiongData = false;

                if (reload) {
                    Toast.makeText(
                            FriendsSearchViewActivity.this,
                            R.string.entry_cannot_get_data,
                            Toast.LENGTH_SHORT)
                            .show();
                } else {
                    showErrorMessage();
                }
            }
        });

        UserFilteredListHttpRequestDto dto = new UserFilteredListHttpRequestDto();
        // Integer.valueOf throws NumberFormatException on text that is not all digits;
        // OnIdSearchListener checks the text and limits it to nine digits before calling this.
        // Integer.valueOf reads any Unicode decimal digit, so full-width digits parse too.
        dto.setRoomNumber(Integer.valueOf(editText.getText().toString()));
        dto.setEnduserId(Integer.valueOf(UserDefault.getUserId(this)));
        task.executeAA(dto);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ソフトキーボードの表示動作を変更
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // レイアウトを設定
        setContentView(R.layout.activity_friends_search_view);

        // Intentの情報を元に、表示内容を変更
        String strSearchType = getIntent().getStringExtra("search_type");
        // The enum's static valueOf with the class argument behaves like SearchType.valueOf: a
        // missing extra or an unknown name throws and ends onCreate.
        searchType = SearchType.valueOf(SearchType.class, strSearchType);

        // テキストボックは共通
        editText = (EditText) findViewById(R.id.friends_search_edittext);
        editText.setHint(searchType.getHistStringId());

        Button searchButton = (Button) findViewById(R.id.friends_search_button);
        OnClickListener listener = null;

        // Each mode gets its own button handler, which checks the input before any request; any
        // other mode throws at once.
        switch (searchType) {
            case ID_SEARCH:
                // ID検索
                listener = new OnIdSearchListener();
                // 数字のみ入力
                editText.setRawInputType(0x0002);
                break;
            case NAME_SEARCH:
                // 名前検索
                listener = new OnNameSearchListener();
                break;
            default:
                throw new RuntimeException();
        }

        searchButton.setOnClickListener(listener);

        // ルームNo.の表示を切り替え
        if (searchType == SearchType.ID_SEARCH) {
            // ルームNo.を取得して表示
            SharedPreferencesManager manager = new SharedPreferencesManager(this);
            int roomNo = manager.getRoomNo();
            TextView roomTextView = (TextView) findViewById(R.id.friends_search_room_no);
            roomTextView.setText(String.valueOf(roomNo));
            // 仮会員の場合はルームNo.を非表示にする
            boolean isProvisionalUser = UserDefault.isProvisionalUser(this);
            View textView = findViewById(R.id.friend_search_view_fixed_search_id0);
            textView.setVisibility(isProvisionalUser ? View.GONE : View.VISIBLE);
        } else {
            // 不要な項目を非表示
            findViewById(R.id.friend_search_view_fixed_search_id0).setVisibility(View.GONE);
        }

        // 検索結果をListView表示設定
        listView = (ListView) findViewById(R.id.friend_search_view_search_result);
        // The footer is added, the adapter set and the footer then removed, because on Android
        // before KitKat a ListView accepts addFooterView only before setAdapter; adding it first
        // lets showListFooter add it again later.
        adapter = new UserListCustomAdapter(this);

        // フッターを追加
        listViewFooter = AdditionalReadingFooter.getFooter(this);
        showListFooter();
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);

        // 最初はフッターを隠す
        hideListFooter();

        progressBar = (ProgressBar) findViewById(R.id.activity_friend_search_results_progress);
        errorText = (TextView) findViewById(R.id.activity_friend_search_results_error_message);
        // Tapping the error text repeats the first-page search for the current mode using the text
        // now in the box.
        errorText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (searchType == SearchType.ID_SEARCH) {
                    searchUserById(false);
                } else {
                    searchUserByText(false);
                }
            }
        });
        noUserText = (TextView) findViewById(R.id.activity_friend_search_results_no_users_found);

        // Both receivers are registered here and removed together in onDestroy, so follow changes
        // and sign-up completion reach this screen only while it exists.
        ApplicationBroadcastManager applicationBroadcastManager = ApplicationBroadcastManager.getInstance();
        applicationBroadcastManager.registerFollowToggledBroadcastReceiver(this);
        applicationBroadcastManager.registerDefinitiveSignUpCompletedBroadcastReceiver(this);
    }

    @Override
    protected void onDestroy() {
        // Removes every receiver registered for this activity, so broadcasts stop calling into a
        // destroyed screen and its views.
        super.onDestroy();

        // ブロードキャストのレシーバを削除
        ApplicationBroadcastManager.getInstance().unregisterReceivers(this);
    }


    /**
     * ListView にフッターを表示します
     */
    private void showListFooter() {
        // footerViewが追加されていない場合のみ、追加処理実行
        if (listView.getFooterViewsCount() < 1) {
            // The count check keeps the footer from being added twice, since a reload calls this
            // again after every page that is not the last.
            listView.addFooterView(listViewFooter);
        }
    }

    /**
     * ListView からフッターを除去します
     */
    private void hideListFooter() {
        // 追加されているとき、footerViewを削除
        if (listView.getFooterViewsCount() >= 1) {
            listView.removeFooterView(listViewFooter);
        }
    }

    @Override
    protected String getGaTrackName() {
        // The tracking name depends only on the mode, so it is fixed for the life of the screen.
        return searchType == SearchType.ID_SEARCH ? "UserIdSearchView" : "UserNameSearchView";
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {

    }

    /**
     * Called by the ListView with positions that include the footer, since the footer is part of
     * totalItemCount.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // すべて読み込み終わっていて操作不要な場合は何もしない
        // 追加の読み込み中も何もしない
        if (hasReadAll || isReadiongData) {
            // isReadiongData stops repeat triggers while a page is loading, because scroll events
            // keep arriving while the user stays at the bottom.
            return;
        }

        // 名前検索以外の場合は何もしない
        if (searchType == SearchType.ID_SEARCH) {
            // Room-number results arrive in one response and never set hasReadAll, so paging is
            // cut off here for that mode.
            return;
        }

        // 有効な totalItemCount のときのみ処理を行う
        if (totalItemCount > 0) {

            // 処理対象となる最終行の判定
            if ((firstVisibleItem + visibleItemCount) >= totalItemCount) {
                // The bottom has been reached when the last visible index meets the total; for
                // example, firstVisibleItem 5 with 10 visible rows and 15 items gives 15 >= 15, so
                // the next page is requested.
                onLastItemAppeared();
            }
        }
    }

    /**
     * 検索結果の終端まで達した際に呼び出されます。
     */
    private void onLastItemAppeared() {
        // Always a name-search reload, because onScroll already returned for the room-number mode.
        searchUserByText(true);
    }

    /**
     * 検索の種類
     */
    public enum SearchType {

        /**
         * ルームNo検索で検索を行う
         */
        ID_SEARCH(R.string.room_clip_no_search, "%s/dom/uid_search_dom.php?uid=%s&query=%s"),

        /**
         * 名前検索で検索を行う
         */
        NAME_SEARCH(R.string.name_search, "%s/dom/friends_search_dom.php?u=%s&q=%s");

        /**
         * Resource id of the text shown as the search box hint for this mode.
         */
        private int histStringId;
        private String apiUrlFormat;

        SearchType(int histStringId, String urlFormat) {
            this.histStringId = histStringId;
            this.apiUrlFormat = urlFormat;
        }

        public int getHistStringId() {
            return histStringId;
        }

        public String getApiUrlFormat() {
            return apiUrlFormat;
        }
    }

    @Override
    public void onFollowToggled(int followedUserId, boolean isFollowRegistered) {
        // Broadcasts for users not in the current results are ignored; the stored flag is updated
        // so the next bind of that row shows the new state.
        final UserEntity item = getItemByUserId(followedUserId);
        if (item == null) {
            return;
        }
        item.setHasFollowed(isFollowRegistered ? 1 : 0);

        // ArrayAdapter.getPosition finds the item by equals, which matches the instance found just
        // above.
        final int itemPosition = adapter.getPosition(item);
        int visibleFirstPos = listView.getFirstVisiblePosition();
        int visibleCount = listView.getChildCount();
        // Only a row that is on screen has a child view to update; for example, with the first
        // visible position at 8 and 6 children, positions 8 to 13 are updated and others wait for
        // their next bind.
        if (visibleFirstPos <= itemPosition && visibleFirstPos + visibleCount > itemPosition) {
            // 現在表示の要素ならばボタンの書き換えを行う
            View view = listView.getChildAt(itemPosition - visibleFirstPos);
            UserListCustomAdapter.ViewHolder holder = (UserListCustomAdapter.ViewHolder) view.getTag();
            holder.followBtn.setToggleOn(isFollowRegistered);
        }
    }

    /**
     * ユーザーIDで、リストアイテムを取得する
     * @param userId ユーザーID
     * @return 該当するアイテム
     */
    private UserEntity getItemByUserId(int userId) {
        // Linear scan in list order that returns the first row with a matching user id, or null
        // when none match, including when the list is empty.
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            UserEntity item = adapter.getItem(i);
            if (userId == item.getUserId()) {
                return item;
            }
        }
        return null;
    }

    private class OnIdSearchListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            String checkStr = editText.getText().toString();

            // An empty box does nothing, with no dialog shown.
            if (checkStr.equals("")) {
                return;
            }
            // ASCII and full-width digits both pass; the length check allows at most nine digits,
            // one fewer than the ten digits of Integer.MAX_VALUE, so any accepted value fits in an
            // int: "123456789" is searched, "1234567890" gets the ID error dialog.
            if (!checkStr.matches("^[0-9０-９]+$")) {
                SingleOptionAlertDialog alertDialog = new SingleOptionAlertDialog(FriendsSearchViewActivity.this, "", getString(R.string.friend_search_validation_number));
                alertDialog.showAlertDialog();

            } else if (checkStr.length() > String.valueOf(Integer.MAX_VALUE).length() - 1) {
                // Integerで判定
                SingleOptionAlertDialog alertDialog = new SingleOptionAlertDialog(FriendsSearchViewActivity.this, "", getString(R.string.error_search_validation_id));
                alertDialog.showAlertDialog();
            } else {
                // Starts a first-page room-number search, which replaces the current results.
                searchUserById(false);
            }
        }
    }

    private class OnNameSearchListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // EditTextの入力内容を取得
            String checkStr = editText.getText().toString();
            // Input that is empty, exactly one space or contains two spaces in a row is dropped
            // without a message; other spaces, including leading and trailing ones, are kept and
            // sent as typed.
            if (checkStr.length() > 0 && !checkStr.equals(" ") && checkStr.indexOf("  ") == -1) {
                // trimを行わない

                if (checkStr.length() > 20){
                    // Names longer than 20 characters get a length error dialog and no request is
                    // sent.
                    SingleOptionAlertDialog alertDialog = new SingleOptionAlertDialog(FriendsSearchViewActivity.this, "", getString(R.string.error_search_name_length));
                    alertDialog.showAlertDialog();
                } else if (Zenkaku.includeZenkaku(checkStr)) {
                    SingleOptionAlertDialog alertDialog = new SingleOptionAlertDialog(FriendsSearchViewActivity.this, "", getString(R.string.error_search_name_zenkaku));
                    alertDialog.showAlertDialog();
                } else {
                    // Input with any character for which Zenkaku.includeZenkaku returns true is
                    // rejected above; otherwise searchFriend runs, which for this mode starts a
                    // first-page name search.
                    searchFriend();
                }
            }
        }
    }

    @Override
    public void onDefinitiveSignUpCompleted() {
        // Shows the room-number row that onCreate hides for provisional users.
        findViewById(R.id.friend_search_view_fixed_search_id0).setVisibility(View.VISIBLE);
    }

}
