/*
 * Slides a search counter frame up into view or down out of it, and shows it only while both
 * shouldShow and isTop are true. Each setter stores its flag and calls updateVisible, which starts
 * a 200 ms translationY animation only when that combined state changes.
 */
package com.calnelin.roomclip.app.photo.external

import android.animation.ObjectAnimator
import android.view.View

import com.calnelin.roomclip.common.design.safeDrawingBottomSpacer
import com.calnelin.roomclip.databinding.SearchCounterBinding

class SearchCounterController(private val binding: SearchCounterBinding) {
    init {
        binding.root.safeDrawingBottomSpacer()
    }

    private var shouldShow: Boolean = false
    private var isTop: Boolean = true

    // 1フレーム目でアニメーションさせたくないため
    private var isVisible: Boolean = false

    private fun initializeViews() {
        // 1フレーム目でアニメーションさせたくないため
        if (binding.frame!!.visibility != View.VISIBLE) {
            binding.frame!!.translationY = binding.root.height.toFloat()
            binding.frame!!.visibility = View.VISIBLE
        }
    }

    private fun updateVisible() {
        val v = shouldShow && isTop
        if (v == isVisible) return

        isVisible = v
        initializeViews()

        // 0 puts the frame in place, and the root height moves it fully below; for example, a 120
        // px root gives a target of 120.
        val targetValue = if (v) 0 else binding.root.height
        ObjectAnimator.ofFloat(binding.frame, "translationY", targetValue.toFloat())
                .setDuration(200)
                .start()
    }

    fun setShouldShow(shouldShow: Boolean) {
        this.shouldShow = shouldShow
        updateVisible()
    }

    fun setTop(isTop: Boolean) {
        this.isTop = isTop
        updateVisible()
    }
}
