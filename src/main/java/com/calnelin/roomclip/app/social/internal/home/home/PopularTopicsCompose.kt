/*
 * Shows the home screen's popular topics as a horizontal row of images inside a RecyclerView item.
 * The view holder turns each topic from the API into row data carrying a click handler built from
 * a per-topic tracker, then assigns the list to the Compose view. Because that list is Compose
 * state, each assignment redraws the row through Content.
 */
package com.calnelin.roomclip.app.social.internal.home.home

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.app.system.external.URIHandler
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.generated.api.GetHomeScreen

internal class PopularTopicsCompose {
    class ViewHolder(private val compose: Compose, private val activity: Activity) : RecyclerView.ViewHolder(compose) {
        fun bind(
            items: List<GetHomeScreen.PopularTopic>,
            actionTracker: HomeTopPageActionTracker,
        ) {
            // Each topic's position i becomes the tracker index, so a click is logged with where
            // that topic sat in the row.
            compose.items = items.mapIndexed { i, it ->
                val url = it.linkUrl
                ViewImagesHorizontalData(
                    it.image,
                    it.title,
                    PopularTopicsSectionActionTracker(
                        section = actionTracker.popularTopic,
                        index = i,
                        url = url,
                    ).image.click {
                        // The lambda given to click resolves the topic's link URL through
                        // URIHandler and runs its open action against the holder's activity.
                        URIHandler.handle(url)
                            .openAction().execute(activity)
                    },
                )
            }
        }
    }

    class Compose @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : AbstractComposeView(context, attrs, defStyleAttr) {

        /**
         * This stays null until bind runs, and each new list recomposes Content.
         */
        var items by mutableStateOf<List<ViewImagesHorizontalData>?>(null)

        @Composable
        override fun Content() {
            RcTheme {
                PopularTopicsRow(Modifier.padding(bottom = 16.dp), items)
            }
        }
    }
}
