/*
 * Shows the item's top images as a square horizontal pager: the item image, then any sub-item
 * images, then user photos, each paired with its user-photo record or null. The response-aware
 * overload builds that list, picks the current page's tracker and photo, and hands page content
 * and overlays to the generic pager overload, which draws a page counter and previous/next arrows.
 * Tapping a user photo or its poster strip opens a detail or user screen unless the login check
 * intercepts. Tapping an item image may instead store a shop action in remembered state, which
 * shows a confirmation dialog until it is confirmed or dismissed.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.external.toImage
import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction
import com.calnelin.roomclip.app.user.external.MyPageActivity
import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.common.ui.RcAlertDialog
import com.calnelin.roomclip.common.ui.RcAsyncImage
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcTypography
import com.calnelin.roomclip.common.ui.RcUserIcon
import com.calnelin.roomclip.generated.api.GetItemDetailScreen
import com.calnelin.roomclip.generated.tracking.ItemDetailPageTracker
import com.calnelin.roomclip.utils.EventUtils
import kotlinx.coroutines.launch

@Composable
fun ItemDetailTopPhotos(response: GetItemDetailScreen.Response, activity: ItemDetailActivity) {
    // Keying on itemId drops everything remembered below, including the pager position and any
    // pending sales dialog, when the screen switches to another item.
    key(response.itemId) {
        ItemDetailTopPhotosMain(response, activity)
    }
}

@Composable
fun ItemDetailTopPhotosMain(response: GetItemDetailScreen.Response, activity: ItemDetailActivity) {
    val photos = activity.pageActionTracker.pagerPhotos
    val topPhotos = response.topPhotos
    // The order fixes page numbers: with one item image, two sub-item images and three user
    // photos, pages 0 to 2 carry a null record and pages 3 to 5 carry theirs, so pager indexes map
    // straight into this list.
    val imagesAndTopPhoto = buildList<Pair<ImageLoadInfo?, GetItemDetailScreen.TopPhoto?>> {
        add(topPhotos.itemImage.toImage() to null)
        (topPhotos.subItemImages ?: emptyList()).forEach {
            add(it to null)
        }
        (topPhotos.userPhotos ?: emptyList()).forEach {
            add(it.image to it)
        }
    }

    // Pending action waiting for confirmation in the sales-site dialog
    val salesUrl = remember {
        // Non-null only while the confirmation dialog is showing; the stored lambda is the
        // deferred shop call.
        mutableStateOf<(() -> Unit)?>(null)
    }
    val shop = response.shops.rcsShops?.find { it.itemId == response.itemId }
    // A sales action exists only when a shop list is present and no in-app shop entry matches this
    // item's id; with a match, or with both lists null, item pages stay untappable. The action
    // only stores the shop call, so nothing opens before the dialog is confirmed.
    val salesAction: (() -> Unit)? = if (response.shops.rcsShops != null || response.shops.otherShops != null) {
        if (shop == null) {
            {
                salesUrl.value = {
                    openShopSite(
                        activity,
                        response.itemId,
                        response.detail.url
                    )
                }
            }
        } else {
            null
        }
    } else null

    // The page count is the list size, which is at least one because the item image is always
    // added.
    val pagerState = rememberPagerState { imagesAndTopPhoto.size }
    // Reading currentPage here recomposes this function on each page change, refreshing the shown
    // photo, the tracker and the poster strip.
    val currentPage = pagerState.currentPage
    val displayingPhoto = imagesAndTopPhoto[currentPage].second
    // This tracker belongs to the page shown before a move, so arrow logs from onPrevious and
    // onNext are recorded against the page being left.
    val tracker = photos.at(currentPage, displayingPhoto?.photoId)
    ItemDetailTopPhotosMain(
        pagerState = pagerState,
        onPrevious = { tracker.previousPageButton.sendLog(null) },
        onNext = { tracker.nextPageButton.sendLog(null) },
        pageContent = { pageNo ->
            val (imageLoadInfo, topPhoto) = imagesAndTopPhoto[pageNo]
            TopPhoto(imageLoadInfo, pageNo, topPhoto, photos, activity, salesAction)
        },
        additionalContents = {
            if (displayingPhoto != null) {
                ItemDetailTopUserInfo(
                    displayingPhoto.user.name,
                    displayingPhoto.user.image,
                    displayingPhoto.user.roomLayout,
                    Modifier.align(Alignment.BottomStart).fillMaxWidth(),
                    tracker.userButton.click {
                        // Navigation runs only when showLoginRequestDialog returns false; a true
                        // result ends the tap there.
                        if (!EventUtils.showLoginRequestDialog(activity)) {
                            MyPageActivity.open(displayingPhoto.user.userId).execute(activity)
                        }
                    }
                )
            }
            salesUrl.value?.let { action ->
                RcAlertDialog(
                    stringResource(R.string.ITEM_DETAIL_OPEN_SALES_SITE),
                    { salesUrl.value = null },
                    {
                        // The action runs before the state is cleared, and clearing removes the
                        // dialog on the next composition.
                        action()
                        salesUrl.value = null
                    }
                )
            }
        }
    )
}

/**
 * Chooses the accessibility text and tap behaviour for one page from whether it has a user-photo
 * record, then renders it through the simpler overload.
 */
