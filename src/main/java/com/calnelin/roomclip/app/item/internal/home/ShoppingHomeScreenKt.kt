/*
 * Renders the shopping home screen: a scaffold whose top bar holds a view-based search box, and
 * whose body shows a lazy list once the initial load has a result. One scroll behavior object
 * links the two parts. Its state drives the floating top bar, and its nested scroll connection is
 * attached to the loading box, so scrolling the list moves the search box. The loaded state gives
 * a point row followed by one composable per entry, chosen by the entry's type. Every tap is
 * passed out through a caller-supplied callback.
 */
package com.calnelin.roomclip.app.item.internal.home

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import com.calnelin.roomclip.app.item.external.RcPointRow
import com.calnelin.roomclip.app.photo.external.SearchBoxSupport
import com.calnelin.roomclip.app.photo.external.SearchFormParams
import com.calnelin.roomclip.app.photo.external.SearchParams
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.ui.LoadingBox
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcScaffold
import com.calnelin.roomclip.databinding.SearchBoxBinding
import com.calnelin.roomclip.generated.api.ItemId

/**
 * The screen makes no navigation decisions of its own. Header, banner and category callbacks
 * receive the tapped entry or category itself, while both item carousels report only the tapped
 * index and item id.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ShoppingHomeScreen(
    initialLoad: InitialLoad<ShoppingHomeResultState>,
    onRcPointClick: () -> Unit,
    onHeaderSeeMoreClick: (ShoppingHomeResultState.Entry.Header) -> Unit,
    onHeaderIconClick: (ShoppingHomeResultState.Entry.Header) -> Unit,
    onBannerContentClick: (ShoppingHomeResultState.Entry.Banner) -> Unit,
    onProductCategoryClick: (CategoryInfo) -> Unit,
    onContentClick: (Int, ItemId) -> Unit,
) {
    // With enter-always behavior the top bar slides away as the list scrolls down and comes back
    // on any upward scroll, not only at the top of the list.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    // This one margin sets the search box's margins on all four sides and is also subtracted from
    // the pull-refresh height, so the two stay in step when it changes.
    val margin = 8.dp
    // Density is read here because the AndroidView factory below is not a composable and cannot
    // read composition locals itself.
    val density = LocalDensity.current
    // The inner padding's top value includes the top bar's height. Pull-refresh height is that
    // value minus the margin, clamped at zero. For example, 88.dp of top padding gives 80.dp, and
    // anything under 8.dp gives 0.dp.
    RcScaffold(
        topBar = {
            Box {
                TopFloatingComponent(
                    topAppBarState = scrollBehavior.state,
                    modifier = Modifier.statusBarsPadding(),
                ) {
                    // The factory runs when the view is created and there is no update block, so
                    // the search box is not rebuilt on recomposition. The context cast requires
                    // this screen to be hosted in a FragmentActivity; otherwise the cast throws.
                    AndroidView(
                        factory = { context ->
                            val searchBoxBinding = SearchBoxBinding.inflate(LayoutInflater.from(context), null, false)
                            val searchFormParams = SearchFormParams.Item(
                                keyword = "",
                                filter = SearchParams.Item.Filter(true),
                            )
                            SearchBoxSupport.initFromHome(
                                searchBoxBinding,
                                context as FragmentActivity,
                                searchFormParams,
                            )
                            val frameLayout = FrameLayout(context)
                            val marginPx = with(density) { margin.roundToPx() }
                            val layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                with(density) { 48.dp.roundToPx() },
                            ).also {
                                // Density turns the dp values into pixels. At a density of 2.75,
                                // the 8.dp margin becomes 22 px on each side and the 48.dp height
                                // becomes 132 px.
                                it.setMargins(marginPx, marginPx, marginPx, marginPx)
                            }
                            searchBoxBinding.root.layoutParams = layoutParams
                            frameLayout.addView(searchBoxBinding.root)
                            frameLayout
                        },
                    )
                }

                // Background behind the status bar area
                Box(
                    modifier = Modifier
                        .windowInsetsTopHeight(WindowInsets.statusBars)
                        .fillMaxWidth()
                        .background(color = RcColor.base00),
                )
            }
        },
        content = { innerPadding ->
            LoadingBox(
                initialLoad = initialLoad,
                modifier = Modifier
                    .nestedScroll(scrollBehavior.nestedScrollConnection),
                pullRefreshEnabled = true,
                pullRefreshHeight = (innerPadding.calculateTopPadding() - margin).coerceAtLeast(0.dp),
            ) { state ->
                LazyColumn(contentPadding = innerPadding) {
                    // The point row is always the first list item, placed before the entries and
                    // shown even when the contents are empty.
                    item {
                        RcPointRow(
                            point = state.rcPoint,
                            onClick = onRcPointClick,
                        )
                    }

                    // Each entry becomes one lazy item, and the branch below picks its composable
                    // from the entry's runtime type.
                    items(state.contents) { content ->
                        when (content) {
                            is ShoppingHomeResultState.Entry.Header -> {
                                // When the header has no url, ContentHeader receives null rather
                                // than a do-nothing callback.
                                val seeMoreClick: (() -> Unit)? = if (content.url != null) { { onHeaderSeeMoreClick(content) } } else null
                                // The icon click is likewise null when there is no icon, and the
                                // same icon is passed as the header's info.
                                val iconClick: (() -> Unit)? = if (content.icon != null) { { onHeaderIconClick(content) } } else null
                                ContentHeader(
                                    title = content.title,
                                    info = content.icon,
                                    caption = content.supplementText,
                                    subtitle = content.subTitle,
                                    onMoreClick = seeMoreClick,
                                    onImageClick = iconClick,
                                )
                            }

                            is ShoppingHomeResultState.Entry.Banner -> {
                                // The 16.dp side padding matches the padding of the category grid
                                // below, so the banner lines up with it.
                                Banner(
                                    modifier = Modifier
                                        .padding(start = 16.dp, end = 16.dp),
                                    info = content.image,
                                    onClick = { onBannerContentClick(content) },
                                )
                            }

                            is ShoppingHomeResultState.Entry.Categories -> {
                                // The bottom padding separates the grid from the next entry. The
                                // 8.dp spacing matches the gap between cards within a row, so the
                                // grid is evenly spaced both ways.
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                                    verticalArrangement = Arrangement.spacedBy(8.dp),
                                ) {
                                    // Categories are split into rows of two. For example, five
                                    // categories give rows of 2, 2 and 1. An empty list gives no
                                    // rows, leaving only the Column's padding.
                                    for (categoryRowItems in content.categories.chunked(2)) {
                                        Row(
                                            modifier = Modifier
                                                .fillMaxWidth(),
                                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                                        ) {
                                            // Every card gets weight 1f, so two cards share the
                                            // row equally. A lone card on the last row takes the
                                            // whole row width.
                                            for (category in categoryRowItems) {
                                                ProductCategoryCard(
                                                    modifier = Modifier
                                                        .weight(1f),
                                                    info = category.image,
                                                    title = category.name,
                                                    onClick = { onProductCategoryClick(category) },
                                                )
                                            }
                                        }
                                    }
                                }
                            }

                            is ShoppingHomeResultState.Entry.ContentMedium -> {
                                // The index and item id are forwarded unchanged. The small
                                // carousel below uses the same callback, so the caller cannot tell
                                // which carousel was tapped.
                                HorizontalMediumItems(
                                    items = content.items,
                                    onItemClick = { tappedIndex, itemId -> onContentClick(tappedIndex, itemId) },
                                )
                            }

                            is ShoppingHomeResultState.Entry.ContentSmall -> {
                                // Same forwarding as the medium carousel, only with the small item
                                // layout.
                                HorizontalSmallItems(
                                    items = content.items,
                                    onItemClick = { tappedIndex, itemId -> onContentClick(tappedIndex, itemId) },
                                )
                            }

                            is ShoppingHomeResultState.Entry.Divider -> {
                                // The divider uses base02, while the top bar's status-bar
                                // background uses base00.
                                Divider(
                                    color = RcColor.base02,
                                )
                            }
                        }
                    }
                }
            }
        },
    )
}
