/*
 * Shows one user's clip folder as a paged photo grid, with a footer cell at the end that starts
 * the next page load when it scrolls into view. Each request goes through callApi, which maps the
 * HTTP result to a folder entity and keeps isReadingData set while the call runs. loadData passes
 * the entity into the shared FolderSummaryViewModel. That view model emits the name, total count
 * and list events that bindViewModels turns into title, subtitle, footer, empty-view and adapter
 * updates. Photo-deleted and clip-toggled broadcasts remove or insert single photos between page
 * loads.
 */
package com.calnelin.roomclip.controllers.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction;
import com.calnelin.roomclip.app.user.external.GetClipFolderPhotosApi;
import com.calnelin.roomclip.common.design.image.GridListKt;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;
import com.calnelin.roomclip.generated.PhotoId;
import com.calnelin.roomclip.infrastructure.grid.PositionConversion;
import com.calnelin.roomclip.models.dtos.params.ClipFolderPhotosHttpParamDto;
import com.calnelin.roomclip.models.dtos.results.ClipFolderPhotosHttpResultDto;
import com.calnelin.roomclip.models.entities.ClipFolderEntity;
import com.calnelin.roomclip.models.entities.PhotoBasicInfoEntity;
import com.calnelin.roomclip.models.logics.async.ClipFolderPhotosHttpAsyncTask;
import com.calnelin.roomclip.utils.EventUtils;
import com.calnelin.roomclip.utils.GAUtils;
import com.calnelin.roomclip.utils.receivers.PhotoDeletedBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.ToggleClippedBroodcastReceiver;
import com.calnelin.roomclip.utils.receivers.manager.ApplicationBroadcastManager;
import com.calnelin.roomclip.views.RcRootFrameLayout;
import com.calnelin.roomclip.views.loading.LoadingLayout;
import com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

/**
 * Registers itself for photo-delete and clip-toggle broadcasts in onCreate and unregisters in
 * onDestroy, so the two callbacks only fire while the activity exists.
 */
public class ClipFolderDetailActivity extends BaseActivity implements PhotoDeletedBroadcastReceiver.OnPhotoDeleteListener, ToggleClippedBroodcastReceiver.OnClipToggleListener {

    protected static final String TAG = ClipFolderDetailActivity.class.getSimpleName();

    /**
     * The three extra keys must match the ones read back in onCreate; "editable" decides whether
     * the folder toolbar and select mode are shown.
     */
    public static Intent open(Context context, int userId, int folderId, boolean editable) {

        Intent i = new Intent(context, ClipFolderDetailActivity.class);
        i.putExtra("user_id", userId);
        i.putExtra("folder_id", folderId);
        i.putExtra("editable", editable);
        return i;
    }

    /**
     * Both ids come from the launching intent, default to -1 when absent, and are sent with every
     * folder request; folderId is also the request code for the edit screen.
     */
    private int userId;
    private int folderId;

    private LoadingLayout loadingLayout;
    private FooterHoldingRecycleViewAdapter adapter;
    private ViewGroup footerView;
    private View noPhotoView;
    private TextView titleView, subtitleView;

