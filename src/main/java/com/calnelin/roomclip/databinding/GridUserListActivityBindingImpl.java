/*
 * Binds a title string and a nullable Boolean flag onto a screen holding a toolbar, a user list
 * and an empty-data message. Each setter stores its value, sets its own bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock and updates
 * only the views whose inputs changed. The flag decides which of the list and the message is
 * shown, so the two always receive opposite visibilities. The constructor maps the views and then
 * calls invalidateAll, so the first pass writes every view.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.views.RcSimpleToolbar;
import com.calnelin.roomclip.views.loading.LoadingLayout;

public class GridUserListActivityBindingImpl extends GridUserListActivityBinding  {

    /**
     * Null because the layout has no included layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The loading layout is found by its id and stored in slot 4 of the array returned by
        // mapBindings; the other slots are filled from the layout's tagged views.
        sViewsWithIds.put(R.id.loading_layout, 4);
    }
    // views
    private final LinearLayout mboundView0;
    private final RcSimpleToolbar mboundView1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public GridUserListActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 5 sizes the bindings array for indexes 0 to 4, which the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GridUserListActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (LoadingLayout) bindings[4]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag was needed only to locate the view during mapBindings, so it is cleared once the
        // view is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RcSimpleToolbar) bindings[1];
        this.mboundView1.setTag(null);
        this.noContentsMessage.setTag(null);
        this.userList.setTag(null);
        // Links the root view to this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Runs last so that all views are assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits are 0x1 for the title, 0x2 for the flag and 0x4 for a full invalidation.
                // Setting only 0x4 is enough because it lies inside both masks that
                // executeBindings tests (0x6 and 0x5), so the next pass rewrites the title and
                // both visibilities.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending; only executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. Any other id stores
        // nothing and returns false, and a value of the wrong type fails the cast.
        if (170 == variableId) {
            setTitle((String) variable);
        }
        else if (72 == variableId) {
            setNeedsShowNoDataMessage((Boolean) variable);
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
        // The field is written before the bit is set, so a pass that sees bit 0x1 also reads the
        // new title.
        this.mTitle = Title;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to take and clear the
            // flags, so a bit set during a pass survives for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(170);
        // requestRebind schedules a pass instead of writing the toolbar at once, so several setter
        // calls in a row lead to a single update.
        super.requestRebind();
    }
    @Override
    public void setNeedsShowNoDataMessage(Boolean NeedsShowNoDataMessage) {
        this.mNeedsShowNoDataMessage = NeedsShowNoDataMessage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset in one locked step; a setter that runs after this point
            // marks its bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.Boolean needsShowNoDataMessage = mNeedsShowNoDataMessage;

        boolean androidxDatabindingViewDataBindingSafeUnboxNeedsShowNoDataMessage = false;
        int androidxDatabindingViewDataBindingSafeUnboxNeedsShowNoDataMessageViewGONEViewVISIBLE = 0;
        int needsShowNoDataMessageViewGONEViewVISIBLE = 0;

        // Runs when the flag (0x2) or a full invalidation (0x4) is pending. safeUnbox turns null
        // into false, so a null flag hides the message (GONE) and shows the list (VISIBLE), while
        // TRUE gives message VISIBLE and list GONE.
        if ((dirtyFlags & 0x6L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(needsShowNoDataMessage)
                    androidxDatabindingViewDataBindingSafeUnboxNeedsShowNoDataMessage = ViewDataBinding.safeUnbox(needsShowNoDataMessage);
                if((dirtyFlags & 0x6L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxNeedsShowNoDataMessage) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(needsShowNoDataMessage) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxNeedsShowNoDataMessageViewGONEViewVISIBLE = ((ViewDataBinding.safeUnbox(needsShowNoDataMessage)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x6L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxNeedsShowNoDataMessage) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(needsShowNoDataMessage) ? View.GONE : View.VISIBLE
                    needsShowNoDataMessageViewGONEViewVISIBLE = ((ViewDataBinding.safeUnbox(needsShowNoDataMessage)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both views are written together, so the list and the message never show at once
            // after a pass.
            this.noContentsMessage.setVisibility(androidxDatabindingViewDataBindingSafeUnboxNeedsShowNoDataMessageViewGONEViewVISIBLE);
            this.userList.setVisibility(needsShowNoDataMessageViewGONEViewVISIBLE);
        }
        // The mask 0x5 covers the title and a full invalidation, so a change to the flag alone
        // (0x2) leaves the toolbar untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setTitle(title);
        }
    }
}
