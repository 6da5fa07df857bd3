/*
 * Binds two nullable Boolean variables of a monitors list item to the visibility of two child
 * views. setHasEnded and setIsTopOfEndList each store their value, set their own dirty bit (0x1
 * and 0x2), notify listeners and request a rebind. executeBindings later takes a snapshot of the
 * bits under the lock, clears them, and writes only the visibilities whose mask matches.
 * invalidateAll sets bit 0x4, which lies in both masks (0x5 and 0x6), so a full pass updates both
 * views. The constructor calls invalidateAll, so the first pass writes both views even if no
 * setter has run.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public class HomeMonitorsTabListItemBindingImpl extends HomeMonitorsTabListItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with id article_view goes into slot 3 of the array built by mapBindings; the
        // private constructor casts that slot to ArticleView for the base class.
        sViewsWithIds.put(R.id.article_view, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final View mboundView2;

    public HomeMonitorsTabListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the length of the bindings array, slots 0 through 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeMonitorsTabListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calnelin.roomclip.app.social.external.ArticleView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The bound views have been found and stored, so their tags are cleared here.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is a bit no setter uses; because 0x4 & 0x5 and 0x4 & 0x6 are both non-zero,
                // every visibility is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending; the read holds the same lock the setters use
            // for writing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only ids 35 and 62 are accepted, and a value that is not a Boolean throws
        // ClassCastException on the cast. Any other id returns false and changes nothing.
        if (35 == variableId) {
            setHasEnded((Boolean) variable);
        }
        else if (62 == variableId) {
            setIsTopOfEndList((Boolean) variable);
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
    public void setHasEnded(@Nullable Boolean HasEnded) {
        // The field is written outside the lock; the dirty bit set after it is what makes
        // executeBindings apply the value.
        this.mHasEnded = HasEnded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setIsTopOfEndList(@Nullable Boolean IsTopOfEndList) {
        this.mIsTopOfEndList = IsTopOfEndList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter running after this point sets
            // a bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxHasEndedViewVISIBLEViewGONE = 0;
        java.lang.Boolean hasEnded = this.mHasEnded;
        boolean androidxDatabindingViewDataBindingSafeUnboxHasEnded = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsTopOfEndListViewVISIBLEViewGONE = 0;
        java.lang.Boolean isTopOfEndList = this.mIsTopOfEndList;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsTopOfEndList = false;

        // Mask 0x5 is the hasEnded bit 0x1 or the full-pass bit 0x4. safeUnbox turns null into
        // false, so a null hasEnded hides mboundView1 (GONE). For example, true gives VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(hasEnded)
                    androidxDatabindingViewDataBindingSafeUnboxHasEnded = ViewDataBinding.safeUnbox(hasEnded);
                if((dirtyFlags & 0x5L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxHasEnded) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(hasEnded) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxHasEndedViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxHasEnded) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x6 is the isTopOfEndList bit 0x2 or 0x4. The mapping is inverted: true gives GONE,
        // while false or null gives VISIBLE for mboundView2.
        if ((dirtyFlags & 0x6L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(isTopOfEndList)
                    androidxDatabindingViewDataBindingSafeUnboxIsTopOfEndList = ViewDataBinding.safeUnbox(isTopOfEndList);
                if((dirtyFlags & 0x6L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsTopOfEndList) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(isTopOfEndList) ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxIsTopOfEndListViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsTopOfEndList) ? (View.GONE) : (View.VISIBLE));
        }
        // Each view is written only when its own bit was set. A lone setHasEnded call (0x1) passes
        // 0x5 but not 0x6, so mboundView2 keeps its visibility.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHasEndedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsTopOfEndListViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
