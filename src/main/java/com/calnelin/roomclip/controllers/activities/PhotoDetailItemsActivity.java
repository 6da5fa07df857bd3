/*
 * Shows a grid of the items tagged on one photo, then a second section of supposed items, each
 * section opened by a header row. onCreate reads the photo id that open() put in the extras,
 * starts the help request and loads up to 300 items; the response fills the adapter and toggles
 * the empty text. The adapter flattens the two optional lists into one position space through
 * itemLocation, which drives view types, holder creation and the grid's position conversion.
 * Tapping a photo opens that item's detail with a referer naming the section it came from. The
 * supposed-items header opens a help dialog filled from the same help request.
 */
package com.calnelin.roomclip.controllers.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.item.external.ItemOpenActions;
import com.calnelin.roomclip.app.item.external.ItemReferer;
import com.calnelin.roomclip.app.photo.internal.photodetail.GetHelpDetailApi;
import com.calnelin.roomclip.app.photo.internal.photodetail.PhotosAllItemsApi;
import com.calnelin.roomclip.app.photo.internal.photodetail.SimpleGuidanceDialogFragment;
import com.calnelin.roomclip.app.system.external.RcActivity;
import com.calnelin.roomclip.common.design.image.ImageListKt;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;
import com.calnelin.roomclip.common.misc.NSLocale;
import com.calnelin.roomclip.common.network.RxSupport;
import com.calnelin.roomclip.common.tracking.firebase.OpenAction;
import com.calnelin.roomclip.databinding.PhotoDetailItemHeaderBinding;
import com.calnelin.roomclip.databinding.PhotoDetailItemsActivityBinding;
import com.calnelin.roomclip.generated.api.GetHelpDetail;
import com.calnelin.roomclip.generated.api.ItemId;
import com.calnelin.roomclip.generated.api.PhotoId;
import com.calnelin.roomclip.generated.api.PhotosAllItems;
import com.calnelin.roomclip.infrastructure.grid.PositionConversion;

import java.util.ArrayList;
import java.util.List;

import rx.Single;
import rx.functions.Action1;

public class PhotoDetailItemsActivity extends RcActivity {

    protected static final String TAG = "PhotoDetailItemsActivity";

    /**
     * Built once in onCreate and subscribed both there and in openHelp, so both go through the
     * same RxSupport.cache() wrapper.
     */
    private Single<GetHelpDetail.Response> helpLoader;

    private PhotoDetailItemsActivityBinding binding;
    private ItemListGridAdapter adapter;
    private PhotoId photoId;

