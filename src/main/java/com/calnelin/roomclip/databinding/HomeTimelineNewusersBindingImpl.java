/*
 * Binds the new-users block: mapBindings fills fourteen slots from the root, the header and twelve
 * id-tagged views. The constructor passes the twelve views to the parent fields in 1-to-6 order.
 * The only bound value is the "more" click listener, which setOnClickMore records as dirty bit 0x1
 * and executeBindings passes to the SubHeaderView's button. Flag reads and writes are guarded by
 * the binding's own lock, so setters on any thread and the bind pass never lose a change.
 */
package com.calnelin.roomclip.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.SubHeaderView;

public class HomeTimelineNewusersBindingImpl extends HomeTimelineNewusersBinding {

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final SubHeaderView mboundView1;
    // bits: 0x1 onClickMore, 0x2 everything
    private long mDirtyFlags = -1L;
    /**
     * There are no included layouts, so mapBindings looks only for the tagged root and header plus
     * the ids listed below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run icon1, name1, icon4, name4, icon2 and so on rather than by field
        // number, so the constructor cannot pass the slots in array order.
        sViewsWithIds.put(R.id.timeline_newusers_icon1, 2);
        sViewsWithIds.put(R.id.timeline_newusers_name1, 3);
        sViewsWithIds.put(R.id.timeline_newusers_icon4, 4);
        sViewsWithIds.put(R.id.timeline_newusers_name4, 5);
        sViewsWithIds.put(R.id.timeline_newusers_icon2, 6);
        sViewsWithIds.put(R.id.timeline_newusers_name2, 7);
        sViewsWithIds.put(R.id.timeline_newusers_icon5, 8);
        sViewsWithIds.put(R.id.timeline_newusers_name5, 9);
        sViewsWithIds.put(R.id.timeline_newusers_icon3, 10);
        sViewsWithIds.put(R.id.timeline_newusers_name3, 11);
        sViewsWithIds.put(R.id.timeline_newusers_icon6, 12);
        sViewsWithIds.put(R.id.timeline_newusers_name6, 13);
    }

    public HomeTimelineNewusersBindingImpl(@Nullable final DataBindingComponent bindingComponent,
                                           @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private HomeTimelineNewusersBindingImpl(final DataBindingComponent bindingComponent, final View root,
                                            final Object[] bindings) {
        // Reorders slots into field order; for example, timelineNewusersIcon2 reads slot 6 and
        // timelineNewusersName4 reads slot 5, matching the table above.
        super(bindingComponent, root, 0
                , (com.calnelin.roomclip.common.design.image.RoundedCornersImageView) bindings[2]
                , (com.calnelin.roomclip.common.design.image.RoundedCornersImageView) bindings[6]
                , (com.calnelin.roomclip.common.design.image.RoundedCornersImageView) bindings[10]
                , (com.calnelin.roomclip.common.design.image.RoundedCornersImageView) bindings[4]
                , (com.calnelin.roomclip.common.design.image.RoundedCornersImageView) bindings[8]
                , (com.calnelin.roomclip.common.design.image.RoundedCornersImageView) bindings[12]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[13]
        );
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (SubHeaderView) bindings[1];
        mboundView1.setTag(null);
        // Tags root with this binding so it can be looked up from the view; invalidateAll then
        // queues the first bind, which pushes the current listener (null at first) to the header.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Only id 106, the one setOnClickMore notifies, is accepted; a value of the wrong type
        // throws ClassCastException, and any other id returns false.
        if (106 == variableId) {
            setOnClickMore((View.OnClickListener) variable);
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
    public void setOnClickMore(@Nullable final View.OnClickListener OnClickMore) {
        this.mOnClickMore = OnClickMore;
        synchronized (this) {
            // Bit 0x1 stays set until executeBindings clears it, so several calls before one bind
            // pass apply only the last listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickMore = mOnClickMore;
        // 0x3 matches a changed listener or a full rebind; a null listener is passed on to the
        // header as is.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickButton(onClickMore);
        }
    }
}
