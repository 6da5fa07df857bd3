/*
 * A card-style article view that inflates its layout into itself and exposes the eye-catch image,
 * PR badge, title, subtitle and top and bottom padding as properties. Each setter pushes the new
 * value to the bound views before storing it. The init block reads the optional topPadding and
 * bottomPadding XML attributes, then reapplies the PR badge and both paddings so the views match
 * the current values even when no attribute was given.
 */
package com.calnelin.roomclip.app.social.external

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.image.ImageLoader
import com.calnelin.roomclip.databinding.RcArticleViewBinding

class ArticleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class TopPadding {
        Dp0, Dp8, Dp16
    }

    enum class BottomPadding {
        Dp8, Dp16
    }

    /**
     * Inflated with attachToRoot true, so the layout becomes this view's child; it is declared
     * before the init block, which uses it.
     */
    private val binding = RcArticleViewBinding.inflate(LayoutInflater.from(context), this, true)

    var imageLoader: ImageLoader? = null
        set(value) {
            // A null loader shows the no-image state instead of leaving the previous image.
            if (value == null) {
                binding.eyeCatch.setNoImage()
            } else {
                binding.eyeCatch.setImage(value)
            }
            field = value
        }

    var isPr: Boolean = false
        set(value) {
            binding.badgePr.setIsPr(value)
            field = value
        }

    var topPadding: ArticleView.TopPadding = ArticleView.TopPadding.Dp8
        set(value) {
            binding.setTopPadding(value)
            field = value
        }

    var bottomPadding: ArticleView.BottomPadding = ArticleView.BottomPadding.Dp8
        set(value) {
            binding.setBottomPadding(value)
            field = value
        }

    var subTitle: CharSequence
        get() = binding.subTitle.text ?: ""
        set(value) {
            // An empty subtitle is set to GONE, so it takes no space.
            binding.subTitle.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
            binding.subTitle.text = value
        }

    var title: CharSequence
        get() = binding.title.text ?: ""
        set(value) {
            binding.title.text = value
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ArticleView).run {
            // -1 marks an absent attribute; any other value is used as an index into the entries,
            // e.g. topPadding 2 gives Dp16 and bottomPadding 1 gives Dp16.
            val topPaddingValue = getInt(R.styleable.ArticleView_topPadding, -1)
            val bottomPaddingValue = getInt(R.styleable.ArticleView_bottomPadding, -1)
            // Both values are read before recycling, so the typed array is not used afterwards.
            recycle()

            if (topPaddingValue != -1) {
                topPadding = TopPadding.entries[topPaddingValue]
            }
            if (bottomPaddingValue != -1) {
                bottomPadding = BottomPadding.entries[bottomPaddingValue]
            }
        }
        // Field defaults do not run the setters, so the defaults are applied to the views here.
        binding.badgePr.setIsPr(isPr)
        binding.setTopPadding(topPadding)
        binding.setBottomPadding(bottomPadding)
    }
}
