/*
 * Declares the binding for a one-point advice block with three public view handles: a title text,
 * a description text and an image. It has no bindable variables, so callers set these views
 * directly.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class QuestionDetailOnePointAdviceBinding extends ViewDataBinding {
    public final TextView onePointDescription;
    public final ImageView onePointImage;
    public final TextView onePointTitle;

    protected QuestionDetailOnePointAdviceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView onePointDescription, ImageView onePointImage, TextView onePointTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.onePointDescription = onePointDescription;
        this.onePointImage = onePointImage;
        this.onePointTitle = onePointTitle;
    }
}
