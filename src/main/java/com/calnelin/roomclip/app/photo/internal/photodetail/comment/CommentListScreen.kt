/*
 * Shows a photo's comment thread as a scrolling list, with a text entry bar at the bottom for
 * posting new comments and replies. The view model's initial load decides whether an empty-state
 * message or the list is shown. Each comment body becomes an AnnotatedString whose link tags
 * ("Url|…", "User|…", "Mention|…", "Question|…") are split in Comment and sent to the matching
 * navigation callback. The screen's one EntryCommentManager is shared by the entry field and every
 * reply action, so tapping Reply on any comment changes the same draft that Send posts.
 * keepBottomPositionOnResize keeps the list anchored to its bottom when the viewport height
 * changes, for example when the keyboard opens.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail.comment

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.apiref.DateStr
import com.calnelin.roomclip.common.apiref.toImageLoadInfo
import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.common.misc.formatRC
import com.calnelin.roomclip.common.ui.LoadingBox
import com.calnelin.roomclip.common.ui.RcAlertDialog
import com.calnelin.roomclip.common.ui.RcButtonSize
import com.calnelin.roomclip.common.ui.RcClickableText
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcContainedButton
import com.calnelin.roomclip.common.ui.RcScaffold
import com.calnelin.roomclip.common.ui.RcTextField
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.common.ui.RcTopAppBar
import com.calnelin.roomclip.common.ui.RcTypography
import com.calnelin.roomclip.common.ui.RcUserIcon
import com.calnelin.roomclip.generated.api.CommentId
import com.calnelin.roomclip.generated.api.GetPhotosComments
import com.calnelin.roomclip.generated.api.QuestionId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.generated.api.UserImage
import com.calnelin.roomclip.infrastructure.misc.URLExtractor
import com.calnelin.roomclip.utils.UserDefault
import java.net.URI

/**
 * Owns the screen-level UI state: the draft manager, the focus requester for the entry field, and
 * the comment waiting for delete confirmation. Loading, posting, deleting and paging all go
 * through the view model.
 */
