/*
 * Shows or hides a button with a show or hide animation. The button stays VISIBLE while the
 * animation plays and takes its target visibility only when the animation ends. A call does
 * nothing while an earlier animation is still running, or when the button already has the
 * requested visibility.
 */
package com.calnelin.roomclip.common.design

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import com.calnelin.roomclip.R

fun Button.setFabVisibility(visible: Boolean) {
    // INVISIBLE rather than GONE, so the hidden button keeps its place in the layout.
    val visibility = if (visible) View.VISIBLE else View.INVISIBLE
    val animationRes = if (visible) R.anim.rc_fab_show else R.anim.rc_fab_hide
    val currentAnimation: Animation? = this.animation
    if (currentAnimation != null && !currentAnimation.hasEnded()) {
        // 前回のアニメーションが終わってないときは無視する
        return
    }
    if (this.visibility == visibility) {
        return
    }

    val animation = AnimationUtils.loadAnimation(this.context, animationRes)

    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(p0: Animation?) {
            this@setFabVisibility.visibility = View.VISIBLE
        }

        override fun onAnimationRepeat(p0: Animation?) {}
        override fun onAnimationEnd(p0: Animation?) {
            this@setFabVisibility.visibility = visibility
        }
    })
    this.startAnimation(animation)
}
