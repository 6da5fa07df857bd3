/*
 * Shows one question asked on a photo and, in reply mode, lets the signed-in user post a reply to
 * it. The companion's open packs the ids and the mode into the launch bundle, and onCreate reads
 * them back and wires the reply box and the click tracker. It then observes initialLoad, whose
 * result goes to setComment, setMainImage and the outline of the asked region. Sending runs
 * postComment, which builds its request through getPostParam and closes the screen on success.
 * binding and loginUserId are lateinit and set only in onCreate, so every other method relies on
 * onCreate having run first.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail.question

import android.app.ProgressDialog
import android.graphics.RectF
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.PhotoCommentsUpdatedEvents
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.foregroundScopes
import com.calnelin.roomclip.app.user.external.MyPageActivity
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.from
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.api.request
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.misc.broadcaster
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.databinding.ActivityQuestionDetailBinding
import com.calnelin.roomclip.generated.api.CommentId
import com.calnelin.roomclip.generated.api.GetQuestionDetailScreen
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.PostComment
import com.calnelin.roomclip.generated.api.QuestionId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.android.DeviceUtils
import com.calnelin.roomclip.infrastructure.android.UnitUtils
import com.calnelin.roomclip.infrastructure.apiref.Decodable
import com.calnelin.roomclip.utils.ApiTokenUtils
import com.calnelin.roomclip.utils.UserDefault
import com.calnelin.roomclip.views.loading.bind
import com.calnelin.roomclip.views.modeules.LinkTouchMovementMethod
import com.calnelin.roomclip.views.modeules.TouchableSpan
import kotlin.math.roundToInt

class QuestionDetailActivity :  RcActivity() {

    companion object {
        private const val KEY_PHOTO_ID = "photo_id"
        private const val KEY_COMMENT_ID = "comment_id"
        private const val KEY_QUESTION_ID = "question_id"
        private const val KEY_IS_REPLY_VIEW = "is_reply_view"

        /**
         * questionId must be present, because onCreate casts it without a null check; photoId and
         * commentId are read only when the user sends, and isReplyView selects the layout mode and
         * the tracker events.
         */
        fun open(photoId: PhotoId, commentId: CommentId, questionId: QuestionId, isReplyView: Boolean) = OpenAction.of(
            QuestionDetailActivity::class.java,
            Bundle().apply {
                putSerializable(KEY_PHOTO_ID, photoId)
                putSerializable(KEY_COMMENT_ID, commentId)
                putSerializable(KEY_QUESTION_ID, questionId)
                putBoolean(KEY_IS_REPLY_VIEW, isReplyView)
            }
        )
    }

    /**
     * A null userImage makes setComment show the blank placeholder instead of loading an image.
     */
    private class CommentInfo(
        val commentText: String,
        val userId: UserId,
        val userName: String,
        val userImage: Image?)

    private lateinit var questionId: QuestionId
    /**
     * Drives both the layout through binding.setIsReplyView and the choice between the normal and
     * read-only tracker views on avatar and name taps.
     */
    private var isReplyView = false
    private lateinit var tracker: QuestionDetailActionTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A launch without a question id makes this cast throw, so the activity cannot open
        // without one.
        questionId = intent.getSerializableExtra(KEY_QUESTION_ID) as QuestionId
        isReplyView = intent.getBooleanExtra(KEY_IS_REPLY_VIEW, false)
        tracker = QuestionDetailActionTracker(questionId, pageTypes.mainPage())
        // The stored numeric user id is narrowed to Int; it feeds both the post token and the
        // userId field of the request.
        loginUserId = UserId( UserDefault.getUserIdNum(this).toInt() )
        
        binding = DataBindingUtil.setContentView(this, R.layout.activity_question_detail)
        binding.setIsReplyView(isReplyView)
        binding.replyCommentView.setIsEnabled(true)
        // Scrolling by the reply container's top offset brings the input box into view when the
        // keyboard takes focus.
        binding.replyCommentView.editText.setOnFocusChangeListener { view, focused ->
            if (focused) {
                binding.scrollView.smoothScrollBy(0, binding.replyCommentView.container.top)
                tracker.editText.sendLog(view)
            }
        }
        // The tracker's onClick wrapper receives the send handler; if either id is missing from
        // the intent the handler returns early, so nothing is posted.
        binding.replyCommentView.setOnClickSend(tracker.sendButton.onClick { view ->
            val photoId: PhotoId = intent.getSerializableExtra(KEY_PHOTO_ID) as? PhotoId ?: return@onClick
            val commentId: CommentId = intent.getSerializableExtra(KEY_COMMENT_ID) as? CommentId ?: return@onClick
            view.requestFocus()
            postComment(photoId, commentId)
        })
        // The region arrives as left, top, width and height and is turned into edges; for example
        // left 10, top 20, width 100, height 50 gives RectF(10, 20, 110, 70).
        initialLoad.observe(this) {
            setComment(CommentInfo(
                it.comment,
                it.questioner.userId,
                it.questioner.name,
                it.questioner.image
            ))
            setMainImage(it.image)
            binding.itemLocationRedLineView.setArea(RectF(
                it.questionCoordinate.left.toFloat(),
                it.questionCoordinate.top.toFloat(),
                (it.questionCoordinate.left + it.questionCoordinate.width).toFloat(),
                (it.questionCoordinate.top + it.questionCoordinate.height).toFloat()))
        }
        // The loading layout follows the same InitialLoad that the observer above reads.
        binding.loadingLayout.bind(initialLoad, this)
    }

    private val scope by foregroundScopes()

    /**
     * The block reads questionId, which is assigned only in onCreate, so the request must not run
     * before onCreate.
     */
    private val initialLoad: InitialLoad<GetQuestionDetailScreen.Response> = InitialLoad(scope) {
        GetQuestionDetailScreen(api).request(questionId = questionId)
    }

    private fun postComment(photoId: PhotoId, repliedCommentId: CommentId ) {
        val comment = binding.replyCommentView.editText.text.toString()
        // Blank or whitespace-only input returns before any dialog is shown or any request is
        // made.
        if (comment.isBlank()) {
            return
        }

        val progressDialog = ProgressDialog(this, R.style.Rc_Theme_Dialog_Progress).apply {
            setMessage(getString(R.string.SENDING))
            setCancelable(false) // 一旦はアンドロイドの戻るボタンで閉じれないように
        }

        // doOnSubscribe locks the reply box and shows the dialog before the request starts, and
        // doOnUnsubscribe undoes both when the stream ends; on success the comments-updated event
        // is broadcast for this photo before the screen finishes.
        getPostParam(photoId, comment, repliedCommentId)
            .doOnSubscribe {
                binding.replyCommentView.setIsEnabled(false)
                progressDialog.show()
            }
            .doOnUnsubscribe {
                binding.replyCommentView.setIsEnabled(true)
                progressDialog.hide()
            }
            .doOnSuccess{
                PhotoCommentsUpdatedEvents.post(
                    broadcaster,
                    photoId
                )
                progressDialog.dismiss()
                finish()
            }
            .subscribe(subscriber())
    }

    /**
     * The Param block sends the request itself: it signs a token over the user, photo and comment
     * text, POSTs the attributes to /comments, and decodes the reply into PostComment.Response.
     * The single replied comment id is wrapped in a one-element list.
     */
    private fun getPostParam(photoId: PhotoId, comment: String, repliedCommentId: CommentId) =
        PostComment.Param { attrs ->
            val apiToken = ApiTokenUtils.createCommentPostToken(loginUserId, photoId, comment)
            ApiService.from(this@QuestionDetailActivity)
                .request(method = "POST", url = "/comments", token = apiToken, param = attrs)
                .map { Decodable.decode(PostComment.Response.DECODE_INFO, it) }
        }.userId(loginUserId)
            .photoId(photoId)
            .comment(comment)
            .repliedCommentIds(listOf(repliedCommentId))
        .build()

    private fun setComment(info: CommentInfo) {
        if (info.userImage == null){
            //画像未設定時
            binding.userImage.setBlankImageResourse(R.drawable.rc_user_noimage, 0)
        } else{
            // The avatar is requested at 32dp converted to pixels and rounded to a whole number.
            val imageDisplaySize = UnitUtils.convertDpToPx(32f, this).roundToInt()
            binding.userImage.setImage(imageLoader.from(info.userImage, imageDisplaySize))
        }
        // Avatar and name taps log to different tracker views depending on the mode, but both open
        // the same user's page.
        binding.userImage.setOnClickListener { view ->
            when(isReplyView) {
                true -> tracker.userImage.sendLog(view)
                false -> tracker.readOnlyUserImage.sendLog(view)
            }
            openMyPage(info.userId)
        }

        binding.questionCommentText.text = createCommentText(info.userName, info.commentText) { view ->
            when(isReplyView) {
                true -> tracker.userName.sendLog(view)
                false -> tracker.readOnlyUserName.sendLog(view)
            }
            openMyPage(info.userId)
        }
        // This movement method is installed so that taps on the name span reach its onClick.
        binding.questionCommentText.movementMethod = LinkTouchMovementMethod()
    }

    private fun setMainImage(image: Image) {
        // The photo is requested at the full screen width.
        val screenWidth = DeviceUtils.getScreenSize(this)[0]
        binding.mainImage.setBackgroundColor(ContextCompat.getColor(this, R.color.rc_image_background))
        // The red outline becomes visible only after the image loads, so it never appears over an
        // empty background.
        binding.mainImage.setImage(imageLoader.from(
            image,
            screenWidth
        ).onRequestSuccess { binding.itemLocationRedLineView.visibility = View.VISIBLE })
    }

    private fun openMyPage(userId: UserId) {
        // MyPageActivity is opened with the integer form of the user id.
        MyPageActivity.open(userId.convertToIntegerValue()).execute(this)
    }

    /**
     * Each view name here is a separate event under the "QuestionDetail" screen with this
     * questionId; the read_only_ variants cover taps made outside reply mode.
     */
    private class QuestionDetailActionTracker(questionId: QuestionId, delegate: AbstractActionTracker.Delegate): AbstractActionTracker("QuestionDetail", questionId, delegate) {
        val readOnlyUserImage = view("read_only_user_image")
        val readOnlyUserName = view("read_only_user_name")
        val userImage = view("user_image")
        val userName = view("user_name")
        val editText = view("edit_text")
        val sendButton = view("send_button")
    }

    private fun createCommentText(userName: String, commentText: String, onClickUserName: (View) -> Unit): Spannable {
        // The name and the comment are filled into the localized format string, so where the name
        // lands depends on the resource.
        val contentText = getString(R.string.QUESTION_DETAIL_COMMENT_TEXT, userName, commentText)
        return SpannableStringBuilder().apply {
            append(contentText)

            val afterTextColor = ContextCompat.getColor(this@QuestionDetailActivity, R.color.text_black_primary)
            val pressedTextColor = ContextCompat.getColor(this@QuestionDetailActivity, R.color.text_black_tertiary)
            val backgroundColor = ContextCompat.getColor(this@QuestionDetailActivity, android.R.color.transparent)
            val touchableSpan = object: TouchableSpan(afterTextColor, pressedTextColor, backgroundColor, false) {
                override fun onClick(widget: View) {
                    onClickUserName(widget)
                }
            }

            // The first case-sensitive match of the name gets the bold style and the click span;
            // for example a match at index 4 for a 5-character name covers [4, 9). If there is no
            // match, the text is shown unstyled and the name cannot be tapped.
            val sIndex = this.indexOf(userName, 0, false)
            val sLength = userName.length
            if (sIndex >= 0) {
                setSpan(TextAppearanceSpan(this@QuestionDetailActivity, R.style.Rc_TextAppearance_Medium_Bold), sIndex, sIndex + sLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(touchableSpan, sIndex, sIndex + sLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * Set by setContentView in onCreate; every view access in this class goes through it.
     */
    private lateinit var binding: ActivityQuestionDetailBinding
    private lateinit var loginUserId: UserId
}
