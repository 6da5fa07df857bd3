/*
 * Compose UI for placing item areas on photos, driven by an ItemAddLocationState that holds the
 * photos, the selected image, the guidance step and the bottom sheet fields. A tap on the main
 * photo stores a tap position scaled to the 0..1 range and opens an item grid; picking an item
 * adds an area there, and the area then shows as a badge that can be dragged within the photo or
 * tapped to show its info and remove it. Each tap handler first writes tapPosition,
 * clickedItemBadge or bottomSheetType and only then opens the single bottom sheet, which reads
 * those fields to choose its content. A guidance bubble is drawn over the scrolling content, and
 * tracking logs go through the nullable state.tracker.
 */
package com.calnelin.roomclip.app.item.internal.itemadd

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.external.ItemBadge
import com.calnelin.roomclip.app.item.external.ItemBadgeCoordinate
import com.calnelin.roomclip.app.item.external.itemBadgeSize
import com.calnelin.roomclip.app.item.external.ItemBadgeType
import com.calnelin.roomclip.app.item.internal.itemadd.ItemAddLocation.BottomSheetType
import com.calnelin.roomclip.app.item.internal.itemadd.ItemAddLocation.GuidanceState
import com.calnelin.roomclip.app.item.internal.itemadd.ItemAddLocation.ItemInfo
import com.calnelin.roomclip.app.item.internal.itemadd.ItemAddLocation.PhotoImage
import com.calnelin.roomclip.common.ui.RcAsyncImage
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcModalBottomSheet
import com.calnelin.roomclip.common.ui.RcOutlinedButton
import com.calnelin.roomclip.common.ui.RcScaffold
import com.calnelin.roomclip.common.ui.RcTextButton
import com.calnelin.roomclip.common.ui.RcTopAppBar
import com.calnelin.roomclip.common.ui.RcTypography
import com.calnelin.roomclip.generated.api.AspItemId
import com.calnelin.roomclip.generated.tracking.ItemAddLocationPageTracker
import kotlin.math.roundToInt

private val previewPhotoImage = PhotoImage(
    com.calnelin.roomclip.common.apiref.Image(listOf(com.calnelin.roomclip.common.apiref.Image.Location(""))),
    emptyList(),
    false
)

private val previewItemInfo = ItemInfo(
    AspItemId("{api_code}:{api_id}"),
    null,
    "【sampleシリーズ】　い草スティック　みらいフレグラス　9934000",
    null,
    "サンプル・サンプル・コーポレーション",
    "¥1,601"
)

/**
 * Public entry point that owns only whether the bottom sheet is visible and handles the system
 * back button. All other data is read from and written to the state object. The four-argument call
 * below resolves to the private overload, which gets openSheet as an extra callback.
 */
@Composable
fun ItemAddLocationScreen(
    state: ItemAddLocationState,
    onClose: () -> Unit,
    onCompleted: (List<ItemAddLocation.PhotoImage>) -> Unit,
) {
    // Plain remember, not rememberSaveable, so an open sheet is closed again after the activity is
    // recreated.
    var showBottomSheet by remember { mutableStateOf(false) }
    val openSheet = { showBottomSheet = true }
    // Advances the guidance only while the drag hint is showing, so closing the screen moves past
    // that hint but leaves the other guidance steps unchanged.
    val onHelp: () -> Unit = {
        if (state.guidanceState == GuidanceState.SHOW_DRAG_GUIDANCE) {
            state.updateGuidanceState()
        }
    }
    val back = {
        onHelp()
        onClose()
    }
    // System back runs the same onHelp-then-onClose sequence as the close icon, but unlike that
    // icon it sends no closeButton log.
    BackHandler { back() }

    ItemAddLocationScreen(state, onClose, onCompleted, openSheet)

    // Composed after the screen content, so the sheet sits on top. It reads bottomSheetType when
    // shown, which is why every opener sets that field before calling openSheet.
    if (showBottomSheet) {
        ItemAddLocationBottomSheet(state) { showBottomSheet = false }
    }
}

/**
 * Chooses the sheet body from bottomSheetType, and the title comes from the same enum value. Each
 * branch edits the selected image's areas through the state and then calls dismiss, which resets
 * the parent's visibility flag.
 */
