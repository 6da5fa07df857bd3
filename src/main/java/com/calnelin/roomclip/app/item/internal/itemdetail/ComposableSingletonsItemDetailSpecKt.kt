/*
 * Provides fixed composable lambdas for the item detail spec section: a 16 dp spacer list item,
 * plus two samples of ItemDetailExpandedRow. The content slot of each sample is filled by another
 * lambda in this same object, one with plain text and one with category text.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$ItemDetailSpecKt` {
    internal val `lambda$-1027478863`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    /**
     * Plain text that serves as the content slot of the first expanded-row sample below.
     */
    @Suppress("unused")
    internal val `lambda$689622998`: @Composable () -> Unit = {
        Text("テーブル")
    }

    /**
     * The content field is read when this lambda runs rather than while the object is being built,
     * so declaration order does not affect it.
     */
    @Suppress("unused")
    internal val `lambda$-869368634`: @Composable () -> Unit = {
        ItemDetailExpandedRow(
            title = "カテゴリ",
            content = `lambda$689622998`
        )
    }

    /**
     * Category text with two fixed entries; the two-argument onClick ignores both of its values.
     */
    @Suppress("unused")
    internal val `lambda$335291298`: @Composable () -> Unit = {
        ItemDetailCategoryText(
            categories = listOf("テーブル", "ダイニングテーブル"),
            onClick = { _, _ -> }
        )
    }

    @Suppress("unused")
    internal val `lambda$-748809038`: @Composable () -> Unit = {
        ItemDetailExpandedRow(
            title = "カテゴリ",
            content = `lambda$335291298`
        )
    }
}
