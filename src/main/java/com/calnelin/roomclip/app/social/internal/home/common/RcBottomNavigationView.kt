/*
 * A bottom bar of four tab buttons plus a camera button, inflated through a binding into this
 * LinearLayout. Tapping a tab finds the matching RcBottomNavigationId by comparing the tapped view
 * with each id's button. It then recolors every tab so only that one has the accent color, and
 * then tells the listener. The camera tap goes straight to the listener. Callers can change the
 * highlight without a tap through setButtonStatus, and setNewsScore shows or hides the newsScore
 * view with a shortened count.
 */
package com.calnelin.roomclip.app.social.internal.home.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcBottomNavigationId
import com.calnelin.roomclip.common.design.safeDrawingViewPadding
import com.calnelin.roomclip.databinding.RcBottomNavigationBinding
import com.calnelin.roomclip.infrastructure.android.DrawableColorConverter

class RcBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = R.style.RcBottomNavigation_Root
) : LinearLayout(context, attrs, defStyle, defStyleRes) {

    interface OnBottomNavigationClickListener {
        fun onClickBottomNavigationTab(id: RcBottomNavigationId)
        fun onClickCamera()
    }

    private val binding = RcBottomNavigationBinding.inflate(LayoutInflater.from(context), this, true)

    var onBottomNavigationClickListener: OnBottomNavigationClickListener? = null

    init {
        binding.postButton.let {
            // The post button is tinted with the accent once here; setButtonStatus only walks the
            // four tab ids, so this tint is never reset.
            DrawableColorConverter.convertCompoundDrawables(context, it, R.color.main_a)
        }
        // The bar starts with HOME highlighted until a tap or a caller says otherwise.
        setButtonStatus(RcBottomNavigationId.HOME)

        binding.setOnClickTab { view ->
            RcBottomNavigationId.entries.first {
                view == it.button
            }.also { id ->
                setButtonStatus(id)
                onBottomNavigationClickListener?.onClickBottomNavigationTab(id)
            }
        }
        binding.setOnClickCamera {
            onBottomNavigationClickListener?.onClickCamera()
        }
        safeDrawingViewPadding(top = false)
    }

    private fun newsScoreToDisplay(value: Int): String {
        // Values of 0 or below give "0", 999 gives "999", 1500 gives "1k" because integer division
        // drops the remainder, and 99999 gives "99k". Anything from 100000 up is capped at "99k".
        return when {
            value <= 0 -> "0"
            value < 1000 -> "$value"
            value < 100000 -> "${value / 1000}k"
            else -> "99k"
        }
    }

    private val RcBottomNavigationId.button: Button
        get() {
            return when (this) {
                RcBottomNavigationId.HOME -> binding.homeButton
                RcBottomNavigationId.ITEM -> binding.itemButton
                RcBottomNavigationId.NEWS -> binding.newsButton
                RcBottomNavigationId.MY_PAGE -> binding.myPageButton
            }
        }

    private fun setButtonColor(button: Button, isActive: Boolean) {
        val color = if (isActive)
            R.color.main_a
        else
            R.color.base_06_black

        button.setTextColor(ContextCompat.getColor(context, color))
        DrawableColorConverter.convertCompoundDrawables(context, button, color)
    }

    fun setButtonStatus(selectedButtonId: RcBottomNavigationId) {
        RcBottomNavigationId.entries.forEach {
            setButtonColor(it.button, selectedButtonId == it)
        }
    }

    fun setNewsScore(value: Int) {
        // Zero hides the view, while negative values stay visible and read "0" through
        // newsScoreToDisplay.
        if (value == 0) {
            binding.newsScore.root.visibility = View.GONE
            binding.newsScore.setNewsScore("0")
        } else {
            binding.newsScore.root.visibility = View.VISIBLE
            binding.newsScore.setNewsScore(newsScoreToDisplay(value))
        }
    }
}
