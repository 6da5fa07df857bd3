/*
 * Shows the signed-in user's favorite tags as a paged list, lets the user remove favorites, and
 * keeps the list in step with favorite changes made anywhere in the app. Pages of 30 are fetched
 * by loadDatas, and listFooterAppeared asks for the next page using the last row's favorite id as
 * the anchor. mItems is the same list object the adapter renders, so every change to it is
 * followed by notifyDataSetChanged. Removing a favorite here does not edit mItems directly: it
 * sends the tag-favorite-toggled broadcast, and onTagFavToggled then removes the row.
 * onTagFavToggled also inserts a newly favorited tag at the top.
 */
package com.calnelin.roomclip.controllers.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.calnelin.roomclip.generated.api.UserId;
import com.calnelin.roomclip.generated.api.TagId;
import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.photo.external.TagDetailOpenAction;
import com.calnelin.roomclip.common.design.AdditionalReadingFooter;
import com.calnelin.roomclip.common.tracking.firebase.OpenAction;
import com.calnelin.roomclip.common.tracking.firebase.ScreenName;
import com.calnelin.roomclip.controllers.listeners.ListScrolledListener;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.params.FavoriteTagListHttpRequestDto;
import com.calnelin.roomclip.models.dtos.params.FavoriteTagRemoveHttpRequestDto;
import com.calnelin.roomclip.models.dtos.params.TagDetailInfoHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.FavoriteTagListHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.FavoriteTagRemoveHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.TagDetailInfoHttpResultDto;
import com.calnelin.roomclip.models.entities.PhotoBasicInfoEntity;
import com.calnelin.roomclip.models.entities.TagEntity;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.FavoriteTagListHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.FavoriteTagRemoveHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.TagDetailInfoHttpAsyncTask;
import com.calnelin.roomclip.utils.ApiTokenUtils;
import com.calnelin.roomclip.utils.UserDefault;
import com.calnelin.roomclip.utils.receivers.ToggleTagFavBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.manager.ApplicationBroadcastManager;
import com.calnelin.roomclip.utils.receivers.utils.BroadCastUtils;
import com.calnelin.roomclip.views.RcRootFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's delete-button callback, the scroll listener's footer callback and the
 * favorite-toggle broadcast callback. All three feed into mItems.
 */
