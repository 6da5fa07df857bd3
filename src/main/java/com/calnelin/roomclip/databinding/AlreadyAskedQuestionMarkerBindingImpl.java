/*
 * Drives the visibility of a marker layout from a single TrianglePosition value.
 * setTrianglePosition stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings
 * later compares the value with four enum constants. It then shows only the matching triangle
 * image and the matching upper or lower body container. Dirty bits live in mDirtyFlags and are
 * only read or written while holding this object's lock. invalidateAll sets bit 0x2, so the first
 * pass updates every view even before a position is set.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.photo.internal.photodetail.question.AlreadyAskedQuestionMarker;

public class AlreadyAskedQuestionMarkerBindingImpl extends AlreadyAskedQuestionMarkerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the three views that are found by id to slots 7 to 9 of the bindings array; the
        // constructor hands those slots to the superclass in the order 9, 7, 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.marker_body_up, 7);
        sViewsWithIds.put(R.id.triangle_up, 8);
        sViewsWithIds.put(R.id.marker_body_down, 9);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.RelativeLayout mboundView1;
    private final android.widget.ImageView mboundView2;
    private final android.widget.ImageView mboundView3;
    private final android.widget.RelativeLayout mboundView4;
    private final android.widget.ImageView mboundView5;
    private final android.widget.ImageView mboundView6;

    public AlreadyAskedQuestionMarkerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a 10-slot array: slots 0 to 6 are the
        // tagged views kept in the fields below, and slots 7 to 9 are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AlreadyAskedQuestionMarkerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that was used to locate this view during mapping; the same step follows
        // for each tagged view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full pass so the views reflect the current (initially null)
        // position.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for "everything"; executeBindings tests the mask 0x3, so either
                // this bit or the position bit 0x1 triggers a full visibility update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value held before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 175 is the variable id for the triangle position; any other id returns false so the
        // caller can tell the variable was not handled here.
        if (175 == variableId) {
            setTrianglePosition((com.calnelin.roomclip.app.photo.internal.photodetail.question.AlreadyAskedQuestionMarker.TrianglePosition) variable);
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
    public void setTrianglePosition(com.calnelin.roomclip.app.photo.internal.photodetail.question.AlreadyAskedQuestionMarker.TrianglePosition TrianglePosition) {
        // The field is written before the dirty bit is set, so the pass that the bit triggers
        // reads the new value; observers are then notified and a rebind is scheduled.
        this.mTrianglePosition = TrianglePosition;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits together under the lock means a setter running during this
        // pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calnelin.roomclip.app.photo.internal.photodetail.question.AlreadyAskedQuestionMarker.TrianglePosition trianglePosition = mTrianglePosition;

        boolean javaLangObjectmTrianglePositionLEFT_TOP = false;
        boolean javaLangObjectmTrianglePositionRIGHT_TOP = false;
        boolean javaLangObjectmTrianglePositionRIGHT_BOTTOM = false;
        boolean javaLangObjectmTrianglePositionLEFT_BOTTOM = false;
        boolean trianglePositionTop = false;
        boolean trianglePositionBottom = false;
        int mboundView1Visibility = 0;
        int mboundView2Visibility = 0;
        int mboundView3Visibility = 0;
        int mboundView4Visibility = 0;
        int mboundView5Visibility = 0;
        int mboundView6Visibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // Compared by identity, so a null position matches none of the four constants and
                // every triangle and body view ends up hidden.
                if (trianglePosition == AlreadyAskedQuestionMarker.TrianglePosition.LEFT_TOP) {
                    javaLangObjectmTrianglePositionLEFT_TOP = true;
                }
                if (trianglePosition == AlreadyAskedQuestionMarker.TrianglePosition.RIGHT_TOP) {
                    javaLangObjectmTrianglePositionRIGHT_TOP = true;
                }
                if (trianglePosition == AlreadyAskedQuestionMarker.TrianglePosition.RIGHT_BOTTOM) {
                    javaLangObjectmTrianglePositionRIGHT_BOTTOM = true;
                }
                if (trianglePosition == AlreadyAskedQuestionMarker.TrianglePosition.LEFT_BOTTOM) {
                    javaLangObjectmTrianglePositionLEFT_BOTTOM = true;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(javaLangObjectmTrianglePositionLEFT_TOP) {
                        // These extra bits only record in the local copy which branch was taken;
                        // nothing later in this method tests them, since every remaining check
                        // uses the 0x3 mask.
                        dirtyFlags |= 0x880L;
                }
                else {
                        dirtyFlags |= 0x440L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(javaLangObjectmTrianglePositionRIGHT_TOP) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(javaLangObjectmTrianglePositionRIGHT_BOTTOM) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(javaLangObjectmTrianglePositionLEFT_BOTTOM) {
                        dirtyFlags |= 0x8200L;
                }
                else {
                        dirtyFlags |= 0x4100L;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE; for LEFT_TOP, only mboundView2 among the four
            // triangle images gets 0.
            mboundView2Visibility = javaLangObjectmTrianglePositionLEFT_TOP ? 0 : 8;
            mboundView3Visibility = javaLangObjectmTrianglePositionRIGHT_TOP ? 0 : 8;
            mboundView6Visibility = javaLangObjectmTrianglePositionRIGHT_BOTTOM ? 0 : 8;
            mboundView5Visibility = javaLangObjectmTrianglePositionLEFT_BOTTOM ? 0 : 8;
        }
        // the upper or lower marker body is shown when the triangle sits on its side
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: RIGHT_BOTTOM makes trianglePositionBottom true, so mboundView4 gets 0 and
            // mboundView1 gets 8, while mboundView6 is the only triangle image left visible.
            trianglePositionBottom = javaLangObjectmTrianglePositionRIGHT_BOTTOM || javaLangObjectmTrianglePositionLEFT_BOTTOM;
            trianglePositionTop = javaLangObjectmTrianglePositionLEFT_TOP || javaLangObjectmTrianglePositionRIGHT_TOP;
            if((dirtyFlags & 0x3L) != 0) {
                if(trianglePositionBottom) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(trianglePositionTop) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            mboundView4Visibility = trianglePositionBottom ? 0 : 8;
            mboundView1Visibility = trianglePositionTop ? 0 : 8;
        }
        // All six visibilities are applied together whenever either bit is set, so no view keeps a
        // state from an earlier position.
        if ((dirtyFlags & 0x3L) != 0) {
            mboundView1.setVisibility(mboundView1Visibility);
            this.mboundView2.setVisibility(mboundView2Visibility);
            this.mboundView3.setVisibility(mboundView3Visibility);
            mboundView4.setVisibility(mboundView4Visibility);
            mboundView5.setVisibility(mboundView5Visibility);
            mboundView6.setVisibility(mboundView6Visibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
