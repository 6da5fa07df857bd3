/*
 * Composable building blocks for a screen that lists a user's item reviews and lets them start a
 * new one. ReviewItemSheet draws one review row: a thumbnail, a five-star RatingBar, optional
 * title, subtitle and helpful count, and an overflow icon. Deleting goes through three steps: the
 * icon opens ReviewSheetDropDown, its delete entry swaps the menu for ReviewSheetDeleteAlert, and
 * only confirming there calls the caller's onDelete. ReviewItemsBottomSheet shows "my" and "liked"
 * items as two three-column image grids and hands the tapped item's ItemId to showPostForm. A null
 * or empty list falls back to NoReviewItem.
 */
package com.calnelin.roomclip.app.item.internal.review

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExtendedFloatingActionButton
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
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.common.ui.RcAlertDialog
import com.calnelin.roomclip.common.ui.RcAsyncImage
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcModalBottomSheet
import com.calnelin.roomclip.common.ui.RcSubHeader
import com.calnelin.roomclip.common.ui.RcTypography
import com.calnelin.roomclip.common.ui.SystemIcons
import com.calnelin.roomclip.common.ui.nestedItems
import com.calnelin.roomclip.generated.api.ItemId

/**
 * Placeholder shown in ReviewItemsBottomSheet when one of its lists is null or empty. It spans the
 * full width, centres the text, and adds 40dp above and below.
 */
@Composable
fun NoReviewItem(
    text: String, // Text to display
) {
    Box(modifier = Modifier
        .padding(vertical = 40.dp)
        .fillMaxWidth(),
        contentAlignment = Alignment.Center) {
        Text(text = text,
            color = RcColor.textBlackPrimary)
    }
}

/**
 * Pill-shaped action button for posting a review. RoundedCornerShape(100) is a percentage, so the
 * ends are fully rounded whatever the button's height.
 */
@Composable
fun PostReviewButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The modifier is passed by position here, and then defaultMinSize adds a 48dp minimum height
    // after whatever the caller supplied.
    ExtendedFloatingActionButton(
        onClick = onClick,
        modifier
            .defaultMinSize(minHeight = 48.dp),
        shape = RoundedCornerShape(100),
        containerColor = RcColor.mainA) {

        // The caller's modifier is applied only to the button itself; the row, icon and text
        // start from a fresh Modifier.
        Row(modifier = Modifier.padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {

            // The icon gets no content description because the text beside it already labels the
            // button.
            Icon(painter = painterResource(id = R.drawable.review_post_icon_vector),
                 modifier = Modifier.size(24.dp),
                 contentDescription = null)

            Text(
                text = stringResource(R.string.ITEM_REVIEW_POST_BUTTON),
                modifier = Modifier.padding(start = 16.dp),
                style = RcTypography.medium
            )
        }
    }
}

/**
 * Always draws exactly five stars, whatever the rating. For rating = 3, indices 0, 1 and 2 satisfy
 * index < rating and are yellow, while 3 and 4 use base_02. A rating of 0 or below gives five grey
 * stars, and anything above 5 gives five yellow stars.
 */
@Composable
fun RatingBar(rating: Int, modifier: Modifier = Modifier) {
    Row(modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start) {

        repeat(5) { index ->
            val fgColor = if(index < rating) {
                colorResource(id = R.color.accent_yellow)
            } else {
                colorResource(id = R.color.base_02)
            }

            // Each star is 16dp wide with 4dp end padding, so the bar takes 100dp, including the
            // trailing gap after the last star.
            Icon(SystemIcons.starFilled, null, modifier = Modifier
                .padding(end = 4.dp)
                .size(16.dp), tint = fgColor)
        }
    }
}

