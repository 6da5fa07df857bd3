/*
 * Builds the Compose UI for home timeline entries: a photo card, a tag row with a "+N" counter, a
 * find-user button and a user grid. HomeTimelinePhoto stacks the card's sections from top to
 * bottom. It binds the photo's id into the image and comment callbacks and passes every other
 * event straight to the caller. The state here is UI state only. ActionButtons keeps a local copy
 * of the like state for instant feedback and resyncs it when the incoming reactions change.
 * Comments and TagsWithCount learn how much fits from a first layout pass, then recompose to show
 * a read-more link or a "+N" counter.
 */
package com.calnelin.roomclip.app.social.internal.home.timeline

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.snap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.PhotoImagePager
import com.calnelin.roomclip.common.misc.RcDateFormat
import com.calnelin.roomclip.common.ui.RcAsyncImage
import com.calnelin.roomclip.common.ui.RcButtonSize
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcOutlinedButton
import com.calnelin.roomclip.common.ui.RcSubHeader
import com.calnelin.roomclip.common.ui.RcToggleButton
import com.calnelin.roomclip.common.ui.RcTypography
import com.calnelin.roomclip.generated.api.GetTimelineScreen
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.PhotoComponent
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserId
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Renders one photo entry of the timeline. The prefix label, sharing header, item strip and first
 * comment appear only when their field is non-null. The pager state comes from the caller, which
 * owns the current page.
 */
@Composable
internal fun HomeTimelinePhoto(
    photo: TimelineItemInfo.Photo,
    pagerState: PagerState,
    onSharingUserLabelClick: (SharingUserInfo) -> Unit,
    onUserLabelClick: (UserIconInfo) -> Unit,
    onImageClick: (PhotoId) -> Unit,
    onItemLocationMarkerOpen: (itemId: ItemId) -> Unit,
    addOnClickItemMarkerToggleButton: (Boolean) -> Unit,
    onItemOpen: (ItemId) -> Unit,
    onCommentOpen: (PhotoId) -> Unit,
    onTagOpen: (PhotoComponent.TagChip) -> Unit,
    onLikeClick: (liked: Boolean) -> Unit,
    onSaveClick: (saved: Boolean) -> Unit,
    onClickFollow: (isFollow: Boolean) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = RcColor.base00)
    ) {

        // A non-null prefixLabels adds a sub header with its title above every other section.
        photo.prefixLabels?.let { RcSubHeader(it.title) }
        photo.sharingUserInfo?.let {
            SharingHeader(
                info = it,
                onClick = onSharingUserLabelClick,
            )
        }
        UserInfoHeader(
            info = photo.taker,
            date = photo.createdTime,
            onClick = onUserLabelClick,
            onFollowClick = onClickFollow,
        )
        // The image tap and the item marker callback drop the pager's extra arguments. The image
        // tap reports this photo's id and the marker reports only the item id.
        PhotoImagePager(
            photo.images,
            pagerState,
            {
                onImageClick(photo.photoId)
            },
            { _, itemId ->
                onItemLocationMarkerOpen(itemId)
            },
            { _, _ -> },
            addOnClickItemMarkerToggleButton,
        )
        // ItemList shows at most six of these items.
        photo.items?.let { it ->
            ItemList(
                list = it,
                onItemClick = { itemId ->
                    onItemOpen(itemId)
                },
            )
        }
        // The comment button and the first comment open comments for the same photo id.
        ActionButtons(
            reactions = photo.reactions,
            onLikeClick = onLikeClick,
            onCommentOpen = {
                onCommentOpen(photo.photoId)
            },
            onSaveClick = onSaveClick,
        )
        photo.firstComment?.let { firstComment ->
            Comments(
                box = firstComment,
                onClick = {
                    onCommentOpen(photo.photoId)
                },
            )
        }
        // Tags that do not fit on one line collapse into a "+N" counter; see TagsWithCount.
        TagsWithCount(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp),
            color = RcColor.textBlackSecondary,
            style = RcTypography.medium,
            tags = photo.tags,
            onTagOpen = {
                onTagOpen(it)
            },
        )
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = RcColor.base02,
        )
    }
}

/**
 * Header row with avatar, name, relative post time and an optional follow toggle. A tap on the row
 * reports the whole info object to onClick.
 */
