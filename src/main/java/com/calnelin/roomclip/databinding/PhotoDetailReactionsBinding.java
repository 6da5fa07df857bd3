/*
 * Holds typed handles for the reactions block: a like count, a reference row with referring and
 * referred columns and a border view, and a folders count, with each text view paired with its
 * container. Subclasses pass in the views they have already looked up. Every field is final, so
 * the handles stay fixed for the binding's life.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PhotoDetailReactionsBinding extends ViewDataBinding {
  /**
   * Root of the layout; the concrete binding maps it from slot 0.
   */
  public final LinearLayout likeRefSavedBlock;

  public final TextView photoDetailFoldersCount;

  public final LinearLayout photoDetailFoldersCountContainer;

  public final TextView photoDetailLikeCount;

  public final LinearLayout photoDetailLikeCountContainer;

  public final TextView photoDetailReference;

  public final LinearLayout photoDetailReferenceRow;

  public final TextView photoDetailReferred;

  /**
   * Typed only as View, so any view class in the layout fits here.
   */
  public final View photoDetailReferredBorder;

  public final LinearLayout photoDetailReferredCol;

  public final LinearLayout photoDetailReferringCol;

  /**
   * Takes the views in field order; the concrete binding chooses which binding slot feeds each
   * parameter.
   */
  protected PhotoDetailReactionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout likeRefSavedBlock, TextView photoDetailFoldersCount,
      LinearLayout photoDetailFoldersCountContainer, TextView photoDetailLikeCount,
      LinearLayout photoDetailLikeCountContainer, TextView photoDetailReference,
      LinearLayout photoDetailReferenceRow, TextView photoDetailReferred,
      View photoDetailReferredBorder, LinearLayout photoDetailReferredCol,
      LinearLayout photoDetailReferringCol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeRefSavedBlock = likeRefSavedBlock;
    this.photoDetailFoldersCount = photoDetailFoldersCount;
    this.photoDetailFoldersCountContainer = photoDetailFoldersCountContainer;
    this.photoDetailLikeCount = photoDetailLikeCount;
    this.photoDetailLikeCountContainer = photoDetailLikeCountContainer;
    this.photoDetailReference = photoDetailReference;
    this.photoDetailReferenceRow = photoDetailReferenceRow;
    this.photoDetailReferred = photoDetailReferred;
    this.photoDetailReferredBorder = photoDetailReferredBorder;
    this.photoDetailReferredCol = photoDetailReferredCol;
    this.photoDetailReferringCol = photoDetailReferringCol;
  }
}
