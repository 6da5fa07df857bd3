/*
 * Binds three variables to views that have no public field. Edit mode picks the root background
 * colour and the button's text, the listener sets the button's click handler and visibility, and
 * the title goes to the toolbar. Each setter stores its value, ORs in its dirty bit (1 edit mode,
 * 2 listener, 4 title) and schedules a rebind. invalidateAll sets bit 8, which every mask in
 * executeBindings includes, so a full pass reapplies all three. executeBindings copies and clears
 * the flags under the lock, reads each field once, then updates only the views whose mask is
 * dirty.
 */
package com.calnelin.roomclip.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.views.RcSimpleToolbar;
import com.calnelin.roomclip.views.loading.LoadingLayout;
import com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout;

public class MyRoomItemListBindingImpl extends MyRoomItemListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final RcSimpleToolbar mboundView1;
    private final Button mboundView2;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = null;
        sIncludes = includedLayouts;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 0 to 2 (root LinearLayout, toolbar, button) have no id entries; they are read from
        // bindings[0] to bindings[2] and kept private. Slots 3 to 6 feed the base class's public
        // fields.
        sparseIntArray.put(R.id.loading_layout, 3);
        sparseIntArray.put(R.id.refresh_layout, 4);
        sparseIntArray.put(R.id.list, 5);
        sparseIntArray.put(R.id.no_item_text, 6);
    }

    public MyRoomItemListBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = false;
            if (this.mDirtyFlags != 0) {
                pending = true;
            }
            return pending;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (47 == variableId) {
            // The cast unboxes, so passing null with id 47 throws. Ids 47 and 92 are the same ones
            // the edit-mode and listener setters pass to notifyPropertyChanged.
            setIsEditMode((boolean) variable);
        }
        else if (92 == variableId) {
            setOnClickEdit((View.OnClickListener) variable);
        }
        else if (com.calnelin.roomclip.BR.title == variableId) {
            setTitle((String) variable);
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
    protected void executeBindings() {
        long dirtyFlags;
        String editButtonText;
        int backgroundColorFromResource;
        Resources resources;
        int textResId;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean isEditMode = this.mIsEditMode;
        View.OnClickListener onClickListener = this.mOnClickEdit;
        String title = this.mTitle;
        // Mask 9 is edit mode (1) plus invalidate (8). Example: setIsEditMode(true) leaves
        // dirtyFlags at 1, so the text comes from R.string.DONE and the background from
        // R.color.edit_mode_back. With false they come from R.string.EDIT and R.color.base_02.
        int editModeChanged = ((dirtyFlags & 9) > 0L ? 1 : ((dirtyFlags & 9) == 0L ? 0 : -1));
        int editButtonVisibility = 0;
        if (editModeChanged != 0) {
            if ((dirtyFlags & 9) != 0) {
                dirtyFlags |= isEditMode ? 160 : 80;
            }
            Button button = this.mboundView2;
            if (isEditMode) {
                resources = button.getResources();
                textResId = R.string.DONE;
            } else {
                resources = button.getResources();
                textResId = R.string.EDIT;
            }
            String string = resources.getString(textResId);
            if (isEditMode) {
                backgroundColorFromResource = ViewDataBinding.getColorFromResource(this.mboundView0, R.color.edit_mode_back);
                editButtonText = string;
            } else {
                backgroundColorFromResource = ViewDataBinding.getColorFromResource(this.mboundView0, R.color.base_02);
                editButtonText = string;
            }
        } else {
            // These placeholders are never applied, because the same mask 9 guards the
            // setBackground and setText calls below.
            editButtonText = null;
            backgroundColorFromResource = 0;
        }
        // Mask 10 is the listener (2) plus invalidate (8).
        int onClickEditChanged = ((dirtyFlags & 10) > 0L ? 1 : ((dirtyFlags & 10) == 0L ? 0 : -1));
        if (onClickEditChanged != 0) {
            // A null listener hides the button with 8 (View.GONE); any listener shows it with 0
            // (View.VISIBLE).
            boolean hasOnClickEdit = onClickListener != null;
            if (onClickEditChanged != 0) {
                dirtyFlags |= hasOnClickEdit ? 512 : 256;
            }
            if (hasOnClickEdit) {
                editButtonVisibility = 0;
            } else {
                editButtonVisibility = 8;
            }
        }
        // Mask 12 is the title (4) plus invalidate (8).
        int titleChanged = ((dirtyFlags & 12) > 0L ? 1 : ((dirtyFlags & 12) == 0L ? 0 : -1));
        if ((dirtyFlags & 9) != 0) {
            // The resolved colour is wrapped in a drawable so it can serve as the root's
            // background.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColorFromResource));
            TextViewBindingAdapter.setText(this.mboundView2, editButtonText);
        }
        if (titleChanged != 0) {
            this.mboundView1.setTitle(title);
        }
        if ((dirtyFlags & 10) != 0) {
            this.mboundView2.setVisibility(editButtonVisibility);
            // The listener is set even when it is null, which clears any earlier listener on the
            // button.
            this.mboundView2.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void setIsEditMode(boolean editMode) {
        this.mIsEditMode = editMode;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setOnClickEdit(View.OnClickListener onClickListener) {
        this.mOnClickEdit = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(com.calnelin.roomclip.BR.title);
        super.requestRebind();
    }

    private MyRoomItemListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RecyclerView) bindings[5], (LoadingLayout) bindings[3], (TextView) bindings[6], (RcSwipeRefreshLayout) bindings[4]);
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        RcSimpleToolbar rcSimpleToolbar = (RcSimpleToolbar) bindings[1];
        this.mboundView1 = rcSimpleToolbar;
        rcSimpleToolbar.setTag(null);
        Button button = (Button) bindings[2];
        this.mboundView2 = button;
        button.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