@Composable
private fun UserInfoHeader(
    modifier: Modifier = Modifier,
    info: UserIconInfo,
    date: Date,
    onClick: (UserIconInfo) -> Unit,
    onFollowClick: (isFollow: Boolean) -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = { onClick(info) })
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without an image, the bundled no-image avatar is drawn at the same 32dp circular size.
        if (info.image != null) {
            RcAsyncImage(
                info = info.image,
                description = null,
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape),
            )
        } else {
            Image(
                painter = painterResource(id = R.drawable.rc_user_noimage),
                contentDescription = null,
                modifier = modifier
                    .size(32.dp)
                    .clip(CircleShape)
            )
        }
        Column(
            modifier = Modifier.padding(start = 8.dp),
        ) {
            Row {
                Text(
                    text = info.name,
                    color = RcColor.textBlackPrimary,
                    fontWeight = FontWeight.Bold,
                    style = RcTypography.medium,
                )
                // Shop pages get a verified badge after the name.
                if (info.isShopPage) {
                    Image(
                        painter = painterResource(id = R.drawable.verified_badge_shop_icon_normal),
                        contentDescription = null,
                        modifier = modifier
                            .padding(start = 4.dp)
                            .size(16.dp),
                    )
                }
            }
            // The creation date is copied into a Calendar and formatted by RcDateFormat.formatRC
            // relative to the current UTC time. When formatRC returns null, the line shows an
            // empty string.
            Text(
                text = Calendar
                    .getInstance()
                    .let {
                        it.time = date
                        it
                    }
                    .let { cal ->
                        RcDateFormat
                            .formatRC(
                                from = cal,
                                to = Calendar.getInstance(TimeZone.getTimeZone("UTC")),
                            )
                            ?.let { formatter ->
                                formatter.string(LocalContext.current)
                            }
                            ?: ""
                    },
                color = RcColor.textBlackSecondary,
                style = RcTypography.small,
                modifier = Modifier.padding(top = 2.dp),
            )
        }
        // The weighted spacer pushes the follow button to the right edge of the row.
        Spacer(modifier = Modifier.weight(1f))
        // A null isFollowing hides the follow control. True or false sets the toggle's initial
        // checked state.
        if (info.isFollowing != null) {
            // The click reports the requested state, the opposite of the current one. A checked
            // button is labelled UNFOLLOW_ and sends false.
            RcToggleButton(info.isFollowing) { isChecked, colors ->
                RcOutlinedButton(
                    text = stringResource(if (isChecked) R.string.UNFOLLOW_ else R.string.FOLLOW_),
                    color = colors,
                    size = RcButtonSize.Small,
                    onClick = { onFollowClick(!isChecked) },
                )
            }
        }
    }
}

/**
 * Row naming the user who shared the photo: a badge icon, the bold name and a localized suffix. A
 * tap anywhere on the row reports info.
 */
@Composable
private fun SharingHeader(
    info: SharingUserInfo,
    onClick: (SharingUserInfo) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = { onClick(info) })
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = R.drawable.verified_badge_shop_icon_normal),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
        Text(
            text = buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(info.name)
                }
                append(stringResource(R.string.HOME_TIMELINE_SHARING_SUFFIX))
            },
            color = RcColor.textBlackPrimary,
            style = RcTypography.medium,
            modifier = Modifier.padding(start = 8.dp),
        )
    }
}

/**
 * Strip of up to six square item thumbnails in equal-width slots. Each thumbnail reports its own
 * item id when tapped.
 */
@Composable
private fun ItemList(
    list: List<ItemIconInfo>,
    onItemClick: (ItemId) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 14.dp, top = 16.dp, end = 14.dp),
    ) {
        // Items past the sixth are dropped.
        for (item in list.take(6)) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            ) {
                // The padding comes before the clip, which leaves a 4dp gap between neighbours.
                // The clip comes before the border and the click, so both follow the rounded
                // corners.
                RcAsyncImage(
                    info = item.image,
                    description = null,
                    modifier = Modifier
                        .aspectRatio(1f)
                        .padding(start = 2.dp, end = 2.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .border(1.dp, RcColor.base02, RoundedCornerShape(8.dp))
                        .clickable(onClick = { onItemClick(item.itemId) }),
                    contentScale = ContentScale.Crop,
                )
            }
        }
        // Empty weighted boxes fill the unused slots, so each thumbnail keeps one sixth of the
        // width. With 4 items, 2 blank slots are added and the thumbnails do not stretch.
        if (list.size < 6) {
            repeat(6 - list.size) {
                Box(modifier = Modifier.weight(1f))
            }
        }
    }
}

