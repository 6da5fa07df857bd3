/*
 * Drives a layout of nine framed image cells from five bound values: a visible flag, a count, a
 * border color, a show-more flag and a click listener. Each setter stores its value, sets its own
 * bit in a shared dirty mask while holding the object lock, and schedules a rebind.
 * executeBindings later copies and clears that mask, then writes only the views whose inputs
 * changed. The count decides, cell by cell, which cells show and whether two linear layouts
 * collapse. The border color becomes each cell's background, and the show-more flag and listener
 * go to a single button. The constructor ends with invalidateAll, so the first pass writes every
 * view.
 */
package com.calnelin.roomclip.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calnelin.roomclip.R;

public class ItemDetailImageListBindingImpl extends ItemDetailImageListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array that mapBindings builds: the sub header
     * goes to slot 13 and the nine image views to slots 14 through 22. The private constructor
     * then reads the views back by those same indexes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subHeader, 13);
        sViewsWithIds.put(R.id.imageWrapper1, 14);
        sViewsWithIds.put(R.id.imageWrapper2, 15);
        sViewsWithIds.put(R.id.imageWrapper3, 16);
        sViewsWithIds.put(R.id.imageWrapper4, 17);
        sViewsWithIds.put(R.id.imageWrapper5, 18);
        sViewsWithIds.put(R.id.imageWrapper6, 19);
        sViewsWithIds.put(R.id.imageWrapper7, 20);
        sViewsWithIds.put(R.id.imageWrapper8, 21);
        sViewsWithIds.put(R.id.imageWrapper9, 22);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final FrameLayout mboundView10;
    @NonNull
    private final FrameLayout mboundView11;
    @NonNull
    private final Button mboundView12;
    @NonNull
    private final FrameLayout mboundView2;
    @NonNull
    private final FrameLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final FrameLayout mboundView5;
    @NonNull
    private final FrameLayout mboundView6;
    @NonNull
    private final FrameLayout mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final FrameLayout mboundView9;

    /**
     * Builds a 23-slot bindings array, covering slots 0 through 22 to match the highest index in
     * sViewsWithIds, from the root view and hands it to the private constructor.
     */
    public ItemDetailImageListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ItemDetailImageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed fields, then the image views from slots 14 to 22 in order, then the
        // sub header from slot 13. The casts must follow the base constructor's parameter order,
        // because swapping two of them would bind the wrong image view to a field.
        super(bindingComponent, root, 0
            , (com.calnelin.roomclip.common.design.image.ImageLoadingView) bindings[14]
            , (com.calnelin.roomclip.common.design.image.ImageLoadingView) bindings[15]
            , (com.calnelin.roomclip.common.design.image.ImageLoadingView) bindings[16]
            , (com.calnelin.roomclip.common.design.image.ImageLoadingView) bindings[17]
            , (com.calnelin.roomclip.common.design.image.ImageLoadingView) bindings[18]
            , (com.calnelin.roomclip.common.design.image.ImageLoadingView) bindings[19]
            , (com.calnelin.roomclip.common.design.image.ImageLoadingView) bindings[20]
            , (com.calnelin.roomclip.common.design.image.ImageLoadingView) bindings[21]
            , (com.calnelin.roomclip.common.design.image.ImageLoadingView) bindings[22]
            , (com.calnelin.roomclip.common.design.SubHeaderView) bindings[13]
            );
        // Each bound view has its tag cleared once it has been picked out of the array.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Marks the root view with this binding so the binding can be found again from the view.
        setRootTag(root);
        // This call runs last, after every view field is assigned, because the rebind it schedules
        // reads those fields. It also replaces the all-ones initial mask with the single 0x20 bit.
        invalidateAll();
    }

    /**
     * The dirty bits are 0x1 visible, 0x2 onClickMore, 0x4 showMore, 0x8 count, 0x10 borderColor
     * and 0x20 full refresh. Setting only 0x20 still rewrites every view, because every mask that
     * executeBindings tests (0x21, 0x22, 0x24, 0x28, 0x30) contains it. The method assigns the
     * mask instead of OR-ing into it, since any earlier bits are covered by 0x20 anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever any dirty bit is still set, which means a setter or invalidateAll has
     * run since the last executeBindings cleared the mask. The check holds the same lock the
     * setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a variable to the matching typed setter by its numeric id. Returns false for an id
     * this layout does not bind, so callers can tell an unused variable from one that was set. The
     * casts unbox directly, so a null for a boolean or int variable throws NullPointerException,
     * and a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (80 == variableId) {
            setVisible((boolean) variable);
        }
        else if (106 == variableId) {
            setOnClickMore((android.view.View.OnClickListener) variable);
        }
        else if (25 == variableId) {
            setShowMore((boolean) variable);
        }
        else if (83 == variableId) {
            setCount((int) variable);
        }
        else if (com.calnelin.roomclip.BR.borderColor == variableId) {
            setBorderColor((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No observable objects are watched, since zero local fields were passed to the base
     * constructor, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every setter follows the same order: store the value, OR its bit into the mask under the
     * lock, notify with the id that setVariable matches, then schedule a rebind. Several setters
     * called in a row leave several bits set, and one executeBindings pass writes all their views
     * together.
     */
    @Override
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    /**
     * Bit 0x2. Only the button's click listener depends on it, so a change reruns just the 0x22
     * block.
     */
    @Override
    public void setOnClickMore(@Nullable android.view.View.OnClickListener onClickMore) {
        this.mOnClickMore = onClickMore;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    /**
     * Bit 0x4. It drives only the button's visibility, through the 0x24 block.
     */
    @Override
    public void setShowMore(boolean ShowMore) {
        this.mShowMore = ShowMore;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    /**
     * Bit 0x8. One change recomputes all eleven count-driven visibilities, because they share the
     * 0x28 mask.
     */
    @Override
    public void setCount(int Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    /**
     * Bit 0x10. This is the only setter that notifies with the BR constant, and it refreshes the
     * nine cell backgrounds through the 0x30 mask.
     */
    @Override
    public void setBorderColor(int BorderColor) {
        this.mBorderColor = BorderColor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.calnelin.roomclip.BR.borderColor);
        super.requestRebind();
    }

    /**
     * Applies pending changes, writing each computed value only when a bit in its block's mask is
     * set. For example, after setCount(5) alone the mask is 0x8. The 0x28 blocks run, while the
     * visible, show-more, border and listener blocks are skipped and their views stay untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step. A setter that runs during this pass
        // therefore sets a fresh bit and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean visible = mVisible;
        android.view.View.OnClickListener onClickMore = mOnClickMore;
        boolean showMore = mShowMore;
        int count = mCount;
        int borderColor = mBorderColor;
        int boundView0VisibilityVisibility = 0;
        int showMoreVisibility = 0;
        int boundView1VisibilityVisibility = 0;
        int boundView10VisibilityVisibility = 0;
        int boundView11VisibilityVisibility = 0;
        int boundView2VisibilityVisibility = 0;
        int boundView3VisibilityVisibility = 0;
        int boundView4VisibilityVisibility = 0;
        int boundView5VisibilityVisibility = 0;
        int boundView6VisibilityVisibility = 0;
        int boundView7VisibilityVisibility = 0;
        int boundView8VisibilityVisibility = 0;
        int boundView9VisibilityVisibility = 0;
        boolean countInt2 = false;
        boolean countInt7 = false;
        boolean countInt4 = false;
        boolean countInt1 = false;
        boolean countInt6 = false;
        boolean countInt3 = false;
        boolean countInt0 = false;
        boolean countInt8 = false;
        boolean countInt5 = false;

        // The visible flag chooses between VISIBLE and GONE for the root layout, so a hidden list
        // takes no space. The mask also includes the 0x20 full-refresh bit.
        if ((dirtyFlags & 0x21L) != 0) {
            if((dirtyFlags & 0x21L) != 0) {
                if(visible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read visible ? View.VISIBLE : View.GONE
                boundView0VisibilityVisibility = (visible) ? View.VISIBLE : View.GONE;
        }
        // The show-more flag hides the button with GONE rather than INVISIBLE, so the button frees
        // its space.
        if ((dirtyFlags & 0x24L) != 0) {
            if((dirtyFlags & 0x24L) != 0) {
                if(showMore) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }


                // read showMore ? View.VISIBLE : View.GONE
                showMoreVisibility = (showMore) ? View.VISIBLE : View.GONE;
        }
        // Nine thresholds on count decide the cells. A cell is VISIBLE when count exceeds its
        // zero-based position (0 to 8); otherwise it is INVISIBLE and keeps its space. The linear
        // layouts at slots 4 and 8 turn GONE unless count exceeds 3 and 6 respectively. Example:
        // count 5 shows cells 1, 2, 3, 5 and 6, leaves cell 7 invisible, keeps layout 4 and makes
        // layout 8 gone, and sets cells 9 to 11 invisible. A count of 0 or below makes the first
        // three cells invisible and both layouts gone. Any count above 8 shows all nine cells.
        if ((dirtyFlags & 0x28L) != 0) {
            if((dirtyFlags & 0x28L) != 0) {

                    // read (count) > (0x2)
                    countInt2 = (count) > (0x2);
                if((dirtyFlags & 0x28L) != 0) {
                    if(countInt2) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            if((dirtyFlags & 0x28L) != 0) {

                    // read (count) > (0x7)
                    countInt7 = (count) > (0x7);
                if((dirtyFlags & 0x28L) != 0) {
                    if(countInt7) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            if((dirtyFlags & 0x28L) != 0) {

                    // read (count) > (0x4)
                    countInt4 = (count) > (0x4);
                if((dirtyFlags & 0x28L) != 0) {
                    if(countInt4) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            if((dirtyFlags & 0x28L) != 0) {

                    // read (count) > (0x1)
                    countInt1 = (count) > (0x1);
                if((dirtyFlags & 0x28L) != 0) {
                    if(countInt1) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            if((dirtyFlags & 0x28L) != 0) {

                    // read (count) > (0x6)
                    countInt6 = (count) > (0x6);
                if((dirtyFlags & 0x28L) != 0) {
                    if(countInt6) {
                            dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x4000000L;
                    }
                }
            }
            if((dirtyFlags & 0x28L) != 0) {

                    // read (count) > (0x3)
                    countInt3 = (count) > (0x3);
                if((dirtyFlags & 0x28L) != 0) {
                    if(countInt3) {
                            dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x1000000L;
                    }
                }
            }
            if((dirtyFlags & 0x28L) != 0) {

                    // read (count) > (0x0)
                    countInt0 = (count) > (0x0);
                if((dirtyFlags & 0x28L) != 0) {
                    if(countInt0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            if((dirtyFlags & 0x28L) != 0) {

                    // read (count) > (0x8)
                    countInt8 = (count) > (0x8);
                if((dirtyFlags & 0x28L) != 0) {
                    if(countInt8) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            if((dirtyFlags & 0x28L) != 0) {

                    // read (count) > (0x5)
                    countInt5 = (count) > (0x5);
                if((dirtyFlags & 0x28L) != 0) {
                    if(countInt5) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
            }


            // read (count) > (0x7) ? View.VISIBLE : View.INVISIBLE
            boundView10VisibilityVisibility = ((countInt7) ? (View.VISIBLE) : (View.INVISIBLE));
            // read (count) > (0x2) ? View.VISIBLE : View.INVISIBLE
            boundView3VisibilityVisibility = ((countInt2) ? (View.VISIBLE) : (View.INVISIBLE));
            // read (count) > (0x1) ? View.VISIBLE : View.INVISIBLE
            boundView2VisibilityVisibility = ((countInt1) ? (View.VISIBLE) : (View.INVISIBLE));
            // read (count) > (0x6) ? View.VISIBLE : View.INVISIBLE
            boundView9VisibilityVisibility = ((countInt6) ? (View.VISIBLE) : (View.INVISIBLE));
            // read (count) > (0x6) ? View.VISIBLE : View.GONE
            boundView8VisibilityVisibility = ((countInt6) ? (View.VISIBLE) : (View.GONE));
            // read (count) > (0x8) ? View.VISIBLE : View.INVISIBLE
            boundView11VisibilityVisibility = ((countInt8) ? (View.VISIBLE) : (View.INVISIBLE));
            // read (count) > (0x5) ? View.VISIBLE : View.INVISIBLE
            boundView7VisibilityVisibility = ((countInt5) ? (View.VISIBLE) : (View.INVISIBLE));
            // read (count) > (0x4) ? View.VISIBLE : View.INVISIBLE
            boundView6VisibilityVisibility = ((countInt4) ? (View.VISIBLE) : (View.INVISIBLE));
            // read (count) > (0x3) ? View.VISIBLE : View.INVISIBLE
            boundView5VisibilityVisibility = ((countInt3) ? (View.VISIBLE) : (View.INVISIBLE));
            // read (count) > (0x3) ? View.VISIBLE : View.GONE
            boundView4VisibilityVisibility = ((countInt3) ? (View.VISIBLE) : (View.GONE));
            // read (count) > (0x0) ? View.VISIBLE : View.INVISIBLE
            boundView1VisibilityVisibility = ((countInt0) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x21L) != 0) {

            // The root's visibility is written only when the visible flag changed or on a full
            // refresh.
            this.mboundView0.setVisibility(boundView0VisibilityVisibility);
        }
        // The border color is converted to a drawable and set as the background of the nine cells
        // only. The layouts at slots 0, 4 and 8 and the button keep their own backgrounds.
        if ((dirtyFlags & 0x30L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(borderColor));
            ViewBindingAdapter.setBackground(this.mboundView10, androidx.databinding.adapters.Converters.convertColorToDrawable(borderColor));
            ViewBindingAdapter.setBackground(this.mboundView11, androidx.databinding.adapters.Converters.convertColorToDrawable(borderColor));
            ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(borderColor));
            ViewBindingAdapter.setBackground(this.mboundView3, androidx.databinding.adapters.Converters.convertColorToDrawable(borderColor));
            ViewBindingAdapter.setBackground(this.mboundView5, androidx.databinding.adapters.Converters.convertColorToDrawable(borderColor));
            ViewBindingAdapter.setBackground(this.mboundView6, androidx.databinding.adapters.Converters.convertColorToDrawable(borderColor));
            ViewBindingAdapter.setBackground(this.mboundView7, androidx.databinding.adapters.Converters.convertColorToDrawable(borderColor));
            ViewBindingAdapter.setBackground(this.mboundView9, androidx.databinding.adapters.Converters.convertColorToDrawable(borderColor));
        }
        // All eleven count-driven visibilities, the two linear layouts among them, are written
        // together.
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView1.setVisibility(boundView1VisibilityVisibility);
            this.mboundView10.setVisibility(boundView10VisibilityVisibility);
            this.mboundView11.setVisibility(boundView11VisibilityVisibility);
            this.mboundView2.setVisibility(boundView2VisibilityVisibility);
            this.mboundView3.setVisibility(boundView3VisibilityVisibility);
            this.mboundView4.setVisibility(boundView4VisibilityVisibility);
            this.mboundView5.setVisibility(boundView5VisibilityVisibility);
            this.mboundView6.setVisibility(boundView6VisibilityVisibility);
            this.mboundView7.setVisibility(boundView7VisibilityVisibility);
            this.mboundView8.setVisibility(boundView8VisibilityVisibility);
            this.mboundView9.setVisibility(boundView9VisibilityVisibility);
        }
        // The button's visibility and its click listener sit in separate blocks, so changing one
        // does not rewrite the other.
        if ((dirtyFlags & 0x24L) != 0) {

            this.mboundView12.setVisibility(showMoreVisibility);
        }
        // The listener is passed to the button as stored, including when it is null.
        if ((dirtyFlags & 0x22L) != 0) {

            this.mboundView12.setOnClickListener(onClickMore);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
