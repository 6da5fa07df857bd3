/*
 * Supplies the top photo list of the item detail screen. It holds one ordered list of entries:
 * Item entries for the item's main image and sub images, followed by Post entries for users'
 * photos. setData rebuilds the whole list from the given data and passes the old and new lists to
 * RecyclerViewItem.Companion.doUpdate. onBindViewHolder loads each entry's image, gets a tracker
 * from section for that position, and sets a click handler. For an Item with a URL the click asks
 * for confirmation before opening the shop site, and for a Post it opens the photo detail; neither
 * goes ahead when EventUtils.showLoginRequestDialog returns true. next, prev, photoIdOfIndex and
 * userPhotoOfIndex let callers step through positions and look up what sits at an index.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.item.external.ItemImageExtentionsKt;
import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction;
import com.calnelin.roomclip.common.apiref.Image;
import com.calnelin.roomclip.common.design.ConfirmationDialog;
import com.calnelin.roomclip.common.image.ImageLoadInfo;
import com.calnelin.roomclip.common.image.ImageLoaderKt;
import com.calnelin.roomclip.databinding.ItemDetailTopPhotosPhotoBinding;
import com.calnelin.roomclip.generated.api.GetItemDetailScreen;
import com.calnelin.roomclip.generated.api.ItemId;
import com.calnelin.roomclip.generated.api.PhotoId;
import com.calnelin.roomclip.generated.tracking.ItemDetailPageTracker;
import com.calnelin.roomclip.infrastructure.android.BindingViewHolder;
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem;
import com.calnelin.roomclip.utils.EventUtils;

import gi.v_2;

import hi.s_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import si.a_2;
import si.l_2;

import ti.i_2;
import ti.r;

final class TopPhotoListAdapter extends RecyclerView.h_2 {
    final ItemDetailActivity activity;
    /**
     * Replaced as a whole by setData and never changed in place; every position-based method
     * indexes into whichever list is current.
     */
    private List<? extends Entry> entries;
    private final ItemDetailPageTracker.PagerPhotos section;

    abstract static class Entry implements RecyclerViewItem {

        /**
         * One entry per item image; every Item that setData builds shares the same itemId and url,
         * and only image differs. image may be null, and onBindViewHolder then shows a
         * placeholder.
         */
        public static final class Item extends Entry {
            private final ImageLoadInfo image;
            private final ItemId itemId;
            private final String url;

            public Item(ItemId itemId, String url, ImageLoadInfo image) {
                super(null);
                r.h(itemId, "itemId");
                this.itemId = itemId;
                this.url = url;
                this.image = image;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Item)) {
                    return false;
                }
                Item item = (Item) obj;
                return r.c(this.itemId, item.itemId) && r.c(this.url, item.url) && r.c(this.image, item.image);
            }

            public final ImageLoadInfo getImage() {
                return this.image;
            }

            public final ItemId getItemId() {
                return this.itemId;
            }

            /**
             * Every Item returns the same identifier, v_2.a, so identifiers alone cannot tell two
             * Items apart; getItemState returns the entry itself, which compares through the
             * equals above.
             */
            public Object getItemIdentifier() {
                return v_2.a;
            }

            public Object getItemState() {
                return this;
            }

            public final String getUrl() {
                return this.url;
            }

            /**
             * Computes (itemId*31 + url)*31 + image, using 0 for a null url or image and covering
             * the same three fields equals compares; for example, an itemId hash of 1 with null
             * url and image gives (31+0)*31+0 = 961.
             */
            public int hashCode() {
                int itemIdHash = this.itemId.hashCode() * 31;
                String url = this.url;
                int partialHash = (itemIdHash + (url == null ? 0 : url.hashCode())) * 31;
                ImageLoadInfo image = this.image;
                return partialHash + (image != null ? image.hashCode() : 0);
            }

            public String toString() {
                ItemId itemId = this.itemId;
                String url = this.url;
                ImageLoadInfo image = this.image;
                StringBuilder sb = new StringBuilder();
                sb.append("Item(itemId=");
                sb.append(itemId);
                sb.append(", url=");
                sb.append(url);
                sb.append(", image=");
                sb.append(image);
                sb.append(")");
                return sb.toString();
            }
        }

        /**
         * Wraps one user photo. Identifier and state are both its photo id, so two Posts with the
         * same photo id match on both even when equals, which compares the whole TopPhoto, does
         * not.
         */
        public static final class Post extends Entry {
            private final GetItemDetailScreen.TopPhoto userPhoto;

            public Post(GetItemDetailScreen.TopPhoto userPhoto) {
                super(null);
                r.h(userPhoto, "userPhoto");
                this.userPhoto = userPhoto;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                return (obj instanceof Post) && r.c(this.userPhoto, ((Post) obj).userPhoto);
            }

            @Override
            public Object getItemIdentifier() {
                return this.userPhoto.getPhotoId();
            }

            @Override
            public Object getItemState() {
                return this.userPhoto.getPhotoId();
            }

            public final GetItemDetailScreen.TopPhoto getUserPhoto() {
                return this.userPhoto;
            }

            public int hashCode() {
                return this.userPhoto.hashCode();
            }

            public String toString() {
                return "Post(userPhoto=" + this.userPhoto + ")";
            }
        }

        private Entry() {
        }

        public Entry(i_2 marker) {
            this();
        }

        @Override
        public Object getItemType() {
            return RecyclerViewItem.DefaultImpls.getItemType(this);
        }
    }

    public TopPhotoListAdapter(ItemDetailActivity activity, ItemDetailPageTracker.PagerPhotos section) {
        r.h(activity, "activity");
        r.h(section, "section");
        this.activity = activity;
        this.section = section;
        this.entries = s_2.k();
    }

    public final int entriesCount() {
        return this.entries.size();
    }

    @Override
    public int getItemCount() {
        return this.entries.size();
    }

    @Override
    public int getItemViewType(int position) {
        Entry entry = this.entries.get(position);
        if (entry instanceof Entry.Item) {
            return 0;
        }
        if (entry instanceof Entry.Post) {
            return 1;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Returns position+1, or null only when that equals the entry count; for example, with 3
     * entries next(1) is 2 and next(2) is null.
     */
    public final Integer next(int position) {
        int nextPosition = position + 1;
        if (nextPosition == this.entries.size()) {
            return null;
        }
        return Integer.valueOf(nextPosition);
    }

    @Override
    public void onBindViewHolder(RecyclerView.f0_2 holder, final int position) {
        View.OnClickListener onClick;
        r.h(holder, "holder");
        final Entry entry = this.entries.get(position);
        Object binding = BindingViewHolder.Companion.binding(holder);
        // Binding happens only when both the entry type and the binding class match; a holder with
        // any other binding class is left as it is.
        if ((entry instanceof Entry.Item) && (binding instanceof ItemDetailTopPhotosPhotoBinding)) {
            // Item positions pass null as the photo id to section.at, while Post positions below
            // pass the photo's id.
            ItemDetailPageTracker.PagerPhotosSectionTracker tracker = this.section.at(position, null);
            if (((Entry.Item) entry).getImage() != null) {
                ItemDetailTopPhotosPhotoBinding itemDetailTopPhotosPhotoBinding = (ItemDetailTopPhotosPhotoBinding) binding;
                itemDetailTopPhotosPhotoBinding.image.setImage(ImageLoaderKt.getImageLoader(this.activity).from(((Entry.Item) entry).getImage(), 1242));
                String url = ((Entry.Item) entry).getUrl();
                // Without a URL, setOnClick receives null, which replaces any listener the
                // recycled holder kept from an earlier bind.
                if (url != null) {
                    onClick = tracker.getSectionItem().onClick(new l_2<View, v_2>() {
                        @Override
                        public v_2 invoke(View view) {
                            confirmOpenSalesSite(view);
                            return v_2.a;
                        }

                        public final void confirmOpenSalesSite(View view) {
                            r.h(view, "it");
                            // Stops when showLoginRequestDialog returns true; otherwise a
                            // confirmation dialog appears, and only its positive button opens the
                            // shop site.
                            if (EventUtils.showLoginRequestDialog(TopPhotoListAdapter.this.activity)) {
                                return;
                            }
                            ConfirmationDialog.Companion companion = ConfirmationDialog.Companion;
                            String string = TopPhotoListAdapter.this.activity.getString(R.string.ITEM_DETAIL_OPEN_SALES_SITE);
                            r.g(string, "activity.getString(R.str\u2026M_DETAIL_OPEN_SALES_SITE)");
                            String string2 = TopPhotoListAdapter.this.activity.getString(R.string.OK);
                            r.g(string2, "activity.getString(R.string.OK)");
                            companion.create("", string, string2).setOnPositiveClickListener(new a_2<v_2>() {
                                @Override
                                public v_2 invoke() {
                                    openShopSite();
                                    return v_2.a;
                                }

                                public final void openShopSite() {
                                    // entry is the final local captured at bind time, so the click
                                    // uses that entry's itemId and url even if setData later
                                    // replaces the list.
                                    TopPhotoListAdapter.this.activity.goToShopSite$roomClip_release(((Entry.Item) entry).getItemId(), ((Entry.Item) entry).getUrl());
                                }
                            }).show(TopPhotoListAdapter.this.activity);
                        }
                    });
                } else {
                    onClick = null;
                }
                itemDetailTopPhotosPhotoBinding.setOnClick(onClick);
            } else {
                ((ItemDetailTopPhotosPhotoBinding) binding).image.setImageResource(R.drawable.rc_no_image);
            }
        }
        // Post entries always load an image and always get a click handler, with no null checks
        // like the ones in the Item branch.
        if ((entry instanceof Entry.Post) && (binding instanceof ItemDetailTopPhotosPhotoBinding)) {
            ItemDetailPageTracker.PagerPhotosSectionTracker tracker = this.section.at(position, ((Entry.Post) entry).getUserPhoto().getPhotoId());
            ItemDetailTopPhotosPhotoBinding itemDetailTopPhotosPhotoBinding2 = (ItemDetailTopPhotosPhotoBinding) binding;
            itemDetailTopPhotosPhotoBinding2.image.setImage(ImageLoaderKt.getImageLoader(this.activity).from(((Entry.Post) entry).getUserPhoto().getImage(), 1242));
            itemDetailTopPhotosPhotoBinding2.setOnClick(tracker.getSectionItem().onClick(new l_2<View, v_2>() {
                @Override
                public v_2 invoke(View view) {
                    openPhotoDetail(view);
                    return v_2.a;
                }

                public final void openPhotoDetail(View view) {
                    r.h(view, "it");
                    if (EventUtils.showLoginRequestDialog(TopPhotoListAdapter.this.activity)) {
                        return;
                    }
                    // Opens the detail through single with only this photo's id.
                    PhotoDetailOpenAction.INSTANCE.single(((Entry.Post) entry).getUserPhoto().getPhotoId()).execute(TopPhotoListAdapter.this.activity);
                }
            }));
        }
    }

    /**
     * Looks the entry up with s_2.b0: a Post yields its photo id, an Item or a null result yields
     * null, and any other entry type throws.
     */
    public final PhotoId photoIdOfIndex(int index) {
        Entry entry = s_2.b0(this.entries, index);
        if (entry instanceof Entry.Post) {
            return ((Entry.Post) entry).getUserPhoto().getPhotoId();
        }
        if (!(entry instanceof Entry.Item) && entry != null) {
            throw new NoWhenBranchMatchedException();
        }
        return null;
    }

    /**
     * Returns position-1, or null only at position 0; for example, prev(0) is null and prev(2) is
     * 1.
     */
    public final Integer prev(int position) {
        int prevPosition = position - 1;
        if (prevPosition == -1) {
            return null;
        }
        return Integer.valueOf(prevPosition);
    }

    /**
     * Builds entries in this order: the main item image as an Item, each sub image as an Item,
     * then each user photo as a Post. For example, 2 sub images and 3 user photos give 6 entries,
     * with Items at positions 0 to 2 and Posts at 3 to 5. A null sub-image or user-photo list is
     * replaced by s_2.k().
     */
    public final void setData(ItemDetailTopPhotosAdapter.Data data) {
        r.h(data, "data");
        RecyclerViewItem.Companion companion = RecyclerViewItem.Companion;
        // Captured before entries is reassigned so that doUpdate receives both the previous and
        // the new list.
        List<? extends Entry> oldEntries = this.entries;
        List itemEntries = s_2.d(new Entry.Item(data.getItemId(), data.getUrl(), ItemImageExtentionsKt.toImage(data.getPhotos().getItemImage())));
        Iterable<Image> subItemImages = data.getPhotos().getSubItemImages();
        if (subItemImages == null) {
            subItemImages = s_2.k();
        }
        ArrayList subItemEntries = new ArrayList(s_2.v(subItemImages, 10));
        for (Image image : subItemImages) {
            // Sub images reuse the item's itemId and url, so clicking any Item opens the same shop
            // site.
            subItemEntries.add(new Entry.Item(data.getItemId(), data.getUrl(), image));
        }
        List allItemEntries = s_2.r0(itemEntries, subItemEntries);
        Iterable<GetItemDetailScreen.TopPhoto> userPhotos = data.getPhotos().getUserPhotos();
        if (userPhotos == null) {
            userPhotos = s_2.k();
        }
        ArrayList postEntries = new ArrayList(s_2.v(userPhotos, 10));
        for (GetItemDetailScreen.TopPhoto topPhoto : userPhotos) {
            postEntries.add(new Entry.Post(topPhoto));
        }
        List<? extends Entry> newEntries = s_2.r0(allItemEntries, postEntries);
        // Assigned before doUpdate runs, so the adapter already reports the new list during the
        // update.
        this.entries = newEntries;
        companion.doUpdate(this, oldEntries, newEntries);
    }

    /**
     * Same lookup as photoIdOfIndex, but returns the whole TopPhoto of a Post; an Item or a null
     * result gives null, and any other type throws.
     */
    public final GetItemDetailScreen.TopPhoto userPhotoOfIndex(int index) {
        Entry entry = s_2.b0(this.entries, index);
        boolean isItemOrMissing = true;
        if (entry instanceof Entry.Post) {
            return ((Entry.Post) entry).getUserPhoto();
        }
        if (!(entry instanceof Entry.Item) && entry != null) {
            isItemOrMissing = false;
        }
        if (isItemOrMissing) {
            return null;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public BindingViewHolder<ItemDetailTopPhotosPhotoBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        r.h(parent, "parent");
        BindingViewHolder.Companion companion = BindingViewHolder.Companion;
        // viewType is not read, which is why onBindViewHolder checks the binding class;
        // attachToRoot is false because the list attaches the row itself.
        ItemDetailTopPhotosPhotoBinding inflate = ItemDetailTopPhotosPhotoBinding.inflate(this.activity.getLayoutInflater(), parent, false);
        return companion.of(inflate);
    }
}
