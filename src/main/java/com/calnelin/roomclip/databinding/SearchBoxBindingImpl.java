/*
 * Binds the search box by showing or hiding its suggestion list. setShowListView stores the value,
 * sets bit 0x1 and schedules a rebind. executeBindings turns that value into one visibility,
 * applied to both the list and a plain view in slot 2. Every other view is only located by id and
 * exposed through the base class.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public class SearchBoxBindingImpl extends SearchBoxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 7 hold views reached by id only; slots 0 to 2 are the root, the plain view
        // and the list, which carry bindings.
        sViewsWithIds.put(R.id.search_input_left_icon, 3);
        sViewsWithIds.put(R.id.search_input_right_button_container, 4);
        sViewsWithIds.put(R.id.search_input_cart_button, 5);
        sViewsWithIds.put(R.id.search_input_right_icon, 6);
        sViewsWithIds.put(R.id.search_input_textarea, 7);
    }
    // views
    @NonNull
    private final android.view.View mboundView2;

    public SearchBoxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, from the root CardView at 0 to the text area at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SearchBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calnelin.roomclip.app.item.external.CartButton) bindings[5]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageButton) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.EditText) bindings[7]
            );
        // A plain View with no public field; its only role here is to share the list's visibility.
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.searchInputListview.setTag(null);
        this.searchInputRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It and the showListView bit are both in mask 0x3,
                // so a full refresh also applies the visibility.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 156 is accepted. Its value is cast to Boolean, so a non-Boolean throws
        // ClassCastException, while null is accepted and later hides the list.
        if (156 == variableId) {
            setShowListView((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setShowListView(@Nullable java.lang.Boolean ShowListView) {
        this.mShowListView = ShowListView;
        synchronized(this) {
            // The OR keeps a pending full-refresh bit that has not been bound yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a setter that runs mid-pass sets a bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean mShowListView = this.mShowListView;
        boolean mshowListViewBoolean = false;
        int mshowListViewVISIBLEMshowListViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            // read showListView == true
            mshowListViewBoolean = java.lang.Boolean.TRUE == mShowListView;
            if((dirtyFlags & 0x3L) != 0) {
                if(mshowListViewBoolean) {
                        // Bits 0x8 and 0x4 only record the chosen branch; no later mask tests
                        // them.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // val mshowListViewVISIBLEMshowListViewGONE = showListView == true ? View.VISIBLE : View.GONE
            mshowListViewVISIBLEMshowListViewGONE = ((mshowListViewBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views always get the same visibility; for example, showListView TRUE makes both
            // VISIBLE.
            this.mboundView2.setVisibility(mshowListViewVISIBLEMshowListViewGONE);
            this.searchInputListview.setVisibility(mshowListViewVISIBLEMshowListViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showListView
        flag 1 (0x2L): null
        flag 2 (0x4L): showListView == true ? View.VISIBLE : View.GONE
        flag 3 (0x8L): showListView == true ? View.VISIBLE : View.GONE
    flag mapping end*/
}
