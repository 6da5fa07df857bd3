/*
 * RecyclerView holder that wraps a PhotoDetailView. It applies the shared state once at
 * construction, and each bind either hides the view or fills it and sets its like action.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

class PhotoDetailViewHolder(
  private val view: PhotoDetailView,
  sharedState: PhotoDetailSharedState,
) : RecyclerView.ViewHolder(view) {
  init {
    view.updateSharedState(sharedState)
  }

  constructor(activity: FragmentActivity, sharedState: PhotoDetailSharedState) :
    this(PhotoDetailView(activity), sharedState)

  fun bindData(data: PhotoDetailData?, executeLike: (PhotoDetailData) -> Unit) {
    // Null data hides the row with GONE, so it takes no layout space; the view's earlier content
    // is not cleared.
    view.visibility = if (data != null) VISIBLE else GONE

    if (data != null) {
      view.updateView(data)
      view.setExecuteLike(executeLike)
    }
  }

  fun hideItemGuidance() {
    view.hideItemGuidance()
  }
}
