/*
 * Builds the item detail screen in Compose. A scaffold with a back button, plus a cart button for
 * non-guest users, wraps a loading box. Once the initial load yields an ItemDetailState, the box
 * renders a three-column lazy grid of sections, and sections backed by optional response or state
 * fields appear only when those fields are non-null. Two helpers convert API data for that state:
 * one turns a review into a ReviewItemComponentState bound to its list index, and the other
 * appends a next page of posts to an existing post list.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.external.CartButton
import com.calnelin.roomclip.app.item.external.HorizontalArticleCardInfo
import com.calnelin.roomclip.app.item.external.HorizontalArticlesList
import com.calnelin.roomclip.app.item.external.ShopListOpenActions
import com.calnelin.roomclip.app.photo.external.PhotoDetailPagerInsertAdsRequestInfo
import com.calnelin.roomclip.app.photo.external.PhotoPickerOpenAction
import com.calnelin.roomclip.app.system.external.URIHandler
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.ui.LoadingBox
import com.calnelin.roomclip.common.ui.RcScaffold
import com.calnelin.roomclip.common.ui.RcTopAppBar
import com.calnelin.roomclip.common.ui.infinitescroll.LazyVerticalGrid
import com.calnelin.roomclip.generated.api.GetItemDetailScreen
import com.calnelin.roomclip.generated.api.GetItemDetailScreenNext
import com.calnelin.roomclip.generated.api.ItemReviewId
import com.calnelin.roomclip.utils.EventUtils
import com.calnelin.roomclip.utils.UserDefault
import kotlinx.coroutines.CoroutineScope

@Composable
fun ItemDetailMain(state: ItemDetailState, contentPadding: PaddingValues) {
    // The cast means this composable must run inside an ItemDetailActivity; any other host context
    // makes it throw ClassCastException.
    val activity = LocalContext.current as ItemDetailActivity
    // Expansion of the spec and review sections survives configuration changes.
    val specsExpanded = rememberSaveable { mutableStateOf(true) }
    val reviewsExpanded = rememberSaveable { mutableStateOf(true) }
    val response = state.response
    // Sections that pass GridItemSpan(maxCurrentLineSpan) fill the rest of the current line, so
    // each takes a whole row of the three columns. Items added without a span take a single cell.
    // consumeWindowInsets marks the scaffold padding as already used, so nested children do not
    // apply it a second time.
    LazyVerticalGrid(
        state.infiniteScroll,
        columns = GridCells.Fixed(3),
        modifier = Modifier.consumeWindowInsets(contentPadding),
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(1.dp),
    ) {
        // On a fresh line maxCurrentLineSpan is 3. If one single-cell item already sits on the
        // line, it is 2, so the section still closes that row.
        item(span = { GridItemSpan(maxCurrentLineSpan) }) {
            ItemDetailTopPhotos(response, activity)
        }
        item(span = { GridItemSpan(maxCurrentLineSpan) }) {
            ItemDetailSummary(
                itemId = response.itemId,
                detail = response.detail,
                activity = activity,
            )
        }
        // Both the variant selector and the shop components read the same selection data. A colour
        // switched through selectColor is therefore reflected in both.
        itemDetailVariantsSelect(
            response = response,
            selectionState = state.selectedItemState.data,
            onSwitchItem = { state.selectedItemState.selectColor(it) },
            activity = activity,
        )
        itemDetailShopComponents(
            response = response,
            selectionState = state.selectedItemState.data,
            want = state.want,
            onUpdateWant = state::wantIt,
            activity = activity,
        )
        // The spec block, with its thick divider, is emitted only when specs exist. Its expansion
        // flag is read here and written back through the toggle callback.
        if (response.detail.specs != null) {
            item(span = { GridItemSpan(maxCurrentLineSpan) }) {
                HorizontalDivider(thickness = 8.dp)
            }
            itemDetailSpec(
                specs = response.detail.specs,
                category = response.detail.categories,
                activity = activity,
                isExpanded = specsExpanded.value
            ) { isExpanded ->
                activity.pageActionTracker.specsHeader.sendLog(null)
                // The header tap is logged before the flag flips, and this happens on every toggle
                // in either direction.
                specsExpanded.value = isExpanded
            }
        }
        // Reviews need prepared component states from ItemDetailState. The count falls back to 0
        // when the response has no review summary.
        if (state.reviewComponentStates != null) {
            item(span = { GridItemSpan(maxCurrentLineSpan) }) {
                HorizontalDivider(thickness = 8.dp)
            }
            itemDetailReviews(
                activity = activity,
                reviewComponentStates = state.reviewComponentStates,
                itemId = response.itemId,
                reviewCount = response.detail.itemReviewSummary?.totalCount ?: 0,
                isOpenReviews = reviewsExpanded.value,
            ) { isExpanded -> reviewsExpanded.value = isExpanded }
        }
        // Each related-content entry becomes one full-width grid item. The when branch picks an
        // article carousel or an item carousel by the entry's subtype.
        response.relatedContents?.let { relatedContents ->
            items(
                relatedContents,
                span = { GridItemSpan(maxCurrentLineSpan) }
            ) {
                when (it) {
                    is GetItemDetailScreen.RelatedContents.Articles -> {
                        // Articles are numbered by their index in the list, so the third article
                        // reports position 2. That position and the URL are logged before the URL
                        // is opened through URIHandler.
                        val value = it.value
                        HorizontalDivider()
                        HorizontalArticlesList(
                            title = value.title,
                            articles = value.articles.mapIndexed { i, article ->
                                HorizontalArticleCardInfo(
                                    position = i,
                                    image = article.eyecatch,
                                    typeText = article.typeName,
                                    title = article.title,
                                    url = article.url,
                                    sectionName = value.sectionName,
                                )
                            },
                            onClick = { article ->
                                activity.pageActionTracker
                                    .relatedArticles(article.sectionName)
                                    .at(article.position, article.url)
                                    .sectionItem
                                    .sendLog(null)
                                URIHandler
                                    .handle(article.url)
                                    .openAction()
                                    .execute(activity)
                            }
                        )
                    }

                    is GetItemDetailScreen.RelatedContents.Items -> {
                        val value = it.value
                        HorizontalDivider()
                        ItemDetailHorizontalItemList(
                            title = value.title,
                            data = value.items,
                            activity = activity,
                            sectionTracker = activity
                                .pageActionTracker
                                .relatedItems(value.sectionName)::at
                        )
                    }
                }
            }
        }
        // Shown only when the response lists items checked together, with a fixed localized title.
        if (response.checkedTogetherItems != null) {
            item(span = { GridItemSpan(maxCurrentLineSpan) }) {
                HorizontalDivider(thickness = 8.dp)
            }
            item(span = { GridItemSpan(maxCurrentLineSpan) }) {
                ItemDetailHorizontalItemList(
                    title = stringResource(R.string.ITEM_DETAIL_CHECK_TOGETHER_ITEMS),
                    data = response.checkedTogetherItems,
                    activity = activity,
                    sectionTracker = activity
                        .pageActionTracker
                        .checkedTogetherItems
                        ::at
                )
            }
        }
        response.shopItems?.let { shopItems ->
            item(span = { GridItemSpan(maxCurrentLineSpan) }) {
                HorizontalDivider(thickness = 8.dp)
            }
            item(span = { GridItemSpan(maxCurrentLineSpan) }) {
                // The shop is the first rcsShops entry whose itemId matches the displayed item.
                // shopId is null when there are no rcsShops or none of them match.
                val shopId = response.shops.rcsShops
                    ?.firstOrNull { it.itemId == response.itemId }
                    ?.userId
                ItemDetailHorizontalItemList(
                    title = stringResource(R.string.ITEM_DETAIL_RECOMMENDED_ITEMS),
                    data = shopItems,
                    activity = activity,
                    sectionTracker = activity
                        .pageActionTracker
                        .shopItems
                        ::at,
                    rightButtonText = stringResource(R.string.ITEM_DETAIL_VIEW_ALL_ITEMS),
                    onRightButtonClick = activity.pageActionTracker
                        .allShopItemsButton
                        .click {
                            // The shop detail opens only when showLoginRequestDialog returns
                            // false. The same gate guards the photo post button below.
                            if (!EventUtils.showLoginRequestDialog(activity)) {
                                ShopListOpenActions.openShopDetail(shopId!!)
                                    .execute(activity)
                            }
                        }
                )
            }
        }
        // The post grid is keyed for infinite scroll by the next-page cursor. Ads and photo detail
        // paging use itemIdOrOldProductId rather than response.itemId.
        state.posts?.let { posts ->
            itemDetailPosts(
                posts = posts,
                scrollKey = posts.next,
                photoDetailPageLoader = state.photoDetailPageLoader,
                insertAdsRequestInfo = PhotoDetailPagerInsertAdsRequestInfo.itemTaggedPhotos(state.itemIdOrOldProductId),
                activity = activity,
            )
        }
        // The post button appears once there is no further page, either because posts are absent
        // or because their next cursor is null. It therefore sits after the last loaded page and
        // never between pages.
        if (state.posts?.next == null) {
            item(span = { GridItemSpan(maxCurrentLineSpan) }) {
                ItemDetailPostButton(
                    onClickPostPhotoButton = {
                        activity.pageActionTracker.photoPostButton.sendLog(null)
                        if (!EventUtils.showLoginRequestDialog(activity)) {
                            // The picker opens with this item's id, but only after the tap is
                            // logged and the login gate passes.
                            PhotoPickerOpenAction
                                .open(itemId = response.itemId)
                                .execute(activity)
                        }
                    }
                )
            }
        }
    }
}

/**
 * Wraps the grid in a scaffold with a back button and, unless the user is a guest, a cart button.
 * The guest check runs on each composition of the actions slot. AndroidView creates the CartButton
 * once in factory, and update rebinds it to the activity and tracker on each recomposition. The
 * loading box renders ItemDetailMain only after initialLoad supplies a state.
 */
