/*
 * Supplies the search button's row content as a shared composable lambda, in which the label takes
 * the row width left after the icon. Also holds a preview that draws SimilarItemSearchScreen with
 * no image info, no status, photo index 0 and callbacks that do nothing.
 */
package com.calnelin.roomclip.app.photo.internal.similaritemsearch

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.common.ui.RcTypography

// Content of the search button: icon followed by the centered label
internal val similarItemSearchButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.similar_item_ic_search_vector),
        contentDescription = null,
    )
    Text(
        text = stringResource(R.string.SIMILAR_ITEM_SEARCH_SEARCH_BUTTON_TEXT),
        modifier = Modifier.weight(1f),
        textAlign = TextAlign.Center,
        style = RcTypography.medium,
    )
}

/**
 * Only the IDE preview runs this, so passing null info and status shows the screen without loaded
 * data.
 */
@Preview
@Composable
private fun SimilarItemSearchScreenPreview() {
    RcTheme {
        SimilarItemSearchScreen(
            info = null,
            photoIndex = 0,
            status = null,
            onSearch = {},
            onFinish = {},
        )
    }
}
