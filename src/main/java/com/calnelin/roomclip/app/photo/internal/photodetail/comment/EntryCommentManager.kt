/*
 * Keeps a comment being typed in a Compose text field whose text starts with a styled "@name "
 * mention for each reply target, followed by the user's own words. The private ReplyUsersInfo list
 * is the only source of that mention prefix: adding or removing a target first strips the old
 * prefix, then rebuilds the field with the new one. onValueChange rejects edits that would break
 * the prefix, and the visual transformation re-styles the prefix on each render. commentText and
 * isReadyToSend see only the words after the prefix.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail.comment

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.generated.api.UserId

class EntryCommentManager(defaultComment: String = "") {
    /**
     * Held in Compose state so that composables reading textFieldValue recompose when it is
     * replaced.
     */
    private val textFieldValueState = mutableStateOf(TextFieldValue(defaultComment))
    var textFieldValue: TextFieldValue
        get() = textFieldValueState.value
        private set(value) {
            textFieldValueState.value = value
        }

    private val replyUsersInfo = ReplyUsersInfo()

    /**
     * Strips the current prefix and puts it back styled, so the characters are unchanged; this is
     * what makes OffsetMapping.Identity valid, as long as the text starts with the prefix.
     */
    val visualTransformation = VisualTransformation { input ->
        TransformedText(replyUsersInfo.annotateComment(replyUsersInfo.deannotateComment(input)), OffsetMapping.Identity)
    }

    fun commentText(): String {
        return replyUsersInfo.deannotateComment(textFieldValue.annotatedString)
    }

    val replyUserIds get() = replyUsersInfo.userIds()

    fun addUser(userInfo: CommentUserInfo) {
        // The prefix must be stripped before the list changes, because deannotateComment drops
        // exactly textLength() characters of the current list.
        val currentText = replyUsersInfo.deannotateComment(textFieldValue.annotatedString)
        replyUsersInfo.add(userInfo)
        // The cursor is placed just after the mentions, at the start of the user's own text;
        // adding a user already in the list still rebuilds the text and moves the cursor.
        textFieldValue = textFieldValue.copy(
            annotatedString = replyUsersInfo.annotateComment(currentText),
            selection = TextRange(replyUsersInfo.textLength()),
        )
    }

    fun removeUserByStringIndex(index: Int): Boolean {
        val currentText = replyUsersInfo.deannotateComment(textFieldValue.annotatedString)
        replyUsersInfo.stringPositionToUserIndex(index)?.let { user ->
            replyUsersInfo.removeAt(user)
            textFieldValue = textFieldValue.copy(
                annotatedString = replyUsersInfo.annotateComment(currentText),
                selection = TextRange(replyUsersInfo.textLength()),
            )
            return true
        }
        return false
    }

    fun clear() {
        replyUsersInfo.clear()
        textFieldValue = TextFieldValue("")
    }

    fun onValueChange(newValue: TextFieldValue) {
        val prefix = replyUsersInfo.annotateComment("").text
        // An edit that no longer leaves the prefix at the start touched a mention. Only a
        // shortening edit acts; it removes the mention ending at or containing the old cursor
        // position, such as a backspace at position 4 in "@ab @c ".
        if (!newValue.text.startsWith(prefix)) {
            // A deletion inside the reply mentions removes that mention; other edits there are ignored.
            if (newValue.text.length < textFieldValue.text.length) {
                removeUserByStringIndex(textFieldValue.selection.start)
            }
            return
        }
        if (newValue.composition != null) {
            // composing state.
            textFieldValue = newValue
            return
        }
        textFieldValue = newValue
    }

    fun commitForce() {
        // Ends any IME composition so the composing text counts as committed.
        textFieldValue = textFieldValue.copy(composition = null)
    }

    private val isApiBusyState = mutableStateOf(false)
    /**
     * Also held in Compose state, so a busy flag set during a send request recomposes the UI.
     */
    var isApiBusy: Boolean
        get() = isApiBusyState.value
        set(value) {
            isApiBusyState.value = value
        }

    fun isReadyToSend(): Boolean {
        // A comment made only of mentions counts as blank and is not ready.
        return !isApiBusy && !commentText().isBlank()
    }

    data class CommentUserInfo(
        val userId: UserId, val userName: String
    )

    private class ReplyUsersInfo {
        companion object

        private fun annotatedString(): AnnotatedString {
            return buildAnnotatedString {
                replyUsers.forEach { userInfo ->
                    withStyle(SpanStyle(color = RcColor.textRedPrimary, fontWeight = FontWeight.Medium)) { append("@%s ".format(userInfo.userName)) }
                }
            }
        }

        private val replyUsers = mutableListOf<CommentUserInfo>()

        fun textLength(): Int = annotatedString().length

        fun stringPositionToUserIndex(position: Int): Int? {
            var currentPosition = 0
            replyUsers.forEachIndexed { i, replyUserInfo ->
                val userNamePlaceText = "@%s ".format(replyUserInfo.userName)
                val userNamePlaceTextLength = userNamePlaceText.length
                if (position > currentPosition && position <= currentPosition + userNamePlaceTextLength) return i
                currentPosition += userNamePlaceTextLength
            }
            return null
        }

        fun userIds(): List<UserId> {
            return replyUsers.map { it.userId }
        }

        fun add(userInfo: CommentUserInfo) {
            replyUsers.forEach { info ->
                if (info.userId == userInfo.userId) return
            }
            replyUsers.add(userInfo)
        }

        fun removeAt(index: Int) {
            replyUsers.removeAt(index)
        }

        fun clear() {
            replyUsers.clear()
        }

        fun deannotateComment(annotatedString: AnnotatedString) = annotatedString.text.drop(textLength())

        fun annotateComment(comment: String) = buildAnnotatedString {
            append(this@ReplyUsersInfo.annotatedString())
            append(comment)
        }
    }
}