/**
 * Like, comment and save buttons. Like is optimistic: a tap flips the local state and count at
 * once, then reports the new state. Save is drawn straight from reactions and only reports the
 * current saved flag, which leaves the change to the caller.
 */
@Composable
private fun ActionButtons(
    reactions: PhotoComponent.Reactions,
    onLikeClick: (liked: Boolean) -> Unit,
    onCommentOpen: () -> Unit,
    onSaveClick: (saved: Boolean) -> Unit,
) {
    // Local copies of the like state, seeded from reactions on first composition. remember has no
    // keys, so these keep their values when reactions change; the effect below writes the new
    // values in.
    var likedCount: Int by remember { mutableIntStateOf(reactions.likeCount) }
    var hasLiked: Boolean by remember { mutableStateOf(reactions.hasLiked) }
    // Saved means at least one folder id; null and an empty list both count as not saved.
    val isSave: Boolean = !reactions.savedFolderIds.isNullOrEmpty()
    // True while the shown like state came from reactions rather than a tap. It makes both
    // animations snap, so incoming updates do not bounce.
    var valueChangeByOutside: Boolean by remember { mutableStateOf(false) }
    // Runs on first composition and whenever the incoming like flag or count changes. It
    // overwrites any optimistic local value with the incoming one.
    LaunchedEffect(reactions.hasLiked, reactions.likeCount) {
        valueChangeByOutside = true
        hasLiked = reactions.hasLiked
        likedCount = reactions.likeCount
    }
    // Despite its name, this value is the scale of the unliked icon, which is drawn only while not
    // liked. A tap that unlikes plays a 200ms pulse from 1.0 up to 1.5 and back to 1.0.
    val likeAlpha: Float by animateFloatAsState(
        targetValue = when (hasLiked) {
            true -> 0f
            false -> 1f
        },
        label = "",
        animationSpec = when (!hasLiked && !valueChangeByOutside) {
            true -> keyframes {
                durationMillis = 200
                1.0f at 0
                1.5f at 100
                1.0f at 200
            }
            false -> snap()
        }
    )
    // Scale of the liked icon. A tap that likes runs a 400ms bounce through 0.5, 1.5, 0.8 and 1.2,
    // settling at 1.0.
    val likedAlpha: Float by animateFloatAsState(
        targetValue = when (hasLiked) {
            true -> 1f
            false -> 0f
        },
        label = "",
        animationSpec = when (hasLiked && !valueChangeByOutside) {
            true -> keyframes {
                durationMillis = 400
                1.0f at 0
                0.5f at 50
                1.5f at 200
                0.8f at 300
                1.2f at 350
                1.0f at 400
            }
            false -> snap()
        }
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
    ) {
        // A tap first clears valueChangeByOutside so the specs above pick the keyframed animation.
        // It then flips the flag and moves the count by one, for example 10 to 11 on like and back
        // to 10 on unlike. Last, it reports the new liked state.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .border(1.dp, RcColor.base02, RoundedCornerShape(8.dp))
                .clickable(
                    onClick = {
                        valueChangeByOutside = false
                        hasLiked = !hasLiked
                        likedCount += if (hasLiked) +1 else -1
                        onLikeClick(hasLiked)
                    })
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only one of the two icons is composed at a time, so each scale animation shows only
            // in its own state.
            if (hasLiked) {
                Image(
                    painter = painterResource(id = R.drawable.photo_detail_like_button_on),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .scale(likedAlpha)
                )
            } else {
                Image(
                    painter = painterResource(id = R.drawable.system_favorite_vector),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .scale(likeAlpha)
                )
            }
            // The count shows the local, possibly optimistic, value and turns red while liked.
            Text(
                text = likedCount.toString(),
                modifier = Modifier.padding(start = 4.dp),
                color = when (hasLiked) {
                    true -> RcColor.textRedPrimary
                    false -> RcColor.textBlackPrimary
                },
                fontWeight = FontWeight.Bold,
                style = RcTypography.medium.copy(fontFamily = FontFamily.SansSerif),
            )
        }
        // Comment button. Its count comes straight from reactions and is never changed locally.
        Row(
            modifier = Modifier
                .padding(start = 8.dp)
                .clip(RoundedCornerShape(8.dp))
                .border(1.dp, RcColor.base02, RoundedCornerShape(8.dp))
                .clickable(
                    onClick = { onCommentOpen() }
                )
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = R.drawable.system_chat_bubble_vector),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
            Text(
                text = reactions.commentCount.toString(),
                modifier = Modifier.padding(start = 4.dp),
                color = RcColor.textBlackPrimary,
                fontWeight = FontWeight.Bold,
                style = RcTypography.medium.copy(fontFamily = FontFamily.SansSerif),
            )
        }
        // The spacer pushes the save button to the right end of the row.
        Spacer(modifier = Modifier.weight(1f))
        // Passes the current saved flag, not a toggled one. The button's look changes only when
        // reactions arrive with different savedFolderIds.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .border(1.dp, RcColor.base02, RoundedCornerShape(8.dp))
                .clickable(
                    onClick = {
                        onSaveClick(isSave)
                    }
                )
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon tint and the label color both follow isSave.
            Image(
                painter = painterResource(id = R.drawable.photo_action_button_folder_vector),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = when (isSave) {
                    true -> ColorFilter.tint(RcColor.mainA)
                    false -> ColorFilter.tint(RcColor.base06)
                },
            )
            Text(
                text = stringResource(R.string.SAVE),
                modifier = Modifier.padding(start = 4.dp),
                color = when (isSave) {
                    true -> RcColor.textRedPrimary
                    false -> RcColor.textBlackPrimary
                },
                fontWeight = FontWeight.Bold,
                style = RcTypography.medium,
            )
        }
    }
}

