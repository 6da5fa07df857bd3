/*
 * Shows a full-screen single-choice list. ProfileList keeps the chosen value in remembered state
 * and shows a top bar with back and Done actions. Once the initial load finishes, it renders
 * ListScreen, which draws each entry as a checkbox row and reports taps through onChange to update
 * that state. Done hands the current value to onDone, where null means the first row.
 */
package com.calnelin.roomclip.app.user.internal.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.ui.LoadingBox
import com.calnelin.roomclip.common.ui.RcScaffold
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.common.ui.RcTopAppBar

@Composable
private fun ListScreen(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues,
    list: List<String>,
    selectedItem: String?,
    defaultSelectedIndex: Int,
    onChange: (String?) -> Unit,
) {
    val listState = rememberLazyListState()
    // The Unit key runs this scroll only once, when the list first enters composition, so later
    // taps never move the list. indexOf returns -1 for a null or absent value. For example, "B" in
    // ["None","A","B"] scrolls to index 2, while an absent value scrolls to defaultSelectedIndex.
    LaunchedEffect(Unit) {
        val index = list.indexOf(selectedItem)
        listState.scrollToItem(if (index < 0) defaultSelectedIndex else index)
    }
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = contentPadding,
    ) {
        itemsIndexed(list) { index, listItem ->
            // The first item stands for "no selection".
            ProfileListItem(
                text = listItem,
                checked = when {
                    // An empty string counts like null and checks row 0. Otherwise rows are
                    // checked by text equality, so duplicate texts would all show as checked.
                    selectedItem.isNullOrEmpty() -> index == 0
                    else -> listItem == selectedItem
                },
            ) { onChange(if (index == 0) null else listItem) }
        }
    }
}

@Composable
internal fun ProfileList(
    initialLoad: InitialLoad<ProfileListState>,
    title: String,
    initialSelectedItem: String?,
    onDone: (String?) -> Unit,
    onBack: () -> Unit,
) {
    // This starts from initialSelectedItem and is read directly by Done, so pressing Done before
    // loading finishes returns that initial value unchanged.
    val selectedItem = remember { mutableStateOf(initialSelectedItem) }
    RcTheme {
        RcScaffold(
            topBar = {
                RcTopAppBar(
                    title = { Text(title) },
                    navigationIcon = {
                        RcTopAppBar.GoBackButton(onClick = onBack)
                    },
                    actions = {
                        RcTopAppBar.TextButton(
                            stringResource(R.string.DONE),
                            onClick = { onDone(selectedItem.value) },
                        )
                    },
                )
            },
            content = { innerPadding ->
                LoadingBox(
                    initialLoad = initialLoad,
                    modifier = Modifier,
                ) { state ->
                    ListScreen(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = innerPadding,
                        list = state.list,
                        selectedItem = selectedItem.value,
                        defaultSelectedIndex = state.defaultSelectedIndex,
                        onChange = { value -> selectedItem.value = value },
                    )
                }
            },
        )
    }
}

@Composable
fun ProfileListItem(
    text: String, checked: Boolean, onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(
            modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 32.dp, bottom = 12.dp),
            checked = checked,
            onCheckedChange = null,
        )
        Text(text)
    }
}