@Composable
internal fun CommentListScreen(
    viewModel: CommentListViewModel,
    onBackClick: () -> Unit,
    onUserClick: (UserId) -> Unit,
    onUrlClick: (URI) -> Unit,
    onQuestionClick: (CommentId, QuestionId) -> Unit,
) {

    // The manager is wrapped in a MutableState so that every lambda reads manager.value at call
    // time. The send button and the reply actions therefore always work on the same draft
    // instance.
    val manager = remember { mutableStateOf(EntryCommentManager()) }

    // The requester is attached to the bottom entry field so reply actions can move focus there;
    // it is remembered so that one requester lasts across recompositions.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Holds the comment to be deleted; null means no dialog. Setting it from a row's delete icon
    // shows the confirmation dialog below.
    var showDeleteDialog by remember { mutableStateOf<GetPhotosComments.Body?>(null) }
    // Routes the system back gesture through the same callback as the toolbar back button.
    BackHandler { onBackClick() }
    RcTheme {
        RcScaffold(
            topBar = {
                RcTopAppBar(
                    title = { Text("") },
                    navigationIcon = {
                        RcTopAppBar.GoBackButton(onClick = onBackClick)
                    }
                )
            },
            bottomBar = {
                EntryField(
                    modifier = Modifier.focusRequester(focusRequester),
                    manager = manager.value,
                    onSendClick = {
                        viewModel.postComment(viewModel.initialLoad.valueOfInitialLoad, manager.value)
                    },
                )
            }
        ) { innerPadding ->

            LoadingBox(
                initialLoad = viewModel.initialLoad,
                modifier = Modifier
                    .consumeWindowInsets(innerPadding)
                    .padding(innerPadding)
                    .imePadding()
            ) { state ->
                if (state.comments.isEmpty()) {
                    // Shown once the load has finished and returned zero comments, so no list,
                    // pager or bottom spacer is built.
                    EmptyCommentsScreen()
                } else {
                    // The list state comes from the view model, so scroll position lives as long
                    // as the view model does and is not lost on recomposition.
                    val listState = viewModel.listState

                    // Keyed on the list state, so the resize watcher starts once per state object
                    // and is cancelled when the list leaves composition, for example when the
                    // comments become empty.
                    LaunchedEffect(listState) {
                        keepBottomPositionOnResize(viewModel.listState)
                    }
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize(),
                        state = viewModel.listState,
                    ) {
                        // Each row gets the same reply action, built from the focus manager, the
                        // focus requester and the shared manager holder, and remembered against
                        // the focus manager.
                        items(state.comments) { comment ->
                            Comment(
                                modifier = Modifier,
                                id = viewModel.displayUserId,
                                body = comment,
                                onUserClick = onUserClick,
                                onUrlClick = onUrlClick,
                                onDeleteClick = { showDeleteDialog = comment },
                                onQuestionClick = onQuestionClick,
                                onReplyClick = remember(focusManager) { CommentListScreenUserAddedAction(focusManager, focusRequester, manager) },
                                showDelete = true,
                            )
                        }

                        // While the server reports more pages, a progress indicator is placed
                        // after the last comment and asks the view model to load the next page
                        // when it scrolls into view.
                        if (state.hasNextPage) {
                            item {
                                PageNextIndicator(
                                    onLoadNext = { viewModel.loadNextPage(state) }
                                )
                            }
                        } else {
                            // Without more pages the spinner is replaced by a 16dp gap, so the
                            // last comment does not sit flush against the bottom edge.
                            item {
                                Spacer(modifier = Modifier.height(16.dp))
                            }
                        }

                    }
                }
            }
        }

        // Drawn outside the scaffold content, so the dialog appears over the whole screen. The
        // confirm handler reads the pending comment when it is clicked, then clears it so the
        // dialog closes; dismissing only clears it.
        if (showDeleteDialog != null) {
            RcAlertDialog(
                text = stringResource(R.string.SURE_TO_DELETE_COMMENT),
                onConfirmRequest = {
                    viewModel.deleteComment(viewModel.initialLoad.valueOfInitialLoad, showDeleteDialog!!)
                    showDeleteDialog = null
                },
                onDismissRequest = {
                    showDeleteDialog = null
                }
            )
        }
    }
}

/**
 * Centres a single "no comments" message in all the space the LoadingBox gives it.
 */
@Composable
private fun EmptyCommentsScreen() {
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        Text(
            text = stringResource(R.string.NO_COMMENTS),
            modifier = Modifier
                .align(Alignment.Center),
            color = RcColor.textBlackPrimary,
            textAlign = TextAlign.Center,
            style = RcTypography.medium
        )
    }
}

/**
 * Calls onLoadNext once the indicator's top edge is placed within the parent's height. Example:
 * with a parent 2000px tall, a layout at y = 1500 triggers loading, while y = 2400 (still
 * off-screen below) does not.
 */
