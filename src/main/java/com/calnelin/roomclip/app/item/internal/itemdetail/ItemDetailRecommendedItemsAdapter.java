/*
 * Feeds the recommended-items section of the item detail screen. setData stores the current user
 * ID and turns the item list into rows: a null list gives no rows, otherwise a Border row is
 * followed by a ShopRecommendItems row. getItemViewType maps these rows to types 1 and 2.
 * onCreateViewHolder builds an inflated border view or a Compose horizontal list for those types.
 * onBindViewHolder fills the list with a title, a tracked view-all button that opens shop detail,
 * and per-item trackers. Data is a separate value holder for items and optional shop infos.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.item.external.ShopListOpenActions;
import com.calnelin.roomclip.generated.api.GetItemDetailScreen;
import com.calnelin.roomclip.generated.api.ItemId;
import com.calnelin.roomclip.generated.api.UserId;
import com.calnelin.roomclip.generated.tracking.SimpleSectionTracker;
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem;
import com.calnelin.roomclip.infrastructure.android.StaticViewHolder;
import com.calnelin.roomclip.utils.EventUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemDetailRecommendedItemsAdapter
        extends ItemDetailConcatAdapter.SubAdapter<ItemDetailRecommendedItemsAdapter.Entry, RecyclerView.ViewHolder> {
    private final ItemDetailActivity activity;
    /**
     * Set only through setData. OpenShopListAction requires it to be non-null when the view-all
     * button is pressed.
     */
    private UserId currentUserId;

    public ItemDetailRecommendedItemsAdapter(ItemDetailActivity activity) {
        super();
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    /**
     * A non-null but empty list still produces both rows; only null leads to an empty submission.
     */
    private final void updateEntries(List<GetItemDetailScreen.ItemSummary> list) {
        ArrayList entries = new ArrayList();
        if (list != null) {
            entries.add(Entry.Border.INSTANCE);
            entries.add(new Entry.ShopRecommendItems(list));
        }

        submitList(entries);
    }

    /**
     * Border maps to 1 and ShopRecommendItems to 2. Any other Entry subclass throws
     * NoWhenBranchMatchedException. The labelled block only sends both branches to a return of the
     * same value.
     */
    @Override
    public int getItemViewType(int position) {
        byte viewType;
        lookup: {
            ItemDetailRecommendedItemsAdapter.Entry item = (ItemDetailRecommendedItemsAdapter.Entry) this.getItem(position);
            if (item instanceof ItemDetailRecommendedItemsAdapter.Entry.Border) {
                viewType = 1;
            } else {
                if (item instanceof ItemDetailRecommendedItemsAdapter.Entry.ShopRecommendItems) {
                    viewType = 2;
                    break lookup;
                }

                throw new NoWhenBranchMatchedException();
            }

            return viewType;
        }

        return viewType;
    }

    /**
     * Binds only when a list entry meets a list holder. Border rows need no binding, and any other
     * pairing is left untouched.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ItemDetailRecommendedItemsAdapter.Entry item = (ItemDetailRecommendedItemsAdapter.Entry) this.getItem(position);
        if (item instanceof ItemDetailRecommendedItemsAdapter.Entry.ShopRecommendItems && holder instanceof ItemDetailHorizontalItemList.ViewHolder) {
            // The view-all click goes through the page action tracker, which wraps
            // OpenShopListAction. ItemTrackerAction supplies a tracker for each item from its
            // index and ID.
            String title = this.activity.getString(R.string.ITEM_DETAIL_RECOMMENDED_ITEMS);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.ITEM_DETAIL_RECOMMENDED_ITEMS)");
            ((ItemDetailHorizontalItemList.ViewHolder) holder).bind(
               this.activity,
               ((ItemDetailRecommendedItemsAdapter.Entry.ShopRecommendItems)item).getData(),
               title,
               this.activity.getPageActionTracker().getAllShopItemsButton().click(new ItemDetailRecommendedItemsAdapter.OpenShopListAction()),
               this.activity.getString(R.string.ITEM_DETAIL_VIEW_ALL_ITEMS),
               (Function2) (new ItemDetailRecommendedItemsAdapter.ItemTrackerAction())
            );
        }

    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater i = this.activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(i, "activity.layoutInflater");
        RecyclerView.ViewHolder holder;
        // The types must match getItemViewType. Type 1 inflates the border layout without
        // attaching it to the parent, type 2 builds the Compose list, and any other value throws
        // IllegalStateException with the type in its message.
        if (viewType != 1) {
            if (viewType != 2) {
                String message = ("想定外の type: " + viewType).toString();
                throw new IllegalStateException(message);
            }

            ItemDetailHorizontalItemList.Compose itemListCompose = new ItemDetailHorizontalItemList.Compose(this.activity, null, 0, 6, null);
            holder = new ItemDetailHorizontalItemList.ViewHolder(itemListCompose);
        } else {
            View view = i.inflate(R.layout.rc_border, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "i.inflate(R.layout.rc_border, parent, false)");
            holder = new StaticViewHolder(view);
        }

        return holder;
    }

    /**
     * The user ID is stored before the new rows are submitted, so it is already in place when
     * those rows are bound.
     */
    public final void setData(List<GetItemDetailScreen.ItemSummary> items, UserId currentUserId) {
        this.currentUserId = currentUserId;
        this.updateEntries(items);
    }

    /**
     * Row model for this adapter. getItemViewType and onCreateViewHolder handle only its two
     * nested subclasses.
     */
    public abstract static class Entry implements RecyclerViewItem {
        private Entry() {
        }

        public Entry(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public Object getItemType() {
            return RecyclerViewItem.DefaultImpls.getItemType(this);
        }

        /**
         * Both the item identifier and equals/hashCode come from the data list, so two entries
         * holding equal lists are equal. getItemState returns the entry itself.
         */
        public static final class ShopRecommendItems extends ItemDetailRecommendedItemsAdapter.Entry {
            private final List<GetItemDetailScreen.ItemSummary> data;

            public ShopRecommendItems(List<GetItemDetailScreen.ItemSummary> data) {
                super(null);
                Intrinsics.checkNotNullParameter(data, "data");
                this.data = data;
            }

            public final List<GetItemDetailScreen.ItemSummary> getData() {
                return this.data;
            }

            public Object getItemIdentifier() {
                return this.data;
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof ItemDetailRecommendedItemsAdapter.Entry.ShopRecommendItems)) {
                    return false;
                } else {
                    ItemDetailRecommendedItemsAdapter.Entry.ShopRecommendItems items = (ItemDetailRecommendedItemsAdapter.Entry.ShopRecommendItems)other;
                    return Intrinsics.areEqual(this.data, items.data);
                }
            }

            public int hashCode() {
                return this.data.hashCode();
            }

            public String toString() {
                return "ShopRecommendItems(data=" + this.data + ')';
            }

            public Object getItemState() {
                return this;
            }
        }

        /**
         * Single shared row. Its identifier and state come from the RecyclerViewItem.Unique
         * defaults, so every Border counts as the same item.
         */
        public static final class Border extends ItemDetailRecommendedItemsAdapter.Entry implements RecyclerViewItem.Unique {
            public static final ItemDetailRecommendedItemsAdapter.Entry.Border INSTANCE = new ItemDetailRecommendedItemsAdapter.Entry.Border();

            private Border() {
                super(null);
            }

            @Override
            public Object getItemIdentifier() {
                return RecyclerViewItem.Unique.DefaultImpls.getItemIdentifier(this);
            }

            @Override
            public Object getItemState() {
                return RecyclerViewItem.Unique.DefaultImpls.getItemState(this);
            }
        }
    }

    /**
     * Value holder: items must be non-null, while shopInfos may be null and then hashes as 0. For
     * example, with items hashing to 5 and shopInfos null, hashCode is 5*31+0 = 155.
     */
    public static final class Data {
        private final List<GetItemDetailScreen.ItemSummary> items;
        private final List<GetItemDetailScreen.RcsShop> shopInfos;

        public Data(List<GetItemDetailScreen.ItemSummary> items, List<GetItemDetailScreen.RcsShop> shopInfos) {
            super();
            Intrinsics.checkNotNullParameter(items, "items");
            this.items = items;
            this.shopInfos = shopInfos;
        }

        public final List<GetItemDetailScreen.ItemSummary> getItems() {
            return this.items;
        }

        public final List<GetItemDetailScreen.RcsShop> getShopInfos() {
            return this.shopInfos;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ItemDetailRecommendedItemsAdapter.Data)) {
                return false;
            } else {
                ItemDetailRecommendedItemsAdapter.Data data = (ItemDetailRecommendedItemsAdapter.Data)other;
                if (!Intrinsics.areEqual(this.items, data.items)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.shopInfos, data.shopInfos);
                }
            }
        }

        public int hashCode() {
            int itemsHash = this.items.hashCode();
            return itemsHash * 31 + (this.shopInfos == null ? 0 : this.shopInfos.hashCode());
        }

        public String toString() {
            List items = this.items;
            List shopInfos = this.shopInfos;
            return "Data(items=" + items + ", shopInfos=" + shopInfos + ")";
        }
    }

    /**
     * Two-argument callback. It unboxes the index from any Number, casts the second argument to
     * ItemId, and returns the page tracker's shop-item tracker for that position and item.
     */
    final class ItemTrackerAction extends Lambda implements Function2 {
        ItemTrackerAction() {
            super(2);
        }

        @Override
        public Object invoke(Object index, Object itemId) {
            return invoke(((Number) index).intValue(), (ItemId) itemId);
        }

        public final SimpleSectionTracker invoke(int index, ItemId itemId) {
            Intrinsics.checkNotNullParameter(itemId, "itemId");
            return ItemDetailRecommendedItemsAdapter.this.activity.getPageActionTracker().getShopItems().at(index, itemId);
        }
    }

    final class OpenShopListAction extends Lambda implements Function0 {
        OpenShopListAction() {
            super(0);
        }

        public Object invoke() {
            this.openShopList();
            return Unit.INSTANCE;
        }

        /**
         * When showLoginRequestDialog returns true, the action stops there. Otherwise it opens
         * shop detail for currentUserId, and checkNotNull throws if setData never supplied an ID.
         */
        public final void openShopList() {
            if (EventUtils.showLoginRequestDialog(ItemDetailRecommendedItemsAdapter.this.activity)) {
                return;
            }
            ShopListOpenActions actions = ShopListOpenActions.INSTANCE;
            UserId userId = ItemDetailRecommendedItemsAdapter.this.currentUserId;
            Intrinsics.checkNotNull(userId);
            actions.openShopDetail(userId).execute(ItemDetailRecommendedItemsAdapter.this.activity);
        }
    }
}
