/*
 * Lays out caller-supplied grid items in three fixed columns with 1dp gaps in both directions,
 * passing modifier and contentPadding straight through.
 */
package com.calnelin.roomclip.common.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 画像リスト用のLazyVerticalGrid
 *
 * 3列の表示でリスト間は1dpスペースをつける
 *
 */
@Composable
fun RcImageList(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    content: LazyGridScope.() -> Unit
) {
    // Fixed(3) splits the width left after the padding and two gaps. For example, a 362dp grid
    // with zero padding gives (362 - 2) / 3 = 120dp per column.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier,
        contentPadding = contentPadding,
        //間隔を1dpにする
        verticalArrangement = Arrangement.spacedBy(1.dp),
        horizontalArrangement = Arrangement.spacedBy(1.dp),
        content = content
    )
}
