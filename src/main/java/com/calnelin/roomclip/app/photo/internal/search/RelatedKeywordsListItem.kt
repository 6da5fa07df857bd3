/*
 * Shows related search keywords in Compose by hosting a RecyclerView view holder. The factory
 * builds the holder through create, and update binds the current keyword list and click callback
 * to it. create nests a LineBreakingListView inside a horizontal scroll view with its scrollbar
 * hidden. Each label is a small label TextView that holds the keyword as both its text and its
 * tag. A tap passes the keyword's position and text to the callback.
 */
package com.calnelin.roomclip.app.photo.internal.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.ViewHolderView
import com.calnelin.roomclip.infrastructure.android.DeviceUtils
import com.calnelin.roomclip.infrastructure.android.UnitUtils
import com.calnelin.roomclip.views.LineBreakingListView

@Composable
internal fun RelatedKeywordsListItem(
    relatedKeywords: List<SearchResultData.RelatedKeyword>,
    onClick: (Int, String) -> Unit,
) {
    return ViewHolderView(
        factory = { it: ViewGroup -> RelatedKeywordsViewHolder.create(it.context) },
        update = {
            bind(relatedKeywords, onClick)
        }
    )
}

/**
 * The keywords as labels that wrap onto at most two lines inside a horizontal scroll; a tap
 * reports the keyword's position and text.
 */
internal class RelatedKeywordsViewHolder(rootView: ViewGroup, private val listView: LineBreakingListView) :
    RecyclerView.ViewHolder(rootView) {

    /**
     * Replaces the shown labels; the click listener indexes the same list, so positions line up
     * with the labels set here.
     */
    fun bind(keywords: List<SearchResultData.RelatedKeyword>, onClick: (Int, String) -> Unit) {
        // The keyword value fills both fields, which the adapter below uses as label text and tag.
        listView.setDatas(keywords.map { LineBreakingListView.LbvData(it.value, it.value) })
        listView.setOnItemClickListener { _, _, position -> onClick(position, keywords[position].value) }
    }

    companion object {
        fun create(context: Context): RelatedKeywordsViewHolder {
            val scrollView = HorizontalScrollView(context)
            scrollView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            scrollView.isHorizontalScrollBarEnabled = false

            val padding = UnitUtils.convertDpToPx(4f, context)
            val listView = LineBreakingListView(context, padding, padding)
            listView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // 16dp of padding on the left and right only, rounded down to whole pixels.
            val side = UnitUtils.convertDpToPx(16f, context).toInt()
            listView.setPadding(side, 0, side, 0)
            // At least the screen width, so short keyword lists fill the row.
            listView.minimumWidth = DeviceUtils.getScreenSize(context)[0]
            listView.setMaxLines(2)
            listView.setAdapter { data ->
                (LayoutInflater.from(context).inflate(R.layout.label_text_view_small, null, false) as TextView).apply {
                    text = data.buttonText
                    tag = data.buttonTag
                }
            }
            scrollView.addView(listView)
            // The scroll view is the item root, and the list view is kept so bind can reach it.
            return RelatedKeywordsViewHolder(scrollView, listView)
        }
    }
}
