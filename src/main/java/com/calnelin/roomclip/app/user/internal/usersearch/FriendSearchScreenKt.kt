/*
 * Renders a user search screen that looks users up by numeric ID or by nickname and shows the
 * results as a paged, followable list. The public overload reads data and callbacks from
 * FriendsSearchViewModel and passes them to a private overload that does not depend on the view
 * model. That overload holds the search text, the keyboard focus and a doSearch flag, and shows
 * results only after onSearchClick returns true. LoadingBox renders the InitialLoad results as
 * UserPanel rows, and a trailing PageNextIndicator asks for the next page when it scrolls into
 * view. Follow toggles go back to the view model with the user's ID, name and requested state.
 */
package com.calnelin.roomclip.app.user.internal.usersearch

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.user.external.FriendsSearchActivity
import com.calnelin.roomclip.common.apiref.toImageLoadInfo
import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.ui.LoadingBox
import com.calnelin.roomclip.common.ui.RcAsyncImage
import com.calnelin.roomclip.common.ui.RcButtonSize
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcOutlinedButton
import com.calnelin.roomclip.common.ui.RcScaffold
import com.calnelin.roomclip.common.ui.RcTextField
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.common.ui.RcToggleButton
import com.calnelin.roomclip.common.ui.RcTopAppBar
import com.calnelin.roomclip.common.ui.RcTypography
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.generated.api.UserImage

/**
 * Adapts the view model to the private overload. The lambdas are wrapped in remember(vm), so the
 * same instances are reused across recompositions while vm stays the same.
 */
@Composable
fun FriendsSearchScreen(
    vm: FriendsSearchViewModel,
    searchType: FriendsSearchActivity.SearchType,
    roomNo: String,
    onBack: () -> Unit,
    onSearchClick: (String) -> Boolean,
    onUserClick: (UserId) -> Unit,
) {
    // Forwards vm.searchLoad as the list's data source and vm.myUserId so that the signed-in
    // user's own row can be recognised.
    FriendsSearchScreen(
        searchType = searchType,
        load = vm.searchLoad,
        roomNo = roomNo,
        myUserId = vm.myUserId,
        isProvisionalUser = vm.isProvisionalUser.value,
        onBack = onBack,
        onSearchClick = onSearchClick,
        onUserClick = onUserClick,
        toggledFollow = remember(vm) {
            { userId: UserId, name: String, followed: Boolean -> vm.toggledFollow(userId, name, followed) }
        },
        onNextLoad = remember(vm) { { vm.loadNext() } },
    )
}

/**
 * Owns only UI-local state (text, focus, doSearch). All data and actions arrive as parameters, so
 * it can be driven without a view model.
 */