@Composable
private fun TopPhoto(
    imageLoadInfo: ImageLoadInfo?,
    index: Int,
    topPhoto: GetItemDetailScreen.TopPhoto?,
    photos: ItemDetailPageTracker.PagerPhotos,
    activity: Activity,
    onClickSales: (() -> Unit)?
) {
    val contentDescription: String
    val onClick: (() -> Unit)?
    if (topPhoto != null) {
        contentDescription = stringResource(R.string.CD_ITEM_DETAIL_USER_PHOTO)
        onClick = photos.at(index, topPhoto.photoId).sectionItem.click {
            if (!EventUtils.showLoginRequestDialog(activity)) {
                PhotoDetailOpenAction.single(topPhoto.photoId).execute(activity)
            }
        }
    } else {
        // Item pages are numbered from one, so page index 0 is announced as the first photo.
        contentDescription = stringResource(R.string.CD_ITEM_DETAIL_N_TH_PHOTO_ITEM, index + 1)
        // An item page is tappable only when it has an image and a sales action exists; after the
        // login check the tap opens the confirmation dialog, not a shop.
        onClick = if (imageLoadInfo != null && onClickSales != null) {
            photos.at(index, null).sectionItem.click {
                if (!EventUtils.showLoginRequestDialog(activity)) {
                    onClickSales()
                }
            }
        } else null
    }
    TopPhoto(imageLoadInfo, contentDescription, onClick)
}

@Composable
private fun TopPhoto(imageLoadInfo: ImageLoadInfo?, contentDescription: String, onClick: (() -> Unit)?) {
    Box(
        modifier = Modifier
            .aspectRatio(1f)
            .run {
                // Without a handler no clickable is added, so the page shows no ripple and exposes
                // no click action.
                if (onClick != null) {
                    clickable { onClick() }
                } else {
                    this
                }
            },
        contentAlignment = Alignment.Center,
    ) {
        // Holds the loaded painter's intrinsic size for this page; while null the image fills the
        // square at alpha zero, so it is not seen before its size is known.
        var scaled by remember {
            mutableStateOf<Size?>(null)
        }
        RcAsyncImage(
            imageLoadInfo,
            contentDescription,
            (scaled?.let {
                // Pixel counts are used directly as dp minimums: a 200 by 150 intrinsic size asks
                // for at least 200dp by 150dp, centred in the box. If the painter stays null, the
                // image stays transparent.
                Modifier.sizeIn(minWidth = it.width.dp, minHeight = it.height.dp)
            } ?: Modifier.fillMaxSize())
                .alpha(if (scaled != null) 1f else 0f),
            background = Color.Transparent,
            onState = { scaled = it.painter?.intrinsicSize },
        )
    }
}

/**
 * Generic pager layout that takes page content and overlays from the caller; each arrow callback
 * runs before its animated scroll starts.
 */