    /**
     * readAll becomes true once the loaded item count equals the folder total, and isReadingData
     * is true while any API subscription is active; together they stop duplicate or useless page
     * requests.
     */
    private boolean readAll = false;
    private boolean isReadingData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_clip_folder_detail);

        Intent intent = getIntent();
        userId = intent.getIntExtra("user_id", -1);
        folderId = intent.getIntExtra("folder_id", -1);
        boolean showTopFolderToolbar = intent.getBooleanExtra("editable", false);

        // Inflated without a parent because the adapter hands this single view to its footer
        // holder; addFooter and removeFooter toggle its first two children.
        footerView = (ViewGroup) getLayoutInflater().inflate(R.layout.view_load_more_indicator, null, false);
        adapter = new FooterHoldingRecycleViewAdapter(footerView, new PhotoListGridAdapter());
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.photo_list);
        RcSwipeRefreshLayout swipeRefreshLayout = (RcSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        noPhotoView = findViewById(R.id.no_photo_view);
        titleView = (TextView) findViewById(R.id.title);
        subtitleView = (TextView) findViewById(R.id.sub_title);
        View topDoneButtonLayout = findViewById(R.id.top_done_btn_layout);
        RcRootFrameLayout rootFrameLayout = (RcRootFrameLayout) findViewById(R.id.root_frame_layout);

        recyclerView.setAdapter(adapter);

        // Returns null for the footer position so the grid helper gets no item position for it,
        // while photo positions pass through unchanged.
        GridListKt.initAsGridListWithNoMargin(recyclerView, new PositionConversion() {
            @Nullable
            @Override
            public Integer position(int position) {
                if (adapter.isFooterPosition(position))
                    return null;
                return position;
            }
        });
        rootFrameLayout.setSelectMode(showTopFolderToolbar);

        // Keeps the footer empty until the first refresh decides whether more pages remain.
        removeFooter();

        topDoneButtonLayout.setVisibility(showTopFolderToolbar ? View.VISIBLE : View.INVISIBLE);
        // A null anchor requests the first page; the loading layout wraps this initial load.
        callApi(null)
            .doOnNext(new Action1<ClipFolderEntity>() {
                @Override
                public void call(ClipFolderEntity f) {
                    // A retried load replaces the list instead of appending to it.
                    viewModel.clearWithoutNotification();
                }
            })
            .compose(loadData())
            .compose(loadingLayout.observeInitialLoad())
            .subscribe(subscriber());

        // Loads the next page once the footer scrolls into view.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Cheap early exits on every scroll event; onLastItemShowed checks the same flags
                // again before requesting.
                if (isReadingData)
                    return;
                if (readAll)
                    return;
                onLastItem(recyclerView);
            }
        });

        // Pull-to-refresh repeats the first-page load and clears the list first. The completion
        // runs when the subscription ends, so the spinner stops after both success and error, and
        // an error also empties the footer.
        swipeRefreshLayout.setOnRefresh(new Action1<RcSwipeRefreshLayout.Completion>() {
            @Override
            public void call(final RcSwipeRefreshLayout.Completion completion) {

                callApi(null)
                        .doOnNext(new Action1<ClipFolderEntity>() {
                            @Override
                            public void call(ClipFolderEntity f) {
                                viewModel.clearWithoutNotification();
                            }
                        })
                        .compose(loadData())
                        .doOnError(new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                removeFooter();
                            }
                        })
                        .doOnUnsubscribe(completion)
                        .subscribe(subscriber());
            }
        });

        // Opens the edit screen with the current name and uses folderId as the request code, which
        // onActivityResult checks.
        rootFrameLayout.setOnDoneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GAUtils.sendClipFolderEvent(ClipFolderDetailActivity.this, "ClipFolderDetail", "ClickEditFolderButton",folderId);
                Intent i = ClipFolderEditActivity.openEditMode(ClipFolderDetailActivity.this, folderId, viewModel.getName());
                startActivityForResult(i, folderId);
            }
        });

        // Paired with unregisterReceivers in onDestroy; without it, the broadcast callbacks would
        // keep reaching a destroyed activity.
        broadcastManager = ApplicationBroadcastManager.getInstance();
        broadcastManager.registerPhotoDeleteReceiver(this);
        broadcastManager.registerToggleClippedReceiver(this);

        bindViewModels();
    }

    /**
     * Connects each view-model stream to a UI update; each stream is subscribed through the base
     * class subscriber().
     */
    private void bindViewModels() {
        viewModel.name
            .doOnNext(new Action1<String>() {
                @Override
                public void call(String value) {
                    titleView.setText(value);
                }
            })
            .subscribe(subscriber());
        viewModel.totalCount
            .doOnNext(new Action1<Integer>() {
                @Override
                public void call(Integer value) {
                    subtitleView.setText(getString(R.string.item_count, value));
                }
            })
            .subscribe(subscriber());
        // Fires once per addAll, that is, once per loaded page. With a total of 50 and 20 items
        // loaded, readAll is false and the footer shows; when the items reach 50 the footer is
        // emptied; with 0 items the no-photo view appears.
        viewModel.items.refreshed
            .doOnNext(new Action1<Object>() {
                @Override
                public void call(Object value) {
                    // Uses exact equality with the latest emitted total, so the footer state
                    // follows whatever total the last response or local add/remove set.
                    readAll = viewModel.items.size() == viewModel.totalCount();
                    if (readAll)
                        removeFooter();
                    else
                        addFooter();
                    if (viewModel.items.size() == 0) {
                        showNoPhotoView();
                    } else {
                        showPhotoList();
                    }

                    adapter.notifyDataSetChanged();
                }
            })
            .subscribe(subscriber());
        // Single-item removals and insertions only redraw the grid; they do not recompute readAll,
        // the footer or the empty view.
        viewModel.items.removed
            .doOnNext(new Action1<Integer>() {
                @Override
                public void call(Integer index) {
                    adapter.notifyDataSetChanged();
                }
            })
            .subscribe(subscriber());
        viewModel.items.added
            .doOnNext(new Action1<Integer>() {
                @Override
                public void call(Integer index) {
                    adapter.notifyDataSetChanged();
                }
            })
            .subscribe(subscriber());
    }

    private ApplicationBroadcastManager broadcastManager;

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown so no broadcast reaches this activity after it is
        // destroyed.
        broadcastManager.unregisterReceivers(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Ignores cancelled results and any result that is not for this folder's edit request, or
        // that names another folder.
        if (resultCode == RESULT_CANCELED)
            return;

        if (requestCode != folderId)
            return;

        ClipFolderEditActivity.Result result = ClipFolderEditActivity.getResult(data);

        if (result.folderId != folderId)
            return;

        // A deleted folder closes this screen. Otherwise the new title is applied locally and the
        // loading layout is asked to retry its load.
        if (result.isDeleted) {
            finish();
        } else {
            viewModel.setName(result.title);
            loadingLayout.retry();
        }
    }

    /**
     * Wraps doLoadData as a transformer so it can be attached to a chain with compose.
     */
    private Observable.Transformer<ClipFolderEntity, ClipFolderEntity> loadData() {

        return new Observable.Transformer<ClipFolderEntity, ClipFolderEntity>() {
            @Override
            public Observable<ClipFolderEntity> call(Observable<ClipFolderEntity> source) {
                return doLoadData(source);
            }
        };
    }

    /**
     * Pushes each emitted folder into the view model, which appends its photos. First-page callers
     * clear the list beforehand, while the paging path does not, so its results are appended.
     */
    private Observable<ClipFolderEntity> doLoadData(Observable<ClipFolderEntity> source) {
        return source
                .doOnNext(new Action1<ClipFolderEntity>() {
                    @Override
                    public void call(ClipFolderEntity clipFolderEntity) {
                        viewModel.loadFrom(clipFolderEntity);
                    }
                });
    }

    private void showPhotoList() {
        noPhotoView.setVisibility(View.GONE);
    }

    private void showNoPhotoView() {
        noPhotoView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the footer's first child and hides the second.
     */
    private void addFooter() {

        footerView.getChildAt(0).setVisibility(View.VISIBLE);
        footerView.getChildAt(1).setVisibility(View.GONE);
    }

    /**
     * Hides both footer children. The footer cell itself stays in the adapter, so the grid always
     * has one extra cell.
     */
    private void removeFooter() {
        footerView.getChildAt(0).setVisibility(View.GONE);
        footerView.getChildAt(1).setVisibility(View.GONE);
    }

    /**
     * Paging triggers only when the last attached child is the footer view itself, which means the
     * footer is on screen; an empty RecyclerView is skipped.
     */
    private void onLastItem(RecyclerView recyclerView) {
        int childCount = recyclerView.getChildCount();
        if (childCount == 0)
            return;
        if (recyclerView.getChildAt(childCount - 1) != footerView)
            return;

        onLastItemShowed();
    }

    /**
     * Requests the page after the anchor of the last loaded photo and appends it without clearing.
     * A failure shows a connection toast instead of touching the footer.
     */
    private void onLastItemShowed() {
        if (readAll || isReadingData)
            return;

        callApi(viewModel.anchor())
                .compose(loadData())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        EventUtils.showConnectionFailedToast(ClipFolderDetailActivity.this);
                    }
                })
                .subscribe(subscriber());
    }

    /**
     * Fetches the folder's photos without scores, picks the clipped photo out by id, and adds it
     * to the view model on success.
     */
    private void onItemInserted(int photoId) {

        callPhotoClipInfoApi(photoId)
                .doOnNext(new Action1<PhotoViewModel>() {
                    @Override
                    public void call(PhotoViewModel photo) {
                        viewModel.add(photo);
                    }
                })
                .subscribe(subscriber());
    }

    private void onItemRemoved(int photoId) {
        viewModel.remove(photoId);
    }

    @Override
    public void onPhotoDelete(int photoId) {
        onItemRemoved(photoId);
    }

    @Override
    public void onClipToggle(int photoId, boolean isClip, ClipFolderEntity item) {

        // The entity carries the folder id as a String, so folderId is compared in text form; for
        // folderId 12 only "12" matches. Toggles for other folders are ignored.
        if (!Integer.toString(folderId).equals(item.getFolderId()))
            return;

        if (isClip) {
            onItemInserted(photoId);

        } else {
            onItemRemoved(photoId);
        }
    }

    /**
     * The footer sits at the index equal to the photo count, matching the wrapper adapter's
     * layout.
     */
    public boolean isFooter(int position) {
        return viewModel.items.size() == position;
    }

    /**
     * Minimal adapter contract, so the footer wrapper can delegate to a plain object instead of a
     * full RecyclerView.Adapter.
     */
    private interface RecyclerViewAdaptable<T extends RecyclerView.ViewHolder> {
        void onBindViewHolder(T holder, int position);

        int getItemCount();

        RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        int getItemViewType(int position);
    }

    /**
     * Reads photos straight from the shared view model and reports a single view type, 0.
     */
    private final class PhotoListGridAdapter implements RecyclerViewAdaptable<PhotoListImageViewHolder> {

        public static final int TYPE_NORMAL = 0;

        @Override
        public void onBindViewHolder(PhotoListImageViewHolder holder, int position) {
            holder.bind(viewModel.items.get(position));
        }

        @Override
        public int getItemCount() {
            return viewModel.items.size();
        }

        @Override
        public PhotoListImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.grid_list_item, parent, false);
            return new PhotoListImageViewHolder(view);
        }

        @Override
        public int getItemViewType(int pos) {
            return TYPE_NORMAL;
        }
    }

    // Wraps a source adapter and appends the footer view as the last item.
    private static class FooterHoldingRecycleViewAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * View type reserved for the footer; it must differ from every type the source adapter
         * returns, which here is only TYPE_NORMAL.
         */
        public static final int TYPE_FOOTER = 742983167;

        private final View footerView;
        private final RecyclerViewAdaptable<T> sourceAdapter;

        public FooterHoldingRecycleViewAdapter(View footerView, RecyclerViewAdaptable<T> sourceAdapter) {
            this.footerView = footerView;
            this.sourceAdapter = sourceAdapter;
        }

        @Override
        public int getItemCount() {
            // Always one more than the source count: 20 photos give 21 cells with the footer at
            // position 20, and 0 photos give a footer-only list.
            return getItemCountWithFooter(sourceAdapter.getItemCount());
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The footer needs no binding. The unchecked cast holds because non-footer holders are
            // created by the source adapter.
            if (!isFooterPosition(position))
                sourceAdapter.onBindViewHolder((T) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Every footer holder wraps the same footerView instance rather than inflating a new
            // one.
            if (viewType == TYPE_FOOTER)
                  return new ConstantViewHolder(footerView);

            return sourceAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public int getItemViewType(int position) {
            if (isFooterPosition(position))
                return TYPE_FOOTER;

            return sourceAdapter.getItemViewType(position);
        }

        /**
         * Position equal to the source count is the footer; with an empty source, position 0 is
         * the footer.
         */
        private boolean isFooterPosition(int position) {
            return position == sourceAdapter.getItemCount();
        }

        private int getItemCountWithFooter(int c) {
            return c + 1;
        }
    }

    /**
     * Holder for a prebuilt view that is never rebound.
     */
    private static class ConstantViewHolder extends RecyclerView.ViewHolder {

        public ConstantViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Assumes the root of grid_list_item is an ImageLoadingView; any other root fails at the cast.
     */
    public class PhotoListImageViewHolder extends RecyclerView.ViewHolder {
        public ImageLoadingView image;

        public PhotoListImageViewHolder(View itemView) {
            super(itemView);
            image = (ImageLoadingView) itemView;
        }

        /**
         * Holders are reused, so the click listener is replaced on each bind to capture the
         * current photo.
         */
        public void bind(final PhotoViewModel photo) {
            image.setImageUrl(photo.url);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onImageClick(photo.photoId);
                }
            });
        }

        /**
         * Passes every loaded photo id to the detail screen together with a paging anchor and an
         * API object for further pages. With 20 of 50 loaded and a last clip id of 987, the anchor
         * is "987"; once all are loaded it is null.
         */
        protected void onImageClick(int currentPhotoId) {
            ArrayList<Integer> photoIds = viewModel.photoIds();
            ArrayList<Integer> photoClipIds = viewModel.photoClipIds();
            String anchor = readAll ? null : photoClipIds.get(photoClipIds.size() - 1).toString();
            PhotoDetailOpenAction.INSTANCE
                    .createOpenAction(new PhotoId(currentPhotoId), photoIds, anchor, new GetClipFolderPhotosApi(userId, folderId, photoIds.size()))
                    .execute(ClipFolderDetailActivity.this);
        }
    }

    /**
     * Immutable per-photo row; anchor holds the photo-folder relation id that serves as the paging
     * anchor for the next request.
     */
    private static class PhotoViewModel {
        public final int photoId;
        public final String filename;
        public final String url;
        public final int anchor;

        public PhotoViewModel(int photoId, String filename, String url, int anchor) {
            this.photoId = photoId;
            this.filename = filename;
            this.url = url;
            this.anchor = anchor;
        }

        /**
         * Uses the getImg320 image as the grid URL.
         */
        public static PhotoViewModel from(PhotoBasicInfoEntity dto) {
            return new PhotoViewModel(dto.getPhotoId(), dto.getPhotoFileName(), dto.getImg320(), dto.getPhotoFolderRelationId());
        }
    }

    /**
     * One view model for the activity's lifetime, shared by the adapters, holders, API callbacks
     * and broadcast handlers.
     */
    private final FolderSummaryViewModel viewModel = new FolderSummaryViewModel();

    /**
     * Backing list plus three event streams. PublishSubject delivers only events emitted after a
     * subscriber attaches.
     */
    private static class ListViewModel<T> {
        public final List<T> items = new ArrayList<>();
        private final PublishSubject<Integer> removedSubject = PublishSubject.create();
        private final PublishSubject<Integer> addedSubject = PublishSubject.create();
        private final PublishSubject<Object> refreshedSubject = PublishSubject.create();
        public final Observable<Integer> removed = removedSubject.asObservable();
        public final Observable<Integer> added = addedSubject.asObservable();
        public final Observable<Object> refreshed = refreshedSubject.asObservable();

        /**
         * Emits one refresh event with a null value per batch, not one per item.
         */
        public void addAll(List<T> items) {
            this.items.addAll(items);
            refreshedSubject.onNext(null);
        }

        public int size() {
            return items.size();
        }

        public T get(int index) {
            return items.get(index);
        }

        /**
         * Emits nothing, so the grid keeps showing stale rows until the next addAll triggers a
         * refresh.
         */
        public void clearWithoutNotification() {
            items.clear();
        }

        /**
         * Removes by position, not by value, and publishes that index.
         */
        public void remove(int index) {
            items.remove(index);
            removedSubject.onNext(index);
        }

        public void add(int index, T value) {
            items.add(index, value);
            addedSubject.onNext(index);
        }
    }

    /**
     * BehaviorSubjects keep the latest name and total, so getName and totalCount can read them
     * synchronously and late subscribers still receive the current values.
     */
    private static class FolderSummaryViewModel {
        private final BehaviorSubject<String> nameSubject = BehaviorSubject.create();
        private final BehaviorSubject<Integer> totalCountSubject = BehaviorSubject.create();
        public final ListViewModel<PhotoViewModel> items = new ListViewModel<>();
        public final Observable<String> name = nameSubject.asObservable();
        public final Observable<Integer> totalCount = totalCountSubject.asObservable();

        public void loadFrom(ClipFolderEntity data) {
            this.nameSubject.onNext(data.getName());
            // The total count comes from the folder's score section, not from the size of the
            // returned page.
            this.totalCountSubject.onNext(data.getScores().getPhotos());
            loadPhotoItemsFrom(data);
        }

        public void loadPhotoItemsFrom(ClipFolderEntity data) {
            List<PhotoViewModel> newItems = new ArrayList<>(data.getPhotosOfFolder().size());
            for (PhotoBasicInfoEntity photo : data.getPhotosOfFolder()) {
                newItems.add(PhotoViewModel.from(photo));
            }
            items.addAll(newItems);
        }

        public void clearWithoutNotification() {
            items.clearWithoutNotification();
        }

        /**
         * Returns null until a name has been emitted.
         */
        public String getName() {
            return nameSubject.getValue();
        }

        public void setName(String name) {
            this.nameSubject.onNext(name);
        }

        public int totalCount() {
            return totalCountSubject.getValue();
        }

        /**
         * A null anchor makes callApi request the first page; otherwise the last loaded photo's
         * anchor marks where the next page starts.
         */
        @Nullable
        private Integer anchor() {
            if (items.size() == 0)
                return null;
            else {
                List<PhotoViewModel> list = items.items;
                if (list.isEmpty())
                    return null;
                return list.get(list.size() - 1).anchor;
            }
        }

        /**
         * Both id lists follow display order and line up index for index.
         */
        public ArrayList<Integer> photoIds() {
            ArrayList<Integer> list = new ArrayList<>();
            for (PhotoViewModel photo : items.items) {
                list.add(photo.photoId);
            }
            return list;
        }

        public ArrayList<Integer> photoClipIds() {
            ArrayList<Integer> list = new ArrayList<>();
            for (PhotoViewModel photo : items.items) {
                list.add(photo.anchor);
            }
            return list;
        }

        /**
         * Does nothing for an unknown photo, so repeated delete events cannot lower the total
         * twice; a known photo drops it, for example from 10 to 9.
         */
        public void remove(int photoId) {
            int index = indexOfPhoto(photoId);
            if (index == -1)
                return;

            items.remove(index);
            addTotalCount(-1);
        }

        /**
         * Ignores photos already present, inserts new ones at the top and raises the total by one.
         */
        public void add(PhotoViewModel item) {
            if (indexOfPhoto(item.photoId) != -1)
                return;

            items.add(0, item);
            addTotalCount(1);
        }

        private void addTotalCount(int delta) {
            totalCountSubject.onNext(totalCountSubject.getValue() + delta);
        }

        /**
         * Linear scan that returns the first match, or -1 when the photo is absent.
         */
        private int indexOfPhoto(int photoId) {
            List<PhotoViewModel> list = items.items;
            for (int i = 0; i < list.size(); i++) {
                PhotoViewModel p = list.get(i);
                if (p.photoId == photoId)
                    return i;
            }
            return -1;
        }
    }

    @NonNull
    private Observable<ClipFolderEntity> callApi(@Nullable Integer pageAnchor) {
        ClipFolderPhotosHttpParamDto p = new ClipFolderPhotosHttpParamDto();
        p.setScores(true);
        p.setPhotos(true);
        p.setUserId(userId);
        p.setFolderId(folderId);
        p.setPageAnchor(pageAnchor);

        ClipFolderPhotosHttpAsyncTask api = new ClipFolderPhotosHttpAsyncTask(this);
        api.setToShowDialogUnderMaintainance(true);

        return api.asObservable(p)
                .map(new Func1<ClipFolderPhotosHttpResultDto, ClipFolderEntity>() {
                    @Override
                    public ClipFolderEntity call(ClipFolderPhotosHttpResultDto result) {
                        if (!result.isSucceeded())
                            throw new RuntimeException("Unexpected result");
                        return result.getFolder();
                    }
                })
                .compose(this.<ClipFolderEntity>reading());
    }

    /**
     * Sets no page anchor and then searches the returned photos for photoId. If the photo is not
     * there, the chain fails with IllegalStateException instead of emitting.
     */
    private Observable<PhotoViewModel> callPhotoClipInfoApi(final int photoId) {

        ClipFolderPhotosHttpParamDto p = new ClipFolderPhotosHttpParamDto();
        p.setScores(false);
        p.setPhotos(true);
        p.setUserId(userId);
        p.setFolderId(folderId);

        ClipFolderPhotosHttpAsyncTask api = new ClipFolderPhotosHttpAsyncTask(this);
        api.setToShowDialogUnderMaintainance(true);
        return api.asObservable(p)
                .map(new Func1<ClipFolderPhotosHttpResultDto, PhotoViewModel>() {
                    @Override
                    public PhotoViewModel call(ClipFolderPhotosHttpResultDto result) {
                        if (!result.isSucceeded())
                            throw new RuntimeException("Unexpected result");
                        List<PhotoBasicInfoEntity> photos = result.getFolder().getPhotosOfFolder();
                        for (PhotoBasicInfoEntity photo : photos) {
                            if (photo.getPhotoId() == photoId)
                                return PhotoViewModel.from(photo);
                        }
                        throw new IllegalStateException("Photo not found: " + photoId);
                    }
                })
                .compose(this.<PhotoViewModel>reading());
    }

    /**
     * Generic transformer so both API chains share the same busy-flag handling.
     */
    private <T> Observable.Transformer<T, T> reading() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> source) {
                return doReading(source);
            }
        };
    }

    /**
     * Sets isReadingData when subscribed and clears it when the subscription ends, whether the
     * call succeeded or failed; all requests share this one flag.
     */
    private <T> Observable<T> doReading(Observable<T> source) {
        return source
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        isReadingData = true;
                    }
                })
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        isReadingData = false;
                    }
                });
    }
}
