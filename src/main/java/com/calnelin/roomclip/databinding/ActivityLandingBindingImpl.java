/*
 * Connects the landing layout's views to the abstract binding and manages one included notice
 * layout as a child binding. The include table puts that child binding in slot 1, the id table
 * fills slots 2–7, and the root is slot 0. Invalidation, the pending check and the binding pass
 * all carry on into the child, so both stay in step.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.item.external.ShoppingHomeView;
import com.calnelin.roomclip.app.social.internal.home.HomeView;
import com.calnelin.roomclip.app.social.internal.home.common.RcBottomNavigationView;
import com.calnelin.roomclip.app.social.internal.news.NewsView;
import com.calnelin.roomclip.app.user.external.MyPageView;

public class ActivityLandingBindingImpl extends ActivityLandingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 8 matches the size of the bindings array passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The root (index 0) includes one layout, which goes to slot 1 of the array.
        sIncludes.setIncludes(0, new String[]{"news_notice_view_important"}, new int[]{1}, new int[]{com.calnelin.roomclip.R.layout.news_notice_view_important});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.home_view, 3);
        sViewsWithIds.put(R.id.item_view, 4);
        sViewsWithIds.put(R.id.news_view, 5);
        sViewsWithIds.put(R.id.my_page_view, 6);
        sViewsWithIds.put(R.id.bottom_navigation_view, 7);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public ActivityLandingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLandingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the nested notice binding, and slots 2–7 hold the views listed in the id
        // table.
        super(bindingComponent, root, 1
            , (RcBottomNavigationView) bindings[7]
            , (FrameLayout) bindings[2]
            , (HomeView) bindings[3]
            , (ShoppingHomeView) bindings[4]
            , (MyPageView) bindings[6]
            , (NewsNoticeViewImportantBinding) bindings[1]
            , (NewsView) bindings[5]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the child so it is tied to this binding's lifecycle.
        setContainedBinding(this.newsNoticeViewImportant);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well means a full refresh also redraws the included layout.
        newsNoticeViewImportant.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true when only the child has work pending, even if this binding's own flag is
        // clear.
        if (newsNoticeViewImportant.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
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
        // The parent has nothing of its own to bind, so the pass consists of running the child's
        // pending bindings.
        executeBindingsOn(newsNoticeViewImportant);
    }

}