@Composable
fun ItemDetailTopPhotosMain(
    pagerState: PagerState,
    onPrevious: () -> Unit = {},
    onNext: () -> Unit = {},
    pageContent: @Composable PagerScope.(Int) -> Unit,
    additionalContents: @Composable BoxScope.() -> Unit
) {
    val currentPage = pagerState.currentPage
    val scope = rememberCoroutineScope()
    Column(modifier = Modifier.background(color = RcColor.base00)) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // Later children of this Box are drawn over the pager, in order.
            HorizontalPager(state = pagerState, modifier = Modifier.aspectRatio(1f), pageContent = pageContent)
            // One-based counter, e.g. "1/6" on the first of six pages; the 10dp radius is half the
            // 20dp minimum height, giving a pill shape.
            Text(
                "${currentPage + 1}/${pagerState.pageCount}",
                modifier = Modifier
                    .padding(top = 8.dp, end = 8.dp)
                    .align(Alignment.TopEnd)
                    .sizeIn(minHeight = 20.dp)
                    .background(color = RcColor.dim, shape = RoundedCornerShape(10.dp))
                    .wrapContentHeight()
                    .padding(horizontal = 8.dp, vertical = 2.dp),
                color = RcColor.textWhitePrimary,
                textAlign = TextAlign.Center,
                style = RcTypography.small
            )
            val prevIndex = currentPage - 1
            MovePageButton(
                painter = painterResource(R.drawable.item_detail_icon_arrow_left_vector),
                contentDescription = stringResource(R.string.CD_ITEM_DETAIL_PREV),
                modifier = Modifier.align(Alignment.CenterStart),
                onClick = if (prevIndex == -1) {
                    null
                } else {
                    {
                        onPrevious()
                        // The scroll runs in the composition's scope and is cancelled if this
                        // layout leaves composition.
                        scope.launch { pagerState.animateScrollToPage(prevIndex) }
                    }
                },
            )
            val nextIndex = currentPage + 1
            MovePageButton(
                painter = painterResource(R.drawable.item_detail_icon_arrow_right_vector),
                contentDescription = stringResource(R.string.CD_ITEM_DETAIL_NEXT),
                modifier = Modifier.align(Alignment.CenterEnd),
                onClick = if (nextIndex == pagerState.pageCount) {
                    null
                } else {
                    {
                        onNext()
                        scope.launch { pagerState.animateScrollToPage(nextIndex) }
                    }
                }
            )
            // Drawn last so the poster strip and the dialog sit above the pager, counter and
            // arrows.
            additionalContents()
        }
        HorizontalDivider()
    }
}

@Composable
private fun ItemDetailTopUserInfo(
    name: String,
    icon: ImageLoadInfo,
    room: String?,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The gradient goes from clear at the top to 29 percent black at half height and stays that
    // dark to the bottom, behind the white text.
    Box(
        modifier = modifier
            .height(74.dp)
            .background(
                Brush.verticalGradient(
                    0f to Color.Black.copy(alpha = 0f),
                    0.5f to Color.Black.copy(alpha = 0.29f)
                )
            )
    ) {
        // Clipping before clickable keeps the ripple inside the row; the minimums keep the touch
        // area at least 80 by 64dp even for a short name.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .clip(RectangleShape)
                .clickable { onClick() }
                .padding(horizontal = 8.dp)
                .sizeIn(minWidth = 80.dp, minHeight = 64.dp)
        ) {
            RcUserIcon(icon, null, Modifier.size(32.dp))
            Column(modifier = Modifier.padding(start = 8.dp)) {
                Text(
                    name,
                    color = RcColor.textWhitePrimary,
                    style = RcTypography.small,
                    fontWeight = FontWeight.Bold
                )
                // A null room still renders an empty second line, so the row keeps its layout
                // between photos.
                Text(
                    room.orEmpty(),
                    color = RcColor.textWhitePrimary,
                    style = RcTypography.small,
                )
            }
        }
    }
}

/**
 * The opt-in covers invisibleToUser in the disabled branch.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun MovePageButton(
    painter: Painter,
    contentDescription: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)?
) {
    // The whole 50 by 180dp strip takes the tap, not just the icon.
    Box(modifier = modifier
        .width(50.dp)
        .height(180.dp)) {
        // Because the strip is drawn over the pager, its empty clickable keeps edge taps on the
        // first or last page from reaching the page's own click handler, and invisibleToUser hides
        // it from accessibility services.
        if (onClick != null) {
            IconButton(onClick = onClick, Modifier.fillMaxSize()) {
                // Padding and then fillMaxSize make a circle 8dp inside the square button, and
                // wrapContentSize centres the icon at its own size inside that circle.
                Icon(
                    painter = painter,
                    contentDescription = contentDescription,
                    modifier = Modifier
                        .aspectRatio(1f)
                        .padding(8.dp)
                        .fillMaxSize()
                        .background(color = RcColor.dim, shape = CircleShape)
                        .wrapContentSize(),
                    tint = RcColor.base00
                )
            }
        } else {
            // Swallows taps on the disabled side without feedback
            Box(Modifier
                .fillMaxSize()
                .semantics { invisibleToUser() }
                .clickable(interactionSource = null, indication = null, onClick = {}))
        }
    }
}
