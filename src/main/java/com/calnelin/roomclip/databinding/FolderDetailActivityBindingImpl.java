/*
 * Binds the folder-detail screen. The name goes into one text view and the photo count into a
 * formatted subtitle. An edit button and a second text view are shown only when the owner flag is
 * true, and a layout is shown only when the count is zero. Setters store a value, mark a dirty bit
 * and request a rebind. executeBindings takes and clears the bits under the object lock and
 * updates only the views fed by changed variables. The toolbar, loading layout, refresh layout and
 * list are only located and passed to the superclass.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.views.RcSimpleToolbar;
import com.calnelin.roomclip.views.loading.LoadingLayout;
import com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FolderDetailActivityBindingImpl extends FolderDetailActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views without expressions get slots 6 to 9, after the bound slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.loading_layout, 7);
        sViewsWithIds.put(R.id.refresh_layout, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final Button mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView5;

    public FolderDetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 to 5 for views with expressions, and 6 to 9 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FolderDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LoadingLayout) bindings[7]
            , (RecyclerView) bindings[9]
            , (RcSwipeRefreshLayout) bindings[8]
            , (TextView) bindings[2]
            , (RcSimpleToolbar) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        // subtitle is held by the superclass field rather than a private one, so its tag is
        // cleared through that field.
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone passes every mask below (0x11, 0x14, 0x12 and 0x18), so one pass
                // binds every view.
                mDirtyFlags = 0x10L;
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
        // The ids match those the setters pass to notifyPropertyChanged; any other id returns
        // false and changes nothing.
        if (54 == variableId) {
            setIsMyFolder((boolean) variable);
        }
        else if (71 == variableId) {
            setName((String) variable);
        }
        else if (137 == variableId) {
            // (int) on an Object casts to Integer and unboxes, so a null or non-Integer value
            // throws here.
            setPhotoCount((int) variable);
        }
        else if (93 == variableId) {
            setOnClickEditButton((View.OnClickListener) variable);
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
    public void setIsMyFolder(boolean IsMyFolder) {
        this.mIsMyFolder = IsMyFolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setPhotoCount(int PhotoCount) {
        this.mPhotoCount = PhotoCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    @Override
    public void setOnClickEditButton(@Nullable View.OnClickListener OnClickEditButton) {
        this.mOnClickEditButton = OnClickEditButton;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickEditButton = mOnClickEditButton;
        String SUBTitleRubyMPhotoCount = null;
        boolean isMyFolder = mIsMyFolder;
        String name = mName;
        int photoCountMPhotoCount0 = mPhotoCount;
        int isMyFolderMboundView3AndroidViewViewGONE = 0;
        int photoCountMboundView4AndroidViewViewGONE = 0;

        // Only the owner flag or a full invalidate (0x11) recomputes visibility, and the same
        // value goes to the edit button and to mboundView5.
        if ((dirtyFlags & 0x11L) != 0) {

                // read (isMyFolder) ? (0) : (8)
                isMyFolderMboundView3AndroidViewViewGONE = ((isMyFolder) ? (0) : (View.GONE));
        }
        // Example: photoCount 12 gives mboundView4 GONE and a subtitle of the NUMBER_OF_PHOTOS
        // pattern filled with 12; photoCount 0 makes mboundView4 VISIBLE, and the subtitle is
        // still formatted, with 0.
        if ((dirtyFlags & 0x14L) != 0) {

                // read (photoCount == 0) ? (0) : (8)
                photoCountMboundView4AndroidViewViewGONE = ((photoCountMPhotoCount0 == 0) ? (0) : (View.GONE));
                // String.format uses the default locale, with the resource string as the pattern
                // and the boxed count as its only argument.
                SUBTitleRubyMPhotoCount = String.format(subtitle.getResources().getString(R.string.NUMBER_OF_PHOTOS), photoCountMPhotoCount0);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, name);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView3.setVisibility(isMyFolderMboundView3AndroidViewViewGONE);
            this.mboundView5.setVisibility(isMyFolderMboundView3AndroidViewViewGONE);
        }
        // The edit listener is rebound on its own bit, apart from visibility; a null listener
        // clears the earlier one.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView3.setOnClickListener(onClickEditButton);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView4.setVisibility(photoCountMboundView4AndroidViewViewGONE);
            TextViewBindingAdapter.setText(this.subtitle, SUBTitleRubyMPhotoCount);
        }
    }
    // dirty flag: 0x1 isMyFolder, 0x2 name, 0x4 photoCount, 0x8 onClickEditButton, 0x10 invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