    public static OpenAction open(PhotoId photoId) {
        Bundle arguments = new Bundle();
        // Stored under "photo_id", the key onCreate reads back.
        arguments.putInt("photo_id", photoId.convertToIntegerValue());
        return OpenAction.Companion.of(PhotoDetailItemsActivity.class, arguments);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the layout so the help fetch starts right away, ahead of any tap on the
        // header.
        helpLoader = GetHelpDetailApi.INSTANCE.fetchSupposedItem(this).compose(RxSupport.cache());

        this.binding = DataBindingUtil.setContentView(this, R.layout.photo_detail_items_activity);

        // Falls back to -1 when the extra is missing, as when the activity was not started through
        // open().
        photoId = new PhotoId(getIntent().getIntExtra("photo_id", -1));

        adapter = new ItemListGridAdapter();
        binding.photoListPhotos.setAdapter(adapter);
        // Converts a grid index to the index within its section, and to null for header rows; for
        // example, with two items, index 2 becomes 1.
        ImageListKt.initAsImageList(binding.photoListPhotos, new PositionConversion() {
            @Override
            public Integer position(int index) {
                return adapter.itemLocation(index).position;
            }
        });
        loadData()
                .compose(binding.loadingLayout.<PhotosAllItems.Response>initialLoad())
                .subscribe();

        // A failure of this early fetch is ignored here; openHelp handles failure for the dialog.
        helpLoader.subscribe(subscriber(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // 何もしない
            }
        }));
    }
    private Single<PhotosAllItems.Response> loadData() {
        return PhotosAllItemsApi.param(this)
                .photoId(photoId)
                .limit(300)
                .build()
                .doOnSuccess(new Action1<PhotosAllItems.Response>() {
                    @Override
                    public void call(PhotosAllItems.Response response) {
                        // Header totals come from the scores counts, not from the list sizes.
                        adapter.setItems(response.body.items,
                                response.body.supposedItems,
                                response.body.scores.items, response.body.scores.supposedItems);

                        // isEmpty is true only when both lists are null; an empty list still adds
                        // its header row, so with items empty and supposed items null the count is
                        // 1 and the text stays hidden.
                        binding.photoListNoPhotoText.setVisibility(adapter.isEmpty() ? View.VISIBLE :
                                View.GONE);
                    }
                });
    }
    /**
     * Shows the dialog at once and fills in its image, title and text when the help response
     * arrives; if the request fails the dialog is dismissed.
     */
    private void openHelp() {

        final SimpleGuidanceDialogFragment guidance = new SimpleGuidanceDialogFragment();

        helpLoader.doOnSuccess(new Action1<GetHelpDetail.Response>() {
                    @Override
                    public void call(GetHelpDetail.Response response) {
                        guidance.setImage(R.drawable.item_base06_40x40);
                        guidance.setTitle(response.body.categoryName);
                        guidance.setDetail(response.body.description);
                    }
                }).subscribe(subscriber(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        guidance.dismiss();
                    }
                }));

        guidance.show(getSupportFragmentManager(), "guidance");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        public ImageLoadingView image;

        PhotoViewHolder(ImageLoadingView itemView) {
            super(itemView);
            image = itemView;
        }

        void bind(Context context, String imageUrl, View.OnClickListener clickListener) {

            // Set on every bind because holders are recycled and may have shown another image.
            image.setBackgroundColor(context.getResources().getColor(R.color.base_00_white));

            // A null URL shows the blank placeholder instead of loading an image.
            if (imageUrl != null) {
                image.setImageUrl(imageUrl);
            } else {
                image.setBlankImageResourse(R.drawable.rc_no_image_transparent,
                        R.color.rc_image_background, 0);
            }

            // Replaced on every bind so a recycled holder never opens the previous row's item.
            image.setOnClickListener(clickListener);
        }

        static PhotoViewHolder create(Context context, ViewGroup parent) {
            // The cast needs the root of photo_grid_noborder to be an ImageLoadingView.
            ImageLoadingView view = (ImageLoadingView)LayoutInflater.from(context).inflate(
                   R.layout.photo_grid_noborder, parent, false);

            return new PhotoViewHolder(view);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final PhotoDetailItemHeaderBinding binding;

        HeaderViewHolder(PhotoDetailItemHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * A null listener gives a header with no help action, as the items header always gets.
         */
        public void bind(String title, View.OnClickListener helpClickListener) {
            binding.setTitle(title);
            binding.setClickHelp(helpClickListener);
        }

        public static HeaderViewHolder create(Context context, ViewGroup parent) {
            PhotoDetailItemHeaderBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.photo_detail_item_header,
                    parent,
                    false);

            return new HeaderViewHolder(binding);
        }
    }

    /**
     * Names a row by its section and its index within that section; position is null for header
     * rows.
     */
    private static class Location {

        private final Section section;

        private Location(Section section, Integer position) {
            this.section = section;
            this.position = position;
        }

        public final Integer position;
    }

    /**
     * The ordinal serves as the view type and is turned back into a Section in onCreateViewHolder,
     * so both sides stay in step.
     */
    private enum Section {
        ItemsHeader,
        Items,
        SupposedItemsHeader,
        SupposedItems,
    }

    /**
     * Keeps only what a grid cell needs; regular items use imageMedium and supposed items use
     * assureImage.
     */
    private static class PhotoState {
        PhotoState(ItemId itemId, String url) {
            this.itemId = itemId;
            this.url = url;
        }

        private static List<PhotoState> fromItems(List<PhotosAllItems.Items> items) {
            List<PhotoState> result = new ArrayList<>(items.size());

            for (PhotosAllItems.Items item : items) {
                result.add(fromItem(item));
            }

            return result;
        }

        private static List<PhotoState> fromSupposedItems(List<PhotosAllItems.SupposedItems> supposedItems) {
            List<PhotoState> result = new ArrayList<>(supposedItems.size());

            for (PhotosAllItems.SupposedItems item : supposedItems) {
                result.add(fromItem(item));
            }

            return result;
        }

        static PhotoState fromItem(PhotosAllItems.Items item) {
            return new PhotoState(item.itemId, item.imageMedium);
        }

        static PhotoState fromItem(PhotosAllItems.SupposedItems item){
            return new PhotoState(item.itemId, item.assureImage);
        }

        public final ItemId itemId;
        public final String url;
    }

    /**
     * A null list hides its whole section, header included. itemSize and supposedItemSize are the
     * totals shown in the headers.
     */
    public class ItemListGridAdapter extends RecyclerView.Adapter {
        private List<PhotoState> supposedItems;
        private int supposedItemSize;
        private List<PhotoState> items;
        private int itemSize;

        /**
         * With 2 items and 1 supposed item: 0 is the items header, 1 and 2 are Items 0 and 1, 3
         * becomes 0 after the subtraction and is the supposed header, 4 is SupposedItems 0, and 5
         * throws. When items is null, counting starts at the supposed header.
         */
        private Location itemLocation(int position) {
            if (items != null) {
                int itemSections = items.size() + 1; // headerも含めたサイズ

                if (position == 0) {
                    return new Location(Section.ItemsHeader, null);
                }

                if (position < itemSections) {
                    return new Location(Section.Items, position - 1);
                }

                // Makes the position relative to the start of the supposed section.
                position -= itemSections;
            }

            if (supposedItems != null) {
                int supposedItemSections = supposedItems.size() + 1; // headerも含めたサイズ
                if (position  == 0) {
                    return new Location(Section.SupposedItemsHeader, null);
                }

                if (position < supposedItemSections) {
                    return new Location(Section.SupposedItems, position - 1);
                }
            }

            // Reached only for positions at or past getItemCount.
            throw new IllegalStateException();
        }

        @Override
        public int getItemCount() {
            // Each non-null list adds its size plus one header row.
            return (items != null ? items.size() + 1 : 0) +
                    (supposedItems != null ? supposedItems.size() + 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return itemLocation(position).section.ordinal();
        }

        public boolean isEmpty()
        {
            return getItemCount() == 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
            Context context = PhotoDetailItemsActivity.this;

            // Resolves the row from the holder's adapter position, not from the position argument.
            Location location = itemLocation(baseHolder.getAdapterPosition());
            switch (location.section) {
                case ItemsHeader:
                {
                    // Shows the total from the response scores, not the number of cells.
                    final String headerText = getString(R.string.PHOTO_DETAIL_ITEMS_HEADER,
                            itemSize);

                    HeaderViewHolder holder = (HeaderViewHolder) baseHolder;
                    holder.bind(headerText, null);
                }
                break;
                case SupposedItemsHeader:
                {
                    View.OnClickListener onClick = null;
                    // Only when NSLocale.lang() is "ja" does this header get a help action;
                    // elsewhere it gets a null listener.
                    if (NSLocale.lang().equals("ja")) {
                        onClick = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openHelp();
                            }
                        };
                    }

                    final String headerText = getString(R.string.PHOTO_DETAIL_ITEMS_SUPPOSED_HEADER,
                            supposedItemSize);

                    HeaderViewHolder holder = (HeaderViewHolder) baseHolder;
                    holder.bind(headerText, onClick);
                }
                break;
                case Items:
                {
                    PhotoViewHolder holder = (PhotoViewHolder) baseHolder;
                    final PhotoState item = items.get(location.position);
                    holder.bind(context, item.url, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The referer records that the item was opened from the regular items
                            // section of this photo.
                            ItemReferer referer = ItemReferer.Companion.photosItemsView(photoId);
                            ItemOpenActions.INSTANCE.openItemDetail(item.itemId)
                                    .execute(PhotoDetailItemsActivity.this, referer);
                        }
                    });
                }
                break;
                case SupposedItems:
                {
                    PhotoViewHolder holder = (PhotoViewHolder)baseHolder;
                    final PhotoState supposedItem = supposedItems.get(location.position);
                    holder.bind(context,supposedItem.url,new View.OnClickListener(){

                        @Override
                        public void onClick(View v){
                            // A separate referer marks items opened from the supposed section.
                            ItemReferer referer = ItemReferer.Companion.photosSupposedItemsView(photoId);
                            ItemOpenActions.INSTANCE.openItemDetail(supposedItem.itemId)
                                    .execute(PhotoDetailItemsActivity.this,referer);
                        }
                    });
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Reverses the ordinal used in getItemViewType; both item sections use photo cells and
            // every other type gets a header.
            Section section = Section.values()[viewType];
            switch (section) {
                case Items:
                case SupposedItems: {
                    return PhotoViewHolder.create(PhotoDetailItemsActivity.this, parent);
                }
            }

            return HeaderViewHolder.create(PhotoDetailItemsActivity.this, parent);
        }

        /**
         * Removes the first regular item with a matching id and redraws the whole list; supposed
         * items are left alone. Does nothing while items is null.
         */
        public void remove(ItemId itemId) {
            if (items == null) {
                return;
            }

            int targetIndex = -1;

            for (int i = 0; i < items.size(); ++i) {
                if (items.get(i).itemId.equals(itemId)) {
                    targetIndex = i;
                    break;
                }
            }

            items.remove(targetIndex);
            notifyDataSetChanged();
        }

        public void setItems(List<PhotosAllItems.Items> items,
                             List<PhotosAllItems.SupposedItems> supposedItems,
                             int totalItems, int totalSupposedItems)
        {
            // A null list stays null so that its section and header are left out.
            this.items = items != null ? PhotoState.fromItems(items) : null;
            this.supposedItems = supposedItems != null ? PhotoState.fromSupposedItems(supposedItems) : null;
            this.itemSize = totalItems;
            this.supposedItemSize = totalSupposedItems;
            // Redraws everything, since rows can be added or removed in both sections.
            notifyDataSetChanged();
        }
    }

}
