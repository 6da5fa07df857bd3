/*
 * Builds a RecyclerView cell in code, with no layout file: a white FrameLayout filling the list,
 * with a text view centred inside it. The private constructor means create is the only way to get
 * one. Nothing is bound later, so the holder looks the same wherever it is placed.
 */
package com.calnelin.roomclip.app.social.internal.news

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R

internal class NewsEmptyViewHolder : RecyclerView.ViewHolder {
    /**
     * Private, so callers must go through create, which builds the view tree first.
     */
    private constructor(view: View) : super(view)
    companion object {
        fun create(context: Context): NewsEmptyViewHolder {
            val view = FrameLayout(context).also { root ->
                root.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.base_00_white
                    )
                )
                // MATCH_PARENT on both axes makes the cell fill the RecyclerView.
                root.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                val textView = TextView(context).apply {
                    text = ""
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_black_primary
                        )
                    )
                }
                // Gravity.CENTER in the FrameLayout params centres the text view both ways inside
                // the root.
                root.addView(
                    textView, FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER
                    ))
            }
            return NewsEmptyViewHolder(view)
        }
    }
}