@Composable
fun ItemDetailScreen(
    initialLoad: InitialLoad<ItemDetailState>,
    activity: ItemDetailActivity,
    cartButtonTracker: AbstractActionTracker.ViewTracker,
    onClickBack: () -> Unit,
) {
    RcScaffold(
        modifier = Modifier.fillMaxWidth(),
        topBar = {
            RcTopAppBar(
                title = {},
                navigationIcon = {
                    RcTopAppBar.GoBackButton(onClickBack)
                },
                actions = {
                    if (!UserDefault.getInstance().isGuestUser) {
                        AndroidView(
                            factory = { CartButton(it) },
                            modifier = Modifier.padding(end = 16.dp),
                            update = { it.bind(activity, cartButtonTracker) },
                        )
                    }
                },
            )
        },
    ) { contentPadding ->
        LoadingBox(
            initialLoad = initialLoad,
        ) { state ->
            ItemDetailMain(
                state = state,
                contentPadding = contentPadding,
            )
        }
    }
}

/**
 * Maps a review into a component state. userInfo is null when the review has no user, and a null
 * photo list becomes an empty list. wasHelpfulUpdatable fills isRegisteredUser. The helpful
 * callback ignores its first argument and forwards the index and reviewId captured here with the
 * new wasHelpful value: for the review at index 2, a tap sends (2, reviewId, true).
 */
