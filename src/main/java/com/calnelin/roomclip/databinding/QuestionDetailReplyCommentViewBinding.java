/*
 * Declares the binding for a reply comment input made of a container, an edit text and a send
 * button. It holds two bindable values, an enabled flag and a send click listener. Their setters
 * are abstract, and the getters return the protected fields those setters write, which stay null
 * until set.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class QuestionDetailReplyCommentViewBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final AppCompatEditText editText;
    protected Boolean mIsEnabled;
    protected View.OnClickListener mOnClickSend;

    public abstract void setIsEnabled(Boolean bool);

    @androidx.annotation.Nullable
    public Boolean getIsEnabled() {
        return mIsEnabled;
    }

    public abstract void setOnClickSend(View.OnClickListener onClickListener);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnClickSend() {
        return mOnClickSend;
    }

    protected QuestionDetailReplyCommentViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, AppCompatEditText editText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.editText = editText;
    }
}
