/*
 * Shows a short preview of a photo's comments in a data-binding layout embedded in Compose.
 * PhotoDetailCommentsSection inflates the binding, and on each update bind builds a new
 * PhotoDetailCommentSummary, which wires the list adapter and the forward button and then calls
 * setComments. setComments refills CommentAdapter with the first few entries and sets the label of
 * the forward button. CommentAdapter builds every row: the comment text with receiver links, the
 * time, an optional question button, the user's name with a shop badge, and the avatar. Each tap
 * is logged through the tracker section, and navigation waits behind a login check.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail.comment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.CommentTextGenerator
import com.calnelin.roomclip.app.photo.internal.photodetail.question.QuestionDetailActivity
import com.calnelin.roomclip.app.user.external.MyPageActivity
import com.calnelin.roomclip.app.user.external.VerifiedBadgeView
import com.calnelin.roomclip.common.apiref.toImageLoadInfo
import com.calnelin.roomclip.common.design.image.CycleImageLoadingView
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.misc.formatRC
import com.calnelin.roomclip.databinding.PhotoDetailCommentSummaryBinding
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.generated.tracking.PhotoDetailPageTracker
import com.calnelin.roomclip.utils.EventUtils
import com.calnelin.roomclip.views.modeules.LinkTouchMovementMethod
import com.calnelin.roomclip.views.modeules.comment.CommentEntry
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.calnelin.roomclip.common.ui.DataBindingView

/**
 * isMyPhoto is fixed per instance and is copied into the adapter on each setComments call.
 */
internal class PhotoDetailCommentSummary(
    activity: FragmentActivity,
    private val binding: PhotoDetailCommentSummaryBinding,
    trackerSection: PhotoDetailPageTracker.Comments,
    photoId: PhotoId,
    private val isMyPhoto: Boolean
) {

    private val commentAdapter: CommentAdapter =
        CommentAdapter(activity, trackerSection)

    init {
        binding.photoDetailCommentList.adapter = commentAdapter

        binding.photoDetailForwardToComments.setOnClickListener { v ->
            if (EventUtils.showLoginRequestDialog(activity)) return@setOnClickListener
            CommentListActivity.open(photoId, isMyPhoto).execute(activity)
        }
    }

    fun setComments(context: Context, photoId: PhotoId, commentList: List<CommentEntry>, commentCount: Int) {
        // Only the list container is hidden for an empty list; the forward label below is still
        // set.
        binding.photoDetailCommentListContainer.visibility = if (commentList.isEmpty()) View.GONE else View.VISIBLE
        // Clearing before adding keeps repeated calls from piling up rows. The flag and photo id
        // are set before any entry is added, so rebuilt rows read the new values.
        commentAdapter.clear()
        commentAdapter.setMyPhoto(isMyPhoto)
        commentAdapter.setPhotoId(photoId)

        for (commentEntry in commentList) {
            commentAdapter.add(commentEntry)
            // The check runs after the add, so with distinct entries the loop adds the first three
            // (indices 0 to 2). An entry equal to an earlier one reports that earlier index from
            // indexOf.
            if (commentList.indexOf(commentEntry) >= 2) {
                break
            }
        }

        // For example, a count of 12 gives "12 " followed by the R.string.COMMENT text.
        val goToAllComments = commentCount.toString() + " " + context.getString(R.string.COMMENT)
        binding.photoDetailForwardToComments.text = goToAllComments
    }

    private class CommentAdapter(
        private val activity: FragmentActivity,
        private val section: PhotoDetailPageTracker.Comments
    ) : ArrayAdapter<CommentEntry>(activity, -1) {

        private var photoId: PhotoId? = null
        private var isMyPhoto = false

        fun setMyPhoto(myPhoto: Boolean) {
            isMyPhoto = myPhoto
        }

        fun setPhotoId(photoId: PhotoId?) {
            this.photoId = photoId
        }

        private fun createCommentText(
            photoId: PhotoId?,
            entry: CommentEntry,
            photoDetailCommentSectionTracker: PhotoDetailPageTracker.CommentsSectionTracker?
        ): CharSequence {
            // Without a photo id the plain comment is shown with no links.
            if (photoId == null) {
                return entry.comment
            } else {
                val photoData = CommentTextGenerator.PhotoData(photoId, isMyPhoto)
                val commentData = CommentTextGenerator.CommentData(
                    entry.commentId,
                    entry.isReply,
                    entry.comment,
                    // receivers whose explicit flag is 0 are not shown
                    entry.receivers.filter { it.isMyCollectionStatus != 0 }.map {
                        CommentTextGenerator.ReceiverData(
                            userId = UserId(it.receiverId),
                            userName = it.receiverName,
                        )
                    },
                    photoData
                )
                // The two callbacks log taps on a receiver name and on a text link; with a null
                // tracker section they do nothing.
                val commentText = CommentTextGenerator.generate(activity, commentData, { view ->
                    photoDetailCommentSectionTracker?.receiverUserButton?.sendLog(view)
                }, { view ->
                    photoDetailCommentSectionTracker?.textLink?.sendLog(view)
                })
                return commentText
            }
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

            // A new row is inflated on every call, so nothing is carried over from convertView.
            val itemView =
                LayoutInflater.from(activity).inflate(R.layout.photo_detail_comment_row, parent, false)

            val commentTextView = itemView.requireViewById<TextView>(R.id.photo_detail_comment_row_comment_text)
            val commentDateTimeView = itemView.requireViewById<TextView>(R.id.photo_detail_comment_row_commented_time)
            val commentEntry = getItem(position)

            // A null item yields a hidden row.
            if (commentEntry == null) {
                itemView.visibility = View.GONE
                return itemView
            }
            // The tracker section exists only when the entry has a commentId; otherwise every
            // sendLog call below is skipped through the safe calls.
            val section = commentEntry.commentId?.let { this.section.at(position, it) }

            commentTextView.text = createCommentText(photoId, commentEntry, section)
            // A TextView needs a movement method for touches to reach the link spans made by
            // CommentTextGenerator.
            commentTextView.movementMethod = LinkTouchMovementMethod()
            commentDateTimeView.setText(commentEntry.created?.formatRC(activity) ?: "")
            val gotoQuestionDetailButton = itemView.requireViewById<TextView>(R.id.photo_detail_goto_item_question_detail)
            // The question button appears only when isReply, commentId and photoId are all
            // non-null; isReply is passed as the question id. The click handler reads photoId
            // again when tapped.
            if (commentEntry.isReply != null && commentEntry.commentId != null && photoId != null) {
                gotoQuestionDetailButton.visibility = View.VISIBLE
                gotoQuestionDetailButton.setOnClickListener { view ->
                    section?.questionButton?.sendLog(view)
                    // The tap is logged before the login check, so it is logged even when the
                    // login dialog stops navigation.
                    if (EventUtils.showLoginRequestDialog(activity)) {
                        return@setOnClickListener
                    }
                    QuestionDetailActivity.open(
                        photoId = photoId!!,
                        commentId = commentEntry.commentId!!,
                        questionId = commentEntry.isReply!!,
                        isReplyView = isMyPhoto,
                    ).execute(activity)
                }
            } else {
                gotoQuestionDetailButton.visibility = View.GONE
            }

            val userNameView = itemView.requireViewById<TextView>(R.id.photo_detail_comment_row_user_name)
            userNameView.text = commentEntry.name
            userNameView.setOnClickListener { view ->
                section?.userButton?.sendLog(view)
                if (EventUtils.showLoginRequestDialog(activity)) return@setOnClickListener
                MyPageActivity.open(commentEntry.userId.convertToIntegerValue())
                    .execute(activity)
            }
            if (commentEntry.isShopPage) {
                VerifiedBadgeView.shopSmall(userNameView)
            } else {
                // Rows without a shop page get no compound drawable and no padding.
                userNameView.compoundDrawablePadding = 0
                userNameView.setCompoundDrawables(null, null, null, null)
            }
            val imageView = itemView.requireViewById<CycleImageLoadingView>(R.id.photo_detail_comment_row_user_image)
            imageView.setOnClickListener { view ->
                section?.userButton?.sendLog(view)
                if (EventUtils.showLoginRequestDialog(activity)) return@setOnClickListener
                MyPageActivity.open(commentEntry.userId.convertToIntegerValue()).execute(activity)
            }
            val userImage = commentEntry.userImage
            if (userImage != null) {
                imageView.setImage(activity.imageLoader.from(userImage.toImageLoadInfo(), 80))
            } else {
                imageView.setBlankImageResourse(R.drawable.rc_user_noimage, 0)
            }

            return itemView
        }
    }
}

