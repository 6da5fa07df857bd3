/*
 * Keeps views clear of the system bars, the display cutout and the keyboard by adding the window
 * insets to a view's padding, its margins or a spacer's height. Every public function goes through
 * applySafeDrawing, which installs an insets listener and takes two lambdas: one reads the view's
 * starting values and the other writes back the sum. Spacers take their fixed layout height as the
 * starting value and grow by only the top or only the bottom inset.
 */
package com.calnelin.roomclip.common.design

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * These three types are combined, so getInsets returns, per side, the largest of them; with the
 * keyboard open the bottom side follows the keyboard height rather than the navigation bar.
 */
private val safeDrawingWindowInsets =
    WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime()

private fun View.applySafeDrawing(
    left: Boolean,
    top: Boolean,
    right: Boolean,
    bottom: Boolean,
    getInitial: (View) -> Insets,
    applyInsets: (View, Insets) -> Unit,
    consume: Boolean = true,
) {
    // 元の値は初回のみ取得し、以降はそれにinsetsを加える
    var initialInsets: Insets? = null
    // This replaces any listener set earlier on the view, so if two of the public functions are
    // called on one view, only the last one takes effect.
    ViewCompat.setOnApplyWindowInsetsListener(this) { v: View, win: WindowInsetsCompat ->
        val ins: Insets = win.getInsets(safeDrawingWindowInsets)
        val safeInsets: Insets = Insets.of(
            if (left) ins.left else 0,
            if (top) ins.top else 0,
            if (right) ins.right else 0,
            if (bottom) ins.bottom else 0,
        )
        val initial: Insets = initialInsets ?: getInitial(v)
        // Example: a starting top padding of 16 and a status bar of 24 give 40, and a later
        // dispatch with a top inset of 0 goes back to 16.
        val updated: Insets = Insets.add(initial, safeInsets)
        applyInsets(v, updated)
        initialInsets = initial
        // Consumed sides are subtracted before returning, so children only see what is left: a top
        // inset of 24 with top = true passes on 0. Without consume the insets pass on unchanged.
        if (!consume) win else WindowInsetsCompat.Builder(win)
            .setInsets(safeDrawingWindowInsets, Insets.subtract(ins, safeInsets))
            .build()
    }
}

fun View.safeDrawingBottomSpacer(): Unit = safeDrawingSpacerOf(false)

fun View.safeDrawingTopSpacer(): Unit = safeDrawingSpacerOf(true)

fun View.safeDrawingLayoutMargin(
    left: Boolean = true,
    top: Boolean = true,
    right: Boolean = true,
    bottom: Boolean = true,
    consumePadding: Boolean = true,
): Unit =
    applySafeDrawing(
        left = left,
        top = top,
        right = right,
        bottom = bottom,
        consume = consumePadding,
        getInitial = { v: View ->
            (v.layoutParams as ViewGroup.MarginLayoutParams).run {
                Insets.of(
                    leftMargin, topMargin, rightMargin, bottomMargin
                )
            }
        },
        applyInsets = { v: View, insets: Insets ->
            (v.layoutParams as ViewGroup.MarginLayoutParams).run {
                leftMargin = insets.left
                topMargin = insets.top
                rightMargin = insets.right
                bottomMargin = insets.bottom
                // Assigning layoutParams again is what makes the view lay out with the new
                // margins; changing the fields alone would not.
                v.layoutParams = this
            }
        },
    )

/**
 * top picks the single side in use: a top spacer takes the top inset and a bottom spacer takes the
 * bottom inset, and the left and right sides are always zero.
 */
private fun View.safeDrawingSpacerOf(top: Boolean): Unit =
    applySafeDrawing(
        left = false,
        top = top,
        right = false,
        bottom = !top,
        getInitial = { v -> v.layoutParams!!.height.verifyVerticalSize().let { Insets.of(0, it, 0, it) } },
        applyInsets = { v, insets -> v.layoutParams!!.run { height = if (top) insets.top else insets.bottom; v.layoutParams = this } },
    )

/**
 * Returns the height unchanged when it is zero or more. WRAP_CONTENT, MATCH_PARENT and any other
 * negative value throw, because the inset must be added to a fixed size.
 */
private fun Int.verifyVerticalSize(): Int = this.also {
    when (this) {
        ViewGroup.LayoutParams.WRAP_CONTENT -> throw IllegalArgumentException("高さをwrap_contentではなく固定値にしてください")
        ViewGroup.LayoutParams.MATCH_PARENT -> throw IllegalArgumentException("高さをmatch_parentではなく固定値にしてください")
        else -> {
            if (0 <= this) Unit
            else throw IllegalArgumentException("高さを固定値にしてください")
        }
    }
}

/**
 * The starting padding is read from the view itself, so unlike the margin variant this places no
 * requirement on the layout params.
 */
fun View.safeDrawingViewPadding(
    left: Boolean = true,
    top: Boolean = true,
    right: Boolean = true,
    bottom: Boolean = true,
): Unit =
    applySafeDrawing(
        left = left,
        top = top,
        right = right,
        bottom = bottom,
        getInitial = { v: View -> Insets.of(v.paddingLeft, v.paddingTop, v.paddingRight, v.paddingBottom) },
        applyInsets = { v: View, insets: Insets -> v.setPadding(insets.left, insets.top, insets.right, insets.bottom) },
    )
