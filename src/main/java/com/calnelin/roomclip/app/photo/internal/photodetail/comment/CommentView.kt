/*
 * Displays one comment as a chat-style row: avatar, name, date, a text bubble, a reply button and
 * a "sending" label, all placed by hand, plus a small triangle drawn to join the bubble to its
 * speaker. setComment stores the entry and tracker, then styles the views, fills in user info and
 * builds the comment text. onMeasure sizes the children to at most 70% of the width, onLayout
 * places them, and onDraw paints the triangle from those laid-out bounds. All of these branch on
 * isMyComment, which is recomputed from the stored entry on every read, so the current user's
 * comments are right-aligned and everyone else's are left-aligned.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail.comment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.CommentTextGenerator
import com.calnelin.roomclip.app.user.external.MyPageActivity
import com.calnelin.roomclip.app.user.external.VerifiedBadge
import com.calnelin.roomclip.common.apiref.toImageLoadInfo
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.misc.formatRC
import com.calnelin.roomclip.databinding.CommentListCommentViewBinding
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserImage
import com.calnelin.roomclip.infrastructure.android.UnitUtils.convertDpToPx
import com.calnelin.roomclip.utils.UserDefault
import com.calnelin.roomclip.views.modeules.LinkTouchMovementMethod
import kotlin.math.max

/**
 * The view is built only from code with an Activity and a flag, so it has no XML constructor,
 * which is why the lint check is suppressed.
 */
