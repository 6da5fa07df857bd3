/*
 * Keeps the message text, and the visibility of the message and the list, in step with the
 * noUserMessage input. The setter marks bit 1 in mDirtyFlags and asks for a rebind; invalidateAll
 * marks bit 2 for a full refresh. executeBindings later takes and clears those bits under the
 * lock, and updates the three views when either bit is set.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.views.loading.LoadingLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class UserListViewBindingImpl extends UserListViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits of pending changes; 0 means the views already match the input.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public UserListViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With no id table, all three views are found by their binding tags: index 0 is the
        // loading layout, 1 the recycler view and 2 the message text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UserListViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LoadingLayout) bindings[0], (TextView) bindings[2], (RecyclerView) bindings[1]);
        this.mDirtyFlags = -1;
        this.loadingLayout.setTag(null);
        this.noContentsMessage.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Schedules a first pass so that the views reflect the initial null message, with the
        // message hidden and the list shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 75 is the id this class maps to noUserMessage; any other id is refused with false and
        // changes nothing.
        if (75 == variableId) {
            setNoUserMessage((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setNoUserMessage(String NoUserMessage) {
        this.mNoUserMessage = NoUserMessage;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the lock means that a setter running after this snapshot sets its
            // bit again and triggers another pass, so its change is not lost.
            this.mDirtyFlags = 0;
        }
        String noUserMessage = this.mNoUserMessage;
        int noContentsMessageVisibility = 0;
        int recyclerViewVisibility = 0;
        if ((dirtyFlags & 3) != 0) {
            boolean noUserMessageIsNull = false;
            boolean noUserMessageIsNotNull = noUserMessage != null;
            if (noUserMessage == null) {
                noUserMessageIsNull = true;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= noUserMessageIsNotNull ? 32 : 16;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= noUserMessageIsNull ? 8 : 4;
            }
            // A non-null message shows the text and hides the list (0 is VISIBLE, 8 is GONE); a
            // null message does the reverse.
            noContentsMessageVisibility = noUserMessageIsNotNull ? 0 : 8;
            recyclerViewVisibility = noUserMessageIsNull ? 0 : 8;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.noContentsMessage, noUserMessage);
            this.noContentsMessage.setVisibility(noContentsMessageVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
    }
}
