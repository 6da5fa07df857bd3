/*
 * Renders the supposed-items block of a photo detail screen: a header with the item count, an
 * optional info button and a four-column grid of square thumbnails, followed by a divider. The
 * state-taking overload turns at most eight supposed items into thumbnail states with tracked
 * click handlers and builds the info action. It then hands them to the list-taking overload, which
 * lays out header, grid and divider through the private column helper. PhotoDetailItem draws one
 * bordered, clickable thumbnail.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.external.ItemOpenActions
import com.calnelin.roomclip.app.item.external.ItemReferer
import com.calnelin.roomclip.common.misc.NSLocale
import com.calnelin.roomclip.common.network.RxSupport
import com.calnelin.roomclip.common.ui.RcAsyncImage
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcTypography
import com.calnelin.roomclip.generated.api.GetHelpDetail
import com.calnelin.roomclip.utils.EventUtils
import kotlin.math.min
import rx.Single

@Composable
internal fun PhotoDetailSupposedItemsSummary(
    state: PhotoDetailSupposedItemsSummaryState,
    helpLoader: Single<GetHelpDetail.Response>,
) {
    // The context is cast to FragmentActivity, so this composable throws a ClassCastException if
    // hosted outside one; the activity is needed for the login dialog, item navigation and the
    // fragment manager.
    val activity = LocalContext.current as FragmentActivity
    PhotoDetailSupposedItemsSummary(
        supposedItemCount = state.supposedItemCount,
        // At most eight items are shown in the summary
        list = state.supposedItems.subList(0, min(8, state.supposedItems.size))
            .mapIndexed { index, supposedItem ->
                PhotoDetailItemState(
                    image = supposedItem.image,
                    onClick = state.tracker.supposedItems.at(
                        index,
                        supposedItem.itemId,
                    ).sectionItem.click {
                        // Item detail opens only when showLoginRequestDialog returns false; when
                        // it returns true the click stops there.
                        if (EventUtils.showLoginRequestDialog(activity).not()) {
                            ItemOpenActions.openItemDetail(supposedItem.itemId).execute(
                                activity,
                                ItemReferer.supposedItemsInPhotoDetailView(state.photoId),
                            )
                        }
                    }
                )
            },
        onClick = if (NSLocale.lang() != "ja") null else {
            {
                // This action exists only when the language is "ja"; for any other language
                // onClick is null, so no info button is shown. Each click creates a new dialog
                // fragment.
                val fragment = SimpleGuidanceDialogFragment()
                fragment.setImage(R.drawable.item_base06_40x40)
                // The dialog is shown right away with only its image; title and detail are set
                // when helpLoader succeeds. Each click subscribes to helpLoader again.
                helpLoader.doOnSuccess { res ->
                    fragment.setTitle(res.body.categoryName)
                    fragment.setDetail(res.body.description)
                }.subscribe(RxSupport.backgroundSubscriber())
                fragment.show(activity.supportFragmentManager, "guidance")
            }
        },
    )
}

@Composable
internal fun PhotoDetailSupposedItemsSummary(
    supposedItemCount: Int,
    list: List<PhotoDetailItemState>,
    onClick: (() -> Unit)?,
) {
    // An empty list renders nothing at all, not even the divider.
    if (list.isNotEmpty()) {
        Column(
            Modifier
                .fillMaxWidth()
                .background(RcColor.base00)
        ) {
            if (list.isNotEmpty()) {
                Column(Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
                    Row(
                        Modifier.padding(top = 12.dp).fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The header uses supposedItemCount, not list.size. For example, with 12
                        // supposed items the header formats 12, while the grid below shows only 8
                        // thumbnails.
                        Text(
                            text = stringResource(
                                R.string.PHOTO_DETAIL_ITEMS_SUPPOSED_HEADER,
                                supposedItemCount
                            ),
                            modifier = Modifier.padding(
                                start = 16.dp,
                                top = 12.dp,
                                bottom = 16.dp,
                            ),
                            color = RcColor.textBlackPrimary,
                            style = RcTypography.medium,
                            fontWeight = FontWeight.Medium,
                        )
                        // The info icon has a null contentDescription, so screen readers get no
                        // label for it.
                        onClick?.let {
                            IconButton(onClick = it) {
                                Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
                            }
                        }
                    }
                    PhotoDetailTinyItemImageColumns(list)
                }
            }
            HorizontalDivider()
        }
    }
}

@Composable
private fun PhotoDetailTinyItemImageColumns(
    list: List<PhotoDetailItemState>,
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        val columns = 4
        // For example, 6 items become a row of 4 and a row of 2.
        list.chunked(columns).forEach { row ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Every row always gets four boxes of equal weight. In a short last row, such as
                // one with 2 items, the boxes for missing items stay empty, so those thumbnails
                // keep the same width as the ones in full rows.
                repeat(columns) { column ->
                    Box(Modifier.weight(1f)) {
                        row.getOrNull(column)?.let {
                            PhotoDetailItem(it)
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun PhotoDetailItem(state: PhotoDetailItemState, modifier: Modifier = Modifier) {
    val border = BorderStroke(
        width = 1.dp,
        color = RcColor.base03,
    )

    // The Surface takes the click itself, so the whole rounded, bordered tile is the touch target.
    // aspectRatio(1f) makes the image square at whatever width the caller's modifier gives.
    Surface(
        onClick = state.onClick,
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        border = border,
    ) {
        RcAsyncImage(
            state.image,
            null,
            Modifier.aspectRatio(1f),
            background = RcColor.base00,
        )
    }
}
