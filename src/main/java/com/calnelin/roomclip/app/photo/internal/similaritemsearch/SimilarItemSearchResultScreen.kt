/*
 * Shows the result of a similar-item search: a header row with the searched region cut out of the
 * source photo, then a genre filter and a two-column grid of found items. The thumbnail is made by
 * loading the full image into a clipped box and, once Coil reports success, cropping the rectangle
 * that searchInfo gives as fractions of the image size. The crop is kept in remembered state, so
 * after it is set the loader leaves composition. Tapping a genre stores the selection locally and
 * passes it, or null when the selected genre is tapped again, to onReload. Item taps report the
 * item's position in the result list and its id to onItemClick.
 */
package com.calnelin.roomclip.app.photo.internal.similaritemsearch

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImagePainter
import coil3.toBitmap
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.misc.RcSupportedPhotoSize
import com.calnelin.roomclip.common.ui.LoadingBox
import com.calnelin.roomclip.common.ui.RcAsyncImage
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcScaffold
import com.calnelin.roomclip.common.ui.RcSubHeader
import com.calnelin.roomclip.common.ui.RcTopAppBar
import com.calnelin.roomclip.common.ui.RcTypography
import com.calnelin.roomclip.common.ui.SystemIcons
import com.calnelin.roomclip.generated.api.GetSameItemSearchResultScreen
import com.calnelin.roomclip.generated.api.ItemId

/**
 * Screen entry point; the three remembered states below survive recomposition but not removal of
 * this composable, and none of them is keyed to initialLoad or searchInfo.
 */
