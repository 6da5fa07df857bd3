/*
 * Renders one item review in Compose: a header with the reviewer's icon and name, an overflow menu
 * for reporting, a star rating, title, body, an optional helpful count, photo thumbnails and a
 * helpful toggle. The state-based ReviewItemComponent unpacks a ReviewItemComponentState into the
 * parameter-based overload and routes helpful changes to state.updateHelpful. The parameter
 * overload keeps three remembered flags: report dialog, provisional-user dialog and dropdown open.
 * These flags only show or hide UI, while report, helpful, user-page and photo actions leave
 * through the callbacks. Reporting calls onPostReport and then raises a confirmation dialog, and
 * unregistered users who press helpful get a dialog instead of a callback.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.RcAsyncImage
import com.calnelin.roomclip.common.ui.RcButtonColor
import com.calnelin.roomclip.common.ui.RcButtonSize
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcOutlinedButton
import com.calnelin.roomclip.common.ui.RcSingleActionDialog
import com.calnelin.roomclip.common.ui.RcTextButton
import com.calnelin.roomclip.common.ui.RcTypography
import com.calnelin.roomclip.common.ui.RcUserIcon
import com.calnelin.roomclip.common.ui.SystemIcons
import com.calnelin.roomclip.generated.api.ItemReviewId
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserId

/**
 * Draws five star icons and tints the first `rating` of them yellow, the rest grey; for rating 3,
 * indices 0 to 2 are yellow and 3 to 4 grey, so a rating of 0 or below is all grey and anything
 * above 5 is all yellow.
 */
@Composable
fun RatingBar(
    rating: Int,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The star count is fixed at five whatever the rating, so the bar keeps a constant width.
        for (index in 0 until 5) {
            Icon(
                SystemIcons.starFilled,
                null,
                Modifier
                    .padding(end = 4.dp)
                    .size(16.dp),
                if (index < rating) {
                    colorResource(R.color.accent_yellow)
                } else {
                    colorResource(R.color.base_02)
                },
            )
        }
    }
}

/**
 * Dialog shown when an unregistered user presses the helpful button; the same onDismiss is passed
 * for both dialog callbacks, so either one closes it.
 */
@Composable
private fun ReviewHelpfulProvisionalUserAlert(onDismiss: () -> Unit) {
    RcSingleActionDialog(
        stringResource(R.string.ITEM_DETAIL_HELPFUL_PROVISIONAL_USER_DIALOG),
        onDismiss,
        onDismiss,
    )
}

/**
 * Adapter from ReviewItemComponentState to the parameter overload below, so callers holding state
 * only supply the navigation and report callbacks.
 */
@Composable
fun ReviewItemComponent(
    modifier: Modifier = Modifier,
    state: ReviewItemComponentState,
    onPostReport: (reviewId: ItemReviewId) -> Unit,
    onOpenUserPage: (userId: UserId) -> Unit,
    onOpenPhotoDetail: (photoId: PhotoId) -> Unit,
) {
    // Every field is read from state on each recomposition; helpful changes go to
    // state.updateHelpful, and the other lambdas forward their ids unchanged.
    ReviewItemComponent(
        modifier = modifier,
        reviewId = state.reviewId,
        info = state.userInfo,
        rating = state.rating,
        helpfulCount = state.helpfulCount,
        title = state.title,
        content = state.content,
        photos = state.photos,
        wasHelpful = state.wasHelpful,
        registeredUser = state.isRegisteredUser,
        onUpdateHelpful = { state.updateHelpful(it) },
        onPostReport = { reviewId -> onPostReport(reviewId) },
        onOpenUserPage = { userId -> onOpenUserPage(userId) },
        onOpenPhotoDetail = { photoId -> onOpenPhotoDetail(photoId) }
    )
}

/**
 * One-entry menu anchored to the overflow icon's Box; clicking the entry runs onItemClick, and
 * tapping outside runs onDismiss, so the caller owns the expanded flag.
 */
@Composable
private fun ReviewSheetDropDown(
    expanded: Boolean,
    onItemClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismiss,
        modifier = Modifier.background(RcColor.base00)
    ) {
        DropdownMenuItem(
            onClick = onItemClick,
            text = {
                Text(text = stringResource(R.string.ITEM_DETAIL_REVIEW_DELETE_ACTION))
            }
        )
    }
}

/**
 * Confirmation shown after a report is posted; both dialog callbacks clear the flag that shows it.
 */
@Composable
private fun ReviewSheetReportedAlert(
    onDismiss: () -> Unit,
) {
    RcSingleActionDialog(
        stringResource(R.string.ITEM_DETAIL_REVIEW_REPORT_POSTED_DIALOG),
        onDismiss,
        onDismiss,
    )
}

/**
 * Stateless apart from the remembered UI flags, so the caller must pass the new wasHelpful value
 * back in for the button to switch style after onUpdateHelpful.
 */
