/*
 * Slides the frame in or out of the root based on two conditions: a flag the caller sets through
 * setShouldShow, and whether the first fully visible grid item is position 0. Both inputs lead
 * into updateVisible, which starts an animation only when the combined result changes, so repeated
 * scroll events do not restart it. listen needs a RecyclerView that uses a GridLayoutManager,
 * because onScrolled casts the layout manager to that type.
 */
package com.calnelin.roomclip.app.photo.internal.search

import android.animation.ObjectAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.FrameLayout

/**
 * 写真数の表示制御をするクラス
 */
class PhotoCountVisibilityController(
    private val root: FrameLayout,
    private val frame: View
) {
    /**
     * Holds the last state that was applied and starts false, which matches a frame that has not
     * been shown yet.
     */
    private var isVisible = false
    private var shouldShow: Boolean = false

    /**
     * スクロール位置が一番上の場合はtrue
     */
    private var isTop: Boolean = true
        set(value) {
            field = value
            updateVisible()
        }

    private fun updateVisible() {
        val visible = shouldShow && isTop
        if (visible != isVisible) {
            isVisible = visible
            initializeViews()
            // A value of 0 puts the frame back at its laid-out position, and root.height moves it
            // fully below the root.
            val translationY = if (shouldShow && isTop) {
                0
            } else {
                root.height
            }
            ObjectAnimator.ofFloat(frame, "translationY", translationY.toFloat())
                .setDuration(200)
                .start()
        }
    }

    /**
     * 初回表示時にフレームを画面下へ配置してから表示状態にする
     */
    private fun initializeViews() {
        // A frame that is not yet VISIBLE is first placed below the root, so it slides up into
        // view instead of appearing at once.
        if (frame.visibility != View.VISIBLE) {
            frame.translationY = root.height.toFloat()
            frame.visibility = View.VISIBLE
        }
    }

    fun listen(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                // This returns -1 when no item is completely visible, and that counts as not at
                // the top.
                val top = layoutManager.findFirstCompletelyVisibleItemPosition()
                // Assigning through the setter runs updateVisible on every scroll callback.
                this@PhotoCountVisibilityController.isTop = (top == 0)
            }
        })
    }

    fun setShouldShow(shouldShow: Boolean) {
        this.shouldShow = shouldShow
        updateVisible()
    }
}
