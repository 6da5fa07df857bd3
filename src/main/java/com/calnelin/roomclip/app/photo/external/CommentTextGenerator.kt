/*
 * Builds the styled text of a photo comment, where each addressed user becomes a tappable '@name '
 * mention and each URL in the comment becomes a tappable link. A question comment is also wrapped
 * in a title and a tappable link to its question screen. generate is the only public entry: it
 * appends the receiver mentions first, then either the question layout or the plain linked
 * comment. Each tappable part runs the caller's optional callback before executing an OpenAction
 * on the activity. Guest users get no mention or URL spans.
 */
package com.calnelin.roomclip.app.photo.external

import android.app.Activity
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.CharacterStyle
import android.view.View
import androidx.core.content.ContextCompat
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.internal.photodetail.question.QuestionDetailActivity
import com.calnelin.roomclip.app.system.external.URIHandler
import com.calnelin.roomclip.app.user.external.MyPageActivity
import com.calnelin.roomclip.generated.api.CommentId
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.QuestionId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.misc.URLExtractor
import com.calnelin.roomclip.utils.EventUtils
import com.calnelin.roomclip.utils.UserDefault
import com.calnelin.roomclip.views.modeules.TouchableSpan

object CommentTextGenerator {

    /**
     * Input for generate; commentId and questionId must both be non-null for the question link to
     * open anything.
     */
    data class CommentData(
        val commentId: CommentId?,
        val questionId: QuestionId?,
        val comment: String,
        val receivers: List<ReceiverData>,
        val photoData: PhotoData
    )

    data class ReceiverData(
        val userId: UserId,
        val userName: String
    )

    data class PhotoData(
        val photoId: PhotoId,
        val isMyPhoto: Boolean
    )

    /**
     * Applies a span from createSpan to each URL range found in the comment. The ranges index the
     * original string and stay valid because finalText starts as an unchanged copy of it.
     */
    private fun generateComment(
        comment: String,
        createSpan: (String) -> CharacterStyle
    ): Spannable
    {
        val finalText = SpannableStringBuilder(comment)
        if (! UserDefault.getInstance().isGuestUser){
            URLExtractor.extractUrlPosition(comment).forEach { (startIndex, endIndex) ->
                val urlText = finalText.subSequence(
                    startIndex, endIndex
                ).toString()
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended right after a URL from joining its
                // link.
                finalText.setSpan(
                    createSpan(urlText),
                    startIndex, endIndex, (Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                )
            }
        }
        return finalText
    }

    /**
     * onClickUrl fires only when a URL is tapped, before the link opens; plain comment text gets
     * no click handling here.
     */
    private fun generateCommentWithUrlLink(activity: Activity, comment: String, onClickUrl: ((View) -> Unit)?): Spannable {
        return generateComment(comment, { urlText ->
            object : TouchableSpan(
                ContextCompat.getColor(activity, R.color.main_a),
                ContextCompat.getColor(activity, R.color.main_a),
                ContextCompat.getColor(activity, R.color.natural_5_alpha)
            ) {
                override fun onClick(widget: View) {
                    if (onClickUrl != null) {
                        onClickUrl.invoke(widget)
                    }
                    // Surrounding whitespace is trimmed before URIHandler picks the OpenAction for
                    // the link.
                    val url = "${urlText.trim()}"
                    val developAction = URIHandler
                        .handle(url)
                        .openAction()

                    developAction.execute(activity)
                }
            }
        })
    }

    private fun generateQuestionComment(
        activity: Activity,
        commentData: CommentData,
        onClickComment: ((View) -> Unit)?,
        onClickQuestionLink: ((View) -> Unit)?
    ): Spannable {
        // The layout is title, newline, the comment with its URL links, a blank line, then the
        // link text; appending the comment Spannable keeps its URL spans.
        val builder = SpannableStringBuilder().apply {
            append(activity.getString(R.string.COMMENT_LIST_QUESTION_TITLE))
            append("\n")
            append(generateCommentWithUrlLink(activity, commentData.comment, onClickComment))
            append("\n\n")

            // startLink marks where the link text begins, so the span below covers exactly that
            // appended string.
            val startLink = length
            append(activity.getString(R.string.COMMENT_LIST_QUESTION_LINK))
            setSpan(
                object : TouchableSpan(
                    ContextCompat.getColor(activity, R.color.main_a),
                    ContextCompat.getColor(activity, R.color.main_a),
                    ContextCompat.getColor(activity, R.color.natural_5_alpha)
                ) {
                    override fun onClick(widget: View) {
                        // The callback and navigation run only when showLoginRequestDialog returns
                        // false; if commentId or questionId is null, the callback still runs but
                        // nothing opens.
                        if (!EventUtils.showLoginRequestDialog(activity)) {
                            if (onClickQuestionLink != null) {
                                onClickQuestionLink.invoke(widget)
                            }

                            if (commentData.commentId != null && commentData.questionId != null) {
                                val action = QuestionDetailActivity.open(
                                    commentData.photoData.photoId,
                                    commentData.commentId,
                                    commentData.questionId,
                                    commentData.photoData.isMyPhoto,
                                )
                                action.execute(activity)
                            }
                        }
                    }
                },
                startLink,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }

    private fun generateReceiver(receiver: String, style: CharacterStyle): Spannable {
        val finalReceiver = "@$receiver"
        val sb = SpannableStringBuilder(finalReceiver).also {
            if (!UserDefault.getInstance().isGuestUser) {
                it.setSpan(style, 0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return sb.append(" ")
    }

    private fun generateReceiverLink(activity: Activity, id: UserId, userName: String, onClickReceiver: ((View) -> Unit)?): Spannable {
        return generateReceiver(userName, object : TouchableSpan(
            ContextCompat.getColor(activity, R.color.main_a),
            ContextCompat.getColor(activity, R.color.main_a),
            ContextCompat.getColor(activity, R.color.natural_5_alpha)
        ) {
            override fun onClick(widget: View) {
                if (onClickReceiver != null) {
                    onClickReceiver.invoke(widget)
                }

                // Each span captures its own receiver's id, so every mention opens that user's
                // page.
                MyPageActivity.open(id.convertToIntegerValue()).execute(activity)
            }
        })
    }

    fun generate(
        activity: Activity,
        commentData: CommentData,
        onClickReceiver: ((View) -> Unit)? = null,
        onClickComment: ((View) -> Unit)? = null,
        onClickQuestionLink: ((View) -> Unit)? = null
    ): Spannable {
        return SpannableStringBuilder().apply {
            commentData.receivers.forEach {
                append(generateReceiverLink(activity, it.userId, it.userName, onClickReceiver))
            }

            // The question layout is used only when there is a questionId and the caller passed
            // onClickQuestionLink; otherwise a question comment renders as a plain comment without
            // the link.
            if (commentData.questionId != null && onClickQuestionLink != null) {
                append(generateQuestionComment(activity, commentData, onClickComment, onClickQuestionLink))
            } else {
                append(generateCommentWithUrlLink(activity, commentData.comment, onClickComment))
            }
        }
    }
}
