/*
 * Binds the folder-edit screen's two click listeners and derives the screen's layout from whether
 * a delete listener is present. Setters store a listener, set a dirty bit and request a rebind,
 * and executeBindings reads and clears the mask. A non-null delete listener shows the delete area
 * and labels the first button with R.string.DONE. A null one hides that area and uses
 * R.string.CLIP_FOLDER_DLG_CREATE.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public class FolderEditActivityBindingImpl extends FolderEditActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only folder_name_text is id-only; it gets slot 4, after the four tagged views in slots 0
        // to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.folder_name_text, 4);
    }
    /**
     * Bit 0x1 marks onClickDone, 0x2 onClickDeleteButton, and 0x4 a full rebind.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    @NonNull
    private final FrameLayout mboundView2;
    @NonNull
    private final Button mboundView3;

    public FolderEditActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FolderEditActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both test masks, 0x5 and 0x6, so the first pass sets the done
                // listener, the label, the delete area visibility and the delete listener.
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
        // Ids 90 and 89 route to setOnClickDone and setOnClickDeleteButton; any other id returns
        // false.
        if (90 == variableId) {
            setOnClickDone((android.view.View.OnClickListener) variable);
        }
        else if (89 == variableId) {
            setOnClickDeleteButton((android.view.View.OnClickListener) variable);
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
    public void setOnClickDone(@Nullable android.view.View.OnClickListener OnClickDone) {
        this.mOnClickDone = OnClickDone;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setOnClickDeleteButton(@Nullable android.view.View.OnClickListener OnClickDeleteButton) {
        this.mOnClickDeleteButton = OnClickDeleteButton;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickDone = mOnClickDone;
        android.view.View.OnClickListener onClickDeleteButton = mOnClickDeleteButton;
        int onClickDeleteButtonViewVISIBLEViewGONE = 0;
        java.lang.String onClickDeleteButtonCLIPFOLDERDLGCREATEDone = null;
        boolean onClickDeleteButtonJavaLangObjectNull = false;

        // Runs when the delete listener changed or on a full pass. The label and visibility depend
        // only on whether that listener is null, not on onClickDone.
        if ((dirtyFlags & 0x6L) != 0) {
            // read onClickDeleteButton != null
            onClickDeleteButtonJavaLangObjectNull = (onClickDeleteButton) != (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(onClickDeleteButtonJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                    // read onClickDeleteButton != null ? View.VISIBLE : View.GONE
                    onClickDeleteButtonViewVISIBLEViewGONE = ((onClickDeleteButtonJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read onClickDeleteButton != null ? @string/DONE : @string/CLIP_FOLDER_DLG_CREATE
                    onClickDeleteButtonCLIPFOLDERDLGCREATEDone = ((onClickDeleteButtonJavaLangObjectNull) ? (mboundView1.getResources().getString(R.string.DONE)) : (mboundView1.getResources().getString(R.string.CLIP_FOLDER_DLG_CREATE)));
        }
        // The done listener is set separately from the label, so replacing it alone (bit 0x1)
        // leaves the button text unchanged.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setOnClickListener(onClickDone);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The label, the visibility and the delete listener are applied together so they
            // always agree. For example, setOnClickDeleteButton(null) sets 0x2, which gives text
            // from R.string.CLIP_FOLDER_DLG_CREATE, mboundView2 GONE and a null listener on
            // mboundView3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, onClickDeleteButtonCLIPFOLDERDLGCREATEDone);
            this.mboundView2.setVisibility(onClickDeleteButtonViewVISIBLEViewGONE);
            this.mboundView3.setOnClickListener(onClickDeleteButton);
        }
    }
}