/**
 * Shows the first comment as the bold user name followed by the text, capped at maxLines (12 by
 * default) with an ellipsis. A read-more link is added when the text was cut. The column, the text
 * box and the link all call the same onClick.
 */
@Composable
private fun Comments(
    box: PhotoComponent.CommentBox,
    maxLines: Int = 12,
    onClick: () -> Unit,
) {
    // Set from the text layout result, so the read-more link appears on the recomposition after a
    // layout that overflows.
    var isOverFlow: Boolean by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .clickable(onClick = { onClick() })
    ) {
        val text = buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(box.userName)
            }
            // A single space separates the bold name from the comment body.
            append(" " + box.comment)
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = { onClick() })
        ) {
            Text(
                text = text,
                color = RcColor.textBlackPrimary,
                style = RcTypography.medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                onTextLayout = { result ->
                    isOverFlow = result.hasVisualOverflow
                },
            )
        }
        if (isOverFlow) {
            Text(
                text = stringResource(R.string.READ_MORE),
                color = RcColor.textBlackSecondary,
                style = RcTypography.medium,
                modifier = Modifier
                    .padding(top = 2.dp)
                    .clickable(onClick = { onClick() })
            )
        }
    }
}

/**
 * Draws as many underlined tags as fit on one line, followed by a "+N" counter for the rest.
 * Fitting is computed in pixels inside onGloballyPositioned and stored in visibleTags, so the row
 * settles only after its first placement.
 */
@Composable
fun TagsWithCount(
    modifier: Modifier = Modifier,
    color: Color,
    style: TextStyle,
    spacing: Dp = 10.dp,
    tags: List<PhotoComponent.TagChip>,
    onTagOpen: (PhotoComponent.TagChip) -> Unit,
) {
    // The text measurer lays out tag labels off screen to get their pixel widths without composing
    // them.
    val textMeasurer = rememberTextMeasurer()
    var visibleTags: List<PhotoComponent.TagChip> by remember { mutableStateOf(emptyList()) }
    // Row width in pixels from the latest placement; it stays 0 until the row is first positioned.
    var rowWidth: Float by remember { mutableFloatStateOf(0f) }
    // Pixels per dp, used to turn spacing into pixels so it can be added to the measured text
    // widths.
    val density = LocalDensity.current.density
    Column {
        Row(
            modifier = modifier.onGloballyPositioned { coordinates ->
                rowWidth = coordinates.size.width.toFloat()
                // Keep the tags that still fit in the row together with the trailing "+N" counter
                val fittingTags = ArrayList<PhotoComponent.TagChip>()
                // Running pixel width of the tags so far, including one gap before every tag after
                // the first.
                var totalWidth = 0f
                tags.forEachIndexed { index, chip ->
                    totalWidth += textMeasurer.measure(chip.name, style).size.width +
                        (if (index > 0) spacing.value * density else 0f)
                    // Width of the "+N" counter that would follow if this tag were the last one
                    // shown, plus one gap. N counts the tags after this one.
                    val counterWidth = if (index < tags.size) {
                        textMeasurer.measure("+" + (tags.size - (index + 1))).size.width + spacing.value * density
                    } else {
                        0f
                    }
                    // A tag is kept only while it and that counter fit strictly inside the row.
                    // Example: spacing 10dp at density 2 gives 20px, with a 300px row and tags
                    // 100, 80 and 120px wide. If "+N" measures 30px, the first tag gives 150 and
                    // is kept. The second gives 250 and is kept. The third gives 390 and is
                    // dropped, so "+1" follows.
                    if (counterWidth + totalWidth < rowWidth) {
                        fittingTags.add(chip)
                    }
                }
                // A changed list recomposes the row with the fitted tags; an equal list leaves the
                // state as it is.
                visibleTags = fittingTags.toList()
            },
            verticalAlignment = Alignment.Bottom,
        ) {
            // Each visible tag is tappable and is set off from the previous one by spacing.
            visibleTags.forEachIndexed { index, chip ->
                Text(
                    text = chip.name,
                    color = color,
                    style = style,
                    textDecoration = TextDecoration.Underline,
                    modifier = (if (index > 0) Modifier.padding(start = spacing) else Modifier)
                        .clickable(onClick = { onTagOpen(chip) }),
                )
            }
            // The counter shows how many tags were left out. Before the first measurement no tags
            // are visible, so it shows the full count. With an empty tag list nothing is drawn.
            if (visibleTags.size != tags.size) {
                Text(
                    text = "+" + (tags.size - visibleTags.size),
                    color = color,
                    style = style,
                    modifier = if (visibleTags.isNotEmpty()) Modifier.padding(start = spacing) else Modifier,
                )
            }
        }
    }
}


