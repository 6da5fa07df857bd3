/*
 * Implements the search result fragment binding with two child bindings, the search box and the
 * onboarding balloon, and drives the balloon's visibility from shouldShowBalloon.
 * setShouldShowBalloon sets bit 0x4 and invalidateAll sets bit 0x8. executeBindings copies and
 * clears the flags, maps the boxed flag to VISIBLE or GONE when either bit is set, with null
 * counting as false, and applies it to the balloon's root view. It then runs both children's
 * pending bindings. invalidateAll and hasPendingBindings also forward to both children.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public class SearchResultFragmentBindingImpl extends SearchResultFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots: slot 0 is the root FrameLayout and slot 1 the inner FrameLayout.
        // Slot 2 is the search box include under slot 1, slot 3 the balloon include under the
        // root, and slots 4 and 5 the tabs and the pager found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"onboarding_search_balloon"}, new int[]{3}, new int[]{R.layout.onboarding_search_balloon});
        sIncludes.setIncludes(1, new String[]{"search_box"}, new int[]{2}, new int[]{R.layout.search_box});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sliding_tabs, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }
    // views
    private final FrameLayout mboundView0;
    private final FrameLayout mboundView1;

    public SearchResultFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchResultFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 2, 4 and 5 are passed in the order of the base constructor's parameters.
        super(bindingComponent, root, 2
            , (com.calnelin.roomclip.databinding.OnboardingSearchBalloonBinding) bindings[3]
            , (com.calnelin.roomclip.databinding.SearchBoxBinding) bindings[2]
            , (com.calnelin.roomclip.common.design.RcSlidingTabLayout) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Both includes are registered as children, so their bindings are driven from this one.
        setContainedBinding(this.onboardingBalloon);
        setContainedBinding(this.searchEdittext);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 replaces the initial all-ones value. Both children are invalidated
                // too, so a full rebind refreshes all three bindings.
                mDirtyFlags = 0x8L;
        }
        searchEdittext.invalidateAll();
        onboardingBalloon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The search box is checked first, then the balloon. Pending work in either child makes
        // the whole binding pending.
        if (searchEdittext.hasPendingBindings()) {
            return true;
        }
        if (onboardingBalloon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 150 is handled, and every other id returns false.
        if (150 == variableId) {
            setShouldShowBalloon((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setShouldShowBalloon(Boolean ShouldShowBalloon) {
        this.mShouldShowBalloon = ShouldShowBalloon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // This uses the same id 150 as setVariable, then requests a rebind.
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // shouldShowBalloon
        java.lang.Boolean shouldShowBalloon = mShouldShowBalloon;
        // shouldShowBalloon unboxed, null as false
        boolean shouldShowBalloon1 = false;
        // shouldShowBalloon1 ? View.VISIBLE : View.GONE
        int shouldShowBalloonGetViewVISIBLEViewGONE = 0;

        // Mask 0xc is the setter bit 0x4 plus the full-rebind bit 0x8. For example,
        // setShouldShowBalloon(TRUE) leaves the flags at 0x4, and 0x4 & 0xc is nonzero, so the
        // balloon root becomes VISIBLE. A value of null or FALSE makes it GONE.
        if ((dirtyFlags & 0xcL) != 0) {

                    shouldShowBalloon1 = ViewDataBinding.safeUnbox(shouldShowBalloon);
                if((dirtyFlags & 0xcL) != 0) {
                    if(shouldShowBalloon1) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    shouldShowBalloonGetViewVISIBLEViewGONE = (shouldShowBalloon1) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The visibility goes on the include's root view, because the included binding is not
            // itself a View.
            this.onboardingBalloon.getRoot().setVisibility(shouldShowBalloonGetViewVISIBLEViewGONE);
        }
        // Both children run on every pass, the search box first and then the balloon, after the
        // balloon's visibility has been set.
        executeBindingsOn(searchEdittext);
        executeBindingsOn(onboardingBalloon);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
