/*
 * Passes every argument straight through to the Material 3 Scaffold, so bars, FAB and insets
 * behave as in Scaffold itself. The only conversion is the FAB position, which arrives as the
 * app's RcFabPosition and is unwrapped through its value property.
 */
package com.calnelin.roomclip.common.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * このアプリで統一されたスキャフォールド用レイアウト。MD3のスキャフォールドと変わらない。
 *
 * FAB付きの画面を作成する際の画面レイアウトに適しています。
 *
 * ### 使い方の例
 * ```
 * RcScaffold(
 *   topBar = { RcHeader(
 *       title = "アルバム",
 *       leftButton = HeaderLeftButton.CLOSE,
 *       onClickLeftButton = { /* TODO */ }
 *   ) },
 *   bottomBar = { RcTabBar() }
 *   floatingActionButton = {
 *       RcFloatingActionButton(icon = Icons.Outlined.Add, onClick = { /* Handle FAB click */ })
 *   }
 * ) {
 *    // ここにコンテンツを配置
 * }
 * ```
 *
 */
@Composable
fun RcScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    containerColor: Color = MaterialTheme.colorScheme.background,
    contentColor: Color = contentColorFor(containerColor),
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: RcFabPosition = RcFabPosition.End, // FAB位置のデフォルト値
    content: @Composable (PaddingValues) -> Unit
) {
    // content receives the PaddingValues that Scaffold computes for the top and bottom bars, and
    // callers must apply them or content draws under the bars. The default contentColor comes from
    // contentColorFor(containerColor), so a caller that overrides only containerColor still gets a
    // matching content colour wherever the theme maps one.
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        bottomBar = bottomBar,
        floatingActionButton = floatingActionButton,
        floatingActionButtonPosition = floatingActionButtonPosition.value,
        containerColor = containerColor,
        contentColor = contentColor,
        content = content
    )
}