@Composable
private fun ItemAddLocationBottomSheet(
    state: ItemAddLocationState,
    dismiss: () -> Unit,
) {
    RcModalBottomSheet(stringResource(state.bottomSheetType.titleRes), dismiss) {
        when (state.bottomSheetType) {
            BottomSheetType.HOW_TO_USE -> HowToUseSheet()
            BottomSheetType.ITEMS -> {
                ItemsSheet(state.items, state.tracker?.bottomSheetItems) {
                    val tapPosition = state.tapPosition
                    // Copied into a local val so Kotlin can smart-cast it to non-null. If no tap
                    // was recorded, picking an item only closes the sheet and adds no area.
                    if (tapPosition != null) {
                        state.setItemArea(state.selectedImage.image, it, tapPosition)
                    }
                    dismiss()
                }
            }
            BottomSheetType.ITEM_INFO -> {
                ItemInfoSheet(state.clickedItemBadge, state.tracker?.bottomSheetItemInfo) {
                    // Removes the area of the badge whose info the sheet shows. ItemInfoSheet
                    // calls this only when that info is non-null.
                    state.removeItemArea(state.selectedImage.image, it)
                    dismiss()
                }
            }
        }
    }
}

/**
 * Lays out the top bar, then a vertically scrolling column with the main photo, the thumbnail row
 * and the how-to-use button. A guidance bubble is placed over this column. Clicks on the
 * background that reach the outer clickable advance the guidance step.
 */
@Composable
private fun ItemAddLocationScreen(
    state: ItemAddLocationState,
    onClose: () -> Unit,
    onCompleted: (List<ItemAddLocation.PhotoImage>) -> Unit,
    openSheet: () -> Unit,
) {
    RcScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopBar(
                stringResource(R.string.ITEM_ADD_AREA_TITLE),
                { state.tracker?.closeButton?.sendLog(null); onClose() },
                { state.tracker?.doneButton?.sendLog(null); onCompleted(state.photoImages) },
                {
                    // Passed to TopBar as its onHelp, which runs before both close and done. The
                    // back path in the public overload uses the same drag-guidance check.
                    if (state.guidanceState == GuidanceState.SHOW_DRAG_GUIDANCE) {
                        state.updateGuidanceState()
                    }
                }
            )
        },
        content = { paddingValues ->
            BoxWithConstraints(
                Modifier
                    .consumeWindowInsets(paddingValues)
                    .padding(paddingValues)
                    .fillMaxSize()
                    .clickable(interactionSource = null, indication = null) { state.updateGuidanceState() }
            ) {
                // Created here rather than inside the Column so the guidance bubble below can
                // subtract the current scroll and stay aligned with the content it points at.
                val scrollState = rememberScrollState()
                Column(Modifier.fillMaxSize().verticalScroll(scrollState)) {
                    // A photo tap stores the tap position before setting the ITEMS sheet type and
                    // opening it. A badge tap logs with the selected photo's index from indexOf,
                    // which is -1 if the selected image is not in photoImages.
                    MainPhoto(
                        state.selectedImage,
                        onImageClick = { state.updateGuidanceState() },
                        onImageTap = { tapPosition ->
                            state.tracker?.selectedImageTapArea?.sendLog(null)
                            state.tapPosition = tapPosition
                            state.bottomSheetType = BottomSheetType.ITEMS
                            openSheet()
                        },
                        onItemBadgeClick = { clickedItemBadge ->
                            val index = state.photoImages.indexOf(state.selectedImage)
                            state.tracker?.itemBadges?.at(index, clickedItemBadge.aspItemId)?.sectionItem?.sendLog(null)
                            state.clickedItemBadge = clickedItemBadge
                            state.bottomSheetType = BottomSheetType.ITEM_INFO
                            openSheet()
                        },
                        onBadgeOffset = { badge, offset ->
                            state.updateItemCoordinate(state.selectedImage.image, badge, offset)
                        }
                    )

                    // Each thumbnail gets an empty content description. Tapping one hands the
                    // PhotoImage to changeSelectedImage.
                    LazyRow(
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        itemsIndexed(state.photoImages) { _, photoImage ->
                            ImageThumbnail(photoImage, "") { state.changeSelectedImage(it) }
                        }
                    }

                    Spacer(Modifier.weight(1f))

                    // Opens the static how-to-use sheet, which does not read tapPosition or
                    // clickedItemBadge.
                    RcTextButton(
                        stringResource(R.string.ITEM_ADD_LOCATION_HOW_TO_USE),
                        {
                            state.tracker?.howToUseButton?.sendLog(null)
                            state.bottomSheetType = BottomSheetType.HOW_TO_USE
                            openSheet()
                        },
                        Modifier.padding(bottom = 16.dp).align(Alignment.CenterHorizontally)
                    )
                }

                // The tap hint shows in every case, while the drag hint shows only when
                // hasItemBadges is true. Any other guidance state draws no bubble.
                if (state.guidanceState == GuidanceState.SHOW_TAP_GUIDANCE ||
                    (state.guidanceState == GuidanceState.SHOW_DRAG_GUIDANCE && state.hasItemBadges)
                ) {
                    GuidanceBubble(
                        stringResource(state.guidanceState.textRes),
                        state.guidanceState.tail,
                        Modifier.padding(16.dp).offset {
                            // The lambda form of offset runs at placement, so a scroll change only
                            // moves the bubble and does not recompose it. For example, a yOffset
                            // of 300 px with 120 px scrolled places it 180 px down, before the 16
                            // dp padding.
                            IntOffset(0, state.guidanceState.yOffset(constraints.maxWidth) - scrollState.value)
                        }
                    )
                }
            }
        }
    )
}

