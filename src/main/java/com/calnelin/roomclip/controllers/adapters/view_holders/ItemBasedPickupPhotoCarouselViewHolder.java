/*
 * Shows a tag's pickup photos as a horizontal carousel inside one list row. bind stores the
 * activity, photo list, tag id and tracker in fields and installs a fresh PickupPhotoCardsAdapter
 * that reads those fields, so bind must run before cards are laid out. The inner adapter creates
 * one card per photo and hands it three click listeners: for the photo, for the attached item, and
 * for the shop button. Each listener first asks for login. The card holder sets its margins by
 * position and fills images, item name, price and tracker.
 */
package com.calnelin.roomclip.controllers.adapters.view_holders;

import android.app.Activity;
import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction;
import com.calnelin.roomclip.app.photo.internal.tag.TagDetailActionApi;
import com.calnelin.roomclip.common.image.ImageLoader;
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker;
import com.calnelin.roomclip.controllers.activities.ItemDetailActivity;
import com.calnelin.roomclip.controllers.activities.TagDetailActivity;
import com.calnelin.roomclip.databinding.TagPickupPhotosCarouselBinding;
import com.calnelin.roomclip.databinding.TagPickupPhotosCarouselCardBinding;
import com.calnelin.roomclip.generated.GetTag;
import com.calnelin.roomclip.generated.PhotoId;
import com.calnelin.roomclip.generated.TagDetailActionId;
import com.calnelin.roomclip.generated.TagId;
import com.calnelin.roomclip.infrastructure.android.UnitUtils;
import com.calnelin.roomclip.utils.EventUtils;
import com.calnelin.roomclip.utils.ItemTransitionLogger;
import com.calnelin.roomclip.utils.UserDefault;

import java.util.ArrayList;
import java.util.List;

import rx.Completable;
import rx.Subscriber;

public class ItemBasedPickupPhotoCarouselViewHolder extends RecyclerView.ViewHolder {

    /**
     * Kept so the inner adapter can inflate card holders with it.
     */
    private LayoutInflater layoutInflater;
    private Activity context;
    private TagPickupPhotosCarouselBinding pickupPhotosBinding;
    private TagDetailActivity.PageActionTracker tracker;

    /**
     * Starts empty, so getItemCount is 0 before the first bind.
     */
    private List<GetTag.PickupPhotos> pickupPhotos = new ArrayList<>();
    private int tagId;

    private ItemBasedPickupPhotoCarouselViewHolder(LayoutInflater layoutInflater, TagPickupPhotosCarouselBinding pickupPhotosBinding) {
        super(pickupPhotosBinding.getRoot());
        this.layoutInflater = layoutInflater;
        this.pickupPhotosBinding = pickupPhotosBinding;
    }

    public static ItemBasedPickupPhotoCarouselViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ItemBasedPickupPhotoCarouselViewHolder(inflater, DataBindingUtil.inflate(inflater, R.layout.tag_pickup_photos_carousel, parent, false));
    }

    public void bind(Activity context,
                     List<GetTag.PickupPhotos> pickupPhotos,
                     int tagId,
                     TagDetailActivity.PageActionTracker tracker
    ) {
        this.context = context;
        this.pickupPhotos = pickupPhotos;
        this.tagId = tagId;
        this.tracker = tracker;
        // A new layout manager and adapter are set on every bind, so a recycled row drops its
        // previous cards and shows the newly passed list.
        pickupPhotosBinding.carousel.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        pickupPhotosBinding.carousel.setHasFixedSize(true);
        pickupPhotosBinding.carousel.setAdapter(new PickupPhotoCardsAdapter());
    }

    /**
     * Sends a pickupPhotoTapped action for the tag id from the latest bind, with the photo id as
     * content id. The Completable is subscribed with empty callbacks, so neither completion nor an
     * error changes what the tap does.
     */
    private void postTagDetailAction(Context context, PhotoId photoId) {
        String userId = UserDefault.getUserId(context);
        TagId tagId = new TagId(this.tagId);
        ((Completable) TagDetailActionApi.param(context, userId)
                .tagId(tagId)
                .actionId(TagDetailActionId.pickupPhotoTapped())
                .contentId(photoId.convertToIntegerValue())
                .build())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onNext(Object aVoid) {
                    }
                });
    }

    private class PickupPhotoCardsAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every position uses the same card type, so viewType is ignored.
            return PickupPhotoCardViewHolder.create(layoutInflater, parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof PickupPhotoCardViewHolder) {
                GetTag.PickupPhotos photo = pickupPhotos.get(position);
                // Only the first attached item is used. An empty list counts as no item.
                GetTag.PickupPhotos.AttachedItems item = photo.items == null || photo.items.isEmpty() ? null : photo.items.get(0);

                // A photo with no item is still bound, so a recycled card clears the item it
                // showed before.
                GetTag.PickupPhotos.AttachedItems finalItem = item;
                ((PickupPhotoCardViewHolder) holder).bind(
                    context,
                    position,
                    pickupPhotos,
                    tracker,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // When the login dialog is shown the tap stops here, and nothing is
                            // posted, logged or opened.
                            if (EventUtils.showLoginRequestDialog(context)) {
                                return;
                            }
                            // The tap is recorded for this tag before the photo detail screen
                            // opens.
                            postTagDetailAction(context, photo.photoId);

                            PhotoDetailOpenAction.INSTANCE
                                    .single(photo.photoId)
                                    .execute(context);
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Same login gate as the photo tap.
                            if (EventUtils.showLoginRequestDialog(context)) {
                                return;
                            }
                            // finalItem is non-null here. The card sets this listener only when it
                            // finds an attached item, and it uses the same first-item rule.
                            int itemId = finalItem.itemId.convertToIntegerValue();
                            // tagId here is the outer holder's field from the latest bind.
                            ItemTransitionLogger.sendLogTagPickupPhoto(
                                    context,
                                    tagId,
                                    itemId
                            );
                            ItemDetailActivity.openItem(itemId, context)
                                    .execute(context);
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same login gate as the photo tap.
                            if (EventUtils.showLoginRequestDialog(context)) {
                                return;
                            }
                            // Without a URL the shop tap does nothing, not even logging.
                            if (finalItem.url != null) {
                                int itemId = finalItem.itemId.convertToIntegerValue();
                                ItemTransitionLogger.sendLogTagPickupPhoto(
                                        context,
                                        tagId,
                                        itemId
                                );
                                // The shop path logs a conversion on top of the transition; the
                                // item tap logs only the transition.
                                ItemTransitionLogger.sendConversionLogTagPickupPhoto(
                                        context,
                                        tagId,
                                        itemId
                                );
                                EventUtils.openWebBrowser(finalItem.url)
                                        .execute(context);
                            }
                        }
                    }
                );
            }
        }

        @Override
        public int getItemCount() {
            // Reads the field at call time, so the count follows the list from the latest bind.
            return pickupPhotos.size();
        }

    }

    /**
     * Binds one pickup photo card. It keeps only its binding; everything else comes in through
     * bind's arguments.
     */
    private static class PickupPhotoCardViewHolder extends RecyclerView.ViewHolder {
        private TagPickupPhotosCarouselCardBinding cardBinding;

        public static PickupPhotoCardViewHolder create(LayoutInflater inflater, ViewGroup parent) {
            // Inflating with the parent but without attaching gives the root
            // RecyclerView.LayoutParams, which bind casts and edits.
            return new PickupPhotoCardViewHolder(DataBindingUtil.inflate(inflater, R.layout.tag_pickup_photos_carousel_card, parent, false));
        }

        PickupPhotoCardViewHolder(TagPickupPhotosCarouselCardBinding binding) {
            super(binding.getRoot());
            this.cardBinding = binding;
        }

        private void bind(Context context,
                          int index,
                          List<GetTag.PickupPhotos> photoList,
                          TagDetailActivity.PageActionTracker tracker,
                          View.OnClickListener onPhotoClick,
                          View.OnClickListener onItemClick,
                          View.OnClickListener onShopClick
        ) {
            int leftRightPadding;
            int leftPadding;
            // Example: with five photos, index 0 gets 16dp left and 8dp right, index 4 gets 0 and
            // 16dp, and indices 1 to 3 get 0 and 8dp. A single photo takes the first branch, so it
            // gets 16dp and 8dp.
            if (index == 0) {
                leftPadding = (int) UnitUtils.convertDpToPx(16, context);
                leftRightPadding = (int) UnitUtils.convertDpToPx(8, context);
            } else if (index == photoList.size() - 1) {
                leftPadding = (int) UnitUtils.convertDpToPx(0, context);
                leftRightPadding = (int) UnitUtils.convertDpToPx(16, context);
            } else {
                leftPadding = (int) UnitUtils.convertDpToPx(0, context);
                leftRightPadding = (int) UnitUtils.convertDpToPx(8, context);
            }


            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) cardBinding.getRoot().getLayoutParams();
            // Margins are set on the existing params on each bind, so a recycled card gets the
            // values for its new index.
            params.setMargins(leftPadding, 0, leftRightPadding, 0);

            GetTag.PickupPhotos photos = photoList.get(index);

            cardBinding.photoImage.setImage(ImageLoader.request(photos.imageInfo(), 320, context));

            cardBinding.setOnPhotoClick(onPhotoClick);

            // Same first-item rule as the adapter, which keeps the item views in step with the
            // listeners.
            GetTag.PickupPhotos.AttachedItems attachedItem = photos.items == null || photos.items.isEmpty() ? null : photos.items.get(0);
            if (attachedItem != null) {
                // A missing imageMedium, or one whose value is empty, shows the no-image state.
                if (attachedItem.imageMedium == null
                        || TextUtils.isEmpty(attachedItem.imageMedium.getValue())) {
                    cardBinding.itemImage.setNoImage();
                } else {
                    cardBinding.itemImage.setImageUrl(attachedItem.imageMedium.getValue());
                }

                cardBinding.setOnItemClick(onItemClick);
                cardBinding.setOnShopClick(onShopClick);

                cardBinding.setItemName(attachedItem.title);
                cardBinding.setItemPrice(priceText(attachedItem));
            } else {
                // Every item field and listener is cleared so a recycled card shows nothing of the
                // photo it held before.
                cardBinding.itemImage.setNoImage();
                cardBinding.setOnItemClick(null);
                cardBinding.setOnShopClick(null);
                cardBinding.setItemName(null);
                cardBinding.setItemPrice(null);
            }

            // The card's tracker is keyed by its index and photo id.
            cardBinding.setTracker(tracker.carousel(index, photos.photoId));
        }

        /**
         * Returns "-" when the unit is "-" or the price is null or empty. Otherwise it joins unit
         * and price with a space; for example, unit "A" and price "100" give "A 100".
         */
        private static String priceText(GetTag.PickupPhotos.AttachedItems item) {
            if (item.viewPriceUnit.equals("-") || nullIfEmpty(item.viewPrice) == null) {
                return "-";
            } else {
                return String.format("%s %s", item.viewPriceUnit, item.viewPrice);
            }
        }

        /**
         * Folds empty into null so priceText needs a single check.
         */
        private static String nullIfEmpty(@Nullable String str) {
            if (str == null) return null;
            if (str.isEmpty()) return null;
            return str;
        }
    }

    /**
     * Tracker with named view trackers "photo", "item_container" and "shop_button"; the
     * constructor passes section, index and photo id to AbstractActionTracker.
     */
    public static class PhotoActionTracker extends AbstractActionTracker {
        public final ViewTracker photo = view("photo");
        public final ViewTracker itemContainer = view("item_container");
        public final ViewTracker shopButton = view("shop_button");

        public PhotoActionTracker(AbstractActionTracker.Section section, int index, PhotoId photoId) {
            super(section, index, photoId);
        }
    }
}