@SuppressLint("ViewConstructor")
internal class CommentView(
    private val activity: Activity,
    private val isMyPhoto: Boolean,
) : FrameLayout(activity) {
    private val binding =
        CommentListCommentViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The fill style is set in init and the color in updateViewAppearances, so the triangle
     * matches the bubble's own-or-other color.
     */
    private val trianglePaint = Paint()
    private var commentData: CommentListAdapter.CommentEntry? = null
    private var tracker: CommentActionTracker? = null
    /**
     * Own-comment layout and drawing use this fixed 48dp instead of the avatar's measured height.
     */
    private val userImageSize = convertDpToPx(48f, context).toInt()
    /**
     * This inset is added above the top row, and onMeasure adds it twice to the total height.
     */
    private val marginTopBottom = convertDpToPx(8f, context).toInt()

    /**
     * The triangle's flat side lies on the bubble edge at x, and its tip is at startX. For others
     * the tip points at the avatar's right edge; for own comments it points at a spot 12dp inside
     * the view's right edge.
     */
    private fun drawTriangle(canvas: Canvas) {
        val imageHeight =
            (if (isMyComment) {
                convertDpToPx(48f, context).toInt()
            } else {
                binding.userImage.measuredHeight
            }).toFloat()

        val x =
            (if (isMyComment) {
                binding.commentText.right.toFloat()
            } else {
                binding.commentText.left.toFloat()
            })

        val startX =
            if (isMyComment) {
                measuredWidth - convertDpToPx(12f, context)
            } else {
                binding.userImage.right.toFloat()
            }

        // The bubble's top is at 65% of the avatar height plus the margin, so this centre lies 20%
        // of the avatar height below the bubble's top. With a 48dp avatar that is 9.6dp, so with
        // the 7dp half-height the triangle starts 2.6dp inside the bubble.
        val y = imageHeight * 0.85f + marginTopBottom

        val size = convertDpToPx(7f, context).toInt()
        val path = Path()
        path.moveTo(x, y - size)
        path.lineTo(startX, y)
        path.lineTo(x, y + size)
        path.lineTo(x, y - size)

        canvas.drawPath(path, trianglePaint)
    }

    /**
     * Reads false when there is no entry or no user id, and also when the stored current-user id
     * is missing; the `return false` leaves the whole getter from inside the inline let.
     */
    private val isMyComment: Boolean get() = commentData?.userId?.let { userId ->
        val integerValue = userId.convertToIntegerValue()
        val currentUserId = UserDefault.getUserIdNum(context)?.toInt() ?: return false
        integerValue == currentUserId
    } ?: false

    /**
     * Each child is moved by an offset from the place super.onLayout gave it, not set to an
     * absolute position, so this must run right after super.onLayout.
     */
    private fun onLayoutComment() {
        binding.userImage.layout(
            binding.userImage.left,
            binding.userImage.top + marginTopBottom,
            binding.userImage.right,
            binding.userImage.bottom + marginTopBottom,
        )
        val left = (binding.userImage.right + convertDpToPx(12f, context)).toInt()
        // The bubble starts at 65% of the avatar height, which leaves the name and date above it
        // beside the avatar.
        val top = marginTopBottom + (binding.userImage.measuredHeight * 0.65f).toInt()
        binding.commentText.layout(
            binding.commentText.left + left,
            binding.commentText.top + top,
            binding.commentText.right + left,
            binding.commentText.bottom + top,
        )

        binding.userName.layout(
            binding.userName.left + left,
            binding.userName.top + marginTopBottom,
            binding.userName.right + left,
            binding.userName.bottom + marginTopBottom,
        )
        // Example at density 2 with a 96px avatar: 31 + 4 + 16 = 51px from the top.
        val dateTextTop = (binding.userImage.measuredHeight * 0.325f).toInt() +
            convertDpToPx(
                2f,
                context,
            ).toInt() + marginTopBottom
        binding.dateText.layout(
            binding.dateText.left + left,
            dateTextTop,
            binding.dateText.right + left,
            dateTextTop + binding.userName.measuredHeight,
        )

        // The reply button sits in the bubble's bottom-right corner, using the bounds moved just
        // above, so this must come after the commentText layout.
        binding.replyButton.layout(
            binding.commentText.right - binding.replyButton.measuredWidth,
            binding.commentText.bottom - binding.replyButton.measuredHeight,
            binding.commentText.right,
            binding.commentText.bottom,
        )
    }

    /**
     * These are absolute positions. Because left equals right, the bubble, name and date all
     * right-align to the same edge, 24dp inside the view. The avatar is not moved here.
     */
    private fun onLayoutMyComment() {
        val right = measuredWidth - convertDpToPx(24f, context).toInt()
        val left = right

        val commentTextTop = marginTopBottom + (userImageSize * 0.65f).toInt()
        binding.commentText.layout(
            right - binding.commentText.measuredWidth,
            commentTextTop,
            right,
            commentTextTop + binding.commentText.measuredHeight,
        )

        binding.userName.layout(
            left - binding.userName.measuredWidth,
            marginTopBottom,
            right,
            marginTopBottom + binding.userName.measuredHeight,
        )

        val dateTextTop = (userImageSize * 0.325f).toInt() +
            convertDpToPx(
                2f,
                context,
            ).toInt() + marginTopBottom
        binding.dateText.layout(
            left - binding.dateText.measuredWidth,
            dateTextTop,
            right,
            dateTextTop + binding.dateText.measuredHeight,
        )
    }

    /**
     * Does nothing when there is no entry or the user id does not convert.
     */
    private fun openMyPage() {
        commentData?.userId?.convertToIntegerValue()?.let { userId ->
            MyPageActivity
                .open(userId)
                .execute(activity)
        }
    }

    /**
     * In the else branch the badge drawables are cleared, so a badge from an earlier shop entry
     * does not stay when setComment runs again on this view.
     */
    private fun setUserInfo(userImage: UserImage?, userName: String?, isShopPage: Boolean) {
        if (userImage == null) {
            binding.userImage.setBlankImageResourse(R.drawable.rc_user_noimage, 0)
        } else {
            binding.userImage.setImage(
                context.imageLoader
                    .from(userImage.toImageLoadInfo(), 80),
            )
        }

        binding.userName.text = userName

        if (isShopPage) {
            VerifiedBadge.shopSmall(binding.userName)
        } else {
            binding.userName.compoundDrawablePadding = 0
            binding.userName.setCompoundDrawables(null, null, null, null)
        }
    }

    /**
     * Returns early while no entry is set. This makes the init call have no effect.
     */
    private fun updateViewAppearances(context: Context) {
        val data = commentData ?: return
        binding.setIsMyComment(isMyComment)
        val bgResource = if (isMyComment) {
                R.drawable.comment_my_comment_bg
            } else {
                R.drawable.comment_others_comment_bg
            }

        binding.commentText.setBackgroundResource(bgResource)

        val padding8Px = convertDpToPx(8f, context).toInt()
        val padding10Px = convertDpToPx(10f, context).toInt()
        // For others' comments the right padding is 3.5 times 8dp (28dp), which leaves room for
        // the reply button laid out over that corner.
        if (!isMyComment) {
            // right side has button
            binding.commentText.setPadding(
                padding8Px,
                padding10Px,
                padding8Px * 7 / 2,
                padding10Px,
            )
        } else {
            binding.commentText.setPadding(padding8Px, padding10Px, padding8Px, padding10Px)
        }

        // The bubble is clickable only for the author or the photo's owner.
        // setOnCommentTextLongTouchListener(null) can turn this off afterwards.
        binding.commentText.isClickable = isMyComment || isMyPhoto
        binding.commentText.isFocusable = isMyComment || isMyPhoto

        binding.sendingText.visibility = if (data.isSending) {
                View.VISIBLE
            } else {
                View.GONE
            }

        val color = if (isMyComment) {
                R.color.rc_main_color_weak
            } else {
                R.color.base_02
            }

        trianglePaint.color = ContextCompat.getColor(context, color)
    }

    /**
     * Without setWillNotDraw(false) in init, a FrameLayout would skip onDraw, and the triangle
     * would not appear.
     */
    override fun onDraw(canvas: Canvas) {
        drawTriangle(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The container always fills the whole view; the hand layout below then moves its
        // children.
        binding.container.layout(0, 0, right, bottom - top)
        if (isMyComment) {
            onLayoutMyComment()
        } else {
            onLayoutComment()
        }

        // The sending label sits 6dp to the left of the bubble, with its bottom 6dp above the
        // bubble's bottom.
        commentData?.let { data ->
            if (data.isSending) {
                val margin = convertDpToPx(6f, context).toInt()
                val left = binding.commentText.left - margin
                val bottom = binding.commentText.bottom - margin
                binding.sendingText.layout(
                    left - binding.sendingText.measuredWidth,
                    bottom - binding.sendingText.measuredHeight,
                    left,
                    bottom,
                )
            }
        }
    }

    /**
     * super.onMeasure measures every child first. The key children are then measured again with a
     * width cap of 70% of the offered width.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val measureWidth = MeasureSpec.getSize(widthMeasureSpec)

        val heightUnspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        val widthAtMost = MeasureSpec.makeMeasureSpec((measureWidth * 0.7f).toInt(), MeasureSpec.AT_MOST)

        measureChild(binding.userName, widthAtMost, heightUnspecified)
        measureChild(binding.dateText, widthAtMost, heightUnspecified)
        measureChild(binding.replyButton, heightUnspecified, heightUnspecified)
        measureChild(binding.commentText, widthAtMost, heightUnspecified)

        // If comment is lesser than replyButton, increase
        val margin = convertDpToPx(8f, context)
        // Only others' comments get the reply button, so only there is the bubble forced to be at
        // least the button's height plus 8dp, using an EXACTLY spec.
        if (!isMyComment &&
            binding.commentText.measuredHeight < binding.replyButton.measuredHeight + margin
        ) {
            val heightNewSpec =
                MeasureSpec.makeMeasureSpec(
                    (
                        binding.replyButton.measuredHeight + margin
                        ).toInt(),
                    MeasureSpec.EXACTLY,
                )
            measureChild(binding.commentText, widthAtMost, heightNewSpec)
        }

        // Example at density 2: 0.65 × 128 = 83.2, plus a 60px bubble gives 143.2. That beats a
        // 96px avatar, so the total height is 143.2 + 32 = 175px.
        val height = max(
            binding.userImage.measuredHeight.toFloat(),
            convertDpToPx(64f, context) * 0.65f + binding.commentText.measuredHeight,
        )

        setMeasuredDimension(measureWidth, (height + (marginTopBottom * 2)).toInt())
    }

    fun setComment(
        data: CommentListAdapter.CommentEntry,
        photoId: PhotoId,
        tracker: CommentActionTracker?,
    ) {
        // The entry must be stored before updateViewAppearances, because isMyComment reads it.
        commentData = data
        this.tracker = tracker

        updateViewAppearances(context)

        binding.setIsAutoComment(data.questionId != null)

        setUserInfo(data.userImage, data.userName, data.isShopPage)

        val photoData = CommentTextGenerator.PhotoData(photoId, isMyPhoto)
        // This local value is separate from the field of the same name; it only feeds the text
        // generator.
        val commentData =
            CommentTextGenerator.CommentData(
                commentId = data.commentId,
                questionId = data.questionId,
                comment = data.comment,
                receivers =
                data.receivers.filter { it.explicitFlag != "0" }.map {
                    CommentTextGenerator.ReceiverData(
                        userId = it.userId,
                        userName = it.userName,
                    )
                },
                photoData = photoData,
            )
        // Each link callback sends a log only when a tracker was given, and each log is sent only
        // when that tracker's matching member is non-null.
        binding.commentText.text =
            CommentTextGenerator.generate(
                activity,
                commentData,
                onClickReceiver = { tracker?.receiverUserName?.sendLog(it) },
                onClickComment = { tracker?.urlComment?.sendLog(it) },
                onClickQuestionLink = { tracker?.questionLink?.sendLog(it) },
            )

        binding.dateText.text = data.createdTime.formatRC(activity)
    }

    /**
     * Passing null clears the click, focus and long-click state, overriding what
     * updateViewAppearances set. A later setComment makes the bubble clickable and focusable
     * again, but not long-clickable.
     */
    fun setOnCommentTextLongTouchListener(listener: OnLongClickListener?) {
        if (listener != null) {
            binding.commentText.setOnLongClickListener(listener)
        } else {
            binding.commentText.isClickable = false
            binding.commentText.isFocusable = false
            binding.commentText.isLongClickable = false
        }
    }

    fun setOnReplyButtonClickListener(listener: OnClickListener) {
        binding.replyButton.setOnClickListener(listener)
    }

    init {
        setWillNotDraw(false)

        binding.userImage.setOnClickListener {
            tracker?.commentUserImage?.sendLog(it)
            openMyPage()
        }
        binding.userName.setOnClickListener {
            tracker?.commentUserName?.sendLog(it)
            openMyPage()
        }
        // This movement method is what lets taps on the link spans from CommentTextGenerator reach
        // their callbacks.
        binding.commentText.movementMethod = LinkTouchMovementMethod()

        binding.replyButton.visibility = View.GONE

        trianglePaint.style = Paint.Style.FILL

        // No entry exists yet at construction, so this call returns at once.
        updateViewAppearances(context)
    }
}