/**
 * An 82 dp square thumbnail. The selected one gets a 2 dp border and no click handler, so tapping
 * it again does nothing. Others report their own PhotoImage through onClick.
 */
@Composable
private fun ImageThumbnail(image: PhotoImage, contentDescription: String, onClick: (PhotoImage) -> Unit) {
    val modifier = Modifier.size(82.dp).aspectRatio(1f)
    Box {
        RcAsyncImage(
            image.image,
            contentDescription,
            modifier = if (image.isSelected) {
                modifier.border(2.dp, RcColor.mainA)
            } else {
                modifier.clickable { onClick(image) }
            }
        )
        // A round count badge is drawn only when the photo has at least one item, shifted 8 dp up
        // and left over the thumbnail's corner. Counts above 99 show as "99", so 150 items read
        // "99".
        val num = image.items.size; if (num > 0) {
            Box(
                modifier = Modifier
                    .sizeIn(minWidth = 24.dp, minHeight = 24.dp)
                    .offset((-8).dp, (-8).dp)
                    .border(1.dp, RcColor.base00, CircleShape)
                    .background(RcColor.mainA, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = if (99 < num) "99" else "$num",
                    color = RcColor.textWhitePrimary,
                    style = RcTypography.medium
                )
            }
        }
    }
}

/**
 * Square, clipped area holding the photo and one draggable badge per item. Positions are passed
 * around as fractions of the container size, so they do not depend on pixel size. Every tap, drag
 * start or badge click calls onImageClick first, which the caller uses to advance the guidance.
 */
