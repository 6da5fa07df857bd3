/*
 * Draws a full-width row with a title on the left and an optional text button on the right, pushed
 * to opposite ends by SpaceBetween. A SubHeaderRightButton supplies the button's label and click
 * handler. When it is null, an empty, disabled RcTextButton is still laid out, so the row keeps
 * the same two children either way.
 */
package com.calnelin.roomclip.common.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 *
 * アプリ内でトップバーより下にあるテキストと、右端にテキストボタンがあるヘッダー用コンポーネント
 *
 * - 左側テキストと右側テキストボタンで左右両端に配置されたヘッダー
 * - ボタンは無くてもよい
 *
 * ### 使い方の例
 * - ![SubHeader](images/SubHeader/SubHeader1.png)
 * - ![SubHeader](images/SubHeader/SubHeader2.png)
 * ```
 * Column(
 *     modifier = Modifier
 *         .fillMaxWidth()
 *         .padding(bottom = 14.dp)
 * ) {
 *   RcSubHeader(
 *       title = "部屋",
 *       rightButton = SubHeaderRightButton(
 *           text = "すべて見る",
 *           onClick = { /* TODO */ }
 *       )
 *   )
 *   // 以下、一覧が来る
 * }
 * ```
 * - ![SubHeader](images/SubHeader/SubHeader3.png)
 *
 * @param title ヘッダーの左側に表示するタイトル文言
 * @param modifier ヘッダーのスタイルを調整するための修飾子
 * @param button ヘッダーの右側に表示するテキストボタン（[SubHeaderRightButton]クラスの情報を元に作成される）
 */
@Composable
fun RcSubHeader(
    title: String,
    modifier: Modifier = Modifier,
    button: SubHeaderRightButton? = null,
) {
    // The 8dp top padding is chained after the caller's modifier, so it adds to any spacing the
    // caller sets rather than replacing it.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .padding(top = 8.dp)
            .fillMaxWidth()
    ) {
        // The title carries 16dp padding on every side, which also gives it its inset from the
        // left edge.
        Text(
            text = title,
            style = RcTypography.medium,
            color = RcColor.textBlackPrimary,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.padding(16.dp)
        )

        // When button is null, the label is the empty string, enabled is false and onClick is a
        // no-op lambda, so the slot stays in the layout but cannot fire. The end padding keeps the
        // button 8dp from the right edge.
        RcTextButton(
            text = button?.text ?: "",
            enabled = button != null,
            onClick = button?.onClick ?: {},
            modifier = Modifier.padding(end = 8.dp)
        )
    }
}
