/*
 * Abstract binding exposing eleven views of its layout as final fields: an app bar, seven radio
 * buttons, a small badge view, a horizontal scroll view and a border view. It holds no variables.
 * The constructor only stores the views the subclass passes in after locating them, so each field
 * is set once.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class NewsFilteringViewBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final AppCompatRadioButton filteringAll;
    public final AppCompatRadioButton filteringComment;
    public final AppCompatRadioButton filteringFollow;
    public final AppCompatRadioButton filteringFromAdmin;
    public final AppCompatRadioButton filteringImportant;
    public final AppCompatRadioButton filteringLike;
    public final AppCompatRadioButton filteringSave;
    public final View redCircleBadge;
    public final HorizontalScrollView scrollView;
    public final View topBorder;

    /**
     * Parameters follow field order, not the slot order of the mapped array, so callers must match
     * each view to its parameter by position.
     */
    protected NewsFilteringViewBinding(Object bindingComponent, View view, int localFieldCount, AppBarLayout appBarLayout, AppCompatRadioButton filteringAll, AppCompatRadioButton filteringComment, AppCompatRadioButton filteringFollow, AppCompatRadioButton filteringFromAdmin, AppCompatRadioButton filteringImportant, AppCompatRadioButton filteringLike, AppCompatRadioButton filteringSave, View redCircleBadge, HorizontalScrollView horizontalScrollView, View topBorder) {
        super(bindingComponent, view, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.filteringAll = filteringAll;
        this.filteringComment = filteringComment;
        this.filteringFollow = filteringFollow;
        this.filteringFromAdmin = filteringFromAdmin;
        this.filteringImportant = filteringImportant;
        this.filteringLike = filteringLike;
        this.filteringSave = filteringSave;
        this.redCircleBadge = redCircleBadge;
        this.scrollView = horizontalScrollView;
        this.topBorder = topBorder;
    }
}
