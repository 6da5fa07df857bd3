/*
 * Declares the abstract binding for the shareview_monitor_item layout, an item with an image view,
 * title, subtitle, click listener, checkbox-change listener and a selected flag. The values live
 * in protected fields whose abstract setters are left to a subclass, and the getters return
 * whatever was stored. inflate gets the concrete binding from DataBindingUtil for that layout.
 */
package com.calnelin.roomclip.databinding;

import com.calnelin.roomclip.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

public abstract class ShareviewMonitorItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    protected String mTitle;

    protected String mSubtitle;

    protected View.OnClickListener mOnClick;

    /**
     * Unlike mOnClick, this is a CompoundButton.OnCheckedChangeListener, which receives the new
     * checked state rather than just the clicked view.
     */
    protected CompoundButton.OnCheckedChangeListener mOnCheckBoxChanged;

    /**
     * A primitive, so getSelected reads false until setSelected runs, whereas the string and
     * listener getters read null.
     */
    protected boolean mSelected;

    protected ShareviewMonitorItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView image
        ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }

    public abstract void setTitle(@Nullable String Title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }
    public abstract void setSubtitle(@Nullable String Subtitle);

    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }
    public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }
    public abstract void setOnCheckBoxChanged(@Nullable CompoundButton.OnCheckedChangeListener OnCheckBoxChanged);

    @Nullable
    public CompoundButton.OnCheckedChangeListener getOnCheckBoxChanged() {
        return mOnCheckBoxChanged;
    }
    public abstract void setSelected(boolean Selected);

    public boolean getSelected() {
        return mSelected;
    }

    @NonNull
    public static ShareviewMonitorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ShareviewMonitorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if DataBindingUtil maps this layout to a ShareviewMonitorItemBinding
        // subclass.
        return (ShareviewMonitorItemBinding)DataBindingUtil.inflate(inflater, R.layout.shareview_monitor_item, root, attachToRoot, bindingComponent);
    }

}
