/*
 * Fills the poster header of a photo detail view: avatar, name, shop badge, posting time and
 * profile links. bind looks each child up by id and writes it from a PhotoDetailBlockMessageData.
 * The avatar and name share one click listener, which logs the tap, may stop at a login request
 * dialog, and otherwise opens the user's page. The follow toggle is always hidden here.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.user.external.MyPageActivity
import com.calnelin.roomclip.common.apiref.toImageLoadInfo
import com.calnelin.roomclip.common.design.image.CycleImageLoadingView
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.misc.formatRC
import com.calnelin.roomclip.generated.tracking.PhotoDetailPageTracker
import com.calnelin.roomclip.infrastructure.android.UnitUtils
import com.calnelin.roomclip.utils.EventUtils

object PhotoDetailBlockMessageBindingSupport {
    fun bind(
        view: View,
        activity: Activity,
        tracker: PhotoDetailPageTracker,
        data: PhotoDetailBlockMessageData,
    ) {
        val imageView = view.requireViewById<CycleImageLoadingView>(R.id.photo_detail_user_image)
        if (data.image != null) {
            imageView.setImage(activity.imageLoader.from(data.image.toImageLoadInfo(), 80))
        } else {
            imageView.setBlankImageResourse(R.drawable.rc_user_noimage, 0)
        }
        val nameTextView = view.requireViewById<TextView>(R.id.photo_detail_user_name_text)
        nameTextView.text = data.name
        // The left padding is read once and reused as both start and end, so the end padding is
        // recomputed from it on every bind rather than growing with each call.
        val initialPaddingStart = nameTextView.paddingLeft
        val initialPaddingTop = nameTextView.paddingTop
        val initialPaddingBottom = nameTextView.paddingBottom
        val shopBadgeImageView = view.requireViewById<ImageView>(R.id.photo_detail_badge_shop)
        if (data.isShopPage) {
            // Shop pages add 16dp of end padding, converted to pixels, and show the badge. Other
            // pages get end padding equal to the start padding and hide the badge.
            nameTextView.setPadding(
                initialPaddingStart,
                initialPaddingTop,
                initialPaddingStart + UnitUtils.convertDpToPx(16.0f, activity).toInt(),
                initialPaddingBottom,
            )
            shopBadgeImageView.visibility = View.VISIBLE
        } else {
            nameTextView.setPadding(
                initialPaddingStart,
                initialPaddingTop,
                initialPaddingStart,
                initialPaddingBottom,
            )
            shopBadgeImageView.visibility = View.GONE
        }
        view.requireViewById<TextView>(R.id.photo_detail_posted_time).text =
            data.postedTime.formatRC(activity)
        val onClickUser = View.OnClickListener {
            tracker.userButton.sendLog(it)
            // When a login dialog is shown, the tap is still logged but the user's page is not
            // opened.
            if (EventUtils.showLoginRequestDialog(activity)) {
                return@OnClickListener
            }
            MyPageActivity.open(data.userId.convertToIntegerValue()).execute(activity)
        }
        imageView.setOnClickListener(onClickUser)
        nameTextView.setOnClickListener(onClickUser)
        view.requireViewById<ToggleButton>(R.id.photo_detail_follow_button).visibility = View.GONE
    }
}
