/*
 * A RecyclerView holder around a newly created ArticleView. bind assigns every property each time,
 * so a recycled view never keeps a previous item's values.
 */
package com.calnelin.roomclip.app.social.external

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.common.image.ImageLoader

class ArticleViewHolder private constructor(
    private val articleView: ArticleView
) : RecyclerView.ViewHolder(articleView) {

    companion object {
        fun create(context: Context): ArticleViewHolder {
            return ArticleViewHolder(context)
        }
    }

    /**
     * Creates the ArticleView with no attributes, so its XML padding attributes never apply here.
     */
    constructor(context: Context): this(ArticleView(context))

    /**
     * Omitted arguments reset to their defaults, so a holder last bound with isPr true returns to
     * false unless true is passed again.
     */
    fun bind(
        imageLoader: ImageLoader,
        title: String,
        subTitle: String,
        listener: View.OnClickListener?,
        isPr: Boolean = false,
        topPadding: ArticleView.TopPadding = ArticleView.TopPadding.Dp8,
        bottomPadding: ArticleView.BottomPadding = ArticleView.BottomPadding.Dp8
    ) {
        articleView.imageLoader = imageLoader
        articleView.title = title
        articleView.subTitle = subTitle
        articleView.isPr = isPr
        // A null listener clears any earlier click listener.
        articleView.setOnClickListener(listener)
        articleView.topPadding = topPadding
        articleView.bottomPadding = bottomPadding
    }
}
