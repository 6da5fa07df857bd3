/*
 * Binds the current-shop row: the name text and the user image share one user click listener, one
 * button gets the start-message listener, and a second button gets the return-policy listener plus
 * a visibility driven by shouldShowReturnPolicyLink. Setters raise bits 0x1 through 0x10 in
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears the bits under the lock
 * and touches only views whose masks match. invalidateAll's bit 0x20 is part of every mask,
 * forcing a full pass.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.common.design.image.CycleImageLoadingView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemDetailCurrentShopBindingImpl extends ItemDetailCurrentShopBinding 
{
  private static final ViewDataBinding.IncludedLayouts sIncludes =   null;
  /**
   * Both tables are null because every mapped view, the user image included, is located by its
   * binding tag rather than an id, which gives the five slots passed to mapBindings.
   */
  private static final SparseIntArray sViewsWithIds =   null;

  // views
  private final LinearLayout mboundView0;
  private final TextView mboundView2;
  private final Button mboundView3;
  private final Button mboundView4;

  public ItemDetailCurrentShopBindingImpl(DataBindingComponent bindingComponent
    , View root
  ) 
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemDetailCurrentShopBindingImpl(DataBindingComponent bindingComponent, View root
  , Object[] bindings 
  ) 
  {
    // The user image in slot 1 goes to the superclass's public field; the other slots become
    // private fields.
    super(bindingComponent, root, 0
      , (CycleImageLoadingView) bindings[1]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (Button) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (Button) bindings[4];
    this.mboundView4.setTag(null);
    // userImage also carries a bound listener, so its tag is cleared like those of the other
    // views.
    this.userImage.setTag(null);
    setRootTag(root);
    // With nothing set, the first pass gives the name null text, leaves every listener null and
    // sets the return-policy button GONE, since the flag defaults to false.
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
      // Replaces the flags with 0x20, which every mask in executeBindings contains.
      mDirtyFlags = 0x20L;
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
        // Unlisted ids return false. Wrong-typed values throw ClassCastException, and null for the
        // boolean variable throws NullPointerException when unboxed.
        boolean variableSet = true;
        if (112 == variableId) {
            setOnClickReturnPolicyButton((android.view.View.OnClickListener) variable);
        }
        else if (123 == variableId) {
            setOnClickStartMessage((android.view.View.OnClickListener) variable);
        }
        else if (71 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (128 == variableId) {
            setOnClickUser((android.view.View.OnClickListener) variable);
        }
        else if (152 == variableId) {
            setShouldShowReturnPolicyLink((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is nothing to react to.
        return false;
    }

  @Override()
  public void setOnClickReturnPolicyButton(android.view.View.OnClickListener OnClickReturnPolicyButton)
  {
    // The listener is stored before bit 0x1 is raised, so the rebind that follows reads it;
    // notifyPropertyChanged(112) informs observers of this binding.
    mOnClickReturnPolicyButton = OnClickReturnPolicyButton;
    synchronized(this)
    {
      mDirtyFlags|=0x1L;
    }
    notifyPropertyChanged(112);
    
    super.requestRebind();
     
  }
  @Override()
  public void setOnClickStartMessage(android.view.View.OnClickListener OnClickStartMessage)
  {
    mOnClickStartMessage = OnClickStartMessage;
    synchronized(this)
    {
      mDirtyFlags|=0x2L;
    }
    notifyPropertyChanged(123);
    
    super.requestRebind();
     
  }
  @Override()
  public void setName(java.lang.String Name)
  {
    // Bit 0x4 only rewrites the name text, not the user listener on the same view.
    mName = Name;
    synchronized(this)
    {
      mDirtyFlags|=0x4L;
    }
    notifyPropertyChanged(71);
    
    super.requestRebind();
     
  }
  @Override()
  public void setOnClickUser(android.view.View.OnClickListener OnClickUser)
  {
    mOnClickUser = OnClickUser;
    synchronized(this)
    {
      mDirtyFlags|=0x8L;
    }
    notifyPropertyChanged(128);
    
    super.requestRebind();
     
  }
  @Override()
  public void setShouldShowReturnPolicyLink(boolean ShouldShowReturnPolicyLink)
  {
    // Bit 0x10 only changes the return-policy button's visibility, not its listener.
    mShouldShowReturnPolicyLink = ShouldShowReturnPolicyLink;
    synchronized(this)
    {
      mDirtyFlags|=0x10L;
    }
    notifyPropertyChanged(152);
    
    super.requestRebind();
     
  }

  @Override() 
  protected void executeBindings() 
  {
    long dirtyFlags = 0;
    synchronized(this)
    {
      // A setter racing with this pass re-raises its bit for the next pass rather than having it
      // lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClickReturnPolicyButton = mOnClickReturnPolicyButton;
    android.view.View.OnClickListener onClickStartMessage = mOnClickStartMessage;
    java.lang.String name = mName;
    android.view.View.OnClickListener onClickUser = mOnClickUser;
    boolean shouldShowReturnPolicyLink = mShouldShowReturnPolicyLink;
    int mboundView4VISIBLEViewGONE = 0;

    // 0x30 is shouldShowReturnPolicyLink (0x10) plus invalidateAll (0x20). Example:
    // setShouldShowReturnPolicyLink(true) leaves dirtyFlags at 0x10, the test passes and the
    // button becomes VISIBLE; false makes it GONE.
    if ((dirtyFlags & 0x30L) != 0) {
                if (shouldShowReturnPolicyLink) {
                            dirtyFlags |= 0x80L;
                }
                else {
                            dirtyFlags |= 0x40L;
                }
                // read shouldShowReturnPolicyLink ? VISIBLE : GONE
                mboundView4VISIBLEViewGONE = ((shouldShowReturnPolicyLink) ? (View.VISIBLE) : (View.GONE));
        }
        // The name text and the user image get the same user listener, so tapping either one runs
        // it.
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView2.setOnClickListener(onClickUser);
            this.userImage.setOnClickListener(onClickUser);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, name);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView3.setOnClickListener(onClickStartMessage);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The return-policy button's listener (bit 0x1) and its visibility (bit 0x10) are
            // updated separately, so changing one leaves the other as it was.
            this.mboundView4.setOnClickListener(onClickReturnPolicyButton);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView4.setVisibility(mboundView4VISIBLEViewGONE);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): onClickReturnPolicyButton
        flag 1 (0x2L): onClickStartMessage
        flag 2 (0x4L): name
        flag 3 (0x8L): onClickUser
        flag 4 (0x10L): shouldShowReturnPolicyLink
        flag 5 (0x20L): invalidateAll
        flag 6 (0x40L): shouldShowReturnPolicyLink ? VISIBLE : GONE
        flag 7 (0x80L): shouldShowReturnPolicyLink ? VISIBLE : GONE
    flag mapping end*/
}
