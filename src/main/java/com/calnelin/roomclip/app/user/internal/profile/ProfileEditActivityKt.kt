/*
 * Shows a screen for choosing profile options. It renders a top bar with back and Done actions and
 * waits for the view model's initial load through LoadingBox. Once loaded, it shows a checkbox
 * list or a radio list depending on the loaded state's isMultiSelect flag. Taps on a row go back
 * into that state through changeMultiItem or changeSingleItem, and each row's mark is read from
 * the items' isSelected flags. Done reports the names of the selected items.
 */
package com.calnelin.roomclip.app.user.internal.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Checkbox
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.LoadingBox
import com.calnelin.roomclip.common.ui.RcScaffold
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.common.ui.RcTopAppBar

@Composable
internal fun ProfileRadioItem(
    optionName: String,
    selected: Boolean,
    onChanged: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onChanged() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Passing null as onClick leaves the click to the enclosing clickable Row, so tapping
        // anywhere on the row, label included, calls onChanged.
        RadioButton(
            selected = selected,
            onClick = null,
            modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 32.dp, bottom = 12.dp)
        )
        Text(text = optionName)
    }
}

@Composable
private fun ProfilePanelSingleSelect(
    modifier: Modifier = Modifier,
    padding: PaddingValues,
    list: List<ProfileScreenState.ProfileItem>,
    onChangeItem: (String?) -> Unit,
) {
    // The names list has one more entry than the items list. Index 0 is the extra leading entry,
    // and index i maps to list[i - 1].
    val listState = rememberLazyListState()
    // The first entry stands for "no selection" and reports null.
    val names = listOf("選択なし") + list.map { it.itemName }
    LazyColumn(
        modifier = modifier,
        contentPadding = padding,
        state = listState,
    ){
        items(names.size) { index ->
            val l = names[index]
            // Only the first selected item counts. With items A (selected) and B, names are [none,
            // A, B] and row 1 is marked. With nothing selected, the elvis branch marks row 0
            // instead.
            val selected = list.firstOrNull { it.isSelected }
            ProfileRadioItem(
                optionName = l,
                selected = selected?.let { l == it.itemName} ?: (index == 0)
            ) {
                // Row 0 reports null. Every other row reports its display name, not the item
                // object, so matching back to an item is by name.
                onChangeItem(if (index == 0) null else l)
            }
        }
    }
}

@Composable
internal fun ProfileCheckboxItem(
    optionName: String,
    checked: Boolean,
    onChanged: (Boolean) -> Unit,
){
    // The Row toggles by reporting the inverse of the checked value it was drawn with. The
    // Checkbox has a null onCheckedChange so it does not handle the tap itself.
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onChanged(!checked) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(
            checked = checked,
            onCheckedChange = null,
            modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 32.dp, bottom = 12.dp),
        )
        Text(text = optionName)
    }
}

@Composable
private fun ProfilePanelMultiSelect(
    modifier: Modifier = Modifier,
    padding: PaddingValues,
    list: List<ProfileScreenState.ProfileItem>,
    onChangedItem: (ProfileScreenState.ProfileItem,Boolean) -> Unit,
){
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = modifier,
        contentPadding = padding,
        state = listState,
    ) {
        items(list.size) { index ->
            val item = list[index]
            // A row counts as checked if any selected item has the same name. Items that share a
            // name therefore show as checked together.
            ProfileCheckboxItem(item.itemName,
                list.any { it.isSelected && it.itemName == item.itemName }) { b ->
                onChangedItem(item,b)
            }
        }
    }
}

@Composable
fun ProfileScreen(vm: ProfileEditViewModel, title : String, onDone : (List<String>) -> Unit, onBack : () -> Unit){
    RcTheme {
        // The Done action casts valueOfInitialLoad to ProfileScreenState?. While that value is
        // null, no Done button is shown.
        RcScaffold(
            topBar = {
                RcTopAppBar(
                    title = { Text(title)  },
                    navigationIcon = { RcTopAppBar.GoBackButton(onBack) },
                    actions = {
                        (vm.initialLoad.valueOfInitialLoad as ProfileScreenState?)?.let { state ->
                            RcTopAppBar.TextButton(text = stringResource(R.string.DONE), onClick = {
                                val items = state.items.filter { it.isSelected }.map { it.itemName }
                                onDone(items)
                            })
                        }
                    }
                )
            },
        ) { padding ->
            LoadingBox(initialLoad = vm.initialLoad, modifier = Modifier) { screenState ->
                if(screenState.isMultiSelect) {
                    // Each checkbox change passes the tapped item and its new checked value
                    // straight to the state.
                    ProfilePanelMultiSelect(
                        modifier = Modifier.fillMaxSize(),
                        padding = padding,
                        list = screenState.items,
                        onChangedItem = { item, checked ->
                            screenState.changeMultiItem(item,checked)
                        }
                    )
                }else{
                    // The null from the no-selection row reaches changeSingleItem as an empty
                    // string.
                    ProfilePanelSingleSelect(
                        modifier = Modifier.fillMaxSize(),
                        padding = padding,
                        list = screenState.items,
                        onChangeItem = { name ->
                            screenState.changeSingleItem(name ?: "")
                        }
                    )
                }
            }
        }
    }
}
