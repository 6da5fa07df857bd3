/*
 * A TabLayout that, once wired to a ViewPager, replaces each tab's default label with its own
 * TextView. The TextView is styled with the tabTextAppearance attribute, falling back to
 * Rc_TextAppearance_Tab, and tinted with the layout's tab text colors. The style resource is read
 * once at construction. setupWithViewPager lets the superclass build the tabs first, then visits
 * every tab index and installs the custom view.
 */
package com.calnelin.roomclip.common.design

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.calnelin.roomclip.R

class RcSlidingTabLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : TabLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument constructor used by XML inflation applies rcTabLayoutStyle as the default
     * style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.rcTabLayoutStyle)

    /**
     * Resolved once while the view is being constructed. When attrs is null, no styled lookup
     * happens and the value stays 0.
     */
    @StyleRes
    private val tabTextAppearance: Int = if (attrs != null) {
        context.obtainStyledAttributes(attrs, R.styleable.RcSlidingTabLayout).let { a ->
            val appearance = a.getResourceId(
                R.styleable.RcSlidingTabLayout_tabTextAppearance,
                R.style.Rc_TextAppearance_Tab
            )
            // The TypedArray is recycled before the resolved id is returned, so it is not used
            // after release.
            a.recycle()
            appearance
        }
    } else {
        0
    }

    private fun initTab(tab: TabLayout.Tab) {
        // Full width with centred text, so the label centres within the tab.
        TextView(context).apply {
            TextViewCompat.setTextAppearance(this, tabTextAppearance)
            setTextColor(tabTextColors)
            gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            tab.setCustomView(this)
            // The label text is copied from the tab's current text at install time. Later changes
            // to the tab's text are not applied to this TextView by this code.
            text = tab.text
        }
    }

    override fun setupWithViewPager(viewPager: ViewPager?, autoRefresh: Boolean) {
        // The superclass creates the tabs from the pager's adapter here, so the loop below sees
        // them. A null tab for an index inside 0 until tabCount throws.
        super.setupWithViewPager(viewPager, autoRefresh)
        (0 until tabCount).forEach { i ->
            initTab(getTabAt(i) ?: throw IllegalStateException())
        }
    }
}
