/*
 * Shows a tag's page: title, photo and taker counts, a favorite toggle, a camera button, and a
 * paged photo grid with an optional pickup carousel as its first row. onCreate reads the tag id,
 * name and item-mark flag from the intent and loads the first page through loadData. Scrolling
 * near the end calls onLastItemShowed, which appends further pages. Loads share progressMonitor,
 * which keeps them from overlapping, and readAll, which stops paging after the last page. The
 * adapter works out every row from pickupPhotos and photoList, so any change to either list must
 * be followed by an adapter notification.
 */
package com.calnelin.roomclip.controllers.activities;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calnelin.roomclip.generated.api.UserId;
import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.photo.external.GetTagDetailApi;
import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction;
import com.calnelin.roomclip.app.photo.internal.tag.GetTagPhotoTakerListApi;
import com.calnelin.roomclip.app.user.external.ProvisionalUserDialogs;
import com.calnelin.roomclip.app.user.external.UserListActivity;
import com.calnelin.roomclip.common.api.ProgressMonitor;
import com.calnelin.roomclip.common.design.FlatUIButton;
import com.calnelin.roomclip.common.design.PagingViewHolder;
import com.calnelin.roomclip.common.design.image.GridListKt;
import com.calnelin.roomclip.common.image.ImageLoader;
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker;
import com.calnelin.roomclip.common.tracking.firebase.OpenAction;
import com.calnelin.roomclip.common.tracking.firebase.ScreenName;
import com.calnelin.roomclip.controllers.adapters.view_holders.ItemBasedPickupPhotoCarouselViewHolder;
import com.calnelin.roomclip.databinding.TagDetailActivityBinding;
import com.calnelin.roomclip.databinding.TagPhotoGridNoborderBinding;
import com.calnelin.roomclip.generated.GetTag;
import com.calnelin.roomclip.generated.PhotoId;
import com.calnelin.roomclip.generated.TagId;
import com.calnelin.roomclip.infrastructure.grid.PositionConversion;
import com.calnelin.roomclip.models.dtos.params.FavoriteTagAddHttpRequestDto;
import com.calnelin.roomclip.models.dtos.params.FavoriteTagRemoveHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.BaseHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.FavoriteTagAddHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.FavoriteTagRemoveHttpResultDto;
import com.calnelin.roomclip.models.entities.TagEntity;
import com.calnelin.roomclip.models.logics.async.FavoriteTagAddHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.FavoriteTagRemoveHttpAsyncTask;
import com.calnelin.roomclip.utils.ApiTokenUtils;
import com.calnelin.roomclip.utils.AppIndexApiManager;
import com.calnelin.roomclip.utils.AppIndexContentGenerator;
import com.calnelin.roomclip.utils.DeepLinkManager;
import com.calnelin.roomclip.utils.EventUtils;
import com.calnelin.roomclip.utils.GAUtils;
import com.calnelin.roomclip.utils.LocaleConverter;
import com.calnelin.roomclip.utils.SharedPreferencesManager;
import com.calnelin.roomclip.utils.UserDefault;
import com.calnelin.roomclip.utils.receivers.ToggleTagFavBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.manager.ApplicationBroadcastManager;
import com.calnelin.roomclip.utils.receivers.utils.BroadCastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Single;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class TagDetailActivity extends BaseActionBarActivity implements ToggleTagFavBroadcastReceiver.OnTagFavToggledListener{
    private ApplicationBroadcastManager broadcastManager;
    private static final ScreenName SCREEN_NAME = new ScreenName("TagDetailView");
    /**
     * Used by both the initial load and paging; while it reports a load in progress, scroll-driven
     * paging is skipped and the paging row shows its loading state.
     */
    private ProgressMonitor progressMonitor = new ProgressMonitor();
    /**
     * Stays -1 when the intent has no "tag_id" extra; moveToCamera treats -1 as "no tag".
     */
    private int tagId;
    private String tagName;
    /**
     * Only openActionWithItemMark sets this to true; it decides whether photo cells may show the
     * item mark.
     */
    private boolean showItemMark = false;
    private AppIndexApiManager appIndexApiManager;
    /**
     * Favorite state for this tag. toggleTag does not change it; it is updated in onCreate from
     * the response and in onTagFavToggled.
     */
    private boolean hasFavored = false;
    /**
     * When non-empty, adapter position 0 is the carousel and every photo row moves down by one
     * position.
     */
    private List<GetTag.PickupPhotos> pickupPhotos = new ArrayList<>();
    private List<GetTag.Photos> photoList = new ArrayList<>();
    /**
     * Copied from response.isLast in loadData; once true, onLastItemShowed requests nothing more.
     */
    private boolean readAll = false;

    private PageActionTracker tracker;
    @NonNull
    public static OpenAction openAction(int tagId) {
        // Passes an empty name, so the title stays empty until the response brings a non-empty
        // body.name.
        return openAction(tagId, "", false);
    }

    @NonNull
    public static OpenAction openAction(int tagId, String name) {
        return openAction(tagId, name, false);
    }

    @NonNull
    private static OpenAction.SimpleOpenAction openAction(int tagId, String name, boolean showItemMark) {
        Bundle bundle = new Bundle();
        bundle.putInt("tag_id", tagId);
        bundle.putString("tag_name", name);
        bundle.putBoolean("item_flag", showItemMark);
        return OpenAction.Companion.of(TagDetailActivity.class, bundle);
    }

    @NonNull
    public static OpenAction openActionWithItemMark(int tagId, String name) {
        return openAction(tagId, name, true);
    }

    /**
     * Returns -1 when the bundle is null or holds no "tag_id".
     */
    public static int getTagId(Bundle savedInstanceState) {
        if(savedInstanceState != null){
            return savedInstanceState.getInt("tag_id", -1);
        }
        return -1;
    }

    private TagDetailActivityBinding binding;

    /**
     * False from the moment a favorite request is subscribed until it unsubscribes, so taps during
     * a request are ignored.
     */
    private boolean favoriteClickable = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appIndexApiManager = new AppIndexApiManager();

        binding = DataBindingUtil.setContentView(this, R.layout.tag_detail_activity);

        this.tagId = getIntent().getIntExtra("tag_id", -1);
        this.tagName = getIntent().getStringExtra("tag_name");
        this.showItemMark = getIntent().getBooleanExtra("item_flag", false);

        tracker = new PageActionTracker(new TagId(tagId), getPageTypes().mainPage());
        binding.setTracker(tracker);

        // Sets the title from the intent name at once; it is replaced later only if the response
        // carries a non-empty name.
        tagName = LocaleConverter.convertEnPlaceTag(tagName);

        binding.rootFrame.setTitle(tagName);

        boolean isGuestUser = UserDefault.getInstance().isGuestUser();
        if(isGuestUser){
            binding.rootFrame.setShowsCamera(false);
        }else{
            SharedPreferencesManager preferencesManager = new SharedPreferencesManager(this);
            binding.rootFrame.showCameraGuideText(preferencesManager.getShowTagCameraGuidanceFlag());
            binding.rootFrame.setOnCameraClickListener(tracker.cameraButton.onClick(v -> {
                moveToCamera();
            }));
        }
        binding.setIsGuestUser(isGuestUser);


        binding.setOnClickTaker(v -> {
            moveToTakerList();
        });
        FlatUIButton.OnButtonToggleListener toggleListener = tracker.favoriteButton.onToggle((button, toggled) -> {
            // When the login request dialog is shown, no favorite request is sent.
            if(EventUtils.showLoginRequestDialog(this)) return;
            toggleTag();
        });
        binding.favoriteToggleButton.setOnButtonToggleListener(toggleListener);

        // The conversion reads the adapter field each time it is called, so it works even though
        // the adapter is assigned only on the next lines.
        GridListKt.initAsGridList(binding.tagPhotoList, new PositionConversion() {
            @Override
            public @Nullable
            Integer position(int rawPosition) {
                return adapter.getPhotoPosition(rawPosition);
            }
        });
        adapter = new Adapter();
        binding.tagPhotoList.setAdapter(adapter);
        binding.tagPhotoList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Downward scrolls of more than 30 hide the camera button and upward scrolls of
                // more than 10 show it; deltas in between leave it as it is.
                if (dy > 30) {
                    binding.rootFrame.hideCameraButtonWithAnimation();
                } else if (dy < -10) {
                    binding.rootFrame.showCameraButtonWithAnimation();
                }
                // Skips the paging check while a load runs, so a page is never requested twice at
                // once.
                if(progressMonitor.isInProgress()) return;

                if(PagingViewHolder.needsPaging(recyclerView)){
                    onLastItemShowed();
                }
            }
        });

        // fromLast is false, so no lastPhotoId cursor is sent and the first page is requested.
        Single<GetTag.Body> initialTask = loadData(false);

        initialTask
                .compose(binding.loadingLayout.initialLoad())
                .compose(progressMonitor.progressSingle())
                .doOnSuccess(body -> {
                    if (!TextUtils.isEmpty(body.name)) {
                        tagName = LocaleConverter.convertEnPlaceTag(body.name);
                        binding.rootFrame.setTitle(tagName);

                        // set metadata to app index
                        appIndexApiManager.callApi(AppIndexContentGenerator.generateTagDetailItem(this, tagId, tagName));
                    }

                    // Both counts stay 0 when the response has no scores.
                    int numberOfPhotos = 0;
                    int numberOfPhotoTakers = 0;
                    if (body.scores != null) {
                        numberOfPhotos = body.scores.photos;
                        numberOfPhotoTakers = body.scores.takers;
                    }
                    setTagInfo(numberOfPhotos, numberOfPhotoTakers);

                    // The flag is numeric, and only BaseHttpResultDto.TRUE counts as favored.
                    hasFavored = body.hasFavored == BaseHttpResultDto.TRUE;
                    binding.favoriteToggleButton.setToggleOn(hasFavored);

                    if (body.pickupPhotos != null) {
                        // Pickup photos replace the current list, while grid photos are appended
                        // to photoList.
                        this.pickupPhotos = body.pickupPhotos;
                    }

                    if (body.photos != null) {
                        photoList.addAll(body.photos);
                    }

                    // Uses a full refresh because the row layout itself can change here, for
                    // example from the single no-photo row to carousel, photos and paging row.
                    adapter.notifyDataSetChanged();
        }).subscribe(subscriber());

        // Paired with unregisterReceivers in onDestroy.
        broadcastManager = ApplicationBroadcastManager.getInstance();
        broadcastManager.registerToggleTagFavBroadcastReceiver(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        appIndexApiManager.start();
    }

    @Override
    protected void onStop() {
        appIndexApiManager.stop();
        super.onStop();
    }

    @Override protected void onDestroy() {
        broadcastManager.unregisterReceivers(this);
        super.onDestroy();
    }

    private void setTagInfo(int numberOfPhoto, int numberOfTaker) {
        // The counts are formatted into localized strings and handed to the data binding.
        binding.setNumberOfPhoto(getString(R.string.tag_detail_photo_number, numberOfPhoto));
        binding.setNumberOfPhotoTaker(getString(R.string.tag_detail_photo_taker_number, numberOfTaker));
    }

    @NonNull
    private Single<GetTag.Body> loadData(boolean fromLast) {
        // A pending tag deep link is reported only once, since the type is switched to reported
        // right away; later page loads skip this block.
        if (DeepLinkManager.getDeepLinkType() == DeepLinkManager.DeepLinkType.TagDetail) {
            DeepLinkManager.setDeepLinkType(DeepLinkManager.DeepLinkType.reported);
            GAUtils.recordScreenTransition(this, GAUtils.PhotoReactionsPrefKey.CATEGORY, "DeepLinkPhotoReactions");
            GAUtils.recordScreenTransition(this, GAUtils.PhotoReactionsPrefKey.ACTION, "Tag");
        }

        PhotoId lastPhotoId = null;
        // The last loaded photo id is the paging cursor. When fromLast is true but the list is
        // empty, the cursor stays null and the first page is requested again.
        if (fromLast && !photoList.isEmpty()) {
            lastPhotoId = photoList.get(photoList.size() - 1).photoId;
        }

        return GetTagDetailApi.Companion.getData(this, new TagId(tagId), lastPhotoId)
                .map(new Func1<GetTag.Response, GetTag.Body>() {
                    @Override
                    public GetTag.Body call(GetTag.Response response) {
                        // readAll is set inside map, before the caller's doOnSuccess runs, so
                        // onLastItemShowed sees the new value on its next call.
                        TagDetailActivity.this.readAll = response.isLast;
                        return response.body;
                    }
                });
    }

    private Adapter adapter;

    private void onLastItemShowed() {
        if (progressMonitor.isInProgress()) return;
        if(readAll) {
            return;
        }

        loadData(true)
                .compose(progressMonitor.progressSingle(aBoolean -> {
                    PagingViewHolder.updatePaging(binding.tagPhotoList);
                }))
                .doOnSuccess(body -> {

                    // The new rows start just after the existing photos. For example, with 20
                    // photos and a carousel, the photos fill positions 1 to 20, so the insert
                    // starts at 21; without a carousel it starts at 20. The paging row stays after
                    // them.
                    final int beginInsertIndex;
                    if (pickupPhotos.isEmpty()) {
                        beginInsertIndex = photoList.size();
                    } else {
                        beginInsertIndex = photoList.size() + 1;
                    }
                    if(body.photos != null) {
                        photoList.addAll(body.photos);
                        adapter.notifyItemRangeInserted(beginInsertIndex, body.photos.size());
                    }
                })
                .subscribe(subscriber());

    }

    /**
     * Row layout: a single no-photo row when photoList is empty; otherwise an optional carousel at
     * 0, then one row per photo, then one paging row.
     */
    private class Adapter extends RecyclerView.Adapter {

        @Override
        public int getItemViewType(int position) {
            // An empty photo list gives the no-photo view at every position, whether or not pickup
            // photos exist. getItemCount then returns 1.
            if(photoList.isEmpty()) return ViewType.noPhoto.ordinal();
            if (pickupPhotos.isEmpty()) {
                if (position < photoList.size()) {
                    return ViewType.photo.ordinal();
                } else {
                    return ViewType.nextPage.ordinal();
                }
            } else {
                // For example, with 3 photos and a carousel, position 0 is the carousel, 1 to 3
                // are photos and 4 is the paging row, which matches getItemCount of 5.
                if (position == 0) {
                    return ViewType.pickupPhotos.ordinal();
                } else {
                    if (position < photoList.size() + 1) {
                        return ViewType.photo.ordinal();
                    } else {
                        return ViewType.nextPage.ordinal();
                    }
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // View types are enum ordinals, so values()[viewType] reverses getItemViewType
            // exactly.
            ViewType value = ViewType.values()[viewType];
            switch (value) {
                case pickupPhotos:
                    return ItemBasedPickupPhotoCarouselViewHolder.create(getLayoutInflater(), parent);
                case nextPage:
                    return PagingViewHolder.create(TagDetailActivity.this);
                case noPhoto:
                    return NoPhotoViewHolder.create(TagDetailActivity.this);
                default:
                    return PhotoViewHolder.create(getLayoutInflater(), parent);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ItemBasedPickupPhotoCarouselViewHolder) {
                ((ItemBasedPickupPhotoCarouselViewHolder) holder)
                        .bind(TagDetailActivity.this, pickupPhotos, tagId, tracker);
            } else if (holder instanceof PagingViewHolder) {
                ((PagingViewHolder) holder).setOnLoad(progressMonitor.isInProgress());
            } else if(holder instanceof NoPhotoViewHolder){
                // When the no-photo row is bound, the counts are reset to zero.
                setTagInfo(0, 0);
            } else {
                // the pickup carousel occupies the first row
                if(!pickupPhotos.isEmpty()) {
                    position -= 1;
                }

                // position has already been shifted past the carousel, so it is now an index into
                // photoList.
                GetTag.Photos photo = photoList.get(position);
                ((PhotoViewHolder)holder).bind(photo, showItemMark, tracker.item(position, photo.photoId).photo.onClick(v -> {
                    // The index is worked out again at click time from getAdapterPosition, because
                    // the position captured at bind time can be out of date after rows are
                    // inserted.
                    int adapterPosition = pickupPhotos.isEmpty() ? holder.getAdapterPosition() : holder.getAdapterPosition() - 1;
                    moveToPhotoDetail(adapterPosition);
                }));
            }
        }

        @Nullable
        Integer getPhotoPosition(int adapterPosition) {
            if(getItemViewType(adapterPosition) == ViewType.photo.ordinal()) {
                if(pickupPhotos.isEmpty()) {
                    return adapterPosition;
                }else{
                    return adapterPosition - 1;
                }
            }
            return null;
        }

        @Override
        public int getItemCount() {
            // One row for the no-photo message, otherwise the photos plus the paging row, plus one
            // more when there is a carousel.
            if(photoList.isEmpty()) return 1;
            if (pickupPhotos.isEmpty()) {
                return photoList.size() + 1;
            } else {
                return photoList.size() + 2;
            }
        }
    }

    /**
     * Only the ordinals are used as RecyclerView view type ids, so getItemViewType and
     * onCreateViewHolder stay consistent even if the order changes.
     */
    private enum ViewType {
        pickupPhotos, photo, nextPage, noPhoto,
    }

    private static class NoPhotoViewHolder extends RecyclerView.ViewHolder {
        private static NoPhotoViewHolder create(Context context) {
            FrameLayout root = new FrameLayout(context);
            root.setBackgroundColor(context.getResources().getColor(R.color.background));
            // The frame fills the list so the centered message sits in the middle of the empty
            // page.
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView textView = new TextView(context);
            textView.setText(R.string.tag_detail_none_photo_message);
            textView.setTextColor(context.getResources().getColor(R.color.subText));
            root.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return new NoPhotoViewHolder(root);
        }
        NoPhotoViewHolder(View itemView) {
            super(itemView);
        }
    }

    private static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public static PhotoViewHolder create(LayoutInflater inflater, ViewGroup parent) {
            return new PhotoViewHolder(DataBindingUtil.inflate(inflater, R.layout.tag_photo_grid_noborder, parent, false));
        }

        private TagPhotoGridNoborderBinding photoGridBinding;

        PhotoViewHolder(TagPhotoGridNoborderBinding photoGridBinding) {
            super(photoGridBinding.getRoot());
            this.photoGridBinding = photoGridBinding;
        }

        private void bind(GetTag.Photos photo, boolean showItemMark, View.OnClickListener clickListener) {
            // The image is requested for size 320.
            photoGridBinding.photoGridImage.setImage(ImageLoader.request(photo.imageInfo(), 320, photoGridBinding.photoGridImage.getContext()));
            photoGridBinding.photoGridImage.setOnClickListener(clickListener);

            // The mark shows only when the screen was opened with the item flag and the photo's
            // hasItem is 1.
            if (showItemMark && photo.hasItem == 1) {
                photoGridBinding.itemMark.setVisibility(View.VISIBLE);
            } else {
                photoGridBinding.itemMark.setVisibility(View.GONE);
            }
        }
    }


    /**
     * The button flips at once when the request is subscribed and is set back to hasFavored if the
     * request fails.
     */
    protected void toggleTag() {
        if(!favoriteClickable) return;

        favoriteTask(hasFavored)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        favoriteClickable = false;
                        // The button is flipped before any response arrives; hasFavored still
                        // holds the old state.
                        binding.favoriteToggleButton.setToggleOn(!hasFavored);
                    }
                })
                .doOnNext(new Action1<BaseHttpResultDto>() {
                    @Override
                    public void call(BaseHttpResultDto value) {
                        // hasFavored still holds the state before the request, so false here means
                        // a favorite was just added.
                        if(!hasFavored) {
                            ProvisionalUserDialogs.favoriteTag().showDialogIfNeeded(TagDetailActivity.this);
                        }
                        // The broadcast carries the new state; onTagFavToggled is where hasFavored
                        // is updated for a matching tag id.
                        BroadCastUtils.sendTagFavToggledBroadcast(tagId, !hasFavored, TagDetailActivity.this);
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Sets the button back to the old state, since the request failed or the
                        // server did not report success.
                        binding.favoriteToggleButton.setToggleOn(hasFavored);
                    }
                })
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs once the request completes or fails, so the button accepts taps
                        // again.
                        favoriteClickable = true;
                    }
                })
                .subscribe(subscriber());
    }

    @NonNull
    private Observable<? extends BaseHttpResultDto> favoriteTask(boolean hasFavored) {
        if (hasFavored) {
            final FavoriteTagRemoveHttpAsyncTask favoriteTagRemoveHttpAsyncTask = new FavoriteTagRemoveHttpAsyncTask(TagDetailActivity.this);
            FavoriteTagRemoveHttpRequestDto favoriteTagRemoveHttpRequestDto = new FavoriteTagRemoveHttpRequestDto();
            favoriteTagRemoveHttpRequestDto.setTagId(tagId);

            Integer userId = UserDefault.getUserIdNum(getApplicationContext());
            favoriteTagRemoveHttpRequestDto.setUserId(userId);
            favoriteTagRemoveHttpRequestDto.setToken(ApiTokenUtils.createFavoriteTagRemoveToken(new com.calnelin.roomclip.generated.api.TagId(tagId), new UserId(userId)).encode(TagDetailActivity.this));
            return favoriteTagRemoveHttpAsyncTask.asObservable(favoriteTagRemoveHttpRequestDto)
                    .doOnNext(new Action1<FavoriteTagRemoveHttpResultDto>() {
                        @Override
                        public void call(FavoriteTagRemoveHttpResultDto value) {
                            if (!value.isSucceeded()) {
                                // The exception thrown in doOnNext becomes an error in the stream,
                                // so toggleTag's doOnError resets the button.
                                throw new RuntimeException();
                            }
                        }
                    });
        } else {
            final FavoriteTagAddHttpAsyncTask favoriteTagAddHttpAsyncTask = new FavoriteTagAddHttpAsyncTask(TagDetailActivity.this);
            FavoriteTagAddHttpRequestDto favoriteTagAddHttpRequestDto = new FavoriteTagAddHttpRequestDto();
            favoriteTagAddHttpRequestDto.setTagId(tagId);

            Integer userId = UserDefault.getUserIdNum(getApplicationContext());
            favoriteTagAddHttpRequestDto.setUserId(userId);
            favoriteTagAddHttpRequestDto.setToken(ApiTokenUtils.createFavoriteTagAddToken(new com.calnelin.roomclip.generated.api.TagId(tagId), new UserId(userId)).encode(TagDetailActivity.this));
            return favoriteTagAddHttpAsyncTask.asObservable(favoriteTagAddHttpRequestDto)
                    .doOnNext(new Action1<FavoriteTagAddHttpResultDto>() {
                        @Override
                        public void call(FavoriteTagAddHttpResultDto value) {
                            if (!value.isSucceeded()) {
                                throw new RuntimeException();
                            }
                        }
                    });
        }
    }

    private void moveToTakerList() {

        if(EventUtils.showLoginRequestDialog(this)) return;

        // Opens the user list with a title, the tag's taker list API and a second string resource.
        UserListActivity.Companion.open(
                R.string.tag_photo_taker_list_title,
                new GetTagPhotoTakerListApi(new TagId(tagId)),
                R.string.tag_photo_taker_list_patter
        ).execute(this);
    }

    private void moveToCamera() {

        if (EventUtils.showLoginRequestDialog(this)) return;

        TagEntity tag = null;
        int[] tagIdList = null;
        // With no tag id, the tag and id list stay null, and the camera opens without a preset
        // tag.
        if (tagId != -1) {
            tag = new TagEntity();
            tag.setTagId(tagId);
            tag.setTagName(tagName);
            tagIdList = new int[]{tagId};
        }


        GAUtils.sendCameraButtonSelectedEvent(this, GAUtils.CAMERA_BUTTON_SELECTED_FROM_TAG_LIST, tag);

        GAUtils.sendTagDetailCameraButtonPushed(this);

        CameraActivity.openAction(tagIdList, null)
                .execute(this);

        SharedPreferencesManager preferencesManager = new SharedPreferencesManager(this);
        // The flag is stored and the camera guide text hidden here, and onCreate reads the same
        // flag when showing the guide.
        preferencesManager.setShowTagCameraGuidanceFlag(false);
        binding.rootFrame.showCameraGuideText(false);
    }

    private void moveToPhotoDetail(int position) {
        if (EventUtils.showLoginRequestDialog(this)) return;
        // Passes the whole loaded list, the tapped index and readAll, so the photo detail screen
        // can start from the tapped photo.
        PhotoDetailOpenAction.INSTANCE.fromTagDetail(tagId, photoList, position, readAll).execute(this);
    }

    @Override
    protected String getGaTrackName() {
        return "TagDetailView";
    }

    @Override public void onTagFavToggled(int tagId, String tagName, boolean toggleOn) {
        // Broadcasts for other tags are ignored.
        if (this.tagId == tagId) {
            hasFavored = toggleOn;

            binding.favoriteToggleButton.setToggleOn(toggleOn);
        }
    }

    /**
     * The tracker for this screen, keyed by the screen name and tag id; its views and sections
     * name the tracked buttons and list items.
     */
    public static class PageActionTracker extends AbstractActionTracker {

        public final ViewTracker cameraButton = view("camera_button");
        public final ViewTracker takersLabel = view("takers_label");
        public final FlatUIButton.ViewTracker favoriteButton = new FlatUIButton.ViewTracker(this,"favorite_button");

        public PageActionTracker(TagId tagId, Delegate page) {
            super(SCREEN_NAME.name, tagId, page);
        }

        public PhotoActionTracker item(int index, PhotoId photoId) {
            // Grid photos are tracked with a null section, while carousel photos use the
            // "item_pickup_photo" section.
            return new PhotoActionTracker(section(null), index, photoId);
        }

        public ItemBasedPickupPhotoCarouselViewHolder.PhotoActionTracker carousel(int position, PhotoId photoId) {
            return new ItemBasedPickupPhotoCarouselViewHolder.PhotoActionTracker(section("item_pickup_photo"), position, photoId);
        }
    }

    public static class PhotoActionTracker extends AbstractActionTracker {
        public final AbstractActionTracker.ViewTracker photo = view("photo");
        public PhotoActionTracker(Section section, int position, PhotoId id) {
            super(section, position, id);
        }
    }

}
