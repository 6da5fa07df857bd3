/*
 * Wraps the Material 3 ModalBottomSheet so that every sheet gets rounded top corners, the app's
 * base background colour and a centred title above the caller's content. The three-argument
 * overload creates and remembers its own sheet state, then forwards to the four-argument one,
 * which does all the drawing. Callers that need to show, hide or observe the sheet pass their own
 * SheetState instead.
 */
package com.calnelin.roomclip.common.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * RoomClipアプリ全体で統一されたモーダルボトムシート用レイアウト
 *
 * 画面上部のみ角Rが付いている点と、タイトルバーがついている点がある
 *
 * ### 使い方の例
 * ```
 * RcModalBottomSheet(
 *    title = "登録方法を選択",
 *    onDismissRequest = { /* Handle modal dismissal */ }
 * ) {
 *    // ここにモーダルボトムシートの具体的な内容を記述
 * }
 * ```
 *
 * @param title モーダルのタイトル文字列
 * @param onDismissRequest モーダルが不要になった際の処理
 * @param content モーダルのコンテンツとしてComposableを配置する場所
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RcModalBottomSheet(
    title: String,
    onDismissRequest: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // rememberModalBottomSheetState keeps one state across recompositions, so the sheet does not
    // reset on every redraw, but the caller gets no handle to hide it from code.
    RcModalBottomSheet(
        title = title,
        onDismissRequest = onDismissRequest,
        sheetState = rememberModalBottomSheetState(),
        content = content,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RcModalBottomSheet(
    title: String,
    onDismissRequest: () -> Unit,
    sheetState: SheetState,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Only the two top corners are rounded at 16dp, and the bottom corners stay square.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = RcColor.base00,
    ) {
        // align comes from ColumnScope, which centres the title horizontally. The 16dp bottom
        // padding separates the title from the content below it.
        Text(
            text = title,
            style = RcTypography.title,
            color = RcColor.textBlackPrimary,
            modifier = Modifier
                .padding(bottom = 16.dp)
                .align(Alignment.CenterHorizontally)
        )
        // content runs in the same ColumnScope after the title, so its children stack below it.
        content()
    }
}
