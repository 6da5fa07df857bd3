/*
 * Declares the binding for the provisional_user_dialog_fragment layout. It exposes the image view
 * directly and holds two bindable values, a message string and an OK click listener. Their setters
 * are abstract and implemented by a subclass, and the getters return the protected fields those
 * setters write. The static inflate methods build the layout and return its binding.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public abstract class ProvisionalUserDialogFragmentBinding extends ViewDataBinding {
    public final ImageView image;
    /**
     * Null until setMessage runs, which is why the getter is marked Nullable.
     */
    protected String mMessage;
    protected View.OnClickListener mOnClickOk;

    public abstract void setMessage(String str);

    @androidx.annotation.Nullable
    public String getMessage() {
        return mMessage;
    }

    public abstract void setOnClickOk(View.OnClickListener onClickListener);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnClickOk() {
        return mOnClickOk;
    }

    protected ProvisionalUserDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    /**
     * This overload passes the value from getDefaultComponent on.
     */
    public static ProvisionalUserDialogFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProvisionalUserDialogFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ProvisionalUserDialogFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.provisional_user_dialog_fragment, root, attachToRoot, component);
    }
}