@Composable
private fun FriendsSearchScreen(
    searchType: FriendsSearchActivity.SearchType,
    load: InitialLoad<FriendsSearchState>,
    roomNo: String,
    myUserId: UserId?,
    isProvisionalUser: Boolean,
    onBack: () -> Unit,
    onSearchClick: (String) -> Boolean,
    onUserClick: (UserId) -> Unit,
    toggledFollow: (UserId, String, Boolean) -> Unit,
    onNextLoad: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }

    // Starts false, so no result area appears before the first search. It then takes whatever
    // onSearchClick returns, so a false return hides the list again, even if an earlier search had
    // shown results.
    var doSearch by remember { mutableStateOf(false) }
    var searchText by remember { mutableStateOf(TextFieldValue("")) }
    // Keyed on Unit, so it runs once when the screen enters composition. It runs after
    // composition, when the focusRequester modifier is already attached to the text field.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // Shared by the keyboard's search action and the Search button. It clears focus first, then
    // passes the raw, untrimmed text to onSearchClick.
    fun onSearch() {
        focusManager.clearFocus()
        doSearch = onSearchClick(searchText.text)
    }

    RcTheme {
        // Top, start and end insets are applied to the Column, but the bottom inset is passed to
        // the LazyColumn as contentPadding. This lets the list scroll under the bottom inset while
        // its last item can still scroll clear of it.
        RcScaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                RcTopAppBar(
                    navigationIcon = { RcTopAppBar.GoBackButton(onClick = onBack) },
                )
            },
            content = { innerPadding ->
                Column(
                    modifier = Modifier
                        .padding(top = innerPadding.calculateTopPadding())
                        .padding(
                            start = innerPadding.calculateStartPadding(LayoutDirection.Ltr),
                            end = innerPadding.calculateEndPadding(LayoutDirection.Ltr),
                        )
                        .padding(top = 8.dp)
                        .consumeWindowInsets(innerPadding)
                        .fillMaxSize(),
                ) {
                    // The "My Room No." row appears only for ID search by a non-provisional user,
                    // and roomNo is shown exactly as given.
                    if (searchType == FriendsSearchActivity.SearchType.ID_SEARCH && !isProvisionalUser) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp)
                                .padding(horizontal = 16.dp),
                        ) {
                            Text(
                                text = "My Room No.",
                                color = RcColor.textBlackPrimary,
                                fontWeight = FontWeight.Black,
                                style = RcTypography.large,
                            )
                            Text(
                                text = roomNo,
                                modifier = Modifier.padding(start = 8.dp),
                                color = RcColor.textBlackPrimary,
                                style = RcTypography.large,
                            )
                        }
                    }
                    Row(
                        modifier = Modifier
                            .padding(vertical = 8.dp)
                            .padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // weight(1f) gives the field all the row width left after the Search
                        // button. The field also carries the focusRequester used by the
                        // LaunchedEffect above.
                        RcTextField(
                            modifier = Modifier
                                .weight(1f)
                                .focusRequester(focusRequester),
                            textStyle = RcTypography.medium,
                            value = searchText,
                            placeholder = if (searchType == FriendsSearchActivity.SearchType.ID_SEARCH) {
                                stringResource(R.string.ENTER_FRIENDS_ID_USING_NUMERIC_CARACTERS)
                            } else {
                                stringResource(R.string.ENTER_NICKNAMES)
                            },
                            keyboardOptions = KeyboardOptions(
                                keyboardType = if (searchType == FriendsSearchActivity.SearchType.ID_SEARCH) {
                                    // Only chooses which keyboard appears. onValueChange accepts
                                    // any text, so non-digit input can still reach onSearchClick
                                    // in ID search.
                                    KeyboardType.Number
                                } else {
                                    KeyboardType.Email
                                },
                                imeAction = ImeAction.Search,
                            ),
                            keyboardActions = KeyboardActions(
                                onSearch = {
                                    onSearch()
                                },
                            ),
                            onValueChange = { searchText = it },
                        )
                        // References the local onSearch, so tapping the button behaves the same as
                        // the keyboard's search action.
                        RcOutlinedButton(
                            text = stringResource(R.string.SEARCH),
                            onClick = ::onSearch,
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .align(Alignment.CenterVertically),
                            size = RcButtonSize.Small,
                        )
                    }

                    // Gated on the flag, not on the load state. Results already held in load stay
                    // hidden until onSearchClick has returned true.
                    if (doSearch) {
                        // The content lambda receives the FriendsSearchState carried by the
                        // InitialLoad.
                        LoadingBox(
                            modifier = Modifier.fillMaxSize(),
                            initialLoad = load,
                        ) { state ->
                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                contentPadding = PaddingValues(
                                    bottom = innerPadding.calculateBottomPadding(),
                                ),
                            ) {
                                // No item key is given, so rows are identified by position. An
                                // empty thumbnail name yields a null image and the placeholder
                                // drawable. If myUserId is null, no row counts as "me" and every
                                // row gets a follow button. The remembered toggle lambda is
                                // rebuilt whenever toggledFollow or the userInfo entry changes.
                                items(state.users) { userInfo ->
                                    UserPanel(
                                        userId = userInfo.userId,
                                        name = userInfo.name,
                                        image = if (userInfo.userThumbnailFileName.isNotEmpty()) {
                                            UserImage(userInfo.userThumbnailFileName).toImageLoadInfo()
                                        } else {
                                            null
                                        },
                                        isFollowed = userInfo.isFollowed,
                                        isMe = userInfo.userId == myUserId,
                                        onUserClick = onUserClick,
                                        onToggleFollow = remember(toggledFollow, userInfo) {
                                            { followed -> toggledFollow(userInfo.userId, userInfo.name, followed) }
                                        },
                                    )
                                }
                                // Added only while state.hasNext is true, so the last page ends
                                // the list without a spinner.
                                if (state.hasNext) {
                                    item {
                                        // A new wrapper lambda is created on each recomposition.
                                        // Only the indicator's visibility transition decides when
                                        // onNextLoad actually fires.
                                        PageNextIndicator(onNextLoad = { onNextLoad() })
                                    }
                                }
                                // Trailing item at the end of the list
                                item {
                                }
                            }
                        }
                    }
                }
            },
        )
    }
}