@Composable
private fun PageNextIndicator(
    onLoadNext: () -> Unit,
) {
    // Remembered per indicator instance. Once it is true, the guard below skips every later layout
    // callback, so this instance requests the next page at most once.
    var paging by remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .onGloballyPositioned {
                if (!paging) {
                    val y = it.positionInRoot().y
                    // If the parent coordinates are missing, the range shrinks to 0..0, so only a
                    // position exactly at the root's top edge counts as visible.
                    if (y in 0f..(it.parentCoordinates?.size?.height ?: 0).toFloat()) {
                        //indicatorがtopまたはbottomに表示されている場合
                        //onLoadNextを呼ぶ
                        onLoadNext()
                        paging = true
                    } else {
                        paging = false
                    }
                }
            },
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Bottom bar holding the multiline draft field and the send button. All text state and mention
 * handling are delegated to the EntryCommentManager passed in.
 */
@Composable
private fun EntryField(
    modifier: Modifier = Modifier,
    manager: EntryCommentManager,
    onSendClick: () -> Unit,
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shadowElevation = 8.dp,
    ) {
        Row(
            modifier = modifier
                .navigationBarsPadding()
                .imePadding()
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            RcTextField(
                modifier = Modifier
                    .weight(1f)
                    .onFocusChanged { if (!it.isFocused) manager.commitForce() },
                value = manager.textFieldValue,
                singleLine = false,
                heightScale = 5.5f,
                visualTransformation = manager.visualTransformation,
                onValueChange = { manager.onValueChange(it) },
                onDelete = { manager.removeUserByStringIndex(it) },
            )

            // Send first forces a commit and then calls the screen's send handler. The order
            // matters: the view model gets the manager only after the draft is finalised. The
            // button stays disabled until the manager reports it is ready.
            RcContainedButton(
                text = stringResource(R.string.SEND),
                onClick = {
                    manager.commitForce()
                    onSendClick()
                },
                modifier = Modifier
                    .padding(start = 8.dp)
                    .height(38.dp),
                enabled = manager.isReadyToSend(),
                size = RcButtonSize.Small,
            )
        }
    }
}

/**
 * Picks the layout for one comment: if its author equals the given user id, it is drawn as the
 * viewer's own right-aligned bubble; otherwise it gets an avatar header and a reply link. Link
 * taps in either layout go through one tag handler.
 */
@Composable
internal fun Comment(
    modifier: Modifier = Modifier,
    id: UserId,
    body: GetPhotosComments.Body,
    onReplyClick: (EntryCommentManager.CommentUserInfo) -> Unit,
    onUserClick: (UserId) -> Unit,
    onDeleteClick: () -> Unit,
    onQuestionClick: (CommentId, QuestionId) -> Unit,
    onUrlClick: (URI) -> Unit,
    showDelete: Boolean,
) {
    val context = LocalContext.current
    // Rebuilt on every recomposition of this row; the result depends on the body and on whether
    // the current user is a guest.
    val text = createCommentText(context, body)
    // Tags have the form "<type>|<value>"
    val onTagClick: (String) -> Unit = remember(onUserClick, onUrlClick, onQuestionClick, body) { {
        // Splits on "|" and destructures the first two parts. A tag with no "|" has only one part,
        // so destructuring the second part would throw.
        val (type, value) = it.split("|")
        // "User" and "Mention" both open a user page. A "Question" tag also passes this comment's
        // id. Any other type is ignored.
        when (type) {
            "Url" -> { onUrlClick(URI(value)) }
            "User" -> { onUserClick(UserId(value)) }
            "Mention" -> { onUserClick(UserId(value)) }
            "Question" -> { onQuestionClick(body.commentId, QuestionId(value)) }
        }
    } }
    when (body.userId) {
        id -> {
            MyComment(
                modifier,
                body.created,
                text,
                onTagClick,
                { onDeleteClick() }
            )
        }
        else -> {
            // A missing author name is shown as an empty string, and the same value goes into the
            // reply info.
            OtherComment(
                modifier,
                body.userId,
                body.name ?: "",
                body.image,
                body.created,
                text,
                onReplyClick,
                onTagClick,
                { onDeleteClick() },
                showDelete = showDelete
            )
        }
    }
}


/**
 * The viewer's own comment: a timestamp aligned to the end, then the text bubble. The 56dp start
 * inset leaves room on the side where other users' avatars appear.
 */