@Composable
fun ReviewItemSheet(
    modifier: Modifier = Modifier,
    image: Image?,
    rating: Int,
    title: String?,
    subtitle: String?,
    helpfulCount: Int,
    onItemClick:() -> Unit,
    onDelete:() -> Unit
) {
    // The menu flag and the dialog flag are separate remembered states, kept for as long as this
    // row stays in the composition. The menu's delete action turns the menu off and the dialog on
    // in one step, so that path never shows both at once.
    var dropdownDisplayed by remember { mutableStateOf(false) }
    var deleteDialogDisplayed by remember { mutableStateOf(false) }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The caller's modifier is applied to the whole row only; the thumbnail starts from a
        // fresh Modifier. Tapping the image calls onItemClick,
        // which is separate from the menu.
        RcAsyncImage(
            info = image,
            description = "",
            modifier = Modifier
                .size(48.dp)
                .aspectRatio(1f)
                .clickable { onItemClick() },
            48.dp,
            contentScale = ContentScale.Crop
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(start = 16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                RatingBar(
                    rating = rating,
                    modifier = Modifier.padding(bottom = 8.dp)
                )
                // The weighted spacer takes all leftover width in this fillMaxWidth row, which
                // pushes the overflow icon to the far edge.
                Spacer(modifier = Modifier.weight(1f))

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Icon(
                        SystemIcons.moreVert,
                        null,
                        modifier = Modifier
                            .size(24.dp)
                            .clickable {
                                dropdownDisplayed = true
                            },
                        tint = colorResource(id = R.color.main_a)
                    )
                    // ReviewSheetDropDown is always composed as expanded, so whether it shows
                    // depends only on this flag. Dismissing it or picking delete clears the flag.
                    if(dropdownDisplayed) {
                        ReviewSheetDropDown(
                            onDelete = {
                                dropdownDisplayed = false
                                deleteDialogDisplayed = true
                            },
                            onDismiss = {
                                dropdownDisplayed = false
                            }
                        )
                    }
                }
            }
            // The title is drawn only when it is non-null and non-empty. That check is what makes
            // the `!!` below hold. The subtitle uses the same rule.
            if(title.isNullOrEmpty().not()) {
                Text(
                    text = title!!,
                    modifier = Modifier.padding(bottom = 8.dp),
                    style = RcTypography.medium,
                    color = RcColor.textBlackPrimary
                )
            }
            if(subtitle.isNullOrEmpty().not()) {
                Text(
                    text = subtitle!!,
                    modifier = Modifier.padding(bottom = 8.dp),
                    style = RcTypography.small,
                    color = RcColor.textBlackPrimary
                )
            }
            // The helpful line appears only for a positive count. The first string is formatted
            // with helpfulCount, and the second is fixed text placed after it in the same row.
            if(helpfulCount > 0) {
                Row(
                    modifier = Modifier.padding(bottom = 8.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = stringResource(R.string.ITEM_DETAIL_REVIEW_HELPFUL_TEXT_1, helpfulCount),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        fontWeight = FontWeight.Bold,
                        style = RcTypography.small,
                        color = RcColor.textBlackSecondary
                    )
                    Text(
                        text = stringResource(R.string.ITEM_DETAIL_REVIEW_HELPFUL_TEXT_2),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        style = RcTypography.small,
                        color = RcColor.textBlackSecondary
                    )
                }
            }
            if(deleteDialogDisplayed) {
                // The wrapper is rebuilt only when the caller passes a different onDelete. It runs
                // onDelete first and closes the dialog afterwards. Confirming therefore both
                // deletes and hides the alert, while dismissing only hides it.
                val onDeleteWithDismiss = remember(onDelete) { {
                    onDelete()
                    deleteDialogDisplayed = false
                } }
                ReviewSheetDeleteAlert(
                    onDismiss = { deleteDialogDisplayed = false },
                    onConfirm = onDeleteWithDismiss
                )
            }
        }
    }
}

/**
 * A bottom sheet with two headed sections, each either an image grid or a NoReviewItem message,
 * followed by a bottom inset spacer. It is all one LazyColumn, so the sheet scrolls as a single
 * list.
 */
