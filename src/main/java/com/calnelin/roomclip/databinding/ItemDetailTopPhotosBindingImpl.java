/*
 * Binds seven values onto a page-position label, left and right tap areas with their icons, a user
 * badge, a user name and a layout label for the top photo area. Setters store a value, OR in one
 * bit and request a rebind, and executeBindings writes only the views whose bits are set. The left
 * and right tap areas get fixed click wrappers, attached once, that call _internalCallbackOnClick,
 * which looks up the current listener at tap time. Listener presence only drives icon visibility.
 * invalidateAll at the end of the constructor forces a full first pass.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnelin.roomclip.R;

public class ItemDetailTopPhotosBindingImpl extends ItemDetailTopPhotosBinding implements com.calnelin.roomclip.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view_pager to slot 10 and user_image to slot 11, beyond the ten bound views in
        // slots 0 to 9. That is why mapBindings gets 12 slots, and the super call takes slots 11
        // and 10 as userImage and viewPager.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 10);
        sViewsWithIds.put(R.id.user_image, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final com.calnelin.roomclip.common.design.image.RoundedCornersImageView mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final com.calnelin.roomclip.common.design.image.RoundedCornersImageView mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemDetailTopPhotosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemDetailTopPhotosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calnelin.roomclip.common.design.image.CycleImageLoadingView) bindings[11]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.calnelin.roomclip.common.design.image.RoundedCornersImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.calnelin.roomclip.common.design.image.RoundedCornersImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.calnelin.roomclip.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.calnelin.roomclip.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x80, which every view-writing check in
                // executeBindings includes, so the next pass rewrites all views.
                mDirtyFlags = 0x80L;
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
        if (147 == variableId) {
            setOnClickRight((android.view.View.OnClickListener) variable);
        }
        else if (185 == variableId) {
            setPosition((String) variable);
        }
        else if (171 == variableId) {
            setOnClickUser((android.view.View.OnClickListener) variable);
        }
        else if (49 == variableId) {
            setHasUser((boolean) variable);
        }
        else if (229 == variableId) {
            setUserName((String) variable);
        }
        else if (132 == variableId) {
            setOnClickLeft((android.view.View.OnClickListener) variable);
        }
        else if (86 == variableId) {
            setLayout((String) variable);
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
    public void setOnClickRight(@Nullable android.view.View.OnClickListener OnClickRight) {
        this.mOnClickRight = OnClickRight;
        // Bit 0x1 changes only the right icon's visibility. The tap wrapper stays attached and
        // picks up the new listener on the next tap.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable String Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setOnClickUser(@Nullable android.view.View.OnClickListener OnClickUser) {
        this.mOnClickUser = OnClickUser;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }
    @Override
    public void setHasUser(boolean HasUser) {
        this.mHasUser = HasUser;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setUserName(@Nullable String UserName) {
        this.mUserName = UserName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(229);
        super.requestRebind();
    }
    @Override
    public void setOnClickLeft(@Nullable android.view.View.OnClickListener OnClickLeft) {
        this.mOnClickLeft = OnClickLeft;
        // Bit 0x20 likewise changes only the left icon's visibility.
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public void setLayout(@Nullable String Layout) {
        this.mLayout = Layout;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickRight = mOnClickRight;
        java.lang.String position = mPosition;
        android.view.View.OnClickListener onClickUser = mOnClickUser;
        boolean hasUser = mHasUser;
        java.lang.String userName = mUserName;
        android.view.View.OnClickListener onClickLeft = mOnClickLeft;
        java.lang.String layout = mLayout;
        boolean onClickRightNotNull = false;
        int safeUnboxHasUserViewVISIBLEViewGONE = 0;
        int onClickLeftNotNullViewVISIBLEViewGONE = 0;
        boolean onClickLeftNotNull = false;
        int onClickRightNotNullViewVISIBLEViewGONE = 0;

        // 0xa9 is onClickRight 0x1, hasUser 0x8, onClickLeft 0x20 and invalidate 0x80, which are
        // the inputs that turn into visibility values.
        if ((dirtyFlags & 0xa9L) != 0) {


                // With no right listener, the icon becomes INVISIBLE rather than GONE, so it keeps
                // its space. For example, null gives mboundView5 INVISIBLE, and any listener gives
                // VISIBLE.
                if ((dirtyFlags & 0x81L) != 0) {
                        // read onClickRight != null
                    onClickRightNotNull = (onClickRight) != (null);
                    if((dirtyFlags & 0x81L) != 0) {
                        if(onClickRightNotNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read onClickRight != null ? View.VISIBLE : View.INVISIBLE
                    onClickRightNotNullViewVISIBLEViewGONE = ((onClickRightNotNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                // Unlike the icons, the user badge mboundView6 is removed with GONE when hasUser
                // is false.
                if ((dirtyFlags & 0x88L) != 0) {

                    if((dirtyFlags & 0x88L) != 0) {
                        if(hasUser) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read hasUser ? View.VISIBLE : View.GONE
                    safeUnboxHasUserViewVISIBLEViewGONE = ((hasUser) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0xa0L) != 0) {

                        // read onClickLeft != null
                    onClickLeftNotNull = (onClickLeft) != (null);
                    if((dirtyFlags & 0xa0L) != 0) {
                        if(onClickLeftNotNull) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read onClickLeft != null ? View.VISIBLE : View.INVISIBLE
                    onClickLeftNotNullViewVISIBLEViewGONE = ((onClickLeftNotNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
        }
        if ((dirtyFlags & 0x82L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, position);
        }
        // The wrappers are attached only under the invalidate bit, because they read mOnClickLeft
        // and mOnClickRight at tap time. Swapping those listeners needs no re-attach.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.mboundView3.setVisibility(onClickLeftNotNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.mboundView5.setVisibility(onClickRightNotNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            this.mboundView6.setVisibility(safeUnboxHasUserViewVISIBLEViewGONE);
        }
        // onClickUser is attached directly, not through a wrapper, so each change must run this
        // step again through bit 0x4.
        if ((dirtyFlags & 0x84L) != 0) {

            this.mboundView7.setOnClickListener(onClickUser);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, userName);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, layout);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // onClickLeft != null
        boolean onClickLeftJavaLangObjectNull = false;
        // onClickRight != null
        boolean onClickRightJavaLangObjectNull = false;
        // onClickLeft
        android.view.View.OnClickListener onClickLeft = null;
        // onClickRight
        android.view.View.OnClickListener onClickRight = null;



            // Reads the listener field at tap time, so the newest listener is used even before the
            // pending rebind runs. A null listener or any other source id makes the tap do
            // nothing.
            switch(sourceId) {
                case 1: {
                    // onClickLeft
                    onClickLeft = mOnClickLeft;

                    onClickLeftJavaLangObjectNull = (onClickLeft) != (null);
                    if (onClickLeftJavaLangObjectNull) {



                        onClickLeft.onClick(callbackArg_0);
                    }
                    break;
                }
                case 2: {
                    // onClickRight
                    onClickRight = mOnClickRight;

                    onClickRightJavaLangObjectNull = (onClickRight) != (null);
                    if (onClickRightJavaLangObjectNull) {



                        onClickRight.onClick(callbackArg_0);
                    }
                    break;
                }
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: onClickRight
        0x2L: position
        0x4L: onClickUser
        0x8L: hasUser
        0x10L: userName
        0x20L: onClickLeft
        0x40L: layout
        0x80L: invalidateAll
        higher bits record the branches taken in executeBindings
    flag mapping end*/
}
