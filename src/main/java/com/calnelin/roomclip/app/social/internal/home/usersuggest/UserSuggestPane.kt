/*
 * Shows a home pane that suggests users to follow: a header with a button that opens user search,
 * a sub-header, then one card per entry in state.users. UserSuggestPane holds the list's scroll
 * position and hands it to SmoothScrollUtils.ScrollToTop, so a scroll-to-top request from outside
 * can move this list. Each tap action is wrapped by a click call on a pageTracker member before
 * its own work runs. The follow toggle writes back through userState.updateFollow, so the card
 * only draws the state it is given.
 */
package com.calnelin.roomclip.app.social.internal.home.usersuggest

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.social.internal.home.SmoothScrollUtils
import com.calnelin.roomclip.app.user.external.ProvisionalUserDialogs
import com.calnelin.roomclip.app.user.external.UserSearchRootActivity
import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.common.ui.RcAsyncImage
import com.calnelin.roomclip.common.ui.RcButtonSize
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcContainedButton
import com.calnelin.roomclip.common.ui.RcOutlinedButton
import com.calnelin.roomclip.common.ui.RcSubHeader
import com.calnelin.roomclip.common.ui.RcToggleButton
import com.calnelin.roomclip.generated.tracking.HomeFollowingPageTracker
import com.calnelin.roomclip.utils.EventUtils

@Composable
internal fun UserSuggestPane(
    state: UserSuggestState,
    pageTracker: HomeFollowingPageTracker,
    activity: FragmentActivity,
    scrollToTopState: SmoothScrollUtils.ScrollToTopState,
) {
    val users = state.users
    // Remembered across recompositions; ScrollToTop is the only link between scrollToTopState and
    // this list.
    val listState = rememberLazyListState()
    SmoothScrollUtils.ScrollToTop(scrollToTopState, listState)

    // This 16dp bottom padding is added to the 16dp bottom padding each card already has.
    LazyColumn(state = listState, contentPadding = PaddingValues(bottom = 16.dp)) {
        item {
            HomeUserSuggestHeader(onFindUserClick = pageTracker.findUserButton.click {
                UserSearchRootActivity.openUsersSearchPage().execute(activity)
            })
        }

        item {
            // The sub-header over the recommended user cards.
            RcSubHeader(stringResource(R.string.HOME_USERSUGGEST_SUBTITLE_RECOMMENDED))
        }

        // 各おすすめユーザーカード。
        itemsIndexed(users) { index, userState ->
            val user = userState.user
            // Keyed by both position and userId, so two entries for the same user still get
            // different section trackers through their index.
            val sectionTracker = pageTracker.recommendedUser.at(index, userState.user.userId)
            // The card holds no follow state of its own: hasFollowed is read from userState on
            // each recomposition.
            HomeUserSuggestCard(
                userName = user.name,
                hasFollowed = userState.hasFollowed,
                photos = user.photos,
                userImage = user.userImage,
                onClick = sectionTracker.sectionItem.click {
                    // The userId is converted with convertToIntegerValue before it is passed to
                    // moveToUserMyRoom.
                    EventUtils.moveToUserMyRoom(user.userId.convertToIntegerValue(), activity)
                },
                onFollowClick = sectionTracker.followButton.click {
                    // 仮登録ユーザーか確認し、モーダル表示要求するなら何もせずに終了する。
                    if (ProvisionalUserDialogs.follow().showDialogIfNeeded(activity)) {
                        // This leaves only the click lambda, so the follow state stays unchanged
                        // while the dialog is shown. Otherwise the current value is negated at tap
                        // time, e.g. hasFollowed false leads to updateFollow(true).
                        return@click
                    }
                    // フォロー/フォロー解除切り替え。
                    userState.updateFollow(!userState.hasFollowed)
                },
                modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 16.dp),
            )
        }
    }
}

@Composable
private fun HomeUserSuggestHeader(onFindUserClick: () -> Unit) {
    Column {
        Text(
            stringResource(R.string.HOME_USERSUGGEST_HEADER_CAPTION),
            Modifier.padding(start = 24.dp, top = 32.dp, end = 24.dp).fillMaxWidth(),
            color = RcColor.textBlackPrimary,
            textAlign = TextAlign.Center,
        )
        // Padding is given as start, top, end and bottom, so the button gets 32dp above it and
        // 40dp below it.
        RcContainedButton(
            stringResource(R.string.HOME_USERSUGGEST_HEADER_BUTTON),
            onFindUserClick,
            Modifier.padding(16.dp, 32.dp, 16.dp, 40.dp).fillMaxWidth().height(56.dp),
        )
    }
}

@Composable
private fun HomeUserSuggestCard(
    userName: String,
    hasFollowed: Boolean,
    photos: List<ImageLoadInfo>,
    userImage: ImageLoadInfo?,
    onClick: () -> Unit,
    onFollowClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Surface's onClick makes the whole card open the user's room. The follow button inside the
    // card runs its own callback instead.
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        shadowElevation = 2.dp,
    ) {
        Column {
            // 写真を最大3枚並べる。
            Row(Modifier.fillMaxWidth()) {
                // There are always three slots. getOrNull fills the missing ones with null, so a
                // user with one photo still gets three equal squares, and any photos after the
                // third are not shown.
                for (i in 0 until 3) {
                    // Each slot takes a third of the row's width through weight(1f), and
                    // aspectRatio(1f) makes it square.
                    RcAsyncImage(photos.getOrNull(i), null, Modifier.weight(1f).aspectRatio(1f))
                }
            }
            Row(
                Modifier.fillMaxWidth().heightIn(min = 48.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // userImage may be null. userName is used as the image's description.
                RcAsyncImage(
                    userImage,
                    userName,
                    Modifier.padding(start = 8.dp).size(32.dp).clip(CircleShape),
                )
                Text(userName, Modifier.padding(start = 8.dp))
                // The spacer takes the free width, which pushes the follow toggle to the row's
                // end.
                Spacer(Modifier.weight(1f))
                // RcToggleButton passes isOn and colors to this content. The label and the
                // follow-on or follow-off icon are chosen from isOn.
                RcToggleButton(hasFollowed, Modifier.padding(end = 8.dp)) { isOn, colors ->
                    val (label, icon) = if (isOn) {
                        stringResource(R.string.UNFOLLOW_) to
                            painterResource(R.drawable.rc_toggle_follow_on_vector)
                    } else {
                        stringResource(R.string.FOLLOW_) to
                            painterResource(R.drawable.rc_toggle_follow_off_vector)
                    }
                    // The button only calls onFollowClick. The new hasFollowed value comes back
                    // through userState.
                    RcOutlinedButton(
                        label,
                        { onFollowClick() },
                        color = colors,
                        size = RcButtonSize.Small,
                        icon = icon,
                    )
                }
            }
        }
    }
}