@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
internal fun SimilarItemSearchResultScreen(
    initialLoad: InitialLoad<SimilarItemSearchResultState>,
    searchInfo: SimilarItemSearchInfo,
    imageInfo: ImageLoadInfo,
    onItemClick: (Int, ItemId) -> Unit,
    onFinish: () -> Unit,
    onReload: (String?) -> Unit,
) {
    // Holds the highlighted genre as local UI state, so the highlight changes right away when a
    // card is tapped, before onReload brings new results, and it is not read back from the loaded
    // result.
    val selectedGenre = remember { mutableStateOf<String?>(null) }
    // Stays null until the source image has loaded and been cropped; writing it recomposes the row
    // and switches from the hidden loader to the finished thumbnail.
    val croppedBitmap = remember { mutableStateOf<Bitmap?>(null) }
    // Overwritten from the loaded result each time the LoadingBox content runs, so it always
    // reflects the latest result rather than keeping earlier genres.
    val childGenres = remember { mutableStateOf<List<String>?>(null) }
    RcScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            RcTopAppBar(
                navigationIcon = {
                    RcTopAppBar.GoBackButton(onFinish)
                },
            )
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .consumeWindowInsets(innerPadding)
                    .padding(innerPadding),
            ) {
                Row(
                    modifier = Modifier
                        .padding(16.dp),
                ) {
                    // Read into a local once so the null check smart-casts and both branches see
                    // the same value.
                    val bitmap = croppedBitmap.value
                    if (bitmap == null) {
                        // Loads the source image off-screen and keeps only the searched area
                        Box(
                            modifier = Modifier
                                .size(48.dp, 48.dp)
                                .clipToBounds()
                                .wrapContentSize(Alignment.TopStart, unbounded = true),
                        ) {
                            // The image is requested at the largest supported photo size while the
                            // surrounding 48dp box clips it to its top-left corner; what matters
                            // here is the decoded bitmap handed to onState, not what is drawn.
                            RcAsyncImage(
                                imageInfo,
                                "",
                                Modifier.size(RcSupportedPhotoSize.INSTANCE.max.dp, RcSupportedPhotoSize.INSTANCE.max.dp),
                                onState = { state ->
                                    if (state is AsyncImagePainter.State.Success) {
                                        val srcImage = state.result.image.toBitmap()
                                        // Corners are relative coordinates; for a 1000×800 image
                                        // with topStart (0.25, 0.5) and bottomEnd (0.75, 1.0) the
                                        // crop starts at (250, 400) and is 500×400. toInt
                                        // truncates, so fractional pixels are dropped.
                                        val startX = (srcImage.width * searchInfo.topStart.x).toInt()
                                        val bottomEndX =
                                            (srcImage.width * searchInfo.bottomEnd.x).toInt()
                                        val startY = (srcImage.height * searchInfo.topStart.y).toInt()
                                        val bottomEndY =
                                            (srcImage.height * searchInfo.bottomEnd.y).toInt()
                                        // Bitmap.createBitmap needs a positive width and height
                                        // and a rectangle inside the source; with a null matrix
                                        // the pixels are copied unscaled, and the Image branch
                                        // then fits them into 48dp.
                                        croppedBitmap.value = Bitmap.createBitmap(
                                            srcImage,
                                            startX,
                                            startY,
                                            bottomEndX - startX,
                                            bottomEndY - startY,
                                            null,
                                            true,
                                        )
                                    }
                                },
                            )
                        }
                    } else {
                        Image(
                            bitmap = bitmap.asImageBitmap(),
                            contentDescription = "",
                            modifier = Modifier
                                .size(48.dp, 48.dp)
                                .background(RcColor.imageBackground),
                        )
                    }
                    Text(
                        text = stringResource(R.string.SIMILAR_ITEM_SEARCH_AREA_IMAGE_TITLE),
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .align(Alignment.CenterVertically),
                        style = RcTypography.medium,
                        color = RcColor.textBlackPrimary,
                    )
                }
                HorizontalDivider(
                    color = RcColor.base02,
                )
                RcSubHeader(
                    stringResource(R.string.SIMILAR_ITEM_SEARCH_RESULT_TITLE),
                )

                // The content lambda runs with the loaded result; the genre filter and the grid or
                // empty message below are drawn only inside it.
                LoadingBox(
                    initialLoad,
                    Modifier.fillMaxWidth(),
                ) { result ->
                    childGenres.value = result.childGenres
                    Column {
                        // The filter row appears only when the result carries a genre list; an
                        // empty list still produces an empty FlowRow with its bottom padding.
                        if (childGenres.value != null) {
                            FlowRow(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 16.dp, end = 24.dp, bottom = 16.dp),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                            ) {
                                val genres = childGenres.value
                                if (genres != null) {
                                    // Selection is matched by string equality, so two genres with
                                    // the same label would both show as selected.
                                    for (genre in genres) {
                                        // The callback gets either the tapped label or null from
                                        // GenreCard, and the same value goes both into local state
                                        // and to onReload.
                                        GenreCard(
                                            modifier = Modifier.padding(bottom = 8.dp),
                                            selected = genre == selectedGenre.value,
                                            label = genre,
                                            onClick = {
                                                selectedGenre.value = it
                                                onReload.invoke(it)
                                            },
                                        )
                                    }
                                }
                            }
                        }
                        // Both a null and an empty item list show the not-found message; the else
                        // branch is reached only when items is non-null, which the !! below relies
                        // on.
                        if (result.items.isNullOrEmpty()) {
                            Text(
                                text = stringResource(R.string.SIMILAR_ITEM_SEARCH_NOT_FOUND),
                                modifier = Modifier
                                    .padding(start = 16.dp, top = 64.dp, end = 16.dp)
                                    .fillMaxWidth(),
                                textAlign = TextAlign.Center,
                                style = RcTypography.medium,
                                color = RcColor.textBlackSecondary,
                                fontWeight = FontWeight.Bold,
                            )
                        } else {
                            Grid(
                                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                                list = result.items!!,
                                onItemClick = onItemClick,
                            )
                        }
                    }
                }
            }
        },
    )
}

/**
 * Lays items out two per row in a plain Column, since it sits inside the screen's vertically
 * scrolling Column; every row is composed, none lazily.
 */
