/*
 * Shows one of two raw Lottie animations inside a FrameLayout, chosen by an on/off flag. The first
 * init block reads the flag and both resource IDs from styled attributes. It has to run before the
 * second init, which builds the full-size Lottie view and calls refresh. setOn swaps the animation
 * only when the flag actually changes, and then either plays it or jumps to its last frame.
 */
package com.calnelin.roomclip.infrastructure.android.widget

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.RenderMode

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.RawRes

import com.calnelin.roomclip.R

/**
 * 状態を保持するアクションボタン。
 *
 *
 * 基本的な使い方は、[CompoundButton] と同じ。
 * 状態変化のリスナーが登録できないのと、ViewStateに状態を保存しないのは違うが。
 */
class AnimatedActionStateButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /** オンフラグは外部から設定可能 */
    var isOn: Boolean
        /**
         * Outside callers can change the flag only through setOn, so the displayed animation
         * always follows it.
         */
        private set

    /** オフ状態のアニメーションのリソースID */
    @RawRes
    private val srcOff: Int

    /** オン状態のアニメーションのリソースID */
    @RawRes
    private val srcOn: Int

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.AnimatedActionStateButton)
        isOn = array.getBoolean(R.styleable.AnimatedActionStateButton_is_on, false)
        srcOff = array.getResourceId(R.styleable.AnimatedActionStateButton_src_off, 0)
        srcOn = array.getResourceId(R.styleable.AnimatedActionStateButton_src_on, 0)
        // The TypedArray is recycled only after all three attributes have been read from it.
        array.recycle()
    }

    // --- Lottieアニメーションの設定

    /** アニメーションを表示するLottieのビュー */
    private val lottieAnimationView: LottieAnimationView

    init {
        lottieAnimationView = LottieAnimationView(context)
        addView(lottieAnimationView, LayoutParams(-1, -1))
        // ソフトウェアレンダリングを使用
        lottieAnimationView.renderMode = RenderMode.SOFTWARE
        // The initial state is drawn without animation, so the view starts on the final frame of
        // the matching animation.
        refresh(false)
    }

    /**
     * 表示をオンまたはオフに変更する
     * @param isOn オンかどうか
     * @param withAnimation アニメーションを伴うかどうか
     */
    fun setOn(isOn: Boolean, withAnimation: Boolean) {
        // 変更がある場合
        if (this.isOn != isOn) {
            this.isOn = isOn
            refresh(withAnimation)
        }
    }

    private fun refresh(withAnimation: Boolean) {
        // アニメーションを切り替え
        lottieAnimationView.setAnimation(if (isOn) srcOn else srcOff)
        if (withAnimation) {
            lottieAnimationView.playAnimation()
        } else {
            // Progress 1f is the end of the animation, so a state set without animation shows the
            // finished pose.
            lottieAnimationView.progress = 1f
        }
    }
}
