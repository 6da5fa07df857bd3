/*
 * Concrete dialog binding that pushes the message into the text view and the OK listener onto the
 * button. Each setter stores its value, sets one bit in mDirtyFlags under the object lock,
 * notifies observers and requests a rebind. executeBindings later takes and clears the flags and
 * updates only the views whose bits are set. setVariable routes a numeric variable id to the
 * matching setter.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calnelin.roomclip.R;

public class ProvisionalUserDialogFragmentBindingImpl extends ProvisionalUserDialogFragmentBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks the click listener, bit 2 the message and bit 4 a full refresh from
     * invalidateAll; every read and write happens inside synchronized(this).
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final Button mboundView2;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image has an id entry, in slot 3; slots 0 to 2 hold the root layout, the text
        // view and the button, as the constructor's casts show.
        sViewsWithIds.put(R.id.image, 3);
    }

    public ProvisionalUserDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProvisionalUserDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setOnClickOk(View.OnClickListener OnClickOk) {
        this.mOnClickOk = OnClickOk;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    public void setMessage(String Message) {
        this.mMessage = Message;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the reset happen in one locked step, so a setter that runs during
            // the update sets a fresh bit instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener onClickOk = this.mOnClickOk;
        String message = this.mMessage;
        // Mask 6 is the message bit plus the refresh bit, so the text is set after setMessage or
        // invalidateAll; a null message is passed to the adapter as is.
        if ((6 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, message);
        }
        if ((5 & dirtyFlags) != 0) {
            this.mboundView2.setOnClickListener(onClickOk);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids other than 109 and 69 change nothing and return false; a value of the wrong type for
        // a known id fails its cast with ClassCastException.
        if (109 == variableId) {
            setOnClickOk((View.OnClickListener) variable);
        }
        else if (69 == variableId) {
            setMessage((String) variable);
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
}
