/*
 * Shows the header for a photo's poster: avatar, name, an optional shop badge, a follow toggle and
 * the posted time, all in a data-binding layout hosted inside Compose. PhotoDetailTopUserSection
 * inflates the binding once. On each update it rewires the avatar and name clicks to onClickUser
 * and calls setTakerInfo to fill every view. The follow toggle is hidden when the poster is the
 * logged-in user. Otherwise a click either runs the follow action or, when a login or
 * provisional-user dialog is shown instead, flips the toggle back.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.CompoundButton

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity

import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.social.external.executeFollowAction
import com.calnelin.roomclip.app.user.external.ProvisionalUserDialogs
import com.calnelin.roomclip.common.apiref.DateStr
import com.calnelin.roomclip.common.apiref.toImageLoadInfo
import com.calnelin.roomclip.common.design.handleToggleButton
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.misc.formatRC
import com.calnelin.roomclip.common.network.RxSupport
import com.calnelin.roomclip.common.ui.DataBindingView
import com.calnelin.roomclip.databinding.PhotoDetailTakerHeaderBinding
import com.calnelin.roomclip.generated.api.PhotoDetailFull
import com.calnelin.roomclip.infrastructure.android.UnitUtils
import com.calnelin.roomclip.infrastructure.misc.rxCompletable
import com.calnelin.roomclip.utils.EventUtils
import com.calnelin.roomclip.utils.UserDefault

@Composable
fun PhotoDetailTopUserSection(
    takerInfo: PhotoDetailFull.TakerInfo,
    created: DateStr,
    onClickUser: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The update block runs again on recomposition, so click listeners are replaced rather than
    // added and every field is rewritten from the current arguments.
    DataBindingView(
        modifier,
        inflate = PhotoDetailTakerHeaderBinding::inflate,
        update = {
            photoDetailUserImage.setOnClickListener {
                onClickUser()
            }
            photoDetailUserNameText.setOnClickListener {
                onClickUser()
            }
            setTakerInfo(takerInfo, created)
        }
    )
}

private fun PhotoDetailTakerHeaderBinding.setTakerInfo(info: PhotoDetailFull.TakerInfo, created: DateStr) {
    val context: Context = root.context

    val userId = info.userId.convertToIntegerValue()
    val loginUserId = UserDefault.getUserIdNum(context)
    // With no logged-in user this stays false, so the follow button is shown.
    val isSelf = loginUserId != null && userId == loginUserId

    // The avatar loads at size 80 when the poster has an image; otherwise the no-image placeholder
    // resource is shown.
    info.image?.let {
        photoDetailUserImage.setImage(
            context.imageLoader.from(it.toImageLoadInfo(), 80)
        )
    } ?: run {
        photoDetailUserImage.setBlankImageResourse(R.drawable.rc_user_noimage, 0)
    }
    photoDetailUserNameText.text = info.name

    val defaultPaddingLeft = photoDetailUserNameText.paddingLeft
    val defaultPaddingTop = photoDetailUserNameText.paddingTop
    val defaultPaddingBottom = photoDetailUserNameText.paddingBottom

    // Right padding is derived from the left padding, not from the current right padding, so
    // repeated updates never grow it. Shop pages add 16dp to leave room for the badge; at density
    // 2.0 a left padding of 8px gives a right padding of 8 + 32 = 40px.
    if (info.isShopPage) {
        photoDetailUserNameText.setPadding(
            defaultPaddingLeft,
            defaultPaddingTop,
            defaultPaddingLeft + UnitUtils.convertDpToPx(16f, context).toInt(),
            defaultPaddingBottom
        )
        photoDetailBadgeShop.visibility = View.VISIBLE
    } else {
        photoDetailUserNameText.setPadding(
            defaultPaddingLeft,
            defaultPaddingTop,
            defaultPaddingLeft,
            defaultPaddingBottom
        )
        photoDetailBadgeShop.visibility = View.GONE
    }

    if (isSelf) {
        photoDetailFollowButton.visibility = View.GONE
    } else {
        photoDetailFollowButton.visibility = View.VISIBLE
        photoDetailFollowButton.isChecked = info.hasFollowed
        // The toggle has already flipped when this runs, so isChecked is the requested new state.
        // If either the login request dialog or the provisional-user dialog is shown, control
        // falls through to the revert below. This needs the view's context to be a
        // FragmentActivity.
        photoDetailFollowButton.setOnClickListener { v ->
            val button = v as CompoundButton
            if (!EventUtils.showLoginRequestDialog(context)) {
                if (ProvisionalUserDialogs.follow().showDialogIfNeeded(context as FragmentActivity).not()) {
                    loginUserId?.let {
                        val name = info.name ?: ""
                        // The follow or unfollow call runs as a Completable. handleToggleButton
                        // ties its outcome to the button, and the ConnectionSubscriber requires
                        // the context to be an Activity.
                        rxCompletable {
                            executeFollowAction(info.userId, name, button.isChecked, context)
                        }.handleToggleButton(button).subscribe(
                            RxSupport.ConnectionSubscriber(context as Activity)
                        )
                    }
                    // Returning skips the revert, including when loginUserId is null and no call
                    // is made.
                    return@setOnClickListener
                }
            }
            // A dialog was shown instead of following, so undo the toggle
            photoDetailFollowButton.isChecked = !button.isChecked
        }
    }

    photoDetailPostedTime.text = created.formatRC(context)
}
