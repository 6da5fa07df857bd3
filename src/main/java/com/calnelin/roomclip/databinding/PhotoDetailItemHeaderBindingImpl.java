/*
 * Binds a header row made of a root LinearLayout, a TextView showing a title and an ImageButton
 * whose visibility and click handler both follow one listener. Each setter stores its value, sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose inputs changed. Bit 0x1 marks the title, 0x2 the
 * listener and 0x4 a full refresh requested by invalidateAll.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class PhotoDetailItemHeaderBindingImpl extends PhotoDetailItemHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.ImageButton mboundView2;

    public PhotoDetailItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the three tagged views into slots 0 to 2; with no includes and no
        // id map, the slot order alone decides the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PhotoDetailItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs last so the first binding pass pushes both the title and the listener once every
        // view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single 0x4 bit is enough because both masks in executeBindings, 0x5 and 0x6,
                // contain it.
                mDirtyFlags = 0x4L;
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
        // Id 223 routes to setTitle and id 15 to setClickHelp; any other id returns false so the
        // caller knows the value was not taken. A value of the wrong type throws
        // ClassCastException.
        if (223 == variableId) {
            setTitle((String) variable);
        }
        else if (15 == variableId) {
            setClickHelp((android.view.View.OnClickListener) variable);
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
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // OR-ing keeps bits set by other setters pending until the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }
    @Override
    public void setClickHelp(android.view.View.OnClickListener ClickHelp) {
        this.mClickHelp = ClickHelp;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock means a setter that runs during this pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        android.view.View.OnClickListener clickHelp = mClickHelp;
        int clickHelpViewVISIBLEViewGONE = 0;
        boolean clickHelpViewNotNull = false;

        // Mask 0x6 is the listener bit or the full-refresh bit.
        if ((dirtyFlags & 0x6L) != 0) {
            // read clickHelp != null
            clickHelpViewNotNull = (clickHelp) != (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(clickHelpViewNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read clickHelp != null ? View.VISIBLE : View.GONE
            clickHelpViewVISIBLEViewGONE = ((clickHelpViewNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x5 is the title bit or the full-refresh bit; after only setTitle, dirtyFlags is
        // 0x1, so the text updates while 0x1 & 0x6 is 0 and the button is left as it is.
        if ((0x5L & dirtyFlags) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null listener hides the button with GONE and also clears its click listener.
            this.mboundView2.setVisibility(clickHelpViewVISIBLEViewGONE);
            this.mboundView2.setOnClickListener(clickHelp);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): clickHelp
        flag 2 (0x4L): null
        flag 3 (0x8L): clickHelp != null ? View.VISIBLE : View.GONE
        flag 4 (0x10L): clickHelp != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
