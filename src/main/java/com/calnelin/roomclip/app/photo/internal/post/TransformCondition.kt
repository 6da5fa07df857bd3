/*
 * Carries one decode request: added rotation, optional crop and fill-in size, and a byte budget
 * that defaults to maxBitmapSize.
 */
package com.calnelin.roomclip.app.photo.internal.post

import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize

class TransformCondition internal constructor(
    val rotationDegrees: Int,
    val crop: IntRect?,
    val fillIn: IntSize?,
    val maxBytes: Long = maxBitmapSize(),
)
