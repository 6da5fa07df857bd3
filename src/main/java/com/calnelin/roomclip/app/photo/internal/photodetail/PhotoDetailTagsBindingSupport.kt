/*
 * Shows a photo's tags in Compose by inflating a data-binding layout and filling its tag list
 * view. Each update rebinds the view: it sets a fresh adapter, a click listener that opens the
 * tag's detail screen, and the tag entries.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.FragmentActivity
import com.calnelin.roomclip.app.photo.external.TagDetailOpenAction
import com.calnelin.roomclip.common.ui.DataBindingView
import com.calnelin.roomclip.databinding.PhotoDetailTagsBinding
import com.calnelin.roomclip.generated.api.PhotoDetailFull
import com.calnelin.roomclip.generated.api.TagId
import com.calnelin.roomclip.utils.EventUtils
import com.calnelin.roomclip.views.LineBreakingListView

@Composable
internal fun PhotoDetailTagsSection(
    tags: List<PhotoDetailFull.Tags>,
    activity: FragmentActivity
) {
    // Keyed on activity and tags, so the update lambda changes only when one of them does.
    val onBind = remember(activity, tags) {
        { binding: PhotoDetailTagsBinding -> bindTags(binding, activity, tags) }
    }
    DataBindingView(
        inflate = PhotoDetailTagsBinding::inflate,
        update = onBind
    )
}

internal fun bindTags(
    binding: PhotoDetailTagsBinding,
    activity: FragmentActivity,
    tags: List<PhotoDetailFull.Tags>
) {
    binding.photoDetailTagList.setAdapter(TagListViewAdapter(activity))

    binding.photoDetailTagList.setOnItemClickListener { view, _, _ ->
        if (EventUtils.showLoginRequestDialog(activity).not()) {
            // Both casts assume each item view carries a TagId as its tag and is a TextView
            // showing the tag name; otherwise they throw ClassCastException.
            val tagId = view.tag as TagId
            TagDetailOpenAction.open(
                tagId = tagId,
                tagName = (view as TextView).text.toString()
            ).execute(activity)
        }
    }

    // Tags with a null name are dropped, so three tags with one unnamed give two entries.
    binding.photoDetailTagList.setDatas(
        tags.mapNotNull { comment ->
            comment.name?.let { LineBreakingListView.LbvData(it, comment.tagId) }
        }
    )
}