/**
 * remember is keyed on every input, so DataBindingView gets the same update lambda until one of
 * them changes.
 */
@Composable
internal fun PhotoDetailCommentsSection(
    commentEntries: List<CommentEntry>,
    index: Int,
    photoId: PhotoId,
    isPurchasedItemAdjusted: Boolean,
    activity: FragmentActivity,
    tracker: PhotoDetailPageTracker,
) = DataBindingView(
    inflate = PhotoDetailCommentSummaryBinding::inflate,
    update = remember(
        activity,
        commentEntries,
        index,
        photoId,
        isPurchasedItemAdjusted,
        tracker,
    ) {
        {
            bind(
                activity,
                commentEntries,
                index,
                photoId,
                isPurchasedItemAdjusted,
                tracker,
            )
        }
    },
)

/**
 * isPurchasedItemAdjusted becomes the isMyPhoto flag, and index is passed as the comment count
 * shown on the forward label. Each call builds a new summary, which reassigns the adapter and the
 * click listener on the same binding.
 */
internal fun PhotoDetailCommentSummaryBinding.bind(
    activity: FragmentActivity,
    commentEntries: List<CommentEntry>,
    index: Int,
    photoId: PhotoId,
    isPurchasedItemAdjusted: Boolean,
    tracker: PhotoDetailPageTracker,
) = PhotoDetailCommentSummary(
    activity,
    this,
    tracker.comments,
    photoId,
    isPurchasedItemAdjusted,
).setComments(
    activity,
    photoId,
    commentEntries,
    index,
)
