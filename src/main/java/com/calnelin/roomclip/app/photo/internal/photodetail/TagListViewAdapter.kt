/*
 * Inflates one tag button per LineBreakingListView item, labelling tag ids 1 to 9 from localized
 * string resources, falling back to the item's own text for any other id, and keeping the original
 * tag object on the view.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.calnelin.roomclip.R
import com.calnelin.roomclip.generated.api.TagId
import com.calnelin.roomclip.views.LineBreakingListView

/**
 * タグ一覧表示
 * lineBreakingListView用のadapter
 */
internal class TagListViewAdapter(private val activity: FragmentActivity) : LineBreakingListView.LbvAdapter {
    // タグID(1〜9)ごとの表示名リソース
    private val tagStringResIds = intArrayOf(
        R.string.OVERVIEW,
        R.string.ON_DESK,
        R.string.LIVING,
        R.string.AROUND_BED,
        R.string.SHELF,
        R.string.KITCHEN,
        R.string.WALL_CEILING,
        R.string.ENTRANCE,
        R.string.BATH,
    )

    override fun prepareView(data: LineBreakingListView.LbvData): View {
        val tv = LayoutInflater.from(activity).inflate(R.layout.common_tag_button, null, false) as TextView

        // textにはlocale毎のタグ名を設定する
        val tagId = data.getButtonTag() as TagId
        // Ids are 1-based and the array is 0-based, so id 3 reads tagStringResIds[2]; any id
        // outside 1..9, including 0, uses buttonText, and the !! throws if that is null.
        val name = when (val tagId = tagId.convertToIntegerValue()) {
            in 1..9 -> activity.resources.getString(tagStringResIds[tagId - 1])!!
            else -> data.buttonText!!
        }

        tv.text = name

        // tagにはtag idを設定する
        tv.tag = data.buttonTag
        return tv
    }
}
