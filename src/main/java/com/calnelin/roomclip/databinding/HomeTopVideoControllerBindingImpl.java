/*
 * Binds the video controller layout, turning badge text, playing state and the message-view switch
 * into visibility and text changes. Each setter stores its value, ORs its own dirty bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of the flags and
 * reapplies only the view groups whose bit, or the full-rebind bit 0x8, is set. Every access to
 * the flag word happens inside synchronized(this).
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class HomeTopVideoControllerBindingImpl extends HomeTopVideoControllerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7–13 hold views found by id; slots 1–6 are views that carry binding expressions,
        // and slot 0 is the root.
        sViewsWithIds.put(R.id.thumbnail_image, 7);
        sViewsWithIds.put(R.id.link_text_view, 8);
        sViewsWithIds.put(R.id.message_view_reload_icon, 9);
        sViewsWithIds.put(R.id.message_view, 10);
        sViewsWithIds.put(R.id.full_screen_button, 11);
        sViewsWithIds.put(R.id.setting_button, 12);
        sViewsWithIds.put(R.id.video_volume_button, 13);
    }
    // views
    private final ConstraintLayout boundView0;
    private final FrameLayout boundView2;
    private final LinearLayout boundView4;
    private final TextView boundView5;


    public HomeTopVideoControllerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 slots cover indices 0 through 13, matching the highest id slot, 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private HomeTopVideoControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[11]
            , (AppCompatTextView) bindings[8]
            , (ImageButton) bindings[3]
            , (TextView) bindings[10]
            , (ImageView) bindings[9]
            , (ImageButton) bindings[12]
            , (View) bindings[1]
            , (ImageView) bindings[7]
            , (ToggleButton) bindings[6]
            , (ToggleButton) bindings[13]
            );
        // Views with binding expressions have their tags cleared once they are resolved; views
        // found by id keep theirs.
        this.mainPlayButton.setTag(null);
        this.boundView0 = (ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView2 = (FrameLayout) bindings[2];
        this.boundView2.setTag(null);
        this.boundView4 = (LinearLayout) bindings[4];
        this.boundView4.setTag(null);
        this.boundView5 = (TextView) bindings[5];
        this.boundView5.setTag(null);
        this.thumbnailBackgroundView.setTag(null);
        this.videoPauseButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; each mask in executeBindings includes it, so the
                // first pass sets every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones each setter passes to notifyPropertyChanged; a value of the
        // wrong type fails at the cast with ClassCastException.
        if (6 == variableId) {
            setBadgeText((String) variable);
        }
        else if (56 == variableId) {
            setIsPlaying((Boolean) variable);
        }
        else if (157 == variableId) {
            setShowMessageView((Boolean) variable);
        }
        else {
            // An unknown id is ignored and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setBadgeText(String BadgeText) {
        this.mBadgeText = BadgeText;
        synchronized(this) {
            // Bit 0x1 selects only the badge group (mask 0x9) in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified before the rebind is scheduled; views change only once
        // executeBindings runs.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setIsPlaying(Boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            // Bit 0x2 selects only the playing-state group (mask 0xa).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setShowMessageView(Boolean ShowMessageView) {
        this.mShowMessageView = ShowMessageView;
        synchronized(this) {
            // Bit 0x4 selects only the message-view group (mask 0xc).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them in one locked step, so a setter that runs during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String badgeText = mBadgeText;
        java.lang.Boolean isPlaying = mIsPlaying;
        java.lang.Boolean showMessageView = mShowMessageView;
        // 0xc is 0x4 | 0x8. Example: showMessageView null unboxes to false, so mainPlayButton is
        // VISIBLE and boundView4 is GONE; true swaps the two.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mainPlayButton.setVisibility(ViewDataBinding.safeUnbox(showMessageView) ? View.GONE : View.VISIBLE);
            this.boundView4.setVisibility(ViewDataBinding.safeUnbox(showMessageView) ? View.VISIBLE : View.GONE);
        }
        // 0xa is 0x2 | 0x8. While playing, the frame and thumbnail background hide and the pause
        // toggle shows; null or false gives the reverse.
        if ((dirtyFlags & 0xaL) != 0) {
            this.boundView2.setVisibility(ViewDataBinding.safeUnbox(isPlaying) ? View.GONE : View.VISIBLE);
            this.thumbnailBackgroundView.setVisibility(ViewDataBinding.safeUnbox(isPlaying) ? View.GONE : View.VISIBLE);
            this.videoPauseButton.setVisibility(ViewDataBinding.safeUnbox(isPlaying) ? View.VISIBLE : View.GONE);
        }
        // 0x9 is 0x1 | 0x8. A null badge hides boundView5, while an empty string leaves it visible
        // with no text.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.boundView5, badgeText);
            this.boundView5.setVisibility(badgeText == null ? View.GONE : View.VISIBLE);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): badgeText
        flag 1 (0x2L): isPlaying
        flag 2 (0x4L): showMessageView
        flag 3 (0x8L): null
    flag mapping end*/
}
