/*
 * Lets the user enter a search word, choose a shop from a grid of radio-button cells, and pass
 * both to an OnSearchButtonClickListener. setShopsData stores a ShopList and gives the inner
 * adapter its displayed shops. It adds the undisplayed shops straight away if any of them is
 * already selected; otherwise the more-shops button adds them later. The adapter holds the list
 * and moves the selected flag between ShopEntity objects on click, while the search button reads
 * the selected shop back from the adapter. setShopsData needs to run before setPreviousSearchWord,
 * which expects a shop to be selected already.
 */
package com.calnelin.roomclip.app.item.internal.itemadd;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.SingleOptionAlertDialog;
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker.ViewTracker;
import com.calnelin.roomclip.databinding.ItemSearchViewBinding;
import com.calnelin.roomclip.databinding.ShopButtonBinding;
import com.calnelin.roomclip.infrastructure.android.DrawableColorConverter;
import com.calnelin.roomclip.infrastructure.android.ScrollDisabledLayoutManager;
import com.calnelin.roomclip.infrastructure.android.UnitUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ItemSearchView extends FrameLayout {
    /**
     * Created in init and attached to binding.shopList; both button handlers and the public
     * setters reach the shop list through it.
     */
    private ShopListAdapter adapter;
    private ItemSearchViewBinding binding;
    private OnSearchButtonClickListener listener;
    /**
     * Both trackers stay null until setTracker is called, and each click handler skips logging
     * while its tracker is null.
     */
    private ViewTracker searchButtonTracker;
    private ViewTracker seeMoreButtonTracker;
    /**
     * Starts as a ShopList with two empty lists, so pressing the more-shops button before any
     * setShopsData call leaves the grid empty.
     */
    private ShopList shopList = new ShopList(new ArrayList(), new ArrayList());

    /**
     * Receives the search text exactly as typed, spaces included, along with the selected shop's
     * API code value and shop name.
     */
    public interface OnSearchButtonClickListener {
        void onClick(String searchWord, String shopApiCode, String shopName);
    }

    /**
     * Binds shops into radio-button cells and keeps the selection in each ShopEntity's selected
     * flag rather than in a field of its own.
     */
    private class ShopListAdapter extends RecyclerView.Adapter {
        private Context context;
        private List<ShopEntity> shopsData;

        private class ShopViewHolder extends RecyclerView.ViewHolder {
            private ShopButtonBinding shopButtonBinding;

            ShopViewHolder(View view) {
                super(view);
                shopButtonBinding = DataBindingUtil.bind(view);
            }

            public ShopButtonBinding getBinding() {
                return shopButtonBinding;
            }
        }

        /**
         * Returns null for any position at or past the list size, which onBindViewHolder turns
         * into a hidden cell instead of an index error.
         */
        private ShopEntity getItem(int position) {
            if (shopsData.size() == 0) {
                return null;
            }
            if (shopsData.size() <= position) {
                return null;
            }
            return shopsData.get(position);
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public int getItemCount() {
            return shopsData.size();
        }

        /**
         * A linear scan that returns the first shop flagged as selected, or null when none is.
         */
        ShopEntity getSelectedShop() {
            for (int index = 0; index < shopsData.size(); index++) {
                ShopEntity shopEntity = shopsData.get(index);
                if (shopEntity.isSelected()) {
                    return shopEntity;
                }
            }
            return null;
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ShopEntity item = getItem(position);
            ShopViewHolder shopViewHolder = (ShopViewHolder) holder;
            if (item == null) {
                shopViewHolder.itemView.setVisibility(View.GONE);
                return;
            }
            shopViewHolder.itemView.setVisibility(View.VISIBLE);
            // 4 dp converted to pixels for the current display, used as the gap between cells.
            int margin = (int) UnitUtils.convertDpToPx(4.0f, this.context);
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) shopViewHolder.itemView.getLayoutParams();
            // Even positions get a right and a bottom gap, odd positions only a bottom gap; with
            // two cells per row, position 2 sits on the left with 4 dp to its right, and position
            // 3 sits at the right edge with none.
            if (position % 2 == 0) {
                layoutParams.setMargins(0, 0, margin, margin);
            } else {
                layoutParams.setMargins(0, 0, 0, margin);
            }
            shopViewHolder.itemView.setLayoutParams(layoutParams);
            shopViewHolder.getBinding().radioButton.setText(ItemSearchView.styledShopName(this.context, item.getShopName(), item.isNew(), item.isPickup()));
            shopViewHolder.getBinding().radioButton.setChecked(item.isSelected());
            // The tag records the position this cell was last bound at, so the listener set below
            // finds the clicked shop through the view rather than through a captured variable.
            shopViewHolder.getBinding().radioButton.setTag(Integer.valueOf(position));
            shopViewHolder.getBinding().radioButton.setOnClickListener(new View.OnClickListener() { // from class: com.calnelin.roomclip.app.item.internal.itemadd.ItemSearchView.ShopListAdapter.1
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    ShopEntity selectedShop = ShopListAdapter.this.getSelectedShop();
                    // No shop is selected yet when the screen had no displayed shop to preselect.
                    if (selectedShop != null) {
                        selectedShop.setSelected(false);
                        ShopListAdapter.this.notifyItemChanged(ShopListAdapter.this.shopsData.indexOf(selectedShop));
                    }
                    // Selects the clicked cell after the old one is cleared; clicking the already
                    // selected shop clears and then re-sets the same entity, so it stays selected.
                    int clickedPosition = ((Integer) view.getTag()).intValue();
                    ShopListAdapter.this.shopsData.get(clickedPosition).setSelected(true);
                    ShopListAdapter.this.notifyItemChanged(clickedPosition);
                }
            });
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public ShopViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new ShopViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.shop_button, viewGroup, false));
        }

        /**
         * Expects a shop to be selected already, because getSelectedShop's result is used without
         * a null check. It then selects the first shop whose API code value equals shopApiCode. If
         * no shop matches, none is left selected and the search button does nothing.
         */
        void setPreviousSelectedShop(String shopApiCode) {
            getSelectedShop().setSelected(false);
            for (ShopEntity shopEntity : this.shopsData) {
                if (shopEntity.getApiCode().getValue().equals(shopApiCode)) {
                    shopEntity.setSelected(true);
                    break;
                }
            }
            // Rebinds every cell, because the old and new selected positions can be anywhere in
            // the list.
            notifyDataSetChanged();
        }

        /**
         * A null list is ignored and the previous list is kept; otherwise the list itself is
         * stored, so later changes the caller makes to it show up here.
         */
        void setShopsData(List<ShopEntity> list) {
            if (list == null) {
                return;
            }
            this.shopsData = list;
        }

        ShopListAdapter(Context context) {
            this.shopsData = new ArrayList();
            this.context = context;
        }
    }

    public ItemSearchView(Context context) {
        super(context);
        init(context);
    }

    static ShopListAdapter getAdapter(ItemSearchView itemSearchView) {
        return itemSearchView.adapter;
    }

    static ItemSearchViewBinding getBinding(ItemSearchView itemSearchView) {
        return itemSearchView.binding;
    }

    static OnSearchButtonClickListener getListener(ItemSearchView itemSearchView) {
        return itemSearchView.listener;
    }

    static ViewTracker getSearchButtonTracker(ItemSearchView itemSearchView) {
        return itemSearchView.searchButtonTracker;
    }

    static ViewTracker getSeeMoreButtonTracker(ItemSearchView itemSearchView) {
        return itemSearchView.seeMoreButtonTracker;
    }

    static ShopList getShopList(ItemSearchView itemSearchView) {
        return itemSearchView.shopList;
    }

    /**
     * Puts a styled label line before the shop name, with New! winning when both flags are true.
     * For isPickup only and shop name X, the text is Pickup!, a newline, then X, and the span
     * covers just the seven label characters.
     */
    private static CharSequence getStyledShopName(Context context, String shopName, boolean isNew, boolean isPickup) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String label = null;
        if (isNew) {
            label = "New!";
        } else if (isPickup) {
            label = "Pickup!";
        }
        if (label != null) {
            int length = spannableStringBuilder.length();
            spannableStringBuilder.append(label);
            // SPAN_INCLUSIVE_EXCLUSIVE keeps the newline and the shop name, appended after it,
            // outside the style.
            spannableStringBuilder.setSpan(new TextAppearanceSpan(context, R.style.ItemSearchView_ShopButton_NewTextAppearance), length, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append("\n");
        }
        spannableStringBuilder.append(shopName);
        return spannableStringBuilder;
    }

    static CharSequence styledShopName(Context context, String shopName, boolean isNew, boolean isPickup) {
        return getStyledShopName(context, shopName, isNew, isPickup);
    }

    private void init(final Context context) {
        // Inflates item_search_view and attaches it to this FrameLayout, so the binding's root
        // lives inside this view.
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_search_view, this, true);
        SimpleItemAnimator itemAnimator = new DefaultItemAnimator();
        // Change animations are turned off so that notifyItemChanged calls from selection clicks
        // redraw cells without a crossfade.
        itemAnimator.setSupportsChangeAnimations(false);
        this.binding.shopList.setItemAnimator(itemAnimator);
        // The 2 here matches the even/odd margin rule in onBindViewHolder.
        this.binding.shopList.setLayoutManager(ScrollDisabledLayoutManager.INSTANCE.createGrid(context, 2));
        this.adapter = new ShopListAdapter(context);
        this.binding.shopList.setAdapter(this.adapter);
        this.binding.searchButton.setOnClickListener(new View.OnClickListener() { // from class: com.calnelin.roomclip.app.item.internal.itemadd.ItemSearchView.1
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // Without a listener the click does nothing, not even the tracking log.
                if (ItemSearchView.this.listener == null) {
                    return;
                }
                if (ItemSearchView.this.searchButtonTracker != null) {
                    ItemSearchView.this.searchButtonTracker.sendLog(view);
                }
                String string = ItemSearchView.this.binding.searchWord.getText().toString();
                // ASCII spaces and full-width spaces are removed before the emptiness check, so
                // input made only of those shows the empty-word dialog; tabs and newlines are not
                // removed and count as content.
                if (TextUtils.isEmpty(string.replaceAll(" ", "").replaceAll("　", ""))) {
                    new SingleOptionAlertDialog(context, "", context.getString(R.string.ITEM_SEARCH_WORD_EMPTY)).showRcThemeAlertDialog();
                } else if (ItemSearchView.this.adapter.getSelectedShop() != null) {
                    // Searches only once a shop is selected.
                    ItemSearchView.this.listener.onClick(string, ItemSearchView.this.adapter.getSelectedShop().getApiCode().getValue(), ItemSearchView.this.adapter.getSelectedShop().getShopName());
                }
            }
        });
        DrawableColorConverter.convertCompoundDrawables(context, this.binding.moreShopsButton, R.color.main_a);
        this.binding.moreShopsButton.setOnClickListener(new View.OnClickListener() { // from class: com.calnelin.roomclip.app.item.internal.itemadd.ItemSearchView.2
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (ItemSearchView.this.seeMoreButtonTracker != null) {
                    ItemSearchView.this.seeMoreButtonTracker.sendLog(view);
                }
                // Hiding the button stops a second click from appending the undisplayed shops
                // again.
                ItemSearchView.this.binding.moreShopsButton.setVisibility(View.GONE);
                // Builds a fresh list of displayed shops followed by undisplayed ones, so the
                // adapter's earlier list is replaced rather than extended.
                ArrayList arrayList = new ArrayList(ItemSearchView.this.shopList.getDisplayedShops());
                arrayList.addAll(ItemSearchView.this.shopList.getUndisplayedShops());
                ItemSearchView.this.adapter.setShopsData(arrayList);
                ItemSearchView.this.adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sets a bottom margin, not padding: dp is converted to pixels, and the root view gets new
     * FrameLayout params of full width and wrapped height, replacing any it had.
     */
    public void setBottomPadding(float dp) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = (int) UnitUtils.convertDpToPx(dp, getContext());
        this.binding.getRoot().setLayoutParams(layoutParams);
    }

    public void setMainText(String text) {
        this.binding.mainText.setTitle(text);
    }

    public void setOnSearchButtonClickListener(OnSearchButtonClickListener onSearchButtonClickListener) {
        this.listener = onSearchButtonClickListener;
    }

    /**
     * Call this after setShopsData, because the adapter step needs a shop to be selected already.
     */
    public void setPreviousSearchWord(String searchWord, String shopApiCode) {
        this.binding.searchWord.setText(searchWord);
        this.adapter.setPreviousSelectedShop(shopApiCode);
    }

    public void setSearchButtonEnabled(boolean enabled) {
        this.binding.searchButton.setEnabled(enabled);
    }

    public void setShopsData(ShopList shopList) {
        ArrayList shops;
        this.shopList = shopList;
        // The more-shops button is shown again on every call, then hidden if the loop below finds
        // a selected undisplayed shop.
        this.binding.moreShopsButton.setVisibility(View.VISIBLE);
        ArrayList displayedShops = new ArrayList(shopList.getDisplayedShops());
        Iterator<ShopEntity> it = shopList.getUndisplayedShops().iterator();
        // Stops at the first selected undisplayed shop. Example: displayed A, B and undisplayed C,
        // D with C selected give A, B, C, D and a hidden button; with no selected undisplayed shop
        // the grid shows A, B and the button stays visible.
        while (true) {
            if (!it.hasNext()) {
                shops = displayedShops;
                break;
            } else if (it.next().isSelected()) {
                displayedShops.addAll(new ArrayList(shopList.getUndisplayedShops()));
                this.binding.moreShopsButton.setVisibility(View.GONE);
                shops = displayedShops;
                break;
            }
        }
        this.adapter.setShopsData(shops);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * The argument order puts the see-more tracker first and the search tracker second.
     */
    public void setTracker(ViewTracker seeMoreButtonTracker, ViewTracker searchButtonTracker) {
        this.seeMoreButtonTracker = seeMoreButtonTracker;
        this.searchButtonTracker = searchButtonTracker;
    }

    public ItemSearchView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }
}
