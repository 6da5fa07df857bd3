/*
 * Abstract binding for one color swatch. It holds a foreground frame, a CycleImageLoadingView and
 * a click-listener variable. A subclass implements setOnClick to store the listener and schedule a
 * rebind, and getOnClick returns the stored value.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.image.CycleImageLoadingView;

public abstract class ItemDetailVariantsColorItemBinding extends ViewDataBinding {

    protected View.OnClickListener mOnClick;
    // views
    public final FrameLayout foreground;
    public final CycleImageLoadingView image;

    protected ItemDetailVariantsColorItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout foreground, CycleImageLoadingView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.foreground = foreground;
        this.image = image;
    }
    public abstract void setOnClick(View.OnClickListener OnClick);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    public static ItemDetailVariantsColorItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDetailVariantsColorItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The returned object is the subclass registered for item_detail_variants_color_item, cast
        // to this type.
        return (ItemDetailVariantsColorItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_detail_variants_color_item, root, attachToRoot, component);
    }
}
