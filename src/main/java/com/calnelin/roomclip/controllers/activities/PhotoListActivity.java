/*
 * Shows a paged photo grid whose data source depends on the "type_id" intent extra. A strategy
 * chosen from that type builds the adapter, the HTTP task and its request, and unpacks each
 * result. onCreate sets up the views and starts the first load. More pages load when the footer
 * view scrolls into sight, and swipe-to-refresh reloads from the start. isReadingData keeps loads
 * from overlapping, and readAll stops paging once the strategy reports the end. For the all-photos
 * type, photo-delete broadcasts remove the matching item; the receiver is registered in onCreate
 * and unregistered in onDestroy.
 */
package com.calnelin.roomclip.controllers.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.system.external.RcActivity;
import com.calnelin.roomclip.common.design.image.ImageListKt;
import com.calnelin.roomclip.common.tracking.firebase.OpenAction;
import com.calnelin.roomclip.controllers.adapters.photo_list.PhotoGridAdapter;
import com.calnelin.roomclip.controllers.strategies.photo_list.AllPhotoListStrategy;
import com.calnelin.roomclip.controllers.strategies.photo_list.ContestPhotoListStrategy;
import com.calnelin.roomclip.controllers.strategies.photo_list.LikePhotoListStrategy;
import com.calnelin.roomclip.controllers.strategies.photo_list.StrategyPhotoList;
import com.calnelin.roomclip.infrastructure.grid.PositionConversion;
import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.results.BaseHttpResultDto;
import com.calnelin.roomclip.models.entities.PhotoBasicInfoEntity;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.utils.EventUtils;
import com.calnelin.roomclip.utils.UserDefault;
import com.calnelin.roomclip.utils.receivers.PhotoDeletedBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.manager.ApplicationBroadcastManager;
import com.calnelin.roomclip.views.RcRootFrameLayout;

import java.util.List;

public class PhotoListActivity extends RcActivity implements PhotoDeletedBroadcastReceiver.OnPhotoDeleteListener {
    protected static final String TAG = "PhotoListActivity";

    private TextView errorText;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private PhotoGridAdapter<?> mAdapter;
    private ProgressBar mProgressBar;
    private ViewGroup mFooterView;
    private StrategyPhotoList strategy;
    /**
     * Taken from the second element of the strategy's result; once true, onLastItemShowed loads
     * nothing more and the footer's first child is hidden.
     */
    private boolean readAll = false;
    /**
     * Set at the start of loadData and cleared only at the end of the success path or in
     * onErrorLoading; the scroll listener and onLastItemShowed skip paging while it is true.
     */
    private boolean isReadingData = false;
    private TextView noPhotoView;

    private ApplicationBroadcastManager broadcastManager;

    private ProgressDialog progressDialog;

    private boolean isEditMode = false;
    private boolean isEditable;

    private PhotoListType type;

    /**
     * The "type_id" value is what onCreate reads back to pick the ALL_PHOTO strategy, which gets
     * the "user_id" extra through saveArguments.
     */
    public static OpenAction openAllPhoto(int userId) {
        Bundle extras = new Bundle();
        extras.putInt("user_id", userId);
        extras.putInt("type_id", PhotoListType.ALL_PHOTO.getId());

        return OpenAction.Companion.of(PhotoListActivity.class, extras);
    }

    /**
     * Carries the event id under "contest_id" with the CONTEST type id, so onCreate picks the
     * contest strategy.
     */
    public static OpenAction openEventPhoto(int eventId) {
        Bundle extras = new Bundle();
        extras.putInt("contest_id", eventId);
        extras.putInt("type_id", PhotoListType.CONTEST.getId());

        return OpenAction.Companion.of(PhotoListActivity.class, extras);
    }

    private RcRootFrameLayout rootFrame;

    public enum PhotoListType {
        ALL_PHOTO(0, "UsersPhotosView"),
        LIKE(1, "UsersLikesView"),
        // The types the other strategies and their callers name; each id only has to be unique.
        TAG(2, "TagPhotosView"),
        ONE_USER_ONE_TAG(3, "UserTagPhotosView"),
        CONTEST(4, "ContestPhotosView"),
        ITEM(5, "ItemPhotosView"),
        WANT(6, "WantPhotosView"),
        ITEMS_PHOTOS(12, "ItemTaggedPhotosView");

        private final int id;
        private final String gaViewName;

        PhotoListType(int id, String gaViewName) {
            this.id = id;
            this.gaViewName = gaViewName;
        }

