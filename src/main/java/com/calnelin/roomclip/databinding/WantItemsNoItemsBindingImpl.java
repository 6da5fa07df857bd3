/*
 * Binds a no-items layout, made of a root LinearLayout and a Button, to one variable: an
 * OnClickListener for search. Setting the listener through setOnClickSearch or setVariable records
 * a dirty bit under the object lock and asks for a rebind. executeBindings later takes and clears
 * the bits. If a relevant bit is set, it hands the listener to the button and shows the button
 * only when a listener is present. The constructor calls invalidateAll, so the button is bound
 * once even if no listener is ever set.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WantItemsNoItemsBindingImpl extends WantItemsNoItemsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.Button mboundView1;

    public WantItemsNoItemsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 2 is how many bound views mapBindings collects: bindings[0] gets the root and
        // bindings[1] gets the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WantItemsNoItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered, which is why onFieldChange has nothing to
        // react to and returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag by which mapBindings found this view, as is also done for the button
        // below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of ORing it discards the all-ones starting value, since
                // this bit alone already forces the button to be rebound.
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
        // Only id 115 is accepted, the same id notified by setOnClickSearch; any other id returns
        // false so the caller knows this binding has no such variable.
        if (115 == variableId) {
            setOnClickSearch((android.view.View.OnClickListener) variable);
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
    public void setOnClickSearch(android.view.View.OnClickListener onClickSearch) {
        this.mOnClickSearch = onClickSearch;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the lock, so a setter running during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickSearch = mOnClickSearch;
        boolean OnClickSearchAndroidViewViewOnClickListenerNullViewGONEAndroidViewVisibilityANDandroidViewVisibilityVISIBLE = false;
        int OnClickSearchAndroidViewViewOnClickListenerNullViewGONE = 0;

        // Mask 0x3 covers the listener bit and the invalidateAll bit; either one means the button
        // must be rebound.
        if ((dirtyFlags & 0x3L) != 0) {

                        // read onClickSearch == null
                        OnClickSearchAndroidViewViewOnClickListenerNullViewGONEAndroidViewVisibilityANDandroidViewVisibilityVISIBLE = (onClickSearch) == (null);
                    if((dirtyFlags & 0x3L) != 0) {
                        if(OnClickSearchAndroidViewViewOnClickListenerNullViewGONEAndroidViewVisibilityANDandroidViewVisibilityVISIBLE) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }


                        // read onClickSearch == null ? View.GONE : android.view.View.VISIBLE
                        OnClickSearchAndroidViewViewOnClickListenerNullViewGONE = ((OnClickSearchAndroidViewViewOnClickListenerNullViewGONEAndroidViewVisibilityANDandroidViewVisibilityVISIBLE) ? (View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: after setOnClickSearch(null), bit 0x1 is set, so the button gets a null
        // listener and View.GONE; any non-null listener instead gives View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(onClickSearch);
            this.mboundView1.setVisibility(OnClickSearchAndroidViewViewOnClickListenerNullViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickSearch
        flag 1 (0x2L): null
        flag 2 (0x4L): onClickSearch == null ? View.GONE : android.view.View.VISIBLE
        flag 3 (0x8L): onClickSearch == null ? View.GONE : android.view.View.VISIBLE
    flag mapping end*/
}
