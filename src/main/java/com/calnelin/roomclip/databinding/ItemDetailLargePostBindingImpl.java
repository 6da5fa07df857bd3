/*
 * Binds the large-post row: the extra-top-margin flag shows or hides a Space, onClick goes on one
 * frame and onClickUser on another, and the comment, user name and layout strings go into three
 * TextViews. The post image and user image are found by id and handed to the superclass without
 * any binding expression. Setters raise bits 0x1 to 0x20 and request a rebind. executeBindings
 * snapshots and clears the bits under the lock and updates only views whose masks match, with
 * invalidateAll's 0x40 matching every mask.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.image.CycleImageLoadingView;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemDetailLargePostBindingImpl extends ItemDetailLargePostBinding 
{
  private static final ViewDataBinding.IncludedLayouts sIncludes =   null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // image and user_image carry no expressions, so they are located by id into slots 7 and 8;
    // mapBindings gets size 9 to cover slot 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 7);
    sViewsWithIds.put(R.id.user_image, 8);
  }

  // views
  private final LinearLayout mboundView0;
  private final Space mboundView1;
  private final FrameLayout mboundView2;
  private final TextView mboundView3;
  private final FrameLayout mboundView4;
  private final TextView mboundView5;
  private final TextView mboundView6;

  public ItemDetailLargePostBindingImpl(DataBindingComponent bindingComponent
    , View root
  ) 
  {
    // Slots 0 to 6 come from binding tags, and slots 7 and 8 come from the id table above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ItemDetailLargePostBindingImpl(DataBindingComponent bindingComponent, View root
  , Object[] bindings 
  ) 
  {
    // The order must match the superclass constructor: image first, then userImage.
    super(bindingComponent, root, 0
      , (ImageLoadingView) bindings[7]
      , (CycleImageLoadingView) bindings[8]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Tags are cleared only for tag-located views; image and userImage were found by id and keep
    // theirs.
    this.mboundView0.setTag(null);
    this.mboundView1 = (Space) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (FrameLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (FrameLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    // With nothing set, the first pass makes the Space GONE (extraTopMargin defaults to false),
    // writes null into all three texts and leaves both frames without a listener.
    invalidateAll();
  }

  /**
   * Invalidates all binding expressions. This will schedule a re-render of the
   * UI.
   */
  @Override() 
  public void invalidateAll() 
  {
    synchronized(this)
    {
      // 0x40 alone is enough because every mask in executeBindings includes it.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  /**
   * @return {@code true} if any UI variables have been modified and the UI has
   * not yet rendered them. {@code false} otherwise.
   */
  @Override() 
  public boolean hasPendingBindings() 
  {
    synchronized(this)
    {
      if(mDirtyFlags!=0)
      {
        return true;
      }
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unlisted ids return false. A wrong type throws ClassCastException, and null for
        // extraTopMargin throws NullPointerException on unboxing.
        boolean variableSet = true;
        if (128 == variableId) {
            setOnClickUser((android.view.View.OnClickListener) variable);
        }
        else if (176 == variableId) {
            setUserName((java.lang.String) variable);
        }
        else if (65 == variableId) {
            setLayout((java.lang.String) variable);
        }
        else if (30 == variableId) {
            setExtraTopMargin((boolean) variable);
        }
        else if (13 == variableId) {
            setComment((java.lang.String) variable);
        }
        else if (79 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so field changes never trigger a rebind.
        return false;
    }

  @Override()
  public void setOnClickUser(android.view.View.OnClickListener OnClickUser)
  {
    // The field is written before its bit so the scheduled pass reads it; 128 is the id that
    // setVariable routes to this setter.
    mOnClickUser = OnClickUser;
    synchronized(this)
    {
      mDirtyFlags|=0x1L;
    }
    notifyPropertyChanged(128);
    
    super.requestRebind();
     
  }
  @Override()
  public void setUserName(java.lang.String UserName)
  {
    mUserName = UserName;
    synchronized(this)
    {
      mDirtyFlags|=0x2L;
    }
    notifyPropertyChanged(176);
    
    super.requestRebind();
     
  }
  @Override()
  public void setLayout(java.lang.String Layout)
  {
    mLayout = Layout;
    synchronized(this)
    {
      mDirtyFlags|=0x4L;
    }
    notifyPropertyChanged(65);
    
    super.requestRebind();
     
  }
  @Override()
  public void setExtraTopMargin(boolean ExtraTopMargin)
  {
    // Bit 0x8 drives only the Space's visibility.
    mExtraTopMargin = ExtraTopMargin;
    synchronized(this)
    {
      mDirtyFlags|=0x8L;
    }
    notifyPropertyChanged(30);
    
    super.requestRebind();
     
  }
  @Override()
  public void setComment(java.lang.String Comment)
  {
    mComment = Comment;
    synchronized(this)
    {
      mDirtyFlags|=0x10L;
    }
    notifyPropertyChanged(13);
    
    super.requestRebind();
     
  }
  @Override()
  public void setOnClick(android.view.View.OnClickListener OnClick)
  {
    mOnClick = OnClick;
    synchronized(this)
    {
      mDirtyFlags|=0x20L;
    }
    notifyPropertyChanged(79);
    
    super.requestRebind();
     
  }

  @Override() 
  protected void executeBindings() 
  {
    long dirtyFlags = 0;
    synchronized(this)
    {
      // A setter called during this pass re-raises its bit for the next pass rather than having it
      // lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClickUser = mOnClickUser;
    java.lang.String userName = mUserName;
    java.lang.String layout = mLayout;
    boolean extraTopMargin = mExtraTopMargin;
    java.lang.String comment = mComment;
    android.view.View.OnClickListener onClick = mOnClick;
    int extraTopMarginViewVISIBLEViewGONE = 0;

    // 0x48 is the extraTopMargin bit 0x8 plus invalidateAll's 0x40. Example:
    // setExtraTopMargin(true) leaves dirtyFlags at 0x8, the test passes and the Space becomes
    // VISIBLE; false makes it GONE.
    if ((dirtyFlags & 0x48L) != 0) {
                if (extraTopMargin) {
                            dirtyFlags |= 0x100L;
                }
                else {
                            dirtyFlags |= 0x80L;
                }
                // read extraTopMargin ? VISIBLE : GONE
                extraTopMarginViewVISIBLEViewGONE = ((extraTopMargin) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.mboundView1.setVisibility(extraTopMarginViewVISIBLEViewGONE);
        }
        // 0x60 is onClick's 0x20 plus 0x40, and this frame takes onClick.
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView2.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, comment);
        }
        // 0x41 covers onClickUser, which goes on a different frame, so taps on the user area and
        // on the post area run different listeners.
        if ((dirtyFlags & 0x41L) != 0) {
            this.mboundView4.setOnClickListener(onClickUser);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, userName);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // The layout string is shown as plain text in its own TextView, guarded by bit 0x4.
            TextViewBindingAdapter.setText(this.mboundView6, layout);
        }
  }

    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): onClickUser
        flag 1 (0x2L): userName
        flag 2 (0x4L): layout
        flag 3 (0x8L): extraTopMargin
        flag 4 (0x10L): comment
        flag 5 (0x20L): onClick
        flag 6 (0x40L): invalidateAll
        flag 7 (0x80L): extraTopMargin ? VISIBLE : GONE
        flag 8 (0x100L): extraTopMargin ? VISIBLE : GONE
    flag mapping end*/
}