        /**
         * Linear scan over all constants; an unknown id returns null, for example the -1 default
         * used when the intent has no "type_id", while 12 returns ITEMS_PHOTOS.
         */
        public static PhotoListType findPhotoListTypeById(int id) {
            for (PhotoListType type : PhotoListType.values()) {
                if (id == type.getId()) {
                    return type;
                }
            }
            return null;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Only ALL_PHOTO, LIKE and CONTEST have strategies; ITEMS_PHOTOS reaches the throw. A null type throws
     * NullPointerException in the switch before that.
     */
    private StrategyPhotoList getStrategyPhotoList(PhotoListType type) {
        switch (type) {
            case ALL_PHOTO:
                return new AllPhotoListStrategy();
            case LIKE:
                return new LikePhotoListStrategy();
            case CONTEST:
                return new ContestPhotoListStrategy();
        }

        throw new RuntimeException("UnExpected Screen Type = " + type.name());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.photo_list);

        Intent intent = getIntent();

        // With no "type_id" extra the -1 default gives a null type, and getStrategyPhotoList then
        // throws.
        type = PhotoListType.findPhotoListTypeById(intent.getIntExtra("type_id", -1));

        strategy = getStrategyPhotoList(type);
        // The strategy takes its arguments from the intent before it is asked for the adapter, the
        // editable flag or any request.
        strategy.saveArguments(intent);

        // Inflated with no parent and handed to the adapter; addFooter and removeFooter toggle
        // only its first child.
        mFooterView = (ViewGroup) getLayoutInflater().inflate(R.layout.photo_list_footer, null, false);

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.photo_list_refresh_view);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.main_a);
        mRecyclerView = (RecyclerView) findViewById(R.id.photo_list_photos);
        mProgressBar = (ProgressBar) findViewById(R.id.photo_list_progress);
        // Footer positions map to null, other positions pass through unchanged; mAdapter is
        // assigned further down in onCreate, so this callback must not run before then.
        ImageListKt.initAsImageList(mRecyclerView, new PositionConversion() {
            @Override
            public Integer position(int i) {
                if (mAdapter.isFooter(i)) {
                    return null;
                }

                return i;
            }
        });


        noPhotoView = (TextView) findViewById(R.id.photo_list_no_photo_text);
        noPhotoView.setText(R.string.NO_PICS);

        mAdapter = strategy.prepareRecyclerAdapter(this);
        mAdapter.setFooterView(mFooterView);
        mAdapter.setStrategy(strategy);

        mRecyclerView.setAdapter(mAdapter);
        // Paging trigger: when the last attached child is the footer view, the next page is
        // requested, unless a load is already running.
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if(isReadingData) {
                    return;
                }

                // getChildCount counts only attached child views, so the last child is the
                // bottom-most laid-out row; with no children there is nothing to check.
                int last = recyclerView.getChildCount();
                if(last == 0) {
                    return;
                }

                View lastView = recyclerView.getChildAt(last - 1);
                View footer = mFooterView;

