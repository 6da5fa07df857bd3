/*
 * Binds the search-result layout: it writes the photo count into a text view and toggles the
 * onboarding balloon's visibility. Invalidation, pending checks and binding passes are passed on
 * to the nested search-box and balloon bindings. Each setter stores its value, sets a dirty bit,
 * notifies listeners and requests a rebind. executeBindings then snapshots and clears the bits and
 * touches only the views whose bits are set. Bit 0x4 stands for the balloon flag, 0x8 for the
 * photo count and 0x10 for a full invalidation, so the masks 0x14 and 0x18 each test "this value
 * or everything".
 */
package com.calnelin.roomclip.databinding;

import com.calnelin.roomclip.R;
import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calnelin.roomclip.views.loading.LoadingLayout;
import com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout;

public class ActivitySearchResultBindingImpl extends ActivitySearchResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Root slot 0 includes the search box at slot 2 and the balloon at slot 3; slots 4 to 8
        // hold the id-mapped views and slot 1 holds the count text view, for 9 slots in all.
        sIncludes.setIncludes(0, new String[]{"search_box", "onboarding_search_balloon"},
            new int[]{2, 3},
            new int[]{R.layout.search_box, R.layout.onboarding_search_balloon});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_layout, 4);
        sViewsWithIds.put(R.id.swipe_refresh_view, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.photo_count_region, 7);
        sViewsWithIds.put(R.id.photo_count_frame, 8);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ActivitySearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (LoadingLayout) bindings[4]
            , (OnboardingSearchBalloonBinding) bindings[3]
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[7]
            , (RecyclerView) bindings[6]
            , (SearchBoxBinding) bindings[2]
            , (RcSwipeRefreshLayout) bindings[5]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Leaves 0x10 set, so the first pass writes both the count text and the balloon
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier per-variable bits are replaced by the
                // full-refresh bit, which every branch in executeBindings tests.
                mDirtyFlags = 0x10L;
        }
        // The nested bindings are invalidated too, so a full refresh also redraws the search box
        // and the balloon.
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
        // Reports pending work if either nested binding still has some, even when this binding's
        // own flags are clear.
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
        // Ids other than these two return false and leave nothing set; a value of the wrong type
        // throws ClassCastException on the cast.
        if (84 == variableId) {
            setShouldShowBalloon((Boolean) variable);
        }
        else if (104 == variableId) {
            setPhotoCount((String) variable);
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
    public void setShouldShowBalloon(@Nullable Boolean ShouldShowBalloon) {
        this.mShouldShowBalloon = ShouldShowBalloon;
        synchronized(this) {
            // 0x4 selects the balloon-visibility branches in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setPhotoCount(@Nullable String photoCount) {
        this.mPhotoCount = photoCount;
        synchronized(this) {
            // 0x8 selects the photo-count text branch in executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean shouldShowBalloon = mShouldShowBalloon;
        String photoCount = mPhotoCount;
        int shouldShowBalloonViewGONE = 0;

        // Example: after only setPhotoCount the flags are 0x8, so 0x8 & 0x14 is zero and the
        // balloon keeps its visibility, while the 0x18 test below updates the text.
        if ((dirtyFlags & 0x14L) != 0) {
            // the balloon is hidden unless shouldShowBalloon is true
            boolean hideBalloon = !ViewDataBinding.safeUnbox(shouldShowBalloon);
            if((dirtyFlags & 0x14L) != 0) {
                if(hideBalloon) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // A hidden balloon becomes GONE, so it takes no layout space.
            shouldShowBalloonViewGONE = ((hideBalloon) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, photoCount);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.onboardingBalloon.getRoot().setVisibility(shouldShowBalloonViewGONE);
        }
        // The nested bindings run on every pass, after this binding's own views, whichever bits
        // were set.
        executeBindingsOn(searchEdittext);
        executeBindingsOn(onboardingBalloon);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
