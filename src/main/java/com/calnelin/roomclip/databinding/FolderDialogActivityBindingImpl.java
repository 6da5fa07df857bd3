/*
 * Binds four dialog variables (a has-folder flag, a sending-edit flag, a background click listener
 * and an editing flag) onto the dialog's views by tracking changes in a bit mask. Each setter
 * stores its value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the mask and updates only the views whose bits are set. invalidateAll sets the
 * full-rebind bit 0x10 and also invalidates the included no-folder layout, whose bindings are run
 * at the end of every pass. Clicks on the card view are routed through mCallback1 into this
 * class's callback method.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public class FolderDialogActivityBindingImpl extends FolderDialogActivityBinding implements com.calnelin.roomclip.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sizes the included-layouts table for 13 bound views, matching the count passed to
        // mapBindings. View 2 hosts the folder_nofolder_editable include, and its binding is
        // stored at index 7 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2, 
            new String[] {"folder_nofolder_editable"},
            new int[] {7},
            new int[] {R.layout.folder_nofolder_editable});
        // Views that only have an id get fixed slots 8 through 12 in the bindings array. The
        // private constructor casts those slots and passes them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clip_image, 8);
        sViewsWithIds.put(R.id.done_btn, 9);
        sViewsWithIds.put(R.id.loading_layout, 10);
        sViewsWithIds.put(R.id.new_folder_name, 11);
        sViewsWithIds.put(R.id.dialog_height_hack, 12);
    }
    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark hasFolder, sendingEditRequest, onClickBackground and
     * isEditing as changed, and 0x10 marks a full rebind. Starting at -1 sets every bit, but the
     * constructor's invalidateAll replaces that with 0x10.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final CardView mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final FolderNofolderEditableBinding mboundView21;
    @NonNull
    private final LinearLayout mboundView4;
    // listeners
    private final View.OnClickListener mCallback1;

    public FolderDialogActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns a 13-slot array indexed by the
        // slot numbers used in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FolderDialogActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observable local fields; none are tracked, so onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (com.calnelin.roomclip.common.design.image.ImageLoadingView) bindings[8]
            , (android.widget.Button) bindings[5]
            , (android.view.View) bindings[12]
            , (android.widget.ImageButton) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.calnelin.roomclip.views.loading.LoadingLayout) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.createBtn.setTag(null);
        this.folderList.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (FolderNofolderEditableBinding) bindings[7];
        // Registers the included layout's binding as a child of this one; invalidateAll,
        // hasPendingBindings and executeBindings below each forward to it.
        setContainedBinding(this.mboundView21);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.newFolderView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.calnelin.roomclip.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first pass sets the card listener and all visibilities
        // before any setter runs. For example, with the mask at 0x10 and hasFolder still false,
        // folderList becomes GONE and the include becomes VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 rather than OR-ing replaces any pending bits. This is harmless
                // because every test mask in executeBindings includes 0x10, so the next pass still
                // refreshes all views.
                mDirtyFlags = 0x10L;
        }
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the included layout counts as pending here, even when this
        // binding's own mask is zero.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Dispatches by numeric id to the typed setter; each id is the same one that setter passes
        // to notifyPropertyChanged. The boolean casts unbox, so passing null for ids 36, 145 or 48
        // throws. Unrecognized ids return false and change nothing.
        if (36 == variableId) {
            setHasFolder((boolean) variable);
        }
        else if (145 == variableId) {
            setSendingEditRequest((boolean) variable);
        }
        else if (80 == variableId) {
            setOnClickBackground((android.view.View.OnClickListener) variable);
        }
        else if (48 == variableId) {
            setIsEditing((boolean) variable);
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
    public void setHasFolder(boolean HasFolder) {
        // The field is written before the dirty bit is set, so the pass that the bit triggers
        // reads the new value. Bit 0x1 makes that pass recompute both hasFolder visibilities.
        this.mHasFolder = HasFolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setSendingEditRequest(boolean SendingEditRequest) {
        this.mSendingEditRequest = SendingEditRequest;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    @Override
    public void setOnClickBackground(@Nullable android.view.View.OnClickListener OnClickBackground) {
        this.mOnClickBackground = OnClickBackground;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setIsEditing(boolean IsEditing) {
        this.mIsEditing = IsEditing;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock. A setter that runs during this pass then sets
        // a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so every view updated in this pass sees the same
        // values.
        boolean hasFolder = mHasFolder;
        boolean sendingEditRequest = mSendingEditRequest;
        android.view.View.OnClickListener onClickBackground = mOnClickBackground;
        boolean isEditing = mIsEditing;
        boolean notSendingEditRequest = false;
        int isEditingViewVISIBLEViewGONE = 0;
        int isEditingViewGONEViewVISIBLE = 0;
        int hasFolderViewVISIBLEViewGONE = 0;
        int hasFolderViewGONEViewVISIBLE = 0;

        // With hasFolder true, folderList is VISIBLE and the included no-folder layout is GONE;
        // with false it is the reverse. Exactly one of the two is shown.
        if ((dirtyFlags & 0x11L) != 0) {
            // read hasFolder
            if((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= (hasFolder) ? 0x440L : 0x220L;
            }

                    // read hasFolder ? VISIBLE : GONE
                    hasFolderViewVISIBLEViewGONE = (hasFolder) ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read hasFolder ? GONE : VISIBLE
                    hasFolderViewGONEViewVISIBLE = (hasFolder) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // createBtn is enabled only while no edit request is being sent; for example,
        // sendingEditRequest true gives setEnabled(false).
        if ((dirtyFlags & 0x12L) != 0) {
            // read !sendingEditRequest
            notSendingEditRequest = !sendingEditRequest;
        }
        // isEditing true shows mboundView4 and hides newFolderView; false does the opposite.
        if ((dirtyFlags & 0x18L) != 0) {
            // read isEditing
            if((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= (isEditing) ? 0x1100L : 0x880L;
            }

                    // read isEditing ? VISIBLE : GONE
                    isEditingViewVISIBLEViewGONE = (isEditing) ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read isEditing ? GONE : VISIBLE
                    isEditingViewGONEViewVISIBLE = (isEditing) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.createBtn.setEnabled(notSendingEditRequest);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.folderList.setVisibility((hasFolderViewVISIBLEViewGONE));
            this.mboundView21.getRoot().setVisibility((hasFolderViewGONEViewVISIBLE));
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // A null onClickBackground leaves the root frame without a click handler.
            this.mboundView0.setOnClickListener(onClickBackground);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only a full invalidation sets 0x10, so the card listener is attached on passes that
            // follow invalidateAll and not by the individual setters.
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView4.setVisibility((isEditingViewVISIBLEViewGONE));
            this.newFolderView.setVisibility((isEditingViewGONEViewVISIBLE));
        }
        // Runs the included layout's pending bindings after this layout's own views, within the
        // same pass.
        executeBindingsOn(mboundView21);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Clicks on the card are swallowed here.
    }
}
