/*
 * Binds six values (caption, a highlight flag, shipping information text, name, cost and a click
 * listener) onto one clickable container and five text views. Each setter stores its value, ORs
 * one bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the lock and writes only the views whose bits are set. invalidateAll runs at the end
 * of the constructor and sets a bit that every view-writing check includes, so the first pass
 * writes every view.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemDetailShippingCostBindingImpl extends ItemDetailShippingCostBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ItemDetailShippingCostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots match mboundView0 to mboundView6, in that index order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemDetailShippingCostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange always returning false, since no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            );
        // Each view is cast from its slot and its tag is cleared once it is held in a field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // This must stay last: it requests a rebind that writes every view, so all view fields
        // have to be assigned first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing any pending bits with just 0x40. Nothing
                // is lost, because every view-writing check in executeBindings includes 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setCaption((String) variable);
        }
        else if (65 == variableId) {
            setIsHighLight((Boolean) variable);
        }
        else if (92 == variableId) {
            setName((String) variable);
        }
        else if (20 == variableId) {
            setCost((String) variable);
        }
        else if (102 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (com.calnelin.roomclip.BR.shippingInformationText == variableId) {
            setShippingInformationText((String) variable);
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
    public void setCaption(@Nullable String Caption) {
        this.mCaption = Caption;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setIsHighLight(@Nullable Boolean IsHighLight) {
        this.mIsHighLight = IsHighLight;
        synchronized(this) {
            // 0x2 drives the visibility of both cost views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setCost(@Nullable String Cost) {
        this.mCost = Cost;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Override
    public void setShippingInformationText(@Nullable String ShippingInformationText) {
        this.mShippingInformationText = ShippingInformationText;
        synchronized(this) {
            // The shipping text uses bit 0x4 even though its setter comes last. The masks in
            // executeBindings rely on this bit value, not on setter order.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.calnelin.roomclip.BR.shippingInformationText);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String caption = mCaption;
        java.lang.Boolean isHighLight = mIsHighLight;
        java.lang.String shippingInformationText = mShippingInformationText;
        java.lang.String name = mName;
        java.lang.String cost = mCost;
        android.view.View.OnClickListener onClick = mOnClick;
        boolean isHighLightBoolean = false;
        boolean captionNullMcaptionJavaLangStringIsEmpty = false;
        int ShippingInformationTextJavaLangStringIsEmptyViewGONEViewVISIBLE = 0;
        boolean shippingInformationTextNull = false;
        boolean isHighLightBooleanMboundView4AndroidViewViewGONEMboundView3AndroidViewViewGONEMboundView4AndroidViewViewVISIBLEMboundView3AndroidViewViewVISIBLE = false;
        boolean shippingInformationTextJavaLangStringIsEmpty = false;
        int isHighLightAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int captionNullCaptionNullAndroidViewViewGONEAndroidViewViewVISIBLE = 0;

        // 0x47 covers caption, highlight, shipping text and invalidate, which are the inputs that
        // need derived visibility values. Name, cost and onClick are written as they are.
        if ((dirtyFlags & 0x47L) != 0) {


                // Caption is hidden only when it is null. An empty string still leaves mboundView5
                // VISIBLE, showing no text.
                if ((dirtyFlags & 0x41L) != 0) {
                        // read caption == null
                    captionNullMcaptionJavaLangStringIsEmpty = (caption) == (null);
                    if((dirtyFlags & 0x41L) != 0) {
                        if(captionNullMcaptionJavaLangStringIsEmpty) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read caption == null ? View.GONE : View.VISIBLE
                    captionNullCaptionNullAndroidViewViewGONEAndroidViewViewVISIBLE = ((captionNullMcaptionJavaLangStringIsEmpty) ? (View.GONE) : (View.VISIBLE));
                }
                // safeUnbox turns null into false. So a null or FALSE highlight gives mboundView3
                // VISIBLE and mboundView4 GONE, and TRUE swaps them.
                if ((dirtyFlags & 0x42L) != 0) {

                        // read isHighLight.booleanValue()
                    isHighLightBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isHighLight);
                    if((dirtyFlags & 0x42L) != 0) {
                        if(isHighLightBoolean) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if((dirtyFlags & 0x42L) != 0) {
                        if(isHighLightBoolean) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read isHighLight.booleanValue() ? View.VISIBLE : View.GONE
                    isHighLightAndroidViewViewGONEAndroidViewViewVISIBLE = ((isHighLightBoolean) ? (View.VISIBLE) : (View.GONE));
                        // read !isHighLight.booleanValue()
                    isHighLightBooleanMboundView4AndroidViewViewGONEMboundView3AndroidViewViewGONEMboundView4AndroidViewViewVISIBLEMboundView3AndroidViewViewVISIBLE = !isHighLightBoolean;
                }
                // The null test sets either 0x100 or 0x80, and 0x80 gates the isEmpty call below
                // so it only runs on a non-null string.
                if ((dirtyFlags & 0x44L) != 0) {

                        // read shippingInformationText == null
                    shippingInformationTextNull = (shippingInformationText) == (null);
                    if((dirtyFlags & 0x44L) != 0) {
                        if(shippingInformationTextNull) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                }
                if ((dirtyFlags & 0x80L) != 0) {

                        // read shippingInformationText.isEmpty()
                    if (shippingInformationText != null) {
                        shippingInformationTextJavaLangStringIsEmpty = shippingInformationText.isEmpty();
                    }
                }

                // A null string counts as empty. For example, null and "" both end as GONE, while
                // "abc" takes bit 0x80, isEmpty is false, and the view ends VISIBLE.
                if ((dirtyFlags & 0x44L) != 0) {

                        // read shippingInformationText == null ? true : shippingInformationText.isEmpty()
                    shippingInformationTextJavaLangStringIsEmpty = ((shippingInformationTextNull) ? true : shippingInformationTextJavaLangStringIsEmpty);
                    if(shippingInformationTextJavaLangStringIsEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }

                        // read shippingInformationText == null ? true : shippingInformationText.isEmpty() ? View.GONE : View.VISIBLE
                    ShippingInformationTextJavaLangStringIsEmptyViewGONEViewVISIBLE = ((shippingInformationTextJavaLangStringIsEmpty) ? (View.GONE) : (View.VISIBLE));
                }
        }
        // The listener goes on the mboundView1 container, not the root, so taps outside that
        // container are not routed to onClick.
        if ((dirtyFlags & 0x60L) != 0) {

            this.mboundView1.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, name);
        }
        // Both cost views always receive the same text. The visibility step under 0x42 then leaves
        // exactly one of them showing.
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, cost);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, cost);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.mboundView3.setVisibility(isHighLightBooleanMboundView4AndroidViewViewGONEMboundView3AndroidViewViewGONEMboundView4AndroidViewViewVISIBLEMboundView3AndroidViewViewVISIBLE ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView4.setVisibility(isHighLightAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, caption);
            this.mboundView5.setVisibility(captionNullCaptionNullAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, shippingInformationText);
            this.mboundView6.setVisibility(ShippingInformationTextJavaLangStringIsEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: caption
        0x2L: isHighLight
        0x4L: shippingInformationText
        0x8L: name
        0x10L: cost
        0x20L: onClick
        0x40L: invalidateAll
        higher bits record the branches taken in executeBindings
    flag mapping end*/
}
