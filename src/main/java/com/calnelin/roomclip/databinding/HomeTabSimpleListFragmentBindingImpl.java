/*
 * Switches a list tab between its list and an empty-state message, based on whether
 * noContentsMessage is null. The setter stores the message, sets bit 0x1, notifies and requests a
 * rebind; invalidateAll sets 0x2. Both bits fall in the one mask 0x3, so every pass with either
 * bit rewrites the text and both visibilities. The constructor maps four slots, clears tags and
 * calls invalidateAll, so the first pass shows the list whenever no message has been set.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class HomeTabSimpleListFragmentBindingImpl extends HomeTabSimpleListFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the swipe refresh view needs an id entry (slot 3); the other three slots are filled
        // without one.
        sViewsWithIds.put(R.id.swipe_refresh_view, 3);
    }
    // views
    @NonNull
    private final TextView mboundView2;

    public HomeTabSimpleListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeTabSimpleListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calnelin.roomclip.views.loading.LoadingLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout) bindings[3]
            );
        this.loadingLayout.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 74 is the only accepted id; a value that is not a String throws ClassCastException, and
        // any other id returns false.
        if (74 == variableId) {
            setNoContentsMessage((String) variable);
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
    public void setNoContentsMessage(@Nullable String NoContentsMessage) {
        this.mNoContentsMessage = NoContentsMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a setter call made during this pass for the next one.
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxNoContentsMessageIsNullViewGONEViewVISIBLE = 0;
        java.lang.String noContentsMessage = this.mNoContentsMessage;
        int androidxDatabindingViewDataBindingSafeUnboxNoContentsMessageIsNullViewVISIBLEViewGONE = 0;
        boolean noContentsMessageIsNull = false;
        boolean noContentsMessageIsNotNull = false;

        // Worked case: the message "No results" is non-null, so the message view becomes VISIBLE
        // and the recycler view GONE. A null message gives the reverse.
        if ((dirtyFlags & 0x3L) != 0) {
                    // read (noContentsMessage) == (null)
                    noContentsMessageIsNull = (noContentsMessage) == (null);
                    // read (noContentsMessage) != (null)
                    noContentsMessageIsNotNull = (noContentsMessage) != (null);
                if((dirtyFlags & 0x3L) != 0) {
                    if(noContentsMessageIsNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(noContentsMessageIsNotNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read ((noContentsMessage) == (null)) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxNoContentsMessageIsNullViewVISIBLEViewGONE = ((noContentsMessageIsNull) ? (View.VISIBLE) : (View.GONE));
                    // read ((noContentsMessage) == (null)) ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxNoContentsMessageIsNullViewGONEViewVISIBLE = ((noContentsMessageIsNotNull) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The text is written even when the message is null, and the message view is then
            // hidden by the next line.
            TextViewBindingAdapter.setText(this.mboundView2, noContentsMessage);
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxNoContentsMessageIsNullViewGONEViewVISIBLE);
            this.recyclerView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxNoContentsMessageIsNullViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
