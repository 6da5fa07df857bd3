/*
 * Holds the two values a news-count badge layout binds to, a score string and a boxed visibility
 * code; subclasses implement the setters to store them and refresh the badge, and the getters
 * return the stored values, null until set.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BadgeNewsCountBinding extends ViewDataBinding {
    protected String mNewsScore;
    protected Integer mVisibility;

    protected BadgeNewsCountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setNewsScore(String newsScore);

    @androidx.annotation.Nullable
    public String getNewsScore() {
        return mNewsScore;
    }

    public abstract void setVisibility(Integer visibility);

    @androidx.annotation.Nullable
    public Integer getVisibility() {
        return mVisibility;
    }
}
