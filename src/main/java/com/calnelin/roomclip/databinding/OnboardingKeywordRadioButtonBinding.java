/*
 * Declares a binding for one keyword radio button with four variables and no view fields, since
 * the root itself is the bound view. Getters return the protected fields, and a subclass supplies
 * setters that store the value and schedule a rebind.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class OnboardingKeywordRadioButtonBinding extends ViewDataBinding {

    // variables
    protected String mKeyword;
    protected Integer mTag;
    protected Boolean mIsChecked;
    protected View.OnClickListener mOnClick;

    protected OnboardingKeywordRadioButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setKeyword(@Nullable String Keyword);

    @Nullable
    public String getKeyword() {
        return mKeyword;
    }
    /**
     * A binding variable, not View.setTag; the value reaches the button's view tag only when
     * bindings run.
     */
    public abstract void setTag(@Nullable Integer Tag);

    @Nullable
    public Integer getTag() {
        return mTag;
    }
    public abstract void setIsChecked(@Nullable Boolean IsChecked);

    @Nullable
    public Boolean getIsChecked() {
        return mIsChecked;
    }
    public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }
}