internal fun createReviewItemComponentState(
    review: GetItemDetailScreen.Review,
    index: Int,
    wasHelpfulUpdatable: Boolean,
    scope: CoroutineScope,
    onUpdateHelpful: suspend (Int, ItemReviewId, Boolean) -> Unit,
): ReviewItemComponentState {
    return ReviewItemComponentState(
        index = index,
        reviewId = review.reviewId,
        userInfo = review.reviewUser?.let { UserInfo(it.userName, it.userId, it.userIcon) },
        rating = review.rating,
        title = review.title,
        content = review.content,
        photos = review.photos?.map { p -> PhotoInfo(p.photoId, p.image) } ?: emptyList(),
        helpfulCount = review.helpfulCount,
        wasHelpful = review.wasHelpful,
        isRegisteredUser = wasHelpfulUpdatable,
        scope = scope,
        onUpdateHelpful = { _, wasHelpful -> onUpdateHelpful(index, review.reviewId, wasHelpful) },
    )
}

/**
 * Appends a next page of posts to this list. A null existing list counts as empty, so 0 existing
 * posts plus 30 new ones gives 30, and 30 plus 30 gives 60. next is always replaced by the
 * response's cursor, so a null cursor ends paging and brings up the post button in ItemDetailMain.
 */
internal fun GetItemDetailScreen.PostList.mergeNextPage(
    response: GetItemDetailScreenNext.Response,
): GetItemDetailScreen.PostList {
    // When the page carries no posts, only the cursor advances and the existing posts stay
    // unchanged.
    return if (response.posts == null) {
        copy(next = response.next)
    } else {
        copy(
            smallPosts = this.smallPosts.orEmpty() + response.posts
                .map {
                    // Only photoId and image are carried over from each new post into the
                    // SmallPost shape used by the first page.
                    GetItemDetailScreen.SmallPost(
                        photoId = it.photoId,
                        image = it.image,
                    )
                },
            next = response.next,
        )
    }
}