@Composable
private fun Grid(
    modifier: Modifier = Modifier,
    list: List<GetSameItemSearchResultScreen.Item>,
    onItemClick: (Int, ItemId) -> Unit,
) {
    val spacing = 16.dp
    val horizontalPadding = 16.dp
    val screenDp = LocalConfiguration.current.screenWidthDp.dp
    // Cell width comes from the full screen width minus one gap and both side paddings: on a 360dp
    // screen, (360 − 16 − 32) / 2 = 156dp. The 16dp side padding must match what the caller
    // applies for the row to fit.
    val gridItemWidth = (screenDp - (spacing * 1) - horizontalPadding * 2) / 2
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
    ) {
        // Tracks the flat-list position of the first item in each pair and grows by 2 per row, so
        // rows [a,b], [c,d] report positions 0, 1, 2, 3.
        var index = 0
        list.chunked(2).forEach { items: List<GetSameItemSearchResultScreen.Item> ->
            val item1 = items[0]
            val item2 = items.getOrNull(1)
            // Copied into a val so each row's click lambdas keep that row's position instead of
            // reading index after it has moved on.
            val position = index
            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                Box(modifier = Modifier.width(gridItemWidth)) {
                    GridItem(
                        item = item1,
                        onClick = { onItemClick.invoke(position, item1.itemId) },
                    )
                }
                Spacer(modifier = Modifier.width(spacing))
                // With an odd count the last row has one item; a blank spacer of cell width keeps
                // that row as wide as the others.
                if (item2 == null) {
                    Spacer(modifier = Modifier.width(gridItemWidth))
                } else {
                    Box(modifier = Modifier.width(gridItemWidth)) {
                        GridItem(item = item2, onClick = { onItemClick.invoke(position + 1, item2.itemId) })
                    }
                }
            }
            index += 2
            // A 24dp gap follows every row, the last one included.
            Spacer(modifier = Modifier.fillMaxWidth().height(24.dp))
        }
    }
}

/**
 * Maps an API item onto the flat card parameters; shipping text and its highlight both come from
 * the optional shippingCost, and the highlight is false when it is absent.
 */
@Composable
private fun GridItem(
    item: GetSameItemSearchResultScreen.Item,
    onClick: (ItemId) -> Unit,
) {
    GridItem(
        id = item.itemId,
        image = item.image,
        name = item.name,
        makerName = item.maker,
        price = item.price,
        photoCount = item.photosCount,
        pointback = item.pointBack,
        couponLabel = item.coupon,
        shipping = item.shippingCost?.text,
        priceishigh = item.shippingCost?.highlightPrice ?: false,
        onClick = onClick,
    )
}

/**
 * A single card; the whole column is clickable and reports this card's id, and the image is forced
 * square by aspectRatio(1f) at the cell's width.
 */
