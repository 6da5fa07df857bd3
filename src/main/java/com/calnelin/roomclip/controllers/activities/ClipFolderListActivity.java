/*
 * Shows a user's clip folders in a two-column grid, each cell holding the folder name and up to
 * four thumbnails. callApi fetches the folders over HTTP and maps the entities into small
 * view-model classes. The loadData transformer then replaces itemList and refreshes the adapter,
 * and both onResume and swipe-to-refresh run this same chain. itemList is state shared by the
 * adapter and hasLoaded. When editable is true, an extra "new folder" cell follows the folders,
 * and the create actions open the edit screen in create mode.
 */
package com.calnelin.roomclip.controllers.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.image.RoundedCornersImageView;
import com.calnelin.roomclip.models.dtos.params.ClipUserFoldersHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.ClipUserFoldersHttpResultDto;
import com.calnelin.roomclip.models.entities.ClipFolderEntity;
import com.calnelin.roomclip.models.entities.PhotoBasicInfoEntity;
import com.calnelin.roomclip.models.logics.async.ClipUserFoldersHttpAsyncTask;
import com.calnelin.roomclip.utils.GAUtils;
import com.calnelin.roomclip.views.RcRootFrameLayout;
import com.calnelin.roomclip.views.loading.LoadingLayout;
import com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class ClipFolderListActivity extends BaseActivity {
    protected static final String TAG = "ClipFolderListActivity";

    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_EDITABLE = "editable";

    /**
     * Builds the launch Intent. onCreate reads the extras back, falling back to -1 for the user id
     * and false for editable when they are missing.
     */
    public static Intent open(Context context, int userId, boolean editable) {
        final Intent intent = new Intent(context, ClipFolderListActivity.class);
        intent.putExtra(KEY_USER_ID, userId);
        intent.putExtra(KEY_EDITABLE, editable);
        return intent;
    }

    private static final int GRID_COLUMN_NUM = 2;
    private LoadingLayout loadingLayout;
    private ViewGroup noFolderView;
    private ViewGroup noFolderEditableView;
    /**
     * The adapter is an inner class that reads itemList and editable directly, so nothing is
     * passed to it; the notifyDataSetChanged call in doLoadData is the only signal that itemList
     * has changed.
     */
    private final RecyclerView.Adapter itemListAdapter = new ItemsAdapter();
    /**
     * Replaced as a whole (clear, then addAll) in doLoadData each time a model is emitted.
     */
    private final List<ItemViewModel> itemList = new ArrayList<>();
    private int userId;
    private boolean editable;

    /**
     * Holds immutable data for one photo; url comes from the entity's 320 image, which is the
     * field the grid cells load.
     */
    private static class PhotoViewModel {
        public final int photoId;
        public final String filename;
        public final String url;

        public PhotoViewModel(int photoId, String filename, String url) {
            this.photoId = photoId;
            this.filename = filename;
            this.url = url;
        }

        public static PhotoViewModel from(PhotoBasicInfoEntity entity) {
            return new PhotoViewModel(entity.getPhotoId(), entity.getPhotoFileName(), entity.getImg320());
        }
    }

    private static class ItemViewModel {
        public final String folderId;
        public final String name;
        public final List<PhotoViewModel> photos;

        private ItemViewModel(String folderId, String name, List<PhotoViewModel> photos) {
            this.folderId = folderId;
            this.name = name;
            this.photos = photos;
        }
        /**
         * Copies every photo of the folder in order, even though a cell shows only the first four.
         * folderId stays a String and is parsed to an int only when the cell is clicked.
         */
        public static ItemViewModel from(ClipFolderEntity entity) {
            final List<PhotoViewModel> photos = new ArrayList<>(entity.getPhotosOfFolder().size());
            for (PhotoBasicInfoEntity photoEntity : entity.getPhotosOfFolder()) {
                photos.add(PhotoViewModel.from(photoEntity));
            }
            return new ItemViewModel(entity.getFolderId(), entity.getName(), photos);
        }
    }

    private static class ActivityViewModel {
        public final List<ItemViewModel> items;

        private ActivityViewModel(List<ItemViewModel> items) {
            this.items = items;
        }

        /**
         * Produces one ItemViewModel per entity in server order, and that order becomes the grid
         * order.
         */
        public static ActivityViewModel from(List<ClipFolderEntity> entities) {
            final List<ItemViewModel> items = new ArrayList<>(entities.size());
            for (ClipFolderEntity e : entities) {
                items.add(ItemViewModel.from(e));
            }
            return new ActivityViewModel(items);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_clip_folder_list);
        Intent intent = getIntent();
        userId = intent.getIntExtra(KEY_USER_ID, -1);
        editable = intent.getBooleanExtra(KEY_EDITABLE, false);
        noFolderView = (ViewGroup) findViewById(R.id.no_folder);
        noFolderEditableView = (ViewGroup) findViewById(R.id.no_folder_editable);
        loadingLayout = (LoadingLayout) findViewById(R.id.loading);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        RcSwipeRefreshLayout refreshLayout = (RcSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        RcRootFrameLayout rootFrameLayout = (RcRootFrameLayout) findViewById(R.id.clip_folder_list_rc_root_frame);

        rootFrameLayout.setCreateFolderMode(editable);
        // Each folder fills one of the two columns, so the new-folder cell, when present, lands in
        // whichever column follows the last folder.
        final RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, GRID_COLUMN_NUM);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(itemListAdapter);

        // Pull-to-refresh reuses the fetch-and-load chain without the loading-layout wrapper.
        // completion is tied to unsubscription, which in RxJava follows either completion or an
        // error, so the refresh indicator ends in both cases.
        refreshLayout.setOnRefresh(new Action1<RcSwipeRefreshLayout.Completion>() {
            @Override
            public void call(RcSwipeRefreshLayout.Completion completion) {
                callApi()
                        .compose(loadData())
                        .doOnUnsubscribe(completion)
                        .subscribe(subscriber());
            }
        });

        rootFrameLayout.setOnCreateFolderButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GAUtils.sendClipFolderEvent(ClipFolderListActivity.this, "ClipFolderList", "ClickCreateFolderButton");
                startActivity(ClipFolderEditActivity.openCreateMode(ClipFolderListActivity.this));
            }
        });
    }

    @Override
    protected void onResume() {
        // The first load is wrapped in the loading layout's initial-load transformer. Once
        // anything has loaded (folders, or an empty view showing), later resumes refetch quietly
        // over the current grid.
        super.onResume();
        (hasLoaded() ? callApi() : callApi().compose(loadingLayout.<ActivityViewModel>observeInitialLoad()))
                .compose(loadData())
                .subscribe(subscriber());

    }

    private Observable.Transformer<ActivityViewModel, ActivityViewModel> loadData() {
        return new Observable.Transformer<ActivityViewModel, ActivityViewModel>() {
            @Override
            public Observable<ActivityViewModel> call(Observable<ActivityViewModel> observable) {
                return doLoadData(observable);
            }
        };
    }

    /**
     * The doOnNext step runs for each emitted model before it reaches the subscriber: it toggles
     * the empty view, swaps the list, then notifies the adapter. Errors skip this step, so a
     * failed refresh leaves the previous items on screen.
     */
    private Observable<ActivityViewModel> doLoadData(Observable<ActivityViewModel> observable) {
        return observable.doOnNext(new Action1<ActivityViewModel>() {
            @Override
            public void call(ActivityViewModel model) {
                setNoFolderViewVisible(model.items.isEmpty());
                itemList.clear();
                itemList.addAll(model.items);
                itemListAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Tells "never loaded" apart from "loaded with zero folders". An empty result leaves itemList
     * empty but makes one empty view visible, so it still counts as loaded. Before the first
     * result, if neither empty view is visible, this returns false and the initial-load wrapper is
     * used.
     */
    private boolean hasLoaded() {
        return !itemList.isEmpty() || isNoFolderViewVisible();
    }

    private boolean isNoFolderViewVisible() {
        return noFolderView.getVisibility() == View.VISIBLE || noFolderEditableView.getVisibility() == View.VISIBLE;
    }

    /**
     * When leadly is true, exactly one of the two empty views is shown, chosen by editable; when
     * it is false, both are hidden.
     */
    private void setNoFolderViewVisible(boolean leadly) {
        if (leadly) {
            if (editable) {
                noFolderEditableView.setVisibility(View.VISIBLE);
                noFolderView.setVisibility(View.GONE);
            } else {
                noFolderEditableView.setVisibility(View.GONE);
                noFolderView.setVisibility(View.VISIBLE);
            }
        } else {
            noFolderEditableView.setVisibility(View.GONE);
            noFolderView.setVisibility(View.GONE);
        }
    }

    /**
     * Each call builds a fresh task and request for the stored userId. A result whose isSucceeded
     * is false becomes a RuntimeException inside map, so it reaches the subscriber as onError and
     * doLoadData never runs for it.
     */
    private Observable<ActivityViewModel> callApi() {
        ClipUserFoldersHttpAsyncTask asyncTask = new ClipUserFoldersHttpAsyncTask(this);
        ClipUserFoldersHttpRequestDto requestDto = new ClipUserFoldersHttpRequestDto();
        requestDto.setUserId(userId);
        asyncTask.setToShowDialogUnderMaintainance(true);
        return asyncTask.asObservable(requestDto)
                .map(new Func1<ClipUserFoldersHttpResultDto, ActivityViewModel>() {
                    @Override
                    public ActivityViewModel call(ClipUserFoldersHttpResultDto resultDto) {
                        if (!resultDto.isSucceeded()) throw new RuntimeException("Unexpected result");
                        return ActivityViewModel.from(resultDto.getFolderList());
                    }
                });
    }

    /**
     * The ordinals double as RecyclerView view types (Item is 0, NewFolder is 1); getItemViewType
     * and onCreateViewHolder both depend on this mapping.
     */
    private enum ItemType {
        Item, NewFolder
    }

    private class ItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            // For example, 3 folders with editable true give 4 positions, the last being the
            // new-folder cell. With 0 folders newItemCount is 0, so the grid is empty and an empty
            // view shows instead.
            return itemList.size() + newItemCount();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (type(position)) {
                case Item:
                    ((ItemViewHolder) holder).bind(itemList.get(position));
                    break;
                case NewFolder:
                    ((NewFolderViewHolder) holder).bind();
                    break;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView;
            // Turns the view type back into an ItemType by ordinal; any type other than NewFolder
            // gets a folder cell.
            switch (ItemType.values()[viewType]) {
                case NewFolder:
                    itemView = getLayoutInflater().inflate(R.layout.item_clip_new_folder, parent, false);
                    return new NewFolderViewHolder(itemView);
                default:
                    itemView = getLayoutInflater().inflate(R.layout.item_clip_your_clip_folder, parent, false);
                    return new ItemViewHolder(itemView, ClipFolderListActivity.this);
            }
        }

        @Override
        public int getItemViewType(int position) {
            return type(position).ordinal();
        }

        @NonNull
        private ItemType type(int position) {
            // Positions 0 to size-1 are folders, and position size is the new-folder cell when it
            // exists; any position beyond that throws IllegalStateException.
            if (position < itemList.size()) {
                return ItemType.Item;
            }
            if (position < itemList.size() + newItemCount()) {
                return ItemType.NewFolder;
            }
            throw new IllegalStateException("\u610f\u56f3\u3057\u306a\u3044\u4f4d\u7f6e: " + position);
        }

        private int newItemCount() {
            // Gives 1 only when there is at least one folder and the screen is editable, otherwise
            // 0.
            return !itemList.isEmpty() && editable ? 1 : 0;
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private final View view;
        private final TextView title;
        private final RoundedCornersImageView photo1L;
        private final RoundedCornersImageView photo1R;
        private final RoundedCornersImageView photo2L;
        private final RoundedCornersImageView photo2R;
        protected final Context context;

        public ItemViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            this.view = itemView;
            title = (TextView) itemView.findViewById(R.id.item_text);
            photo1L = (RoundedCornersImageView) itemView.findViewById(R.id.item_photo_1_1);
            photo1R = (RoundedCornersImageView)itemView.findViewById(R.id.item_photo_1_2);
            photo2L = (RoundedCornersImageView)itemView.findViewById(R.id.item_photo_1_3);
            photo2R = (RoundedCornersImageView)itemView.findViewById(R.id.item_photo_1_4);
        }

        /**
         * Maps index 0 to 3 onto the 2x2 thumbnail block: first row left and right, then second
         * row left and right. Any other index throws.
         */
        private RoundedCornersImageView photoView(int photoIndex) {
            switch (photoIndex) {
                case 0: return photo1L;
                case 1: return photo1R;
                case 2: return photo2L;
                case 3: return photo2R;
                default: throw new IndexOutOfBoundsException("Bad index specified: " + photoIndex);
            }
        }

        public void bind(final ItemViewModel item) {
                title.setText(item.name);
            // Binds all four slots every time, so a recycled holder never keeps thumbnails from
            // the folder it showed before. The click listener is also replaced on each bind.
            for (int i = 0; i < 4; i++) {
                bindPhoto(item.photos, i);
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the activity's userId and editable through to the detail screen,
                    // together with the folder id parsed to an int.
                    int folderId = Integer.parseInt(item.folderId);
                    context.startActivity(ClipFolderDetailActivity.open(context, userId, folderId, editable));
                }
            });
        }

        public void bindPhoto(List<PhotoViewModel> photos, int index) {
            if (index >= 4) return;
            RoundedCornersImageView view = photoView(index);
            // For example, a folder with 2 photos has slots 0 and 1 loaded from their URLs through
            // Glide, while slots 2 and 3 are set to a null image.
            if (index < photos.size()) {
                PhotoViewModel photo = photos.get(index);
                view.setImageRequest(Glide.with(context).load(photo.url));
            } else {
                view.setImage(null);
            }
        }
    }

    public class NewFolderViewHolder extends RecyclerView.ViewHolder {
        private final View view;

        public NewFolderViewHolder(View itemView) {
            super(itemView);
            view = itemView;
        }

        /**
         * Set on every bind. It opens the same create-mode edit screen as the root frame's
         * create-folder button, but sends no analytics event.
         */
        public void bind() {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Intent intent = ClipFolderEditActivity.openCreateMode(ClipFolderListActivity.this);
                    startActivity(intent);
                }
            });
        }
    }
}
