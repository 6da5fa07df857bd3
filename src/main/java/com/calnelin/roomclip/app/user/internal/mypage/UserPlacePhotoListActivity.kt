package com.calnelin.roomclip.app.user.internal.mypage

import android.app.Activity
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.calnelin.roomclip.app.user.external.CoverPhotoOfTagUpdatedEvents
import com.calnelin.roomclip.common.misc.broadcaster
import com.calnelin.roomclip.controllers.activities.RcApplication
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.TagId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.models.dtos.params.MyRoomCoveredPhotoPutHttpRequestDto
import com.calnelin.roomclip.models.dtos.results.MyRoomCoveredPhotoPutHttpResultDto
import com.calnelin.roomclip.models.logics.async.MyRoomCoveredPhotoPutHttpAsyncTask
import com.calnelin.roomclip.utils.ApiTokenUtils
import rx.Single

private fun animateCameraButtonContainer(container: LinearLayout, showing: Boolean) {
  if (!showing) {
    // そろそろ消えるな、というタイミングで GONE にする
    Handler().postDelayed({ container.visibility = View.GONE }, 300)
  }

  container.visibility = View.VISIBLE

  // Showing slides up from four times its own height below; hiding slides down by twice its
  // height.
  val animation = if (showing) TranslateAnimation(
    Animation.RELATIVE_TO_SELF, 0f,
    Animation.RELATIVE_TO_SELF, 0f,
    Animation.RELATIVE_TO_SELF, 4f,
    Animation.RELATIVE_TO_SELF, 0f
  ) else TranslateAnimation(
    Animation.RELATIVE_TO_SELF, 0f,
    Animation.RELATIVE_TO_SELF, 0f,
    Animation.RELATIVE_TO_SELF, 0f,
    Animation.RELATIVE_TO_SELF, 2f
  )

  animation.duration = 200
  animation.interpolator = AccelerateInterpolator()
  animation.setAnimationListener(
    object : Animation.AnimationListener {
      override fun onAnimationStart(animation: Animation) {
        // Assumes the container sits in a FrameLayout; any other parent makes this cast throw.
        val layoutParams = container.layoutParams as FrameLayout.LayoutParams
        layoutParams.bottomMargin = 0
        container.layoutParams = layoutParams
      }

      override fun onAnimationEnd(animation: Animation) {
        // 特に何もしない
      }

      override fun onAnimationRepeat(animation: Animation) {
        // 特に何もしない
      }
    }
  )
  // Keeps the end position after the animation so the hidden container does not jump back before
  // GONE applies.
  animation.fillAfter = true

  container.startAnimation(animation)
}

private fun changeCoverPhotoOfTag(tagId: TagId, photoId: PhotoId, context: Activity, userId: UserId): Single<MyRoomCoveredPhotoPutHttpResultDto> {
  val userIdInt = userId.convertToIntegerValue()
  val photoIdInt = photoId.convertToIntegerValue()
  val tagIdInt = tagId.convertToIntegerValue()

  // The request token is built from the same three integer ids sent in the body, so they must
  // match.
  return ApiTokenUtils.createMyRoomCoveredPhotoPutToken(userIdInt, photoIdInt, tagIdInt).tryEncode(RcApplication.get(context)).flatMap {
    val params = MyRoomCoveredPhotoPutHttpRequestDto().apply {
      this.userId = userIdInt
      this.photoId = photoIdInt
      this.tagId = tagIdInt
      this.isCovered = 1
      this.token = it
    }
    val async = MyRoomCoveredPhotoPutHttpAsyncTask(context)
    // The update event is broadcast only after the request emits a result.
    return@flatMap async.asObservable(params).doOnNext { CoverPhotoOfTagUpdatedEvents.post(context.broadcaster, Unit) }.toSingle()
  }
}
