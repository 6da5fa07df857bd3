/*
 * Holds a matrix and whether the width and height should be swapped.
 */
package com.calnelin.roomclip.app.photo.internal.post

import androidx.compose.ui.graphics.Matrix

internal class ExifRotationInfo(
    val matrix: Matrix,
    val shouldFlipSize: Boolean,
) {
}
