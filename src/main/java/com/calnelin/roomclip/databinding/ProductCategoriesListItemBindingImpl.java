/*
 * Concrete list item binding: mapBindings locates the root LinearLayout, two TextViews without ids
 * and the image that has an id, and the three setters feed a four-bit dirty mask. Each setter
 * stores its value, sets its own bit, notifies observers under the same id that setVariable uses,
 * and requests a rebind. executeBindings then takes and clears the mask under the lock and updates
 * only the views whose bit, or the rebind-all bit 0x8, is set.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;

public class ProductCategoriesListItemBindingImpl extends ProductCategoriesListItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The image is the only view with an id entry. Slots 0 to 2 are the root and the two text
    // views, which mapBindings fills without an id entry, so the array size is 4.
    sViewsWithIds.put(R.id.image, 3);
  }

  private long mDirtyFlags = -1;

  private final LinearLayout mboundView0;

  private final TextView mboundView1;

  private final TextView mboundView2;

  public ProductCategoriesListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ProductCategoriesListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageLoadingView) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the rebind-all bit, so the next executeBindings refreshes the click listener and
        // both texts. Plain assignment also replaces the initial -1 instead of adding to it.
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
        // Id 9 routes to setCaption, 71 to setName and 79 to setOnClick. A value of the wrong type
        // throws ClassCastException at the cast, and any other id leaves variableSet false.
        if (9 == variableId) {
            setCaption((String) variable);
        }
        else if (71 == variableId) {
            setName((String) variable);
        }
        else if (79 == variableId) {
            setOnClick((View.OnClickListener) variable);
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
  public void setCaption(String Caption) {
    this.mCaption = Caption;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Uses the same id 9 that setVariable routes to this setter.
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void setName(String Name) {
    this.mName = Name;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }

  @Override
  public void setOnClick(View.OnClickListener OnClick) {
    this.mOnClick = OnClick;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(79);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the mask inside the lock means that a setter call arriving during the
      // view updates sets a fresh bit and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String caption = mCaption;
    String name = mName;
    View.OnClickListener onClick = mOnClick;
    // 0xc is onClick (0x4) or rebind-all (0x8). For example, after setName alone the mask is 0x2,
    // so this test and the caption test fail and only view 1 is updated.
    if ((dirtyFlags & 0xcL) != 0) {
      this.mboundView0.setOnClickListener(onClick);
    }
    // 0xa is name (0x2) or rebind-all. The name goes to view 1 through TextViewBindingAdapter.
    if ((dirtyFlags & 0xaL) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, name);
    }
    // 0x9 is caption (0x1) or rebind-all, and the caption goes to view 2.
    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, caption);
    }
  }
  /* flag mapping
      flag 0 (0x1L): caption
      flag 1 (0x2L): name
      flag 2 (0x4L): onClick
      flag 3 (0x8L): null
    flag mapping end*/
}