@Composable
private fun MainPhoto(
    image: PhotoImage,
    onImageClick: () -> Unit,
    onImageTap: (ItemBadgeCoordinate) -> Unit,
    onItemBadgeClick: (ItemInfo) -> Unit,
    onBadgeOffset: (ItemAddLocation.ItemBadge, ItemBadgeCoordinate) -> Unit,
) {
    BoxWithConstraints(modifier = Modifier.aspectRatio(1f).clipToBounds()) {
        RcAsyncImage(
            image.image,
            description = stringResource(R.string.CD_ITEM_ADD_LOCATION_SELECTED_IMAGE),
            modifier = Modifier.aspectRatio(1f)
                .pointerInput(Unit) {
                    detectTapGestures { offset ->
                        onImageClick()
                        // Scales the tap to fractions of the image size. For example, a tap at
                        // (270, 540) on a 1080 px image gives (0.25, 0.5).
                        onImageTap(ItemBadgeCoordinate((offset.x / size.width).toDouble(), (offset.y / size.height).toDouble()))
                    }
                }
        )
        // containerSize is read from the BoxWithConstraints max size, which matches the square
        // photo because both use aspectRatio(1f).
        image.items.forEach { badge ->
            val containerSize = IntSize(constraints.maxWidth, constraints.maxHeight)
            // Keyed on the badge's coordinate, so when the state stores a new coordinate the drag
            // offset restarts at zero. Without the key, the old drag would be added on top of the
            // new position.
            var dragOffset by remember(badge.coordinate) { mutableStateOf(Offset.Zero) }
            ItemBadge(
                coordinate = badge.coordinate,
                type = ItemBadgeType.Item,
                modifier = Modifier
                    .offset {
                        // Converts the shared badge size from dp to pixels inside the density
                        // scope of the offset lambda. Clamping needs pixel sizes.
                        val badgeSize = IntSize(itemBadgeSize.roundToPx(), itemBadgeSize.roundToPx())
                        val offset = calculateItemBadgeOffset(badge.coordinate, dragOffset, badgeSize, containerSize)
                        IntOffset(offset.x.roundToInt(), offset.y.roundToInt())
                    }
                    .pointerInput(badge) {
                        // While dragging, each move is consumed and added to dragOffset. On
                        // release, the clamped offset from the badge's stored position, divided by
                        // the container size, goes to onBadgeOffset. For example, a 150 px move
                        // right in a 1000 px container reports x = 0.15.
                        detectDragGestures(
                            onDragStart = { onImageClick() },
                            onDragEnd = {
                                val badgeSize = IntSize(itemBadgeSize.roundToPx(), itemBadgeSize.roundToPx())
                                val offset =
                                    calculateItemBadgeOffset(badge.coordinate, dragOffset, badgeSize, containerSize)
                                onBadgeOffset(
                                    badge,
                                    ItemBadgeCoordinate((offset.x / containerSize.width).toDouble(), (offset.y / containerSize.height).toDouble())
                                )
                            },
                            onDrag = { change, dragAmount ->
                                change.consume()
                                dragOffset += dragAmount
                            }
                        )
                    },
                onClick = {
                    onImageClick()
                    onItemBadgeClick(badge.info)
                }
            )
        }
    }
}

// Keeps the dragged badge inside the container by clamping the drag offset.
private fun calculateItemBadgeOffset(
    coordinate: ItemBadgeCoordinate,
    dragOffset: Offset,
    badgeSize: IntSize,
    containerSize: IntSize,
): Offset {
    // Finds the badge's pixel rectangle, clamps its dragged left and top edges so the whole badge
    // stays inside the container, then subtracts the original edge to return an offset. For
    // example, with a 1000 px container, a 40 px badge, left 900 and a drag of +100, 1000 is
    // clamped to 960, giving 60. coerceIn throws if the badge is larger than the container.
    val rect = coordinate.toIntRect(badgeSize, containerSize)
    val x = (rect.left + dragOffset.x).coerceIn(0f, (containerSize.width - badgeSize.width).toFloat()) - rect.left
    val y = (rect.top + dragOffset.y).coerceIn(0f, (containerSize.height - badgeSize.height).toFloat()) - rect.top
    return Offset(x, y)
}

/**
 * A four-column grid of square item images, with a minimum height of 120 dp so the sheet keeps
 * some height when the list is empty. Each tap logs with the item's list index and id, then passes
 * the item on.
 */
@Composable
private fun ItemsSheet(
    list: List<ItemInfo>,
    items: ItemAddLocationPageTracker.BottomSheetItems?,
    onItemClick: (ItemInfo) -> Unit,
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 120.dp),
        contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 24.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        itemsIndexed(list) { index, item ->
            RcAsyncImage(
                item.itemImage,
                item.title,
                Modifier.aspectRatio(1f).clickable {
                    items?.at(index, item.aspItemId)?.sectionItem?.sendLog(null)
                    onItemClick(item)
                }
            )
        }
    }
}

/**
 * Shows the tapped badge's image, title, optional shop name and price, with a button to remove its
 * area. A null info shows empty text, and the button then does nothing. The removal log always
 * uses index 0.
 */
