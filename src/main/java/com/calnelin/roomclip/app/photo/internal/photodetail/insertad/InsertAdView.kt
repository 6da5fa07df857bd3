package com.calnelin.roomclip.app.photo.internal.photodetail.insertad

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.generated.api.GetPhotoDetailPagerInsertAds.Content

internal class InsertAdView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    enum class ClickViewType {
        Eyecatch,
        Button,
    }

    /**
     * Set from the content in create, so for an article it equals the article URL.
     */
    var key: String? by mutableStateOf(null)

    private var content: Content? by mutableStateOf(null)
    private var onClick: ((ClickViewType, String) -> Unit)? by mutableStateOf(null)

    @Composable
    override fun Content() {
        RcTheme {
            when (val c = content) {
                is Content.Article -> {
                    val postItem = c.value

                    // Remembered against this view, so the click lambda keeps its identity across
                    // recompositions; it reads onClick when invoked, so a later assignment still
                    // takes effect.
                    val onEyecatchClick = remember(this) {
                        { url: String ->
                            onClick?.invoke(ClickViewType.Eyecatch, url)
                        }
                    }

                    val onButtonClick = remember(this) {
                        { url: String ->
                            onClick?.invoke(ClickViewType.Button, url)
                        }
                    }

                    InsertAdArticleScreen(
                        postItem = postItem,
                        onEyecatchClick = onEyecatchClick,
                        onButtonClick = onButtonClick,
                    )
                }

                // Nothing is drawn until content is set, which create does right away.
                null -> EmptyScreen()
            }
        }
    }

    companion object {
        /**
         * The when is exhaustive, so a new Content subtype will not compile until it is given a
         * key here.
         */
        private fun getKey(content: Content): String = when (content) {
            is Content.Article -> {
                content.value.url
            }
        }

        /**
         * Key, content and click handler are set right after construction, before the view can be
         * attached and composed.
         */
        fun create(
            context: Context,
            content: Content,
            onClick: (ClickViewType, String) -> Unit,
        ) = InsertAdView(context).apply {
            this.key = getKey(content)
            this.content = content
            this.onClick = onClick
        }
    }
}
