/*
 * Declares the typed handle for the popular-topics layout: four topic item bindings, two row
 * containers and static inflate helpers. The constructor registers each item binding as contained,
 * so the items' rebinds and pending-binding checks are driven through this parent binding. Callers
 * get an instance from inflate, which casts whatever DataBindingUtil returns for
 * R.layout.home_popular_topics. A concrete subclass fills the fields from the inflated view tree.
 */
package com.calnelin.roomclip.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.calnelin.roomclip.R;

public abstract class HomePopularTopicsBinding extends ViewDataBinding {
    @NonNull
    public final HomePopularTopicsItemBinding item1;

    @NonNull
    public final HomePopularTopicsItemBinding item2;

    @NonNull
    public final HomePopularTopicsItemBinding item3;

    @NonNull
    public final HomePopularTopicsItemBinding item4;

    @NonNull
    public final LinearLayout row1;

    @NonNull
    public final LinearLayout row2;

    protected HomePopularTopicsBinding(final DataBindingComponent bindingComponent, final View _root,
                                       final int localFieldCount, final HomePopularTopicsItemBinding item1, final HomePopularTopicsItemBinding item2,
                                       final HomePopularTopicsItemBinding item3, final HomePopularTopicsItemBinding item4,
                                       final LinearLayout row1, final LinearLayout row2) {
        super(bindingComponent, _root, localFieldCount);
        this.item1 = item1;
        // Marks item1 as a child of this binding so the library routes its rebind requests through
        // this one; the same call follows each item field below.
        setContainedBinding(this.item1);
        this.item2 = item2;
        setContainedBinding(this.item2);
        this.item3 = item3;
        setContainedBinding(this.item3);
        this.item4 = item4;
        setContainedBinding(this.item4);
        this.row1 = row1;
        this.row2 = row2;
    }

    @NonNull
    public static HomePopularTopicsBinding inflate(@NonNull final LayoutInflater inflater) {
        // Passes whatever component was set as the library default, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomePopularTopicsBinding inflate(@NonNull final LayoutInflater inflater,
                                                   @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
        // container itself; the cast holds only while this layout id maps to this binding type.
        return (HomePopularTopicsBinding) DataBindingUtil.inflate(inflater, R.layout.home_popular_topics, null, false, bindingComponent);
    }
}
