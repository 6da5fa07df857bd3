/*
 * Wraps the shared RcSubHeader composable in a view so it can serve as a RecyclerView item. bind
 * writes the title and optional right button into the Compose view's state, and Content redraws
 * the header from that state whenever either value changes.
 */
package com.calnelin.roomclip.app.social.internal.home.home

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.common.ui.RcSubHeader
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.common.ui.SubHeaderRightButton

class RcSubHeaderCompose {
    class ViewHolder(private val compose: Compose) : RecyclerView.ViewHolder(compose) {
        /**
         * Leaving out right sets the button to null, which clears any button left from an earlier
         * bind of a reused holder.
         */
        fun bind(title: String, right: SubHeaderRightButton? = null) {
            compose.title = title
            compose.rightButton = right
        }
    }

    class Compose @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : AbstractComposeView(context, attrs, defStyleAttr) {

        /**
         * The title is empty until bind sets it.
         */
        var title by mutableStateOf("")

        var rightButton by mutableStateOf<SubHeaderRightButton?>(null)

        @Composable
        override fun Content() {
            RcTheme {
                RcSubHeader(title, button = rightButton)
            }
        }
    }
}
