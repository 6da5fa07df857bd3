/*
 * Declares the handles of the three-column in-feed ad layout, a badge image and a main image view,
 * along with one click-listener variable. The static inflate methods inflate infeed_ad_col3, and
 * subclasses implement the setter.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;

public abstract class InfeedAdCol3Binding extends ViewDataBinding {

    /**
     * Null until setOnClick runs; the implementing binding attaches it to mainImage only.
     */
    protected View.OnClickListener mOnClick;
    public final ImageView badge;
    /**
     * Is an ImageLoadingView rather than a plain ImageView, and it is the view that receives
     * mOnClick.
     */
    public final ImageLoadingView mainImage;

    protected InfeedAdCol3Binding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView badge, ImageLoadingView mainImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badge = badge;
        this.mainImage = mainImage;
    }
    public abstract void setOnClick(View.OnClickListener OnClick);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    /**
     * This entry point passes the default component to the deprecated overload.
     */
    public static InfeedAdCol3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static InfeedAdCol3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.infeed_ad_col3 and returns the binding for it.
        return ViewDataBinding.<InfeedAdCol3Binding>inflateInternal(inflater, R.layout.infeed_ad_col3, root, attachToRoot, component);
    }
}