@Composable
fun ReviewItemComponent(
    modifier: Modifier = Modifier,
    reviewId: ItemReviewId,
    info: UserInfo?,
    rating: Int,
    helpfulCount: Int,
    title: String,
    content: String,
    photos: List<PhotoInfo>,
    wasHelpful: Boolean,
    registeredUser: Boolean,
    onUpdateHelpful: (status: Boolean) -> Unit,
    onPostReport: (itemId: ItemReviewId) -> Unit,
    onOpenUserPage: (userId: UserId) -> Unit,
    onOpenPhotoDetail: (photoId: PhotoId) -> Unit,
) {
    // Plain remember keeps these flags across recompositions but not across configuration changes
    // or leaving the composition, so an open dialog or menu closes then.
    var reportedAlert by remember { mutableStateOf(false) }
    var helpfulAlert by remember { mutableStateOf(false) }
    var dropDownOpen by remember { mutableStateOf(false) }

    Column(modifier = modifier) {
        // The dialogs are placed inside the Column, but as dialogs they appear above the content
        // rather than in the layout.
        if (reportedAlert) {
            ReviewSheetReportedAlert(
                onDismiss = {
                    reportedAlert = false
                }
            )
        }
        if (helpfulAlert) {
            ReviewHelpfulProvisionalUserAlert(
                onDismiss = {
                    helpfulAlert = false
                },
            )
        }

        Row(
            horizontalArrangement = Arrangement.Start,
        ) {
            // The header is clickable only when a user id is present, so anonymous or unknown
            // reviewers cannot open a user page.
            Row(
                modifier = if (info?.userId != null) {
                    Modifier.clickable { onOpenUserPage(info.userId) }
                } else {
                    Modifier
                }
            ) {
                RcUserIcon(info?.image, null, Modifier.size(32.dp))
                // A null info or a null name both fall back to the anonymous-user string.
                val name = info?.name ?: stringResource(R.string.ITEM_DETAIL_REVIEW_ANONYMOUS_USER)
                Text(
                    text = name,
                    modifier = Modifier
                        .padding(start = 8.dp, end = 8.dp)
                        .align(Alignment.CenterVertically),
                    color = RcColor.textBlackPrimary,
                    fontWeight = FontWeight.Bold,
                    style = RcTypography.medium,
                )
            }
            // The weighted spacer takes the remaining width and pushes the overflow icon to the
            // far end of the row.
            Spacer(modifier = Modifier.weight(1f))
            Box(modifier = Modifier.align(Alignment.CenterVertically)) {
                Icon(
                    SystemIcons.moreVert,
                    null,
                    Modifier
                        .size(24.dp)
                        .clickable {
                            dropDownOpen = true
                        },
                    colorResource(R.color.main_a),
                )
                // Order matters in this click handler: the menu closes first, the report is sent,
                // and only then is the confirmation dialog raised, so the menu and dialog are
                // never shown together.
                ReviewSheetDropDown(
                    dropDownOpen,
                    {
                        dropDownOpen = false
                        onPostReport(reviewId)
                        reportedAlert = true
                    },
                    {
                        dropDownOpen = false
                    },
                )
            }
        }

        RatingBar(rating, Modifier.padding(top = 8.dp))

        Text(
            text = title,
            modifier = Modifier.padding(top = 8.dp),
            color = RcColor.textBlackPrimary,
            style = RcTypography.medium,
        )
        Text(
            text = content,
            modifier = Modifier.padding(top = 8.dp),
            color = RcColor.textBlackPrimary,
            style = RcTypography.small,
        )

        // The helpful-count line is skipped for zero or negative counts; for 3 it shows the first
        // string formatted with 3, followed by the second string.
        if (helpfulCount > 0) {
            Row(modifier = Modifier.padding(top = 16.dp, bottom = 8.dp)) {
                Text(
                    text = stringResource(R.string.ITEM_DETAIL_REVIEW_HELPFUL_TEXT_1, helpfulCount),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = RcColor.textBlackSecondary,
                    fontWeight = FontWeight.Bold,
                    style = RcTypography.small,
                )
                Text(
                    text = stringResource(R.string.ITEM_DETAIL_REVIEW_HELPFUL_TEXT_2),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = RcColor.textBlackSecondary,
                    style = RcTypography.small,
                )
            }
        }

        // The thumbnail row is omitted entirely when there are no photos, so no top padding is
        // added.
        if (photos.isNotEmpty()) {
            Row(
                modifier = Modifier.padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // map is used only to emit one cropped 64dp square per photo, with 8dp between
                // them; each tap opens the detail page for that photo's id.
                photos.map {
                    RcAsyncImage(
                        info = it.image,
                        description = "",
                        modifier = Modifier
                            .size(64.dp)
                            .aspectRatio(1f)
                            .clickable { onOpenPhotoDetail(it.photoId) },
                        contentScale = ContentScale.Crop,
                    )
                }
            }
        }

        // Provisional (unregistered) users get an alert instead of updating the helpful state
        if (wasHelpful) {
            // Already marked helpful: a filled text button, and a registered user's click sends
            // false to withdraw the mark.
            RcTextButton(
                onClick = {
                    if (registeredUser) {
                        onUpdateHelpful(false)
                    } else {
                        // A provisional user's click changes nothing and only raises the alert.
                        helpfulAlert = true
                    }
                },
                modifier = Modifier
                    .padding(top = 8.dp),
                color = RcButtonColor.Black,
                content = {
                    Icon(SystemIcons.thumbUp, null, Modifier.padding(end = 4.dp).size(16.dp))
                    Text(text = stringResource(R.string.ITEM_DETAIL_REVIEW_BUTTON_HELPFUL))
                },
            )
        } else {
            // Not yet marked: an outlined button, and a registered user's click sends true.
            RcOutlinedButton(
                modifier = Modifier
                    .padding(top = 8.dp),
                onClick = {
                    if (registeredUser) {
                        onUpdateHelpful(true)
                    } else {
                        helpfulAlert = true
                    }
                },
                text = stringResource(R.string.ITEM_DETAIL_REVIEW_BUTTON_HELPFUL),
                size = RcButtonSize.Small,
            )
        }
    }
}
