/*
 * Shows magazine articles in a RecyclerView: the first article as a large top card, the rest as
 * ordinary article rows, then a closing "see more" entry. setData turns view models into Entry
 * values and hands the old and new lists to RecyclerViewItem.doUpdate. getItemViewType maps each
 * Entry to the codes 0, 1 or 2. onCreateViewHolder turns those codes into holders, and
 * onBindViewHolder pairs each holder with its entry. Each article tap goes through a
 * HomeArticlesSectionTracker click handler that opens the article URL.
 */
package com.calnelin.roomclip.app.social.internal.home.mag

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.social.external.ArticleView
import com.calnelin.roomclip.app.social.external.ArticleViewHolder
import com.calnelin.roomclip.app.system.external.RcURI
import com.calnelin.roomclip.app.system.external.URIHandler
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.controllers.activities.MagActivity
import com.calnelin.roomclip.databinding.HomeMagTabSeeMoreBinding
import com.calnelin.roomclip.databinding.HomeMagTabTopArticleBinding
import com.calnelin.roomclip.generated.api.ArticleType
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem

class MagArticlesAdapter(
    private val activity: Activity,
    private val articlesSection: AbstractActionTracker.Section,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Articles are identified by their URL and carry the whole view model as their state. SeeMore
     * marks itself as unique instead.
     */
    private sealed class Entry : RecyclerViewItem {
        data class TopArticle(val data: PickUpArticlesViewModel) : Entry() {
            override val itemIdentifier = data.url
            override val itemState = data
        }

        data class NormalArticle(val data: PickUpArticlesViewModel) : Entry() {
            override val itemIdentifier = data.url
            override val itemState = data
        }

        object SeeMore : Entry(), RecyclerViewItem.Unique
    }

    /**
     * Replaced only by setData, so item count and view types always read the latest list.
     */
    private var entries: List<Entry> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // These codes must match getItemViewType, or creation fails with an error.
            0 -> TopArticleViewHolder.create(activity, parent)
            1 -> ArticleViewHolder.create(activity)
            2 -> SeeMoreViewHolder.create(activity, parent)
            else -> error("意図しない viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = entries[position]
        // A branch runs only when both the holder and the entry have the matching type. Any other
        // pairing binds nothing.
        when {
            holder is TopArticleViewHolder && item is Entry.TopArticle -> holder.bind(
                activity,
                item.data,
                clickListener(position, item.data.url)
            )
            holder is ArticleViewHolder && item is Entry.NormalArticle -> {
                val d = item.data
                // Position 1 is the first ordinary article, directly under the top card, so it
                // gets 16dp of top padding. Later rows get 8dp.
                holder.bind(
                    imageLoader = activity.imageLoader.fromUrl(d.eyecatch),
                    title = d.title,
                    subTitle = d.subTitle.orEmpty(),
                    listener = clickListener(position, item.data.url),
                    isPr = d.articleType == ArticleType.Pr,
                    topPadding = if (position == 1) ArticleView.TopPadding.Dp16 else ArticleView.TopPadding.Dp8
                )
            }
            holder is SeeMoreViewHolder -> holder.bind {
                // Opens the magazine top screen with an empty keyword.
                MagActivity.openWithKeyword(RcURI.magTop(), "", "MagTop").execute(activity)
            }
        }
    }

    /**
     * Builds a new tracker on each bind, using the adapter position as the section number. Its
     * onClick wraps opening the link through URIHandler.
     */
    private fun clickListener(position: Int, linkURL: String) =
        HomeArticlesSectionTracker(
            articlesSection,
            position,
            linkURL
        ).sectionItem.onClick {
            URIHandler.handle(linkURL).openAction().execute(activity)
        }

    override fun getItemCount() = entries.size

    /**
     * A when over the sealed Entry type, so every kind of entry has a view type.
     */
    override fun getItemViewType(position: Int) = when (entries[position]) {
        is Entry.TopArticle -> 0
        is Entry.NormalArticle -> 1
        Entry.SeeMore -> 2
    }

    fun setData(viewModels: List<PickUpArticlesViewModel>) {
        // For example, three models give TopArticle, NormalArticle, NormalArticle, then SeeMore,
        // four entries in all. An empty list gives no entries at all, not even SeeMore.
        val newEntries = viewModels.mapIndexed { index, article ->
            if (index == 0) {
                Entry.TopArticle(article)
            } else {
                Entry.NormalArticle(article)
            }
        } + if (viewModels.isEmpty()) {
            emptyList()
        } else {
            listOf(Entry.SeeMore)
        }
        // The arguments are evaluated left to right, so doUpdate receives the old list first. The
        // field already holds the new list while doUpdate runs.
        RecyclerViewItem.doUpdate(this, entries, newEntries.also { entries = it })
    }

    private class TopArticleViewHolder(private val binding: HomeMagTabTopArticleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(activity: Activity, viewModel: PickUpArticlesViewModel, listener: View.OnClickListener?) {
            // An empty eyecatch shows the rc_no_image placeholder instead of loading a URL. A null
            // eyecatch from the API becomes empty in PickUpArticlesViewModel.
            if (!TextUtils.isEmpty(viewModel.eyecatch)) {
                activity.imageLoader.fromUrl(viewModel.eyecatch).into(binding.eyeCatch)
            } else {
                binding.eyeCatch.setImageResource(R.drawable.rc_no_image)
            }
            binding.title = viewModel.title
            binding.onClickItem = listener
        }
        companion object {
            fun create(activity: Activity, parent: ViewGroup): RecyclerView.ViewHolder {
                val inflater = LayoutInflater.from(activity)
                // The layout is inflated against the parent but not attached to it, so its layout
                // params come from the RecyclerView.
                val binding = DataBindingUtil.inflate<HomeMagTabTopArticleBinding>(inflater, R.layout.home_mag_tab_top_article, parent, false)
                return TopArticleViewHolder(binding)
            }
        }
    }

    private class SeeMoreViewHolder(private val binding: HomeMagTabSeeMoreBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(listener: View.OnClickListener?) {
            binding.onClick = listener
        }
        companion object {
            fun create(activity: Activity, parent: ViewGroup): RecyclerView.ViewHolder {
                val inflater = LayoutInflater.from(activity)
                val binding = DataBindingUtil.inflate<HomeMagTabSeeMoreBinding>(inflater, R.layout.home_mag_tab_see_more, parent, false)
                return SeeMoreViewHolder(binding)
            }        }
    }
}

// Keeps at most the first 100 characters
internal fun String.cutOver100IfNeeded(): String {
    // For example, a 150-character string gives its first 100 characters, and a string of exactly
    // 100 characters is returned as is. Length counts UTF-16 units.
    return if (this.length > 100) {
        this.substring(0, 100)
    } else {
        this
    }
}
