/*
 * Binds one popular-topic tile by caching the card root, a frame, a title text view and the image,
 * then turning setter calls into dirty bits that executeBindings applies to the views. Each setter
 * stores its value, ORs in its bit, notifies observers and requests a rebind; setVariable routes
 * numeric variable ids to those setters. On the bind pass the flags are copied and cleared under
 * the lock. Only the view groups whose inputs changed are then touched: the visibility of the
 * frame and title, the card's click listener, and the title text.
 */
package com.calnelin.roomclip.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.cardview.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.social.internal.home.home.PopularTopicsSectionActionTracker;

public class HomePopularTopicsItemBindingImpl extends HomePopularTopicsItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image view is found by its id and placed in slot 3; slots 0 to 2 hold the card, the
        // frame and the title text.
        sViewsWithIds.put(R.id.image, 3);
    }

    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    // bits: 0x1 title, 0x2 visible, 0x4 onClick, 0x8 tracker, 0x10 everything
    private long mDirtyFlags = -1L;

    public HomePopularTopicsItemBindingImpl(@Nullable final DataBindingComponent bindingComponent,
                                            @NonNull final View root) {
        // Four slots, one for each view this binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HomePopularTopicsItemBindingImpl(final DataBindingComponent bindingComponent, final View root,
                                             final Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.calnelin.roomclip.common.design.image.RoundedCornersImageView) bindings[3]
        );
        mboundView0 = (CardView) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (FrameLayout) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        setRootTag(root);
        // Queues the first full bind, which applies the current (null or false) values to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id here is the same one the matching setter passes to notifyPropertyChanged, so
        // generic binding calls and direct setter calls behave alike; an unlisted id returns false
        // and changes nothing.
        if (99 == variableId) {
            setTitle((String) variable);
        }
        else if (80 == variableId) {
            // Casting to boolean unboxes a Boolean, so a null value throws NullPointerException.
            setVisible((boolean) variable);
        }
        else if (58 == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else if (42 == variableId) {
            setTracker((PopularTopicsSectionActionTracker) variable);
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
    public void setTitle(@Nullable final String Title) {
        this.mTitle = Title;
        synchronized (this) {
            // Setters never compare against the old value, so setting the same title again still
            // marks it dirty and schedules a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        // requestRebind only schedules the bind; the views change when executeBindings runs, so
        // reading the TextView right after setTitle still shows the old text.
        super.requestRebind();
    }

    @Override
    public void setVisible(final boolean Visible) {
        this.mVisible = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable final View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setTracker(@Nullable final PopularTopicsSectionActionTracker Tracker) {
        this.mTracker = Tracker;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        boolean visible = mVisible;
        android.view.View.OnClickListener onClick = mOnClick;
        com.calnelin.roomclip.app.social.internal.home.home.PopularTopicsSectionActionTracker tracker = mTracker;
        // Defaults to 0 (VISIBLE), but it is only applied under the same 0x12 mask that computes
        // it, so the default itself is never written to a view.
        int visibleViewVISIBLE8 = 0;

        // 0x12 covers the visible bit and the full-rebind bit, so visibility is recomputed after
        // setVisible or invalidateAll.
        if ((dirtyFlags & 0x12L) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                if (visible) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // Hidden tiles use GONE rather than INVISIBLE, so the frame and title stop taking
            // layout space; setVisible(false), for example, gives 8 for both views.
            visibleViewVISIBLE8 = (visible) ? View.VISIBLE : View.GONE;
        }
        android.view.View.OnClickListener tracker$ImageonClickOnClick = null;

        // 0x1c combines the onClick, tracker and full-rebind bits, so a change to either input
        // rebuilds the listener.
        if ((dirtyFlags & 0x1cL) != 0) {
            // wrap the click listener with the tracker's image click tracking
            com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker.ViewTracker trackerImage = null;
            if (tracker != null) {
                trackerImage = tracker.getImage();
            }
            // With no tracker, or a tracker whose getImage() is null, the listener is null and the
            // card's listener is cleared even if setOnClick supplied one; setOnClick(l) alone, for
            // example, leaves the card with no listener from this binding.
            tracker$ImageonClickOnClick = ((trackerImage) != (null)) ? trackerImage.onClick(onClick) : null;
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView0.setOnClickListener(tracker$ImageonClickOnClick);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Only the frame and the title view are hidden; the card root and its click listener
            // are left as they are.
            this.mboundView1.setVisibility(visibleViewVISIBLE8);
            this.mboundView2.setVisibility(visibleViewVISIBLE8);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Runs when the title bit or the full-rebind bit is set; the library adapter leaves
            // the TextView untouched when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
    }
}
