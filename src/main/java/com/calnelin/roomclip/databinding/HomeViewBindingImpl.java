/*
 * Binds the home screen layout, which has no variables of its own. Its only job beyond resolving
 * views is to act as parent of the included search box binding: invalidation, pending checks and
 * executeBindings are passed on to that child. Its own flag word holds just the full-rebind bit
 * 0x2.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.RcSlidingTabLayout;

public class HomeViewBindingImpl extends HomeViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root (index 0) includes search_box, whose binding is placed in slot 1.
        sIncludes.setIncludes(0, new String[] {"search_box"}, new int[] {1}, new int[] {R.layout.search_box});
        sViewsWithIds = new SparseIntArray();
        // The tab strip and pager are found by id in slots 2 and 3.
        sViewsWithIds.put(R.id.sliding_tabs, 2);
        sViewsWithIds.put(R.id.tab_view_pager, 3);
    }
    // views
    private final LinearLayout boundView0;


    public HomeViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: root, search box binding, tab strip and pager.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (SearchBoxBinding) bindings[1]
            , (RcSlidingTabLayout) bindings[2]
            , (ViewPager) bindings[3]
            );
        this.boundView0 = (LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        // Registers the search box binding as a child so that it shares this binding's lifecycle
        // and rebind scheduling.
        setContainedBinding(this.searchEditText);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; no variable bits exist.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the child, so that a full rebind here reaches the search box views.
        searchEditText.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The home screen counts as pending whenever the search box binding has unbound changes.
        if (searchEditText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            // Declares no variables, so every id is rejected.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child checks its own flags, so this call is cheap when the search box has nothing
        // pending.
        ViewDataBinding.executeBindingsOn(searchEditText);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
