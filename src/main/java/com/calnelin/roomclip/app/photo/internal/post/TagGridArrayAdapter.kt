/*
 * Lists tags as toggle buttons backed by TagSelectDto items, which are immutable, so changing a
 * selection replaces the item at its index. Automatic notification is turned off, and each
 * mutating method calls notifyDataSetChanged itself once its edits are done.
 */
package com.calnelin.roomclip.app.photo.internal.post

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ToggleButton

import com.calnelin.roomclip.R
import com.calnelin.roomclip.generated.TagId

internal class TagGridArrayAdapter(private val activity: Activity, context: Context) : ArrayAdapter<TagSelectDto>(context, 0) {

    init {
        setNotifyOnChange(false)
    }

    /**
     * Unnamed tags come back as empty strings.
     */
    fun getSelectedTagNames(): List<String> = (0..count - 1)
            .map { getItem(it)!! }
            .filter { it.isSelected }
            .map { it.tagName ?: "" }

    fun insertNewTag(tagId: TagId, tagName: String, isSelected: Boolean) {
        // Tags are matched by name, not id; an unknown name is added at the top.
        val index = (0..count - 1).firstOrNull { getItem(it)!!.tagName == tagName }
        if (index != null) {
            setActive(index, isSelected)
            notifyDataSetChanged()
        } else {
            insert(TagSelectDto(tagId, tagName, isSelected), 0)
            notifyDataSetChanged()
        }
    }

    fun setTags(tags: List<TagSelectDto>) {
        clear()
        addAll(tags)
        notifyDataSetChanged()
    }

    fun setActive(i: Int, isSelected: Boolean) {
        val item = getItem(i)!!
        val updated = TagSelectDto(item.tagId, item.tagName, isSelected)

        // Removing and then inserting at the same index keeps the tag's place in the grid.
        remove(item)
        insert(updated, i)
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView as? ToggleButton
                ?: activity.layoutInflater.inflate(R.layout.common_a_togglebutton_on_gpf_em22_off_gpf_09_r1, parent, false) as ToggleButton
        val item = getItem(position)!!

        // Both labels get the name so the text stays the same whether checked or not.
        view.textOn = item.tagName
        view.textOff = item.tagName
        view.isChecked = item.isSelected
        view.setTag(R.id.default_togglebutton_text_size_sp, false)

        return view
    }
}