/**
 * Outlined button with a fixed label and icon from resources. Placement comes from the caller's
 * modifier and the tap goes to onClick.
 */
@Composable
fun TimelineFindUserButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    RcOutlinedButton(
        modifier = modifier,
        text = stringResource(R.string.HOME_TIMELINE_FOLLOW_USER_HEADER),
        icon = painterResource(R.drawable.home_timeline_follow_user_button_vector),
        onClick = onClick,
    )
}

/**
 * Section with a title from titleRes, a see-more link, a grid of at most six users and a closing
 * divider.
 */
@Composable
fun TimelineUserList(
    userListInfo: TimelineUserListViewState,
    onSeeMoreClick: () -> Unit,
    onPhotoClick: (UserId, Int) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)
        ) {
            Text(
                text = stringResource(userListInfo.titleRes),
                color = RcColor.textBlackPrimary,
                fontWeight = FontWeight.Bold,
                style = RcTypography.medium,
                modifier = Modifier.weight(1f)
            )
            Text(
                text = stringResource(R.string.HOME_TIMELINE_USER_LIST_SEE_MORE),
                color = RcColor.textRedPrimary,
                style = RcTypography.medium,
                modifier = Modifier.clickable(onClick = {
                    onSeeMoreClick()
                })
            )
        }
        // Only the first six users are passed on, which fills at most two rows of three.
        FixedGrid(
            list = userListInfo.users.take(6),
            onPhotoClick = onPhotoClick,
        )
        HorizontalDivider(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            color = RcColor.base02,
        )
    }
}

/**
 * Lays users out in rows of columns equal-width cells. Each cell is a rounded square image above
 * the user's name and reports the user id and index when tapped.
 */
@Composable
private fun FixedGrid(
    list: List<GetTimelineScreen.User>,
    onPhotoClick: (UserId, Int) -> Unit,
    columns: Int = 3,
) {
    // withIndex runs before chunked, so each cell keeps its index in the whole list, which
    // onPhotoClick receives. With 5 users the rows hold indices 0 to 2 and 3 to 4.
    val rows = list.withIndex().chunked(columns)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        rows.forEach { rowUsers ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                rowUsers.forEach { (index, user) ->
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .clickable(onClick = {
                                onPhotoClick(user.userId, index)
                            })
                    ) {
                        RcAsyncImage(
                            info = user.image,
                            description = null,
                            modifier = Modifier
                                .aspectRatio(1f)
                                .clip(RoundedCornerShape(24.dp)),
                            contentScale = ContentScale.Crop,
                        )
                        Text(
                            text = user.name,
                            color = RcColor.textBlackPrimary,
                            style = RcTypography.small,
                            modifier = Modifier.padding(top = 8.dp, bottom = 8.dp)
                        )
                    }
                }
                // A short last row is padded with weighted spacers so its cells keep the same
                // width. With 5 users, the second row gets one spacer.
                repeat(columns - rowUsers.size) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}
