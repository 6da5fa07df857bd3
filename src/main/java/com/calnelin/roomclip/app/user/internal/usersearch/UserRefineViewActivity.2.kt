package com.calnelin.roomclip.app.user.internal.usersearch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcScaffold
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.common.ui.RcTopAppBar
import com.calnelin.roomclip.common.ui.RcTypography
import com.calnelin.roomclip.models.data_classes.MoreProfileViewData

@Composable
private fun UserRefineColumn(
    data: MoreProfileViewData,
    onClick: () -> Unit
) {
    // Each row adds its own 16dp top padding, so rows are spaced by padding alone with no
    // dividers.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed 128dp width lines up every value text in one column; a longer label wraps
        // rather than pushing the value right.
        Text(
            text = data.columnData ?: "",
            color = RcColor.textBlackPrimary,
            style = RcTypography.medium,
            textAlign = TextAlign.Start,
            modifier = Modifier.width(128.dp)
        )
        // A null content value shows as an empty text, so the row and its edit icon still appear.
        Text(
            text = data.contentData.value ?: "",
            color = RcColor.textBlackPrimary,
            style = RcTypography.medium
        )
        // Taking the remaining width keeps the edit icon at the row's end, making Arrangement.End
        // have no visible effect.
        Spacer(modifier = Modifier.weight(1f))
        // Only the edit icon is clickable, and the 8dp padding sits before clickable, so it widens
        // the visual gap but not the touch area.
        Icon(
            modifier = Modifier
                .padding(8.dp)
                .clickable { onClick() },
            painter = painterResource(id = R.drawable.system_edit_vector),
            contentDescription = null,
            tint = RcColor.mainA
        )
    }
}

@Composable
internal fun UserRefineScreen(
    list: List<Any>,
    onBackClick: () -> Unit,
    onItemClick: (Any) -> Unit,
    onSearchClick: () -> Unit
) {

    RcTheme {
        RcScaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                RcTopAppBar(
                    title = {},
                    navigationIcon = {
                        RcTopAppBar.GoBackButton(onBackClick)
                    },
                    actions = {
                        RcTopAppBar.TextButton(stringResource(R.string.SEARCH), onSearchClick)
                    }
                )
            }
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .consumeWindowInsets(innerPadding)
                    .padding(innerPadding)
                    .padding(horizontal = 16.dp)
                    .fillMaxSize(),
            ) {
                Text(
                    text = stringResource(id = R.string.FILTER_CRITERIA),
                    color = RcColor.textBlackPrimary,
                    style = RcTypography.medium,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                )
                // Entries that are not MoreProfileViewData are skipped and draw nothing, so the
                // list may mix other types without error.
                list.forEach { listWhile ->
                    if (listWhile is MoreProfileViewData) {
                        UserRefineColumn(
                            listWhile,
                            remember(
                            key1 = onItemClick,
                            key2 = listWhile
                        ) {
                            {
                                onItemClick(listWhile)
                            }
                        })
                    }
                }
            }
        }
    }
}