@Composable
private fun PageNextIndicator(onNextLoad: () -> Unit) {
    // Remembers the last measured visibility, so onNextLoad fires only on a change from hidden to
    // shown, not on every layout pass. For example, the first layout in view loads once, later
    // layouts while still in view do nothing, and scrolling out and back in loads again.
    var visible by remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .onGloballyPositioned { layoutCoordinates ->
                val windowSize = layoutCoordinates.parentLayoutCoordinates ?: return@onGloballyPositioned
                // The y position is relative to the parent's top edge. For a parent 800 px tall
                // and an indicator 80 px tall, y=760 counts as visible (760 < 800 and 840 > 0),
                // while y=-90 does not (-90 + 80 = -10, not > 0).
                val pos = layoutCoordinates.positionInParent()
                // Visible while the indicator overlaps the parent's vertical bounds
                val isVisible = pos.y < windowSize.size.height &&
                            pos.y + layoutCoordinates.size.height > 0f
                // Writing visible only on a change avoids a state write, and a possible extra load
                // call, on every layout pass.
                if (isVisible != visible) {
                    if (isVisible) {
                        onNextLoad()
                    }
                    visible = isVisible
                }
            },
        contentAlignment = Alignment.Center,
    ) {
        // The spinner is the only content; it exists to be scrolled into view and trigger the next
        // load.
        CircularProgressIndicator()
    }
}

@Composable
private fun UserPanel(
    modifier: Modifier = Modifier,
    userId: UserId,
    name: String,
    image: ImageLoadInfo?,
    isFollowed: Boolean,
    isMe: Boolean,
    onUserClick: (UserId) -> Unit,
    onToggleFollow: (Boolean) -> Unit,
) {
    // clickable comes before padding, so the whole row, including its padding, opens the user via
    // onUserClick(userId).
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = { onUserClick(userId) })
            .padding(vertical = 8.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A thumbnail is drawn as a 40 dp circle loaded through RcAsyncImage. Otherwise the
        // placeholder drawable is drawn at the same size and shape.
        if (image != null) {
            RcAsyncImage(
                info = image,
                description = "",
                modifier = Modifier
                    .size(40.dp)
                    .clip(
                        shape = CircleShape,
                    ),
            )
        } else {
            Image(
                painter = painterResource(R.drawable.rc_user_noimage),
                contentDescription = null,
                modifier = modifier
                    .requiredSize(40.dp)
                    .clip(
                        shape = CircleShape,
                    ),
            )
        }
        // weight(1f) lets the name take the remaining width, which pushes the follow button to the
        // row's end.
        Text(
            text = name,
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f),
            color = RcColor.textBlackPrimary,
            style = RcTypography.medium,
        )
        // The signed-in user's own row has no follow button.
        if (!isMe) {
            // RcToggleButton is given isFollowed, and its content lambda receives the toggled
            // state and colors. Both the icon and the FOLLOW_/UNFOLLOW_ label are chosen from
            // toggled.
            RcToggleButton(isFollowed) { toggled, colors ->
                val icon = if (toggled) {
                    painterResource(R.drawable.rc_toggle_follow_on_vector)
                } else {
                    painterResource(R.drawable.rc_toggle_follow_off_vector)
                }
                // The requested state is the inverse of the isFollowed parameter, not of toggled.
                // For example, isFollowed=false sends true through onToggleFollow, and so to
                // toggledFollow with this row's ID and name.
                RcOutlinedButton(
                    text = stringResource(if (toggled) R.string.UNFOLLOW_ else R.string.FOLLOW_),
                    onClick = { onToggleFollow(!isFollowed) },
                    color = colors,
                    size = RcButtonSize.Small,
                    icon = icon,
                )
            }
        }
    }
}
