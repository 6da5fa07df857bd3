/*
 * A FrameLayout that inflates the reactions layout and, from a PhotoDetailData, shows or hides
 * three rows: the like count, the photo reference row and the saved-folder count. The enclosing
 * block is hidden when none of the rows is shown. updateSharedState passes the tracker to
 * PhotoDetailReferenceSummary. Until that call, the reference columns get a null click listener.
 * updateView stores the data in Compose state and recomputes every row's visibility on each call.
 * It delegates the reference row's contents to PhotoDetailReferenceSummary, which finds its views
 * inside this same layout.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.user.external.UserListActivity
import com.calnelin.roomclip.utils.EventUtils
import com.calnelin.roomclip.utils.UserDefault

class PhotoDetailReactionsView(
    activity: Activity,
) : FrameLayout(activity) {

    /**
     * This is the Compose-state backing value, and it stays null until the first updateView call.
     */
    private var _photoDetailData by mutableStateOf<PhotoDetailData?>(null)
    /**
     * Reading this before updateView has run throws IllegalStateException through error().
     */
    private var photoDetailData: PhotoDetailData
        get() = _photoDetailData ?: error("photoDetailData が初期化前にアクセスされました")
        set(value) { _photoDetailData = value }
    private var sharedState by mutableStateOf<PhotoDetailSharedState?>(null)

    /**
     * Assigned in initialize during init, so it exists before any public method can run.
     */
    private lateinit var referenceSummary: PhotoDetailReferenceSummary

    init {
        initialize(activity)
    }

    private fun initialize(activity: Activity) {
        setVerticalScrollBarEnabled(false)

        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Because attachToRoot is true, the inflated views become children of this FrameLayout, so
        // requireViewById on this view finds them.
        inflater.inflate(R.layout.photo_detail_reactions, this, true)

        // The summary gets this layout as the root for its own view lookups.
        referenceSummary = PhotoDetailReferenceSummary(activity, this)
    }

    private fun setLikeCount(count: Int) {
        requireViewById<TextView>(R.id.photo_detail_like_count).text = count.toString()
    }

    fun updateSharedState(sharedState: PhotoDetailSharedState) {
        this.sharedState = sharedState
        referenceSummary.setTracker(sharedState.tracker)
    }

    fun updateView(photoDetailData: PhotoDetailData) {
        this.photoDetailData = photoDetailData
        val takerInfo = photoDetailData.takerInfo
        val photoInfo = photoDetailData.photoInfo
        val taker = takerInfo.userId.convertToIntegerValue()
        // Guests are mapped to -1 instead of reading a stored user id.
        val currentUserId = if (UserDefault.getInstance().isGuestUser) -1 else UserDefault.getUserId(context).toInt()
        val isMyPhoto = taker == currentUserId
        val scores = photoDetailData.scores

        // The check is != 0, so only an exact zero hides the like row; a negative count still
        // shows it.
        val likeEnabled = scores.likes != 0
        val likeContainer = requireViewById<View>(R.id.photo_detail_like_count_container)
        if (!likeEnabled) {
            likeContainer.visibility = View.GONE
        } else {
            likeContainer.visibility = View.VISIBLE
            // Each updateView call replaces the previous listener, and the listener captures this
            // call's photoId.
            likeContainer.setOnClickListener {
                val activity = context
                // A true result stops the click before the liker list opens.
                if (EventUtils.showLoginRequestDialog(activity)) {
                    return@setOnClickListener
                }
                if (activity !is Activity) {
                    return@setOnClickListener
                }
                UserListActivity.open(
                    R.string.blank,
                    GetPhotoLikerListApi(photoInfo.photoId),
                    R.string.NO_USERS
                ).execute(activity)
            }
        }
        setLikeCount(scores.likes)

        // This uses != 0, but setReference uses > 0. For example, with referring -1 and referred
        // 0, this shows the row and then setReference sets it back to GONE.
        val referenceEnabled = scores.referringPhotos != 0 || scores.referredPhotos != 0
        val referenceRow = requireViewById<View>(R.id.photo_detail_reference_row)
        if (!referenceEnabled) {
            referenceRow.visibility = View.GONE
        } else {
            referenceRow.visibility = View.VISIBLE
            // setReference also sets the row's visibility and its click handlers itself.
            referenceSummary.setReference(
                photoDetailData.photoInfo.photoId,
                photoDetailData.scores.referringPhotos,
                photoDetailData.scores.referredPhotos
            )
        }

        val savedCount = scores.folders
        // Only the photo's taker sees the saved count. For example, with folders = 5 and isMyPhoto
        // false, the row stays hidden.
        val isSelfSaved = isMyPhoto && savedCount != 0
        val savedContainer = requireViewById<View>(R.id.photo_detail_folders_count_container)
        if (!isSelfSaved) {
            savedContainer.visibility = View.GONE
        } else {
            savedContainer.visibility = View.VISIBLE
            requireViewById<TextView>(R.id.photo_detail_folders_count).text = savedCount.toString()
        }

        val reactionBlock = requireViewById<View>(R.id.like_ref_saved_block)
        // The whole block is hidden only when all three rows above are hidden.
        val hasVisibleReactionRow = likeEnabled || referenceEnabled || isSelfSaved
        if (!hasVisibleReactionRow) {
            reactionBlock.visibility = View.GONE
        } else {
            reactionBlock.visibility = View.VISIBLE
        }
    }
}
