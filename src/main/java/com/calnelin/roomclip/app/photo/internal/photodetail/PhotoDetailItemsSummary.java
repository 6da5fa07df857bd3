/*
 * Fills the photo-detail items summary: two sub-headers with counts, plus two grids of up to six
 * tiles each, one for the photo's items and one for supposed items. The constructor wires the
 * items-link button once, and initItemViews is the entry point, running setItems and then
 * setItemCount. Each shown tile gets a label, optional point-back text, a bold flag, an image and
 * a tracked click handler that opens item detail unless the login request dialog is shown. The
 * activity, binding and photo id are held in fields and read by every click handler at click time.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail;

import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.item.external.ItemOpenActions;
import com.calnelin.roomclip.app.item.external.ItemReferer;
import com.calnelin.roomclip.common.design.SubHeaderView;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;
import com.calnelin.roomclip.common.image.ImageLoaderKt;
import com.calnelin.roomclip.controllers.activities.PhotoDetailItemsActivity;
import com.calnelin.roomclip.databinding.PhotoDetailItemsSummaryBinding;
import com.calnelin.roomclip.databinding.PhotoDetailItemsSummaryItemBinding;
import com.calnelin.roomclip.generated.api.GetPhotoDetailScreen;
import com.calnelin.roomclip.generated.api.PhotoId;
import com.calnelin.roomclip.generated.tracking.PhotoDetailPageTracker;
import com.calnelin.roomclip.infrastructure.android.UnitUtils;
import com.calnelin.roomclip.utils.EventUtils;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class PhotoDetailItemsSummary {
    private final FragmentActivity activity;
    private final PhotoDetailItemsSummaryBinding binding;
    private final PhotoId photoId;

    public PhotoDetailItemsSummary(FragmentActivity activity, PhotoDetailItemsSummaryBinding binding, PhotoId photoId) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(photoId, "photoId");
        this.activity = activity;
        this.binding = binding;
        this.photoId = photoId;
        // The listener is attached in the constructor, so the link button works even before
        // initItemViews fills the tiles.
        binding.setOnClickItemsLinkButton(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PhotoDetailItemsSummary.onClickItemsLinkButton(PhotoDetailItemsSummary.this, view);
            }
        });
    }

    private static final void onClickItemsLinkButton(PhotoDetailItemsSummary summary, View view) {
        Intrinsics.checkNotNullParameter(summary, "this$0");
        // The items screen opens only when showLoginRequestDialog returns false; a true result
        // ends the click here.
        if (!EventUtils.showLoginRequestDialog(summary.activity)) {
            PhotoDetailItemsActivity.open(summary.photoId).execute(summary.activity);
        }
    }

    /**
     * The header numbers come from the caller, not from the list sizes, so a header can read 10
     * while at most six tiles show.
     */
    private final void setItemCount(int itemCount, int supposedItemCount) {
        Resources resources = this.activity.getResources();
        SubHeaderView subHeaderView = this.binding.itemsSubHeader;
        String string = resources.getString(R.string.PHOTO_DETAIL_ITEMS_HEADER, Integer.valueOf(itemCount));
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…_ITEMS_HEADER, itemCount)");
        subHeaderView.setTitle(string);
        SubHeaderView subHeaderView2 = this.binding.supposedItemSubHeader;
        String string2 = resources.getString(R.string.PHOTO_DETAIL_ITEMS_SUPPOSED_HEADER, Integer.valueOf(supposedItemCount));
        Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.st…EADER, supposedItemCount)");
        subHeaderView2.setTitle(string2);
    }

    /**
     * Loops over tile slots rather than items, so items past the sixth slot are ignored. With 4
     * items and 6 slots, slots 0 to 3 are filled and 4 and 5 are hidden. The supposedItems flag
     * picks both the tracker section and the item referer.
     */
    private final void setItemImages(final boolean supposedItems, final List<GetPhotoDetailScreen.Item> itemList, PhotoDetailPageTracker tracker, List<? extends PhotoDetailItemsSummaryItemBinding> imageViews) {
        int imagesCount = imageViews.size();
        for (int i = 0; i < imagesCount; i++) {
            ImageLoadingView imageLoadingView = imageViews.get(i).image;
            Intrinsics.checkNotNullExpressionValue(imageLoadingView, "imageViews[i].image");
            if (i < itemList.size()) {
                final GetPhotoDetailScreen.Item item = itemList.get(i);
                imageViews.get(i).setIsVisible(true);
                imageViews.get(i).setLabelText(item.getLabelText());
                // With no point-back value the text is set to null; otherwise the value is passed
                // as the format argument.
                imageViews.get(i).setPointBack(item.getPointBack() != null ? this.activity.getString(R.string.POINT_BACK_FORMAT, item.getPointBack()) : null);
                imageViews.get(i).setIsBold(item.getLabelStyle() == GetPhotoDetailScreen.ItemLabelStyle.Bold);
                // Converts 104 dp to pixels for the activity's display density and asks the loader
                // for an image at that size.
                int imageSize = (int) UnitUtils.convertDpToPx(104.0f, this.activity);
                imageLoadingView.setImage(ImageLoaderKt.getImageLoader(this.activity).from(item.getImage(), imageSize));
                // The tracker entry is keyed by slot index and item id, and its onClick wraps the
                // handler below into the View listener.
                imageLoadingView.setOnClickListener((supposedItems ? tracker.getSupposedItems().at(i, item.getItemId()) : tracker.getTakersItems().at(i, item.getItemId())).getSectionItem().onClick(new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        if (EventUtils.showLoginRequestDialog(PhotoDetailItemsSummary.this.activity)) {
                            return Unit.INSTANCE;
                        }
                        // The referer tells item detail which grid the tap came from, tied to this
                        // photo.
                        ItemReferer referer = supposedItems
                                ? ItemReferer.Companion.supposedItemsInPhotoDetailView(PhotoDetailItemsSummary.this.photoId)
                                : ItemReferer.Companion.photoDetailView(PhotoDetailItemsSummary.this.photoId);
                        ItemOpenActions.INSTANCE.openItemDetail(item.getItemId()).execute(PhotoDetailItemsSummary.this.activity, referer);
                        return Unit.INSTANCE;
                    }
                }));
            } else {
                // Slots past the end of the list are hidden so they show no item.
                imageViews.get(i).setIsVisible(false);
            }
        }
    }

    /**
     * Each section's visibility flag follows whether its list is empty, and a grid is filled only
     * when its list is non-empty.
     */
    private final void setItems(List<GetPhotoDetailScreen.Item> itemList, List<GetPhotoDetailScreen.Item> supposedItems, PhotoDetailPageTracker tracker) {
        this.binding.setItemsVisible(!itemList.isEmpty());
        this.binding.setSupposedItemsVisible(!supposedItems.isEmpty());
        if (!itemList.isEmpty()) {
            // 8 and 0 are View.GONE and View.VISIBLE. Row 1 holds three tiles, so row 2 is gone
            // below 4 items: 3 items hide it, and 4 show it.
            this.binding.photoDetailItemsRow2.column.setVisibility(itemList.size() < 4 ? 8 : 0);
            // The list order maps indexes 0 to 2 to row 1 and 3 to 5 to row 2, which matches the
            // row-2 visibility test above.
            setItemImages(false, itemList, tracker, CollectionsKt.listOf(new PhotoDetailItemsSummaryItemBinding[]{this.binding.photoDetailItemsRow1.photoDetailItemImage1, this.binding.photoDetailItemsRow1.photoDetailItemImage2, this.binding.photoDetailItemsRow1.photoDetailItemImage3, this.binding.photoDetailItemsRow2.photoDetailItemImage1, this.binding.photoDetailItemsRow2.photoDetailItemImage2, this.binding.photoDetailItemsRow2.photoDetailItemImage3}));
        }
        if (!supposedItems.isEmpty()) {
            this.binding.photoDetailSupposedItemsRow2.column.setVisibility(supposedItems.size() < 4 ? 8 : 0);
            setItemImages(true, supposedItems, tracker, CollectionsKt.listOf(new PhotoDetailItemsSummaryItemBinding[]{this.binding.photoDetailSupposedItemsRow1.photoDetailItemImage1, this.binding.photoDetailSupposedItemsRow1.photoDetailItemImage2, this.binding.photoDetailSupposedItemsRow1.photoDetailItemImage3, this.binding.photoDetailSupposedItemsRow2.photoDetailItemImage1, this.binding.photoDetailSupposedItemsRow2.photoDetailItemImage2, this.binding.photoDetailSupposedItemsRow2.photoDetailItemImage3}));
        }
    }

    /**
     * Both lists must be non-null. The counts only feed the header text.
     */
    public final void initItemViews(PhotoDetailPageTracker tracker, List<GetPhotoDetailScreen.Item> itemList, List<GetPhotoDetailScreen.Item> supposedItems, int itemCount, int supposedItemCount) {
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        Intrinsics.checkNotNullParameter(supposedItems, "supposedItems");
        setItems(itemList, supposedItems, tracker);
        setItemCount(itemCount, supposedItemCount);
    }
}