                if(lastView == footer) {
                    onLastItemShowed();
                }
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Disabling the layout blocks a second swipe while this reload runs;
                        // loadData(true, true) clears and reloads without the full-screen progress
                        // bar.
                        setRefreshing(true);
                        loadData(true, true);
                    }
                }
        );

        errorText = (TextView) findViewById(R.id.photo_list_error_text);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.DELETING));

        rootFrame = (RcRootFrameLayout) findViewById(R.id.photo_list_root_frame);
        // Asked after saveArguments, since the strategy decides from its saved arguments and this
        // activity.
        isEditable = strategy.isEditable(this);

        rootFrame.setBackgroundColor(getResources().getColor(R.color.base_00_white));

        // Only the LIKE list gets a title here.
        if (type == PhotoListType.LIKE) {
            rootFrame.setTitle(getString(R.string.LIKED_PHOTOS));
        }
        // Select mode and the done listener are set up only when the strategy reports the list as
        // editable.
        if (!isEditable) {
            rootFrame.setSelectMode(false);
        } else {
            rootFrame.setSelectMode(true);
            rootFrame.setOnDoneListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleEditMode();
                }
            });
        }

        // The first load replaces the contents and shows the full-screen progress bar.
        loadData(true, false);

        broadcastManager = ApplicationBroadcastManager.getInstance();
        broadcastManager.registerPhotoDeleteReceiver(this);
    }

    @Override
    protected void onDestroy() {
        broadcastManager.unregisterReceivers(this);
        super.onDestroy();
    }

    @Override
    public void onPhotoDelete(int photoId) {

        // Only ALL_PHOTO lists react to deletions; other types keep the item.
        if (type != PhotoListType.ALL_PHOTO) {
            return;
        }

        List<?> pins = mAdapter.getAllItems();

        PhotoBasicInfoEntity removePhoto = null;

        // The unchecked cast assumes the adapter holds PhotoBasicInfoEntity items; the first item
        // with the deleted id is taken.
        for (PhotoBasicInfoEntity pin : (List<PhotoBasicInfoEntity>) pins) {
            if (pin.getPhotoId() == photoId) {
                removePhoto = pin;
                break;
            }
        }

        // With no matching item, removePhoto stays null, and indexOf gives -1 unless the list
        // holds a null.
        int position = pins.indexOf(removePhoto);
        if (position == -1) {
            return;
        }
        mAdapter.removeItem(position);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The button reads DONE while editing and EDIT otherwise; resource 0 clears the edit
     * background, and the adapter is told the new mode last.
     */
    protected void toggleEditMode() {
        isEditMode = !isEditMode;

        if (isEditMode) {
            rootFrame.setDoneButtonText(R.string.DONE);
            mRecyclerView.setBackgroundResource(R.color.edit_mode_back);
        } else {
            rootFrame.setDoneButtonText(R.string.EDIT);
            mRecyclerView.setBackgroundResource(0);
        }

        mAdapter.changeMode(isEditMode);
    }

    /**
     * initialLoad makes a success replace the adapter contents instead of appending; isSwipe
     * suppresses the full-screen progress bar because the swipe indicator is already shown.
     * Callers pass (true, false) from onCreate, (true, true) from refresh and (false, false) for
     * paging.
     */
    private void loadData(final boolean initialLoad, final boolean isSwipe) {
        isReadingData = true;

        if (initialLoad && !isSwipe) {
            showProgressBar();
        }

        BaseHttpAsyncTask task = strategy.prepareLoadingAsyncTask(this);

        // The strategy builds the request from the adapter and the initialLoad flag.
        BaseHttpRequestDto request = strategy.prepareRequestParam(this, mAdapter, initialLoad);

        task.setToShowDialogUnderMaintainance(true);

        if (UserDefault.getInstance().isGuestUser()) {
            // This flag is turned off only for guest users; others keep the task's default.
            task.setLogOutIfNotAutherized(false);
        }

        task.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<BaseHttpResultDto>() {
            @Override
            public void onFinish(HttpResultContainer<BaseHttpResultDto> result) {
                BaseHttpResultDto response = result.getResultDto();
                if (!response.isSucceeded()) {
                    // 更新失敗
                    onErrorLoading(initialLoad);
                    return;
                }
                // Element 0 is the list of new items and element 1 the boolean stored in readAll.
                Object[] res = strategy.extractResultObject(result, PhotoListActivity.this);
                List pins = (List) res[0];
                readAll = (boolean) res[1];

                // Initial loads and refreshes clear before adding; paging appends to what is
                // shown.
                if(initialLoad) {
                    mAdapter.clear();
                }

                mAdapter.addItemList(pins);

                if (readAll) {
                    removeFooter();
                } else {
                    addFooter();
                }

                // A count of exactly one shows the no-photo text; zero or more than one shows the
                // grid.
                if (mAdapter.getItemCount() == 1) {
                    showNoPhotoView();
                } else {
                    showPhotoList();
                }
                mAdapter.notifyDataSetChanged();
                setRefreshing(false);

                // Cleared only here on success; both failure paths clear it in onErrorLoading.
                isReadingData = false;
            }
        });

        task.setConnectionErrorHandler(new BaseHttpAsyncTask.ConnectionErrorHandler() {
            @Override
            public void onError(List<Exception> exceptions) {
                onErrorLoading(initialLoad);
            }
        });

        task.executeAA(request);
    }

    /**
     * A failed initial load shows the error text, hides the footer's first child and ends any
     * swipe refresh. A failed later page keeps the list and shows a toast; readAll is unchanged,
     * so scrolling to the footer again retries.
     */
    private void onErrorLoading(final boolean initialLoad) {
        if(initialLoad) {
            showErrorView();
            removeFooter();
            setRefreshing(false);
        } else {
            showPhotoList();
            EventUtils.showConnectionFailedToast(PhotoListActivity.this);
        }
        isReadingData = false;
    }

    /**
     * Both guards repeat here because the scroll listener checks only isReadingData and fires on
     * every scroll.
     */
    private void onLastItemShowed() {
        if (readAll) {
            return;
        }

        if (isReadingData) {
            return;
        }

        loadData(false, false);
    }

    private void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        noPhotoView.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);
    }

    /**
     * Disabling during a refresh stops a new swipe from starting another load; the second branch
     * re-enables it and hides the indicator.
     */
    private void setRefreshing(boolean isRefresh) {
        if (isRefresh) {
            mSwipeRefreshLayout.setEnabled(false);
            mSwipeRefreshLayout.setRefreshing(true);
        } else {
            mSwipeRefreshLayout.setEnabled(true);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    private void showPhotoList() {
        mProgressBar.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        noPhotoView.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);
    }

    /**
     * The grid stays visible under the error text.
     */
    private void showErrorView() {
        mRecyclerView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        noPhotoView.setVisibility(View.GONE);
        errorText.setVisibility(View.VISIBLE);
    }

    private void showNoPhotoView() {
        mRecyclerView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        noPhotoView.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.GONE);
    }

    private void addFooter() {
        mFooterView.getChildAt(0).setVisibility(View.VISIBLE);
    }

    private void removeFooter() {
        mFooterView.getChildAt(0).setVisibility(View.GONE);
    }

    /**
     * Exposes the flag that the last result set; it is false until a load has reported otherwise.
     */
    public boolean getReadAll() {
        return readAll;
    }
}
