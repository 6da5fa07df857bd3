/*
 * Declares the counter layout's frame and its bindable message text, with an abstract setter for
 * subclasses and a getter that returns the last stored message.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SearchCounterBinding extends ViewDataBinding {
    @Nullable
    public final FrameLayout frame;
    /**
     * Written by the subclass setter and copied into the text view on the next binding pass.
     */
    @Bindable
    protected String mMessage;
    protected SearchCounterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
    }
    public abstract void setMessage(@Nullable String Message);

    @Nullable
    public String getMessage() {
        return mMessage;
    }
}
