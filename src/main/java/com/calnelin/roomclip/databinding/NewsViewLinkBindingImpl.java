/*
 * Binds seven variables to the link cell. Each setter stores its value, sets its own dirty bit and
 * requests a rebind. executeBindings takes the flags and clears them, then works out visibilities,
 * a top padding and tracker-wrapped click listeners. It does this only for groups whose bits, or
 * the invalidate-all bit 0x80, are set, and then writes the results to the views.
 * shouldShowTextLink drives the text link button and the elapsed-time padding,
 * shouldShowRectangleLink the unnamed button at slot 4, and isShopPage the image at slot 1. Both
 * buttons show the link text.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.social.internal.news.NewsActionTracker;
import com.calnelin.roomclip.common.design.image.CycleImageLoadingView;
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker;

public class NewsViewLinkBindingImpl extends NewsViewLinkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 and 6 come from ids. The constructor reads the rest by index: 0 is the root, 1
        // the image, 2 the text link button, 3 the elapsed-time label and 4 the button tied to the
        // rectangle-link flag.
        sViewsWithIds.put(R.id.sender_image_view, 5);
        sViewsWithIds.put(R.id.body_text_view, 6);
    }

    // views
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final Button mboundView4;
    // dirtyMask
    private long mDirtyFlags = -1L;

    public NewsViewLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private NewsViewLinkBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[3]
                , (CycleImageLoadingView) bindings[5]
                , (Button) bindings[2]
        );
        this.cellRootView.setTag(null);
        this.elapsedTimeView.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.textLinkButton.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // An unmatched id returns false; a known id with a value of the wrong type throws
        // ClassCastException at the cast.
        if (27 == variableId) {
            setElapsedTimeText((String) variable);
        }
        else if (61 == variableId) {
            setIsShopPage((Boolean) variable);
        }
        else if (67 == variableId) {
            setLinkText((String) variable);
        }
        else if (174 == variableId) {
            setTracker((NewsActionTracker) variable);
        }
        else if (103 == variableId) {
            setOnClickLink((View.OnClickListener) variable);
        }
        else if (153 == variableId) {
            setShouldShowTextLink((Boolean) variable);
        }
        else if (151 == variableId) {
            setShouldShowRectangleLink((Boolean) variable);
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
    public void setElapsedTimeText(@Nullable String elapsedTimeText) {
        this.mElapsedTimeText = elapsedTimeText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setIsShopPage(@Nullable Boolean isShopPage) {
        this.mIsShopPage = isShopPage;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setLinkText(@Nullable String linkText) {
        this.mLinkText = linkText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setTracker(@Nullable NewsActionTracker tracker) {
        this.mTracker = tracker;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    public void setOnClickLink(@Nullable View.OnClickListener OnClickLink) {
        this.mOnClickLink = OnClickLink;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void setShouldShowTextLink(@Nullable Boolean shouldShowTextLink) {
        this.mShouldShowTextLink = shouldShowTextLink;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public void setShouldShowRectangleLink(@Nullable Boolean shouldShowRectangleLink) {
        this.mShouldShowRectangleLink = shouldShowRectangleLink;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String elapsedTimeTextJavaLangObjectNullString = mElapsedTimeText;
        java.lang.Boolean shouldShowTextLinkJavaLangObjectNullBoolean = mShouldShowTextLink;
        java.lang.String linkTextJavaLangObjectNullString = mLinkText;
        java.lang.Boolean shouldShowRectangleLinkJavaLangObjectNullBoolean = mShouldShowRectangleLink;
        android.view.View.OnClickListener onClickLinkJavaLangObjectNullViewOnClickListener = mOnClickLink;
        AbstractActionTracker.ViewTracker trackerLinkButtonJavaLangObjectNullViewOnClickListenerMboundView4 = null;
        java.lang.Boolean isShopPageJavaLangObjectNullBoolean = mIsShopPage;
        android.view.View.OnClickListener trackerLinkButton = null;
        android.view.View.OnClickListener trackerLinkButtonJavaLangObjectNullViewOnClickListener = null;
        com.calnelin.roomclip.app.social.internal.news.NewsActionTracker tracker = mTracker;
        AbstractActionTracker.ViewTracker trackerLinkButtonJava = null;

        // These defaults matter only when a group is not dirty. Each value is written to a view
        // only under the same mask that computes it, so a default is never applied.
        float textLinkPaddingVisible = 0f;
        int shouldShowRectangleLinkViewGONEViewVISIBLE = 0;
        int shouldShowTextLinkViewGONEViewVISIBLE = 0;
        int isShopPageViewGONEViewVISIBLE = 0;

        // 0x82 is the shouldShowTextLink bit 0x2 plus invalidate-all 0x80. The local named
        // shouldShowRectangleLinkGetValue actually holds the unboxed shouldShowTextLink value, and
        // null unboxes to false.
        if ((dirtyFlags & 0x82L) != 0) {

            boolean shouldShowRectangleLinkGetValue = safeUnbox(shouldShowTextLinkJavaLangObjectNullBoolean);
            if ((dirtyFlags & 0x82L) != 0) {
                if (shouldShowRectangleLinkGetValue) {

                    dirtyFlags |= 0xa000L;
                } else {

                    dirtyFlags |= 0x5000L;
                }
            }
            shouldShowRectangleLinkViewGONEViewVISIBLE = (shouldShowRectangleLinkGetValue) ? android.view.View.VISIBLE : android.view.View.GONE;
            // Example: shouldShowTextLink true gives VISIBLE for textLinkButton and the
            // elapsed_time_padding_top_0 dimension for the label. False or null gives GONE and
            // elapsed_time_padding_top_8. Both dimensions are read in pixels through the label's
            // resources.
            textLinkPaddingVisible = (shouldShowRectangleLinkGetValue) ? this.elapsedTimeView.getResources().getDimension(R.dimen.elapsed_time_padding_top_0) : this.elapsedTimeView.getResources().getDimension(R.dimen.elapsed_time_padding_top_8);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // 0x88 is the shouldShowRectangleLink bit 0x8 plus 0x80. Its unboxed value, held in a
            // local named shouldShowTextLinkGetValue, sets mboundView4 to VISIBLE or GONE.
            boolean shouldShowTextLinkGetValue = safeUnbox(shouldShowRectangleLinkJavaLangObjectNullBoolean);
            if ((dirtyFlags & 0x88L) != 0) {
                if (shouldShowTextLinkGetValue) {

                    dirtyFlags |= 0x800L;
                } else {

                    dirtyFlags |= 0x400L;
                }
            }
            shouldShowTextLinkViewGONEViewVISIBLE = (shouldShowTextLinkGetValue) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // 0x90 is the isShopPage bit 0x10 plus 0x80. True shows the image at slot 1; false or
            // null hides it with GONE.
            boolean isShopPageGetValue = safeUnbox(isShopPageJavaLangObjectNullBoolean);
            if ((dirtyFlags & 0x90L) != 0) {
                if (isShopPageGetValue) {

                    dirtyFlags |= 0x200L;
                } else {

                    dirtyFlags |= 0x100L;
                }
            }
            isShopPageViewGONEViewVISIBLE = (isShopPageGetValue) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0xe0 covers the tracker bit 0x20, the click listener bit 0x40 and 0x80, because each
        // wrapped listener depends on both the tracker and the raw listener. Example: after
        // setOnClickLink alone, dirtyFlags is 0x40, 0x40 & 0xe0 is nonzero, so both buttons get
        // freshly wrapped listeners.
        if ((dirtyFlags & 0xe0L) != 0) {


            // The ViewTracker from getTextLink wraps the listener for textLinkButton, and the one
            // from getRectangleButton wraps the listener for mboundView4. With a null tracker, or
            // a null ViewTracker from either getter, that button's listener stays null, so
            // onClickLink is never attached unwrapped.
            if (tracker != null) {
                // read tracker.textLink
                trackerLinkButtonJava = tracker.getTextLink();
                // read tracker.rectangleButton
                trackerLinkButtonJavaLangObjectNullViewOnClickListenerMboundView4 = tracker.getRectangleButton();
            }


            if (trackerLinkButtonJava != null) {
                // read tracker.textLink.onClick(onClickLink)
                trackerLinkButtonJavaLangObjectNullViewOnClickListener = trackerLinkButtonJava.onClick(onClickLinkJavaLangObjectNullViewOnClickListener);
            }
            if (trackerLinkButtonJavaLangObjectNullViewOnClickListenerMboundView4 != null) {
                // read tracker.rectangleButton.onClick(onClickLink)
                trackerLinkButton = trackerLinkButtonJavaLangObjectNullViewOnClickListenerMboundView4.onClick(onClickLinkJavaLangObjectNullViewOnClickListener);
            }
        }
        // View writes follow, each under the same mask that produced its value, so a group that is
        // not dirty keeps its current state on the view.
        if ((dirtyFlags & 0x82L) != 0) {

            ViewBindingAdapter.setPaddingTop(this.elapsedTimeView, textLinkPaddingVisible);
            this.textLinkButton.setVisibility(shouldShowRectangleLinkViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            TextViewBindingAdapter.setText(this.elapsedTimeView, elapsedTimeTextJavaLangObjectNullString);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.mboundView1.setVisibility(isShopPageViewGONEViewVISIBLE);
        }
        // Both buttons get the same link text; the two show flags decide which of them is visible.
        if ((dirtyFlags & 0x84L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, linkTextJavaLangObjectNullString);
            TextViewBindingAdapter.setText(this.textLinkButton, linkTextJavaLangObjectNullString);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.mboundView4.setOnClickListener(trackerLinkButton);
            this.textLinkButton.setOnClickListener(trackerLinkButtonJavaLangObjectNullViewOnClickListener);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            this.mboundView4.setVisibility(shouldShowTextLinkViewGONEViewVISIBLE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with 0x80, which every mask in executeBindings includes,
            // so the next pass recomputes and reapplies every value.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
}