public class FavoriteTagListActivity extends BaseActivity
        implements FavoriteTagListAdapter.DeleteTagButtonClickListener,
        ListScrolledListener.ListFooterAppearedListener, ToggleTagFavBroadcastReceiver.OnTagFavToggledListener {
    private static final ScreenName SCREEN_NAME = new ScreenName("FavoriteTagListView");
    private static final String TAG = FavoriteTagListActivity.class.getSimpleName();

    /**
     * Shared by reference with mAdapter, so additions and removals here are what the list displays
     * after notifyDataSetChanged.
     */
    private List<TagEntity> mItems = new ArrayList<TagEntity>();
    private FavoriteTagListAdapter mAdapter;
    private View mFooterView;
    private ListView mListView;

    /**
     * True while a list request is in flight. loadDatas sets it, and both the finish and the
     * connection-error handlers clear it, so footer events cannot start overlapping page loads.
     */
    private boolean mIsAppending = false;
    /**
     * Set from the last successful page result. Once true, the footer is removed and
     * listFooterAppeared stops requesting more pages.
     */
    private boolean mIsLast = false;

    private ProgressBar mProgressBar;
    private TextView erroMsgText;
    private RcRootFrameLayout rootFrame;
    /**
     * Flipped by the root frame's done button. The adapter holds its own copy through setEditMode,
     * and both must be changed together.
     */
    private boolean isEditMode = false;

    public static OpenAction open() {
        return OpenAction.Companion.of(FavoriteTagListActivity.class, new Bundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_tag_list);

        mListView = (ListView) findViewById(R.id.list_view);
        mFooterView = AdditionalReadingFooter.getFooter(this);
        // The footer is attached before setAdapter because some platform versions reject footers
        // added to a ListView after its adapter is set.
        addListViewFooter();

        // Passing mItems here, rather than a copy, is what lets the activity mutate the list and
        // only call notifyDataSetChanged.
        mAdapter = new FavoriteTagListAdapter(this, R.layout.list_favorite_tag_item, mItems);
        mAdapter.setOnDeleteTagButtonClickListener(this);
        mListView.setAdapter(mAdapter);

        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        erroMsgText = (TextView) findViewById(R.id.fav_tlist_error_mag);
        // Tapping the error message retries as an initial load, so a successful retry clears
        // mItems before filling it.
        erroMsgText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDatas(true);
            }
        });

        rootFrame = (RcRootFrameLayout) findViewById(R.id.favorite_tag_list_root_frame);
        // Toggles between view and edit mode. The adapter flag only affects rows bound later, so
        // the rows already on screen are updated directly by setEditModeToListView or
        // setViewOnlyModeToListView.
        rootFrame.setOnDoneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mAdapter == null) {
                    return;
                }

                isEditMode = !isEditMode;
                if (!isEditMode) {
                    rootFrame.setDoneButtonText(R.string.activity_event_photo_list_btn_edit);
                    mAdapter.setEditMode(false);
                    setViewOnlyModeToListView();
                    mListView.setBackgroundResource(R.color.rc_default_background_color);
                } else {
                    rootFrame.setDoneButtonText(R.string.activity_event_photo_list_btn_done);
                    mAdapter.setEditMode(true);
                    setEditModeToListView();
                    mListView.setBackgroundResource(R.color.rc_app_background_flushed);
                }
            }
        });

        mListView.setOnItemClickListener(new FavoriteTagListItemClickListener());
        mListView.setOnScrollListener(new ListScrolledListener(this));

        // The first load is always an initial load: it shows the progress bar and sends no page
        // anchor.
        loadDatas(true);


        // Registers this activity so onTagFavToggled hears favorite changes, including those
        // caused by its own delete flow. onDestroy undoes this.
        ApplicationBroadcastManager.getInstance().registerToggleTagFavBroadcastReceiver(this);
    }

    /**
     * Starts one page request. With isInitialLoad true, the result replaces mItems and a failure
     * shows the full-screen error. Otherwise the result is appended, and a failure only shows a
     * toast.
     */
    private void loadDatas(boolean isInitialLoad) {

        // Set before the request so that footer events arriving during the load return early in
        // listFooterAppeared.
        mIsAppending = true;

        if (isInitialLoad) {
            showProgressBar();
        }

        final FavoriteTagListHttpAsyncTask task = new FavoriteTagListHttpAsyncTask(this);
        task.setToShowDialogUnderMaintainance(true);
        task.setOnFinishListener(new FavoriteTagListLoadFinishListener(isInitialLoad));
        task.setConnectionErrorHandler(new FavoriteTagListTaskConnectionError(isInitialLoad));

        FavoriteTagListHttpRequestDto dto = new FavoriteTagListHttpRequestDto();
        // Integer.parseInt throws NumberFormatException if the stored user id is not a decimal
        // integer.
        dto.setUserId(Integer.parseInt(UserDefault.getUserId(this)));
        dto.setLimit(30);

        // Pages after the first are anchored on the last loaded row. For example, after 30 rows
        // the request carries row 30's favorite id, and the server supplies what follows it.
        if (!isInitialLoad && mItems.isEmpty() == false) {
            Integer lastFavoriteId = mItems.get(mItems.size() - 1).getFavoriteId();
            dto.setPageAnchorFavoriteId(lastFavoriteId);
        }


        task.executeAA(dto);

    }

    /**
     * Shows delete buttons on the rows that are currently visible. Children without a ViewHolder
     * tag, such as the footer, are skipped.
     */
    protected void setEditModeToListView() {

        // Needed because changing the adapter flag does not rebind the rows already visible, and
        // no notifyDataSetChanged is called on a mode switch. The ViewHolder check skips the
        // footer, which has no holder tag.
        int childCount = mListView.getChildCount();
        int firstItemPosition = mListView.getFirstVisiblePosition();
        int headerViewCount = mListView.getHeaderViewsCount();
        for (int idx = (firstItemPosition >= headerViewCount) ?
                0 : firstItemPosition - headerViewCount; idx < childCount; idx++) {

            View view = mListView.getChildAt(idx);
            if (!(view.getTag() instanceof FavoriteTagListAdapter.ViewHolder)) {
                continue;
            }
            FavoriteTagListAdapter.ViewHolder viewHolder = (FavoriteTagListAdapter.ViewHolder) view.getTag();
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
            view.setBackgroundResource(R.color.rc_app_background_flushed);
        }
    }

    /**
     * Reverses setEditModeToListView on the rows that are currently visible. The same
     * starting-index rule and the same ViewHolder check apply.
     */
    protected void setViewOnlyModeToListView() {

        // Mirrors the adapter's non-edit binding: the delete button is hidden and the row gets the
        // selector background back.
        int childCount = mListView.getChildCount();
        int firstItemPosition = mListView.getFirstVisiblePosition();
        int headerViewCount = mListView.getHeaderViewsCount();
        for (int idx = (firstItemPosition >= headerViewCount) ?
                0 : firstItemPosition - headerViewCount; idx < childCount; idx++) {
            View view = mListView.getChildAt(idx);
            if (!(view.getTag() instanceof FavoriteTagListAdapter.ViewHolder)) {
                continue;
            }
            FavoriteTagListAdapter.ViewHolder viewHolder = (FavoriteTagListAdapter.ViewHolder) view.getTag();
            viewHolder.deleteButton.setVisibility(View.GONE);
            view.setBackgroundResource(R.drawable.list_pinposed_item_background_selector);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes the receiver registered in onCreate, so toggle broadcasts stop reaching this
        // activity once it is destroyed.
        ApplicationBroadcastManager.getInstance().unregisterReceivers(this);
    }

    /**
     * Opens the tag detail screen for the tapped row, using the row entity's tag id and name.
     */
    private class FavoriteTagListItemClickListener implements android.widget.AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            TagEntity tag = (TagEntity) parent.getItemAtPosition(position);
            TagDetailOpenAction.INSTANCE.open(new TagId(tag.getTagId()), tag.getTagName()).execute(FavoriteTagListActivity.this);
        }
    }

    /**
     * showErrorMsg, showProgressBar and showContents each make exactly one of the error text, the
     * progress bar and the list visible.
     */
    private void showErrorMsg() {
        erroMsgText.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
    }

    private void showProgressBar() {
        erroMsgText.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
    }

    private void showContents() {
        erroMsgText.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
    }

    /**
     * Only one footer view is ever used, so a footer count above zero means mFooterView is
     * attached.
     */
    private void removeListViewFooter() {
        if (mListView.getFooterViewsCount() > 0) {
            mListView.removeFooterView(mFooterView);
        }
    }

    /**
     * フッターを設置する.
     */
    private void addListViewFooter() {
        // The count check keeps the same footer from being added twice when a non-last page
        // arrives while the footer is already present.
        if (mListView.getFooterViewsCount() <= 0) {
            mListView.addFooterView(mFooterView);
        }
    }

    @Override
    public void listFooterAppeared() {

        // An empty list has no row to anchor the next page on, and it also means the first load
        // has not succeeded yet.
        if (mItems.size() == 0) {
            return;
        }

        if (mIsLast) {
            return;
        }

        if (mIsAppending) {
            return;
        }

        loadDatas(false);
    }

    @Override
    public void onTagFavToggled(final int tagId, boolean isFavorite) {

        // An unfavorite removes the matching row if it is shown. If the tag is not in mItems,
        // nothing changes.
        if (isFavorite == false) {

            TagEntity tagItem = getTagItemById(tagId);

            if (tagItem == null) {
                return;
            }

            mItems.remove(tagItem);
            mAdapter.notifyDataSetChanged();

            return;
        }

        // A new favorite is not in the paged data, so its details are fetched and the tag is
        // inserted at the top once they arrive.
        TagDetailInfoHttpAsyncTask task = new TagDetailInfoHttpAsyncTask(this);
        task.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<TagDetailInfoHttpResultDto>() {
            @Override
            public void onFinish(HttpResultContainer<TagDetailInfoHttpResultDto> httpResultContainer) {

                // An unsuccessful result is dropped silently, and so are connection errors below,
                // so the list just lacks the new tag.
                if (!httpResultContainer.getResultDto().isSucceeded()) {
                    return;
                }

                final TagEntity tag = httpResultContainer.getResultDto().getTagEntity();

                List<PhotoBasicInfoEntity> photos = tag.getPhotos();
                List<PhotoBasicInfoEntity> willBeRemoved = new ArrayList<>();

                // Photos without a photo id are collected first and removed afterwards, because
                // removing them inside the for-each loop would throw
                // ConcurrentModificationException.
                for (PhotoBasicInfoEntity photo : photos) {
                    if (photo.getPhotoId() == null) {
                        willBeRemoved.add(photo);
                    }
                }

                photos.removeAll(willBeRemoved);

                // Index 0 puts the newly favorited tag first, ahead of the already loaded pages.
                mItems.add(0, tag);
                mAdapter.notifyDataSetChanged();

            }
        });
        task.setConnectionErrorHandler(new BaseHttpAsyncTask.ConnectionErrorHandler() {
            @Override
            public void onError(List<Exception> exceptions) {
                // 何もしない
            }
        });

        TagDetailInfoHttpRequestDto requestDto = new TagDetailInfoHttpRequestDto();
        requestDto.setEndUserId(Integer.valueOf(UserDefault.getUserId(this)));
        requestDto.setPhotos(1);
        requestDto.setScores(0);
        requestDto.setTagId(tagId);

        task.executeAA(requestDto);

    }

    @Override
    public void onDeleteTagClick(View view, AdapterView<?> parent, int position) {

        // Asks for confirmation before removing. The dialog is cancelable, and the negative button
        // does nothing beyond closing it.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(R.string.favorite_tag_list_confirm_deleting_tag_fav);
        alertDialogBuilder.setCancelable(true);
        // The listener keeps the adapter view and the position, and reads the entity only when OK
        // is pressed.
        alertDialogBuilder.setPositiveButton("OK", new PositiveButtonClickListener(this, parent, position));
        alertDialogBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 何もしない
            }
        });
        AlertDialog dialog = alertDialogBuilder.create();

        dialog.show();

    }

    @Override
    protected String getGaTrackName() {
        return "MyFavoriteTagsListView";
    }

    /**
     * Applies a finished page request. The flag passed in at creation decides whether the page
     * replaces mItems or is appended.
     */
    private class FavoriteTagListLoadFinishListener
            implements BaseHttpAsyncTask.OnFinishListener<FavoriteTagListHttpResultDto> {

        private boolean isInitaialLoad;

        public FavoriteTagListLoadFinishListener(boolean isInitaialLoad) {
            this.isInitaialLoad = isInitaialLoad;
        }

        @Override
        public void onFinish(HttpResultContainer<FavoriteTagListHttpResultDto> httpResultContainer) {

            FavoriteTagListHttpResultDto resultDto = httpResultContainer.getResultDto();

            if (resultDto.isSucceeded()) {

                // Clearing happens only after a successful response, so a failed retry never
                // empties rows already shown.
                if (isInitaialLoad) {
                    mItems.clear();
                }

                mItems.addAll(resultDto.getTagList());
                // The footer follows mIsLast: it stays while more pages exist and is removed on
                // the last page, which is what stops further footer-triggered loads.
                mIsLast = resultDto.getIsLast();
                if (!mIsLast) {
                    addListViewFooter();
                } else {
                    removeListViewFooter();
                }
                mAdapter.notifyDataSetChanged();
                showContents();

            } else if (!resultDto.isSucceeded()) {
                // A failed first load has nothing to show, so the error screen appears. A failed
                // append keeps the current rows and shows a toast.
                if (isInitaialLoad) {
                    showErrorMsg();
                } else {
                    Toast.makeText(FavoriteTagListActivity.this, R.string.error_msg_cant_info_app_common, Toast.LENGTH_SHORT).show();
                }
            }

            // Cleared after both outcomes, so the next footer appearance may request again.
            mIsAppending = false;
        }
    }


    private class PositiveButtonClickListener implements DialogInterface.OnClickListener {

        private Context mContext;
        private AdapterView<?> mParent;
        private int mPosition;

        public PositiveButtonClickListener(Context context, AdapterView<?> parent, int position) {
            mContext = context;
            mParent = parent;
            mPosition = position;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {

            // The non-cancelable progress dialog blocks further input until the request finishes
            // or fails. Both paths dismiss it.
            final ProgressDialog progressDialog = new ProgressDialog(FavoriteTagListActivity.this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.favorite_tag_list_deleting_tag_fav));
            progressDialog.show();

            final TagEntity tagEntity = (TagEntity) mParent.getItemAtPosition(mPosition);

            final FavoriteTagRemoveHttpAsyncTask task = new FavoriteTagRemoveHttpAsyncTask(mContext);
            task.setToShowDialogUnderMaintainance(true);

            Integer userId = Integer.valueOf(UserDefault.getUserId(mContext));
            FavoriteTagRemoveHttpRequestDto dto = new FavoriteTagRemoveHttpRequestDto();
            Integer tagId = tagEntity.getTagId();

            dto.setTagId(tagId);
            dto.setUserId(userId);
            // The request carries a token built from the tag id and user id, encoded with the
            // activity as context.
            dto.setToken(ApiTokenUtils.createFavoriteTagRemoveToken(new TagId(tagId), new UserId(userId)).encode(FavoriteTagListActivity.this));


            task.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<FavoriteTagRemoveHttpResultDto>() {
                @Override
                public void onFinish(HttpResultContainer<FavoriteTagRemoveHttpResultDto> httpResultContainer) {
                    // On success, removal of the row is left to onTagFavToggled, reached through
                    // the broadcast sent with isFavorite false.
                    if (httpResultContainer.getResultDto().isSucceeded()) {
                        BroadCastUtils.sendTagFavToggledBroadcast(tagEntity.getTagId(), false, FavoriteTagListActivity.this);
                    } else {
                        Toast.makeText(
                                FavoriteTagListActivity.this,
                                String.format(
                                        "%s\n%s",
                                        getString(R.string.error_msg_cant_info_app_common),
                                        getString(R.string.try_againt_later)),
                                Toast.LENGTH_LONG
                        ).show();
                    }
                    progressDialog.dismiss();
                }
            });

            task.setConnectionErrorHandler(new BaseHttpAsyncTask.ConnectionErrorHandler() {
                @Override
                public void onError(List<Exception> exceptions) {
                    Toast.makeText(
                            FavoriteTagListActivity.this,
                            String.format(
                                    "%s\n%s",
                                    getString(R.string.error_msg_cant_info_app_common),
                                    getString(R.string.try_againt_later)),
                            Toast.LENGTH_LONG
                    ).show();
                    progressDialog.dismiss();
                }
            });

            task.executeAA(dto);
        }
    }

    /**
     * Linear search over mItems. It returns the first row whose tag id equals tagId, or null when
     * none matches.
     */
    private TagEntity getTagItemById(int tagId) {

        for (final TagEntity tag : mItems) {
            if (tag.getTagId() == tagId) {
                return tag;
            }
        }

        return null;
    }

    /**
     * Connection-failure twin of FavoriteTagListLoadFinishListener, with the same error display
     * split by isInitaialLoad.
     */
    private class FavoriteTagListTaskConnectionError implements BaseHttpAsyncTask.ConnectionErrorHandler {

        private boolean isInitaialLoad;

        public FavoriteTagListTaskConnectionError(boolean isInitaialLoad) {
            this.isInitaialLoad = isInitaialLoad;
        }

        @Override
        public void onError(List<Exception> exceptions) {

            if (isInitaialLoad) {
                showErrorMsg();
            } else {
                Toast.makeText(FavoriteTagListActivity.this, R.string.error_msg_cant_info_app_common, Toast.LENGTH_SHORT).show();
            }

            // Must be cleared here as well. Otherwise one network failure would leave mIsAppending
            // true and block every later page load.
            mIsAppending = false;
        }
    }

}