@Composable
private fun MyComment(
    modifier: Modifier = Modifier,
    created: DateStr,
    text: AnnotatedString,
    onTagClick: (String) -> Unit,
    onDeleteClick: () -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        Text(
            text = created.formatRC(LocalContext.current),
            modifier = Modifier
                .align(Alignment.End)
                .padding(end = 16.dp, bottom = 8.dp),
            color = RcColor.textBlackSecondary,
            style = RcTypography.small
        )

        Row(
            modifier = Modifier
                .padding(start = 56.dp, end = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Bottom
        ) {
            // Every own comment gets a delete icon; there is no showDelete check here, unlike
            // OtherComment.
            Icon(
                painter = painterResource(R.drawable.system_delete_vector),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(16.dp)
                    .aspectRatio(1f)
                    .clickable { onDeleteClick() },
                tint = RcColor.textBlackSecondary
            )

            RcClickableText(
                modifier = Modifier
                    .background(
                        color = RcColor.myCommentBackground,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .padding(8.dp),
                text = text,
                style = RcTypography.medium,
                onLinkClick = { onTagClick(it) },
            )

        }
    }
}

/**
 * Another user's comment: avatar header, indented text bubble, an optional delete icon, and a
 * Reply link that sends the author's id and name to the reply handler.
 */
@Composable
private fun OtherComment(
    modifier: Modifier = Modifier,
    id: UserId,
    name: String,
    image: UserImage?,
    created: DateStr,
    text: AnnotatedString,
    onReplyClick: (EntryCommentManager.CommentUserInfo) -> Unit,
    onTagClick: (String) -> Unit,
    onDeleteClick: () -> Unit,
    showDelete: Boolean,
) {
    Column(
        modifier = modifier,
    ) {
        // A null image gives null load info, which is passed straight to the user icon.
        val loadInfo = image?.toImageLoadInfo()
        val dateStr = created.formatRC(LocalContext.current)

        CommentHeader(
            name = name,
            info = loadInfo,
            date = dateStr,
            onUserClick = { onTagClick("User|${id.value}") }
        )

        Row(
            modifier = Modifier
                .padding(start = 56.dp, top = 8.dp, end = 56.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.Bottom
        ) {
            RcClickableText(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .background(
                        color = RcColor.base01,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .padding(8.dp),
                text = text,
                style = RcTypography.medium,
                onLinkClick = { onTagClick(it) },
            )
            if (showDelete) {
                Icon(
                    painter = painterResource(R.drawable.system_delete_vector),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .size(16.dp)
                        .aspectRatio(1f)
                        .clickable { onDeleteClick() },
                    tint = RcColor.textBlackSecondary
                )
            }
        }
        Text(
            text = stringResource(R.string.COMMENT_REPLY),
            modifier = Modifier
                .padding(start = 64.dp, top = 16.dp, bottom = 8.dp)
                .clickable { onReplyClick(EntryCommentManager.CommentUserInfo(id, name)) },
            color = RcColor.textRedPrimary,
            fontWeight = FontWeight.SemiBold,
            style = RcTypography.medium
        )
    }
}

/**
 * Avatar plus name and date. Only the avatar and the name respond to taps; the date is plain text.
 */
@Composable
private fun CommentHeader(
    modifier: Modifier = Modifier,
    name: String,
    info: ImageLoadInfo?,
    date: String,
    onUserClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RcUserIcon(
            info,
            null,
            Modifier
                .padding(start = 16.dp)
                .size(32.dp)
                .clickable { onUserClick() }
        )

        Column(
            modifier = Modifier.padding(start = 8.dp),
        ) {
            Text(
                name,
                Modifier.clickable { onUserClick() },
                color = RcColor.textBlackPrimary,
                fontWeight = FontWeight.SemiBold,
                style = RcTypography.medium
            )
            Text(
                date,
                color = RcColor.textBlackSecondary,
                style = RcTypography.small
            )
        }

    }
}

private fun createCommentText(context: Context, body: GetPhotosComments.Body): AnnotatedString {
    val mentionLinkStyles = TextLinkStyles(
        style = SpanStyle(color = RcColor.textRedPrimary, fontSize = RcTypography.medium.fontSize, fontWeight = FontWeight.SemiBold),
        pressedStyle = SpanStyle(color = RcColor.textRedPrimary, fontSize = RcTypography.medium.fontSize, fontWeight = FontWeight.SemiBold, background = RcColor.commentLinkBackground),
    )
    val textLinkStyles = TextLinkStyles(
        style = SpanStyle(color = RcColor.textRedPrimary, fontSize = RcTypography.medium.fontSize, fontWeight = FontWeight.Normal),
        pressedStyle = SpanStyle(color = RcColor.textRedPrimary, fontSize = RcTypography.medium.fontSize, fontWeight = FontWeight.Normal, background = RcColor.commentLinkBackground),
    )
    val longTextLinkStyles = TextLinkStyles(
        style = SpanStyle(color = RcColor.textRedPrimary, fontSize = RcTypography.medium.fontSize, fontWeight = FontWeight.SemiBold),
        pressedStyle = SpanStyle(color = RcColor.textRedPrimary, fontSize = RcTypography.medium.fontSize, fontWeight = FontWeight.SemiBold, background = RcColor.commentLinkBackground),
    )

    val builder1 = buildAnnotatedString {
        val comment = body.comment
        val urlPositions = URLExtractor.extractUrlPosition(comment)
        var index = 0
        // For guest users no URL links are built; index stays 0, so the whole comment is added as
        // plain text by the final append.
        if (!UserDefault.getInstance().isGuestUser) {
            urlPositions.forEach {
                append(comment.substring(index, it.first))
                val value = comment.substring(it.first, it.second)
                val tag = "Url|$value"
                withLink(LinkAnnotation.Clickable(tag, textLinkStyles, null)) {
                    append(value)
                }
                index = it.second
            }
        }
        // Appends whatever follows the last URL, or the whole comment if none were linked.
        append(comment.drop(index))
    }
    // Wrap the comment with the question title and append the question link
    val builder2 = body.questionId?.let {
        buildAnnotatedString {
            append(context.getString(R.string.COMMENT_LIST_QUESTION_TITLE))
            append("\n")
            append(builder1)
            append("\n\n")
            val tag = "Question|${it.value}"
            withLink(LinkAnnotation.Clickable(tag, longTextLinkStyles, null)) {
                append(context.getString(R.string.COMMENT_LIST_QUESTION_LINK))
            }
        }
    } ?: builder1

    val builder = buildAnnotatedString {
        // Prepend "@name" links for explicitly mentioned receivers
        body.receivers?.forEach { receiver ->
            if (receiver.explicitFlag == "1") {
                // The receiver id is converted to an integer value for the tag. Comment turns it
                // back into a UserId when the mention is tapped.
                val tag = "Mention|${receiver.receiverId.convertToIntegerValue()}"
                withLink(LinkAnnotation.Clickable(tag, mentionLinkStyles, null)) {
                    append("@${receiver.receiverName} ")
                }
            }
        }

        append(builder2)
    }
    return builder
}

/**
 * Suspends until cancelled, comparing each new viewport end offset with the previous one. If the
 * viewport height changes while the first visible item and its offset stay the same, the list is
 * scrolled by the opposite amount, so the content at the bottom stays in place. Example: the
 * keyboard shrinks the viewport end from 2000 to 1200, heightDiff is -800, and the list scrolls
 * forward by 800px.
 */
internal suspend fun keepBottomPositionOnResize(listState: LazyListState) {
    var viewportHeight = listState.layoutInfo.viewportEndOffset
    var firstVisibleItem = listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset
    // Index and offset are read together in one snapshot, so a height change and a scroll that
    // happen in the same frame arrive as one emission.
    snapshotFlow {
        listState.layoutInfo.viewportEndOffset to (listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset)
    }.collect { (newViewportEndOffset, newFirstVisibleItem) ->
        val heightDiff = newViewportEndOffset - viewportHeight
        if (heightDiff != 0) {
            // only adjust scroll offset if the first visible item hasn't changed
            if (newFirstVisibleItem == firstVisibleItem) {
                // This programmatic scroll changes the first visible item pair, so the next
                // emission shows no height difference and adjusts nothing further.
                listState.scrollBy(-heightDiff.toFloat())
            }
        }
        // Both baselines are updated on every emission, including adjusted ones, so each diff is
        // measured against the most recent layout only.
        firstVisibleItem = newFirstVisibleItem
        viewportHeight = newViewportEndOffset
    }
}
