/*
 * A RecyclerView row holder wrapping a full-width SubHeaderView. Its title, text-button and clear
 * methods each return the holder, so calls can be chained. Button clicks go to the listener most
 * recently passed to textButton.
 */
package com.calnelin.roomclip.common.design

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

class SubHeaderViewHolder
private constructor(
    private val context: Context,
    private val subHeaderView: SubHeaderView
) : RecyclerView.ViewHolder(subHeaderView) {
    companion object {
        /**
         * Builds a holder whose title is the resource text. getText keeps any styling in the
         * resource string.
         */
        fun create(context: Context, @StringRes textId: Int): SubHeaderViewHolder {
            return SubHeaderViewHolder(context)
                .title(context.resources.getText(textId))
        }
    }

    @SuppressLint("InflateParams")
    constructor(context: Context) : this(
        context,
        SubHeaderView(context).apply {
            // Full width and wrap-content height, set before the view reaches the RecyclerView.
            layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
        }
    )

    fun clearButton(): SubHeaderViewHolder {
        // Removes the current button from the view. The listener in onClickButton is left as it
        // was.
        subHeaderView.customButton = null
        return this
    }

    fun textButton(
        @StringRes textId: Int,
        onClick: View.OnClickListener
    ): SubHeaderViewHolder {
        // A new Button is inflated on each call and replaces the previous one. The listener is set
        // afterwards, which is safe because clicks read onClickButton lazily.
        subHeaderView.setTextButton(context.resources.getString(textId))
        subHeaderView.onClickButton = onClick
        return this
    }

    fun title(title: CharSequence): SubHeaderViewHolder {
        subHeaderView.title = title
        return this
    }
}
