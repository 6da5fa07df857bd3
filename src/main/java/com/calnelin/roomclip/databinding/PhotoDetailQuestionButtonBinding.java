/*
 * Exposes the Button of the question button layout and holds three bound values: an ownership
 * flag, a click listener and a page tracker. Subclasses implement the setters so that a change
 * leads to a rebind.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.generated.tracking.PhotoDetailPageTracker;

public abstract class PhotoDetailQuestionButtonBinding extends ViewDataBinding {
  public final Button button;

  /**
   * When true, the concrete binding hides the row in its slot 1 on the next rebind.
   */
  protected boolean mIsMine;

  protected View.OnClickListener mOnClick;

  /**
   * Supplies the tracker that wraps the click listener before it is attached to the button.
   */
  protected PhotoDetailPageTracker mActionTracker;

  protected PhotoDetailQuestionButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind instead of touching views
   * directly.
   */
  public abstract void setIsMine(boolean IsMine);

  public boolean getIsMine() {
      return mIsMine;
  }

  public abstract void setOnClick(View.OnClickListener OnClick);

  @androidx.annotation.Nullable
  public View.OnClickListener getOnClick() {
      return mOnClick;
  }

  public abstract void setActionTracker(PhotoDetailPageTracker ActionTracker);

  @androidx.annotation.Nullable
  public PhotoDetailPageTracker getActionTracker() {
      return mActionTracker;
  }

  public static PhotoDetailQuestionButtonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotoDetailQuestionButtonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates photo_detail_question_button and returns the binding created for it.
    return ViewDataBinding.<PhotoDetailQuestionButtonBinding>inflateInternal(inflater, R.layout.photo_detail_question_button, root, attachToRoot, component);
  }
}