@Composable
fun ReviewItemsBottomSheet(
    myItems: List<ItemInfo>?,
    likedItems: List<ItemInfo>?,
    showPostForm: (ItemId) -> Unit,
    onDismissRequest: () -> Unit
) {
    // The screen width is read from the current configuration and given to nestedItems as the full
    // grid width, from which it lays out its three columns.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    RcModalBottomSheet(
        title = stringResource(R.string.ITEM_REVIEW_BOTTOMSHEET_TITLE),
        onDismissRequest = onDismissRequest
    ) {
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            item {
                RcSubHeader(title = stringResource(id = R.string.ITEM_REVIEW_BOTTOMSHEET_MY))
            }

            // A null list and an empty list are treated the same way: both show the NO_MY_ALBUM
            // message instead of a grid.
            if(!myItems.isNullOrEmpty()) {
                // This grid uses 24dp between columns and no vertical content padding. The liked
                // grid below uses 16dp and 8dp vertical padding, so the two sections are spaced
                // differently.
                nestedItems(
                    columns = 3,
                    width = screenWidth,
                    items = myItems,
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 0.dp),
                    horizontalSpacing = 24.dp,
                    verticalSpacing = 8.dp
                ) {
                    RcAsyncImage(
                        info = it.image,
                        description = null,
                        modifier = Modifier
                            .aspectRatio(1f)
                            .fillMaxHeight()
                            .clickable {
                                // The tap only reports the item's id; the sheet does not call
                                // onDismissRequest itself. Closing the sheet is left to the
                                // caller.
                                showPostForm(it.itemId)
                            }
                    )
                }
            } else {
                item {
                    NoReviewItem(
                        text = stringResource(id = R.string.NO_MY_ALBUM)
                    )
                }
            }

            item {
                RcSubHeader(title = stringResource(id = R.string.ITEM_REVIEW_BOTTOMSHEET_LIKED))
            }

            // Same fallback as the first section: null or empty liked items show the
            // NO_LIKED_ALBUM message.
            if(!likedItems.isNullOrEmpty()) {
                nestedItems(
                    columns = 3,
                    width = screenWidth,
                    items = likedItems,
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                    horizontalSpacing = 16.dp,
                    verticalSpacing = 8.dp
                ) {
                    RcAsyncImage(
                        info = it.image,
                        description = null,
                        modifier = Modifier
                            .aspectRatio(1f)
                            .fillMaxHeight()
                            .clickable {
                                showPostForm(it.itemId)
                            }
                    )
                }
            } else {
                item {
                    NoReviewItem(
                        text = stringResource(id = R.string.NO_LIKED_ALBUM)
                    )
                }
            }

            // The last item is a spacer the height of the navigation bar inset, so the final grid
            // row can scroll clear of the system bar.
            item {
                Spacer(
                    modifier = Modifier
                        .windowInsetsBottomHeight(WindowInsets.navigationBars))
            }
        }
    }
}

/**
 * Confirmation dialog for deleting a review. Only a confirm label is given here. Dismissing goes
 * to onDismiss and confirming goes to onConfirm, which in ReviewItemSheet deletes and then closes.
 */
@Composable
private fun ReviewSheetDeleteAlert(
    onDismiss:() -> Unit,
    onConfirm:() -> Unit
) {
    val dialogTitle = stringResource(id = R.string.ITEM_REVIEW_DELETE_DIALOG_TITLE)
    RcAlertDialog(
        text = dialogTitle,
        onDismissRequest = onDismiss,
        onConfirmRequest = onConfirm,
        confirmText = stringResource(id = R.string.ITEM_REVIEW_DELETE_DIALOG_OK)
    )
}

@Composable
private fun ReviewSheetDropDown(
    onDelete:() -> Unit,
    onDismiss:() -> Unit
) {
    // Expanded is fixed at true, so the menu is shown simply by composing this function and hidden
    // by leaving it out. onDismissRequest fires on an outside tap or back press.
    DropdownMenu(expanded = true,
                onDismissRequest = onDismiss,
        modifier = Modifier
            .padding(0.dp)
            .background(RcColor.base00)
            ) {
                // This is the only entry in the menu. Its click goes straight to onDelete, which
                // in ReviewItemSheet closes the menu and opens the delete dialog rather than
                // deleting right away.
                DropdownMenuItem(
                    text = {
                        Text(text = stringResource(R.string.ITEM_REVIEW_MORE_DELETE),
                            style = RcTypography.medium,
                            color = RcColor.textBlackPrimary)
                    },
                    onClick = onDelete,
                    modifier = Modifier.padding(0.dp))
            }
}