@Composable
private fun GridItem(
    id: ItemId,
    image: Image,
    name: String,
    makerName: String,
    price: String,
    photoCount: Int,
    pointback: String? = null,
    couponLabel: String? = null,
    shipping: String?,
    priceishigh: Boolean = false,
    onClick: (ItemId) -> Unit,
) {
    Column(
        modifier = Modifier
            .clickable(onClick = { onClick.invoke(id) }),
    ) {
        val modifier = Modifier
            .aspectRatio(1f)
        RcAsyncImage(
            image,
            null,
            modifier,
        )
        // The name is capped at two lines with no overflow setting, so longer text is cut off
        // rather than ellipsized.
        Text(
            text = name,
            style = RcTypography.medium,
            color = RcColor.textBlackPrimary,
            maxLines = 2,
            modifier = Modifier.padding(top = 8.dp),
        )
        Text(
            text = makerName,
            style = RcTypography.small,
            color = RcColor.textBlackSecondary,
            modifier = Modifier.padding(top = 8.dp),
        )
        Text(
            text = price,
            fontWeight = FontWeight.Bold,
            style = RcTypography.medium,
            color = RcColor.textBlackPrimary,
            modifier = Modifier.padding(top = 16.dp),
        )
        // The optional rows below appear only when their value is present, always in the order
        // point back, shipping, coupon, then photo count.
        if (pointback != null) {
            Text(
                text = stringResource(R.string.POINT_BACK_FORMAT, pointback),
                style = RcTypography.small,
                color = RcColor.textRedPrimary,
                modifier = Modifier.padding(top = 8.dp),
            )
        }
        if (shipping != null) {
            // Shipping text is drawn in red only when the item's shipping cost is flagged as a
            // high price.
            val shippingTextColor =
                if (priceishigh) RcColor.textRedPrimary else RcColor.textBlackSecondary
            Text(
                text = shipping,
                style = RcTypography.small,
                color = shippingTextColor,
                modifier = Modifier.padding(top = 8.dp),
            )
        }
        // The padding before the background sits outside the coloured area as an 8dp gap; the
        // padding after it insets the label by 4dp inside the coloured badge.
        if (couponLabel != null) {
            val color = RcColor.mainA
            Text(
                text = couponLabel,
                style = RcTypography.small,
                color = RcColor.textWhitePrimary,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .background(color)
                    .padding(4.dp),
            )
        }
        // Zero or negative counts hide the photo row entirely.
        if (photoCount > 0) {
            PhotoCount(
                modifier = Modifier.padding(top = 8.dp),
                count = photoCount,
            )
        }
    }
}

/**
 * The caller's modifier gets a further 8dp top padding, so with GridItem's own 8dp the gap above
 * this row is 16dp.
 */
@Composable
private fun PhotoCount(
    modifier: Modifier = Modifier,
    count: Int,
) {
    Row(
        modifier = modifier.padding(top = 8.dp),
    ) {
        Icon(
            painter = SystemIcons.cameraFilled,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .size(16.dp),
            tint = colorResource(R.color.base_03),
        )
        Text(
            text = count.toString(),
            style = RcTypography.small,
            color = RcColor.textBlackSecondary,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 4.dp),
        )
        Text(
            text = stringResource(R.string.ITEM_GRID_NUMBER_OF_PHOTOS),
            style = RcTypography.small,
            color = RcColor.textBlackSecondary,
            modifier = Modifier.align(Alignment.CenterVertically),
        )
    }
}

/**
 * One selectable chip; it does not change its own state but reports the requested selection
 * through onClick and relies on the caller to pass back the new selected value.
 */
@Composable
private fun GenreCard(
    modifier: Modifier = Modifier,
    selected: Boolean,
    label: String,
    onClick: (String?) -> Unit,
) {
    // A selected chip has its border and fill in the same main colour, so it reads as a solid chip
    // with white text.
    val borderColor = if (selected) RcColor.mainA else RcColor.base03
    val backgroundColor = if (selected) RcColor.mainA else RcColor.base00
    // Clipping comes before border, background and clickable, so the fill and the touch ripple
    // both follow the 8dp rounded corners.
    val backGroundModifier = modifier
        .clip(RoundedCornerShape(8.dp))
        .border(
            width = 1.dp,
            color = borderColor,
            shape = RoundedCornerShape(8.dp),
        )
        .background(backgroundColor)
        .clickable {
            // Tapping the selected genre clears the selection
            if (selected) {
                onClick.invoke(null)
            } else {
                onClick.invoke(label)
            }
        }
    Box(
        modifier = backGroundModifier,
    ) {
        val textColor = if (selected) RcColor.textWhitePrimary else RcColor.textBlackPrimary
        // Long genre labels stay on one line and end in an ellipsis, keeping every chip the same
        // height in the FlowRow.
        Text(
            text = label,
            modifier = Modifier.padding(8.dp),
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = RcTypography.small,
        )
    }
}
