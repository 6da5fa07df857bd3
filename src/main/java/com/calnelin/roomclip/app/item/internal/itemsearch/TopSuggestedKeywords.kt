/*
 * Shows a titled, horizontally scrolling row of keyword tiles, each a circular image over a
 * caption, followed by a divider, and hosts it as a RecyclerView row. The view holder wraps a
 * Compose view in a NestedScrollSupportView. bind pushes the title, items and callbacks into the
 * view's snapshot state, which recomposes the content. While composed, the row's scroll state is
 * watched and its backward and forward scrollability is reported through the scrollability
 * callback.
 */
package com.calnelin.roomclip.app.item.internal.itemsearch

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.common.ui.HorizontalItemSize
import com.calnelin.roomclip.common.ui.HorizontalList
import com.calnelin.roomclip.common.ui.NestedScrollSupportView
import com.calnelin.roomclip.common.ui.RcAsyncImage
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcSubHeader
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.common.ui.RcTypography

object TopSuggestedKeywordsView {

  class Compose(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
  ) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * These are snapshot state, so assigning them from bind after the view is composed triggers
     * recomposition with the new values; before any bind it shows an empty title and no tiles.
     */
    var title by mutableStateOf("")
    var value by mutableStateOf<List<TopSuggestedKeywordState>>(emptyList())
    /**
     * Receives the tapped tile's keyword and its index in value.
     */
    var onClick by mutableStateOf<(String, Int) -> Unit>({ _, _ -> })
    var onUpdateScrollability by mutableStateOf<(NestedScrollSupportView.Scrollability) -> Unit>({})

    @Composable
    override fun Content() {
      RcTheme {
        TopSuggestedKeywords(title, value, onClick, onUpdateScrollability)
      }
    }
  }

  /**
   * The default argument builds the wrapper and adds compose as its child, so the wrapper, not
   * compose, is the item view given to RecyclerView.
   */
  class ViewHolder(
    private val compose: Compose,
    private val nestedPagerSupportView: NestedScrollSupportView = NestedScrollSupportView(compose.context).apply {
      addView(compose)
    }
  ) : RecyclerView.ViewHolder(nestedPagerSupportView) {

    // On reuse for another item, each call replaces every field, so callbacks from the previously
    // bound item are not kept.
    fun bind(
      title: String,
      value: List<TopSuggestedKeywordState>,
      onClick: (String, Int) -> Unit,
      checkScrollability: () -> NestedScrollSupportView.Scrollability?,
      onUpdateScrollability: (NestedScrollSupportView.Scrollability) -> Unit
    ) {
      compose.title = title
      compose.value = value
      compose.onClick = onClick
      compose.onUpdateScrollability = onUpdateScrollability
      // Only this lambda goes to the wrapper view; the other values go to the composable.
      nestedPagerSupportView.checkScrollability = checkScrollability
    }
  }
}

@Composable
private fun TopSuggestedKeyword(
  state: TopSuggestedKeywordState,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier.clickable(onClick = onClick),
    verticalArrangement = Arrangement.spacedBy(8.dp),
  ) {
    RcAsyncImage(
      state.image,
      state.keyword,
      modifier = Modifier.aspectRatio(1f).clip(CircleShape).border(1.dp, RcColor.base02, CircleShape)
    )
    Text(
      text = state.keyword,
      style = RcTypography.small.copy(
        lineHeightStyle = LineHeightStyle.Default
      ),
      modifier = Modifier.fillMaxWidth(),
      fontWeight = FontWeight.Medium,
      textAlign = TextAlign.Center,
      maxLines = 2,
      overflow = TextOverflow.Ellipsis
    )
  }
}

@Composable
internal fun TopSuggestedKeywords(
  title: String,
  list: List<TopSuggestedKeywordState>,
  onClick: (String, Int) -> Unit,
  onUpdateSwipeCapability: (NestedScrollSupportView.Scrollability) -> Unit
) {
  val scrollState = rememberScrollState()
  // Keyed on the callback, so a new lambda from a later bind restarts the effect and later
  // scrollability values reach it. snapshotFlow emits an initial value and then emits again when
  // the scroll state's canScroll flags change.
  LaunchedEffect(onUpdateSwipeCapability) {
    snapshotFlow { NestedScrollSupportView.Scrollability(scrollState.canScrollBackward, scrollState.canScrollForward) }
      .collect { onUpdateSwipeCapability(it) }
  }
  Column(
    verticalArrangement = Arrangement.Top,
  ) {
    RcSubHeader(title)
    // The same scrollState is passed in so the effect above observes this list's scrolling.
    HorizontalList(
      HorizontalItemSize.Medium,
      scrollState = scrollState,
      contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
      spacing = 8.dp
    ) { itemWidth ->
      list.forEachIndexed { index, item ->
        TopSuggestedKeyword(item, { onClick(item.keyword, index) }, Modifier.width(itemWidth))
      }
    }

    HorizontalDivider(
      modifier = Modifier.padding(top = 24.dp),
      color = RcColor.base02
    )
  }
}
