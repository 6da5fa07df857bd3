/*
 * Declares the related-items block as three item bindings, exposed as item1, item2 and item3. It
 * also provides factory methods that inflate tag_detail_related_items into that binding type.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public abstract class TagDetailRelatedItemsBinding extends ViewDataBinding {

    public final com.calnelin.roomclip.databinding.TagDetailItemBinding item1;
    public final com.calnelin.roomclip.databinding.TagDetailItemBinding item2;
    public final com.calnelin.roomclip.databinding.TagDetailItemBinding item3;

    protected TagDetailRelatedItemsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.calnelin.roomclip.databinding.TagDetailItemBinding item1
        , com.calnelin.roomclip.databinding.TagDetailItemBinding item2
        , com.calnelin.roomclip.databinding.TagDetailItemBinding item3
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each row binding is fixed at construction. Callers fill the rows by calling the setters
        // on these fields.
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
    }
    /**
     * Calls DataBindingUtil.getDefaultComponent() first, then inflates with that binding component.
     */
    public static TagDetailRelatedItemsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with the given component and casts the result. The cast throws ClassCastException
     * if the layout resolves to a different binding class.
     */
    @Deprecated
    public static TagDetailRelatedItemsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (TagDetailRelatedItemsBinding) ViewDataBinding
            .inflateInternal(inflater, R.layout.tag_detail_related_items, root, attachToRoot, bindingComponent);
    }
}
