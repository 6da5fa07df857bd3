/*
 * Declares the favorite-tag row binding. It holds the tag image view and five variables: name,
 * edit-mode flag, delete and select listeners, and section tracker. Their setters are abstract,
 * and their getters return the last stored value. Rows are created through the static inflate
 * methods, which inflate R.layout.favorite_tag_list_row and cast the result to this type.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.user.internal.mypage.FavoriteTagListSectionTracker;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;

public abstract class FavoriteTagListRowBinding extends ViewDataBinding {

    /**
     * Exposed for direct access; no variable in this binding writes to it.
     */
    public final ImageLoadingView tagImage;
    /**
     * Protected so the concrete binding's setters can store into them before requesting a rebind.
     */
    protected String mName;
    protected boolean mIsEditMode;
    protected View.OnClickListener mOnDelete;
    protected FavoriteTagListSectionTracker mTracker;
    protected View.OnClickListener mOnSelect;

    protected FavoriteTagListRowBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageLoadingView tagImage
    ) {
        // _localFieldCount is the number of observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.tagImage = tagImage;
    }

    public abstract void setIsEditMode(boolean isEditMode);

    public boolean getIsEditMode() {
        return mIsEditMode;
    }


    /**
     * Inflates with the default binding component.
     */
    public static FavoriteTagListRowBinding inflate(@NonNull
                                                            LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so any app-wide component set on DataBindingUtil
        // is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent()
        );
    }

    @Deprecated
    public static FavoriteTagListRowBinding inflate(@NonNull
                                                            LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the row layout, attaches it to root only when attachToRoot is
        // true, and returns its binding; the cast holds only if that layout's binding class is
        // this type.
        return ((FavoriteTagListRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.favorite_tag_list_row, root, attachToRoot, component));
    }

    public abstract void setName(String name);

    /**
     * Null until setName has stored a value.
     */
    @Nullable
    public String getName() {
        return mName;
    }

    public abstract void setOnDelete(View.OnClickListener onDelete);

    @Nullable
    public View.OnClickListener getOnDelete() {
        return mOnDelete;
    }

    public abstract void setOnSelect(View.OnClickListener onSelect);

    @Nullable
    public View.OnClickListener getOnSelect() {
        return mOnSelect;
    }

    public abstract void setTracker(FavoriteTagListSectionTracker tracker);

    @Nullable
    public FavoriteTagListSectionTracker getTracker() {
        return mTracker;
    }
}