@Composable
private fun ItemInfoSheet(
    info: ItemInfo?,
    tracker: ItemAddLocationPageTracker.BottomSheetItemInfo?,
    onRemoveArea: (ItemInfo) -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp)) {
        RcAsyncImage(
            info?.itemImage,
            null,
            Modifier.size(156.dp).aspectRatio(1f),
            contentScale = ContentScale.Crop
        )
        Column(modifier = Modifier.fillMaxWidth().padding(start = 16.dp).align(Alignment.CenterVertically)) {
            Text(
                info?.title ?: "",
                color = RcColor.textBlackPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = RcTypography.medium
            )
            // The shop name line, with its 10 dp top gap, appears only when apiCodeShopName is
            // non-null.
            info?.apiCodeShopName?.let { it ->
                Text(
                    it,
                    modifier = Modifier.padding(top = 10.dp),
                    color = RcColor.textBlackSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = RcTypography.small
                )
            }
            Text(
                info?.price ?: "",
                modifier = Modifier.padding(top = 16.dp),
                color = RcColor.textBlackPrimary,
                fontWeight = FontWeight.Bold,
                style = RcTypography.medium
            )
        }
    }
    val label = stringResource(R.string.ITEM_ADD_LOCATION_ITEM_INFO_CLEAR_AREA)
    RcOutlinedButton(label, { info?.let { tracker?.at(0, info.aspItemId)?.removeAreaButton?.sendLog(null); onRemoveArea(it) } },
        Modifier.fillMaxWidth().padding(16.dp))
}

/**
 * Two fixed image-and-text sections, for areas and for badges, with a 1 dp divider between them.
 * The second section has extra bottom padding to end the sheet.
 */
@Composable
private fun HowToUseSheet() {
    HowToUseContent(
        Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        R.drawable.item_add_location_how_to_use_area,
        stringResource(R.string.ITEM_ADD_LOCATION_HOW_TO_USE_SHEET_AREA_TITLE),
        stringResource(R.string.ITEM_ADD_LOCATION_HOW_TO_USE_SHEET_AREA_BODY)
    )
    Box(Modifier.fillMaxWidth().height(1.dp).background(RcColor.base02))
    HowToUseContent(
        Modifier.padding(16.dp, 16.dp, 16.dp, 24.dp),
        R.drawable.item_add_location_how_to_use_badge,
        stringResource(R.string.ITEM_ADD_LOCATION_HOW_TO_USE_SHEET_BADGE_TITLE),
        stringResource(R.string.ITEM_ADD_LOCATION_HOW_TO_USE_SHEET_BADGE_BODY)
    )
}

/**
 * The modifier comes first with a default, so callers passing the other arguments in order must
 * still supply a modifier first, as HowToUseSheet does.
 */
@Composable
private fun HowToUseContent(modifier: Modifier = Modifier, @DrawableRes imageRes: Int, title: String, body: String) {
    Row(modifier = modifier.fillMaxWidth()) {
        Image(
            painter = painterResource(imageRes),
            contentDescription = null,
            modifier = Modifier.size(156.dp)
        )
        Column(modifier = Modifier.fillMaxWidth().padding(start = 16.dp).align(Alignment.CenterVertically)) {
            Text(title, color = RcColor.textBlackPrimary, fontWeight = FontWeight.Bold, style = RcTypography.medium)
            Text(body, modifier = Modifier.padding(top = 16.dp), color = RcColor.textBlackPrimary, style = RcTypography.medium)
        }
    }
}

/**
 * Both the close icon and the done button run onHelp before their own action, so leaving the
 * screen either way first gives the guidance a chance to advance.
 */
@Composable
private fun TopBar(title: String, onClose: () -> Unit, onDone: () -> Unit, onHelp: () -> Unit) {
    RcTopAppBar(
        navigationIcon = {
            IconButton(onClick = { onHelp(); onClose() }) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        },
        title = {
            Text(text = title)
        },
        actions = {
            RcTopAppBar.TextButton(
                text = stringResource(R.string.DONE),
                onClick = { onHelp(); onDone() }
            )
        })
}
